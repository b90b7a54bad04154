package com.dorleren.baseandroiddevlibrary.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over one item layout. It keeps the caller's list itself, not a copy, so
 * the caller changes that list and calls notifyDataSetChanged.
 */
public abstract class SimpleRecyclerViewAdapter<T> extends RecyclerView.Adapter<SimpleRecyclerViewHolder> {

    protected final int mLayoutResId;
    protected List<T> mData;

    public SimpleRecyclerViewAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data;
    }

    /**
     * Fills the holder's views from item.
     */
    protected abstract void convert(SimpleRecyclerViewHolder helper, T item);

    /**
     * Tap on a row; position is the adapter position.
     */
    protected void onItemClick(View itemView, int position) {
    }

    /**
     * Long press on a row; position is the adapter position.
     */
    protected void onItemLongClick(View itemView, int position) {
    }

    @NonNull
    @Override
    public SimpleRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false);
        final SimpleRecyclerViewHolder holder = new SimpleRecyclerViewHolder(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    onItemClick(v, position);
                }
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    onItemLongClick(v, position);
                }
                return true;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleRecyclerViewHolder holder, int position) {
        convert(holder, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
}
