/*
 * A generic RecyclerView adapter for a single layout. Subclasses implement convert to fill a row
 * from its item. This class inflates the rows, binds them by position and reports row taps,
 * together with their item, to an optional listener. When isViewHolderRecycle is false, every
 * position gets its own view type and each bound holder is kept by position for getBaseViewHolder.
 */
package com.fenbetor.gad.jlrsapp.ui.adapter.recyclerview;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> implements View.OnClickListener{
    Context context;
    List<T> datas;
    int layoutId;
    LayoutInflater layoutInflater;
    boolean isViewHolderRecycle = true;
    /**
     * This map is filled only when recycling is off, with adapter positions as keys. In the
     * default mode getBaseViewHolder therefore returns null.
     */
    SparseArray<BaseViewHolder> baseViewHolderSparseArray;

    onItemClickListener<T> onItemClickListener;

    public interface onItemClickListener<T>{
        void onItemClick(View view , int position, T t);
    }

    public BaseAdapter(Context context, List<T> datas, int layoutId){
        this(context,datas,layoutId,true);
    }

    public BaseAdapter(Context context, List<T> datas, int layoutId, boolean isViewHolderRecycle){
        this.context = context ;
        this.datas = datas ;
        this.layoutId = layoutId;
        this.isViewHolderRecycle = isViewHolderRecycle;
        baseViewHolderSparseArray = new SparseArray<>();
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view= layoutInflater.inflate(layoutId,viewGroup,false);
        // The adapter is the click listener for every row; onClick asks the parent RecyclerView
        // for the row's current adapter position.
        view.setOnClickListener(this);
        return new BaseViewHolder(view);
    }

    public BaseViewHolder getBaseViewHolder(int pos){
        return baseViewHolderSparseArray.get(pos);
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type makes every row's type distinct. RecyclerView then
        // never hands a holder built for one position to another.
        if (!isViewHolderRecycle){
            return position;
        }
        return super.getItemViewType(position);
    }

    // 实现这个方法，在子项中实现数据与ui的绑定
    protected abstract void convert(BaseViewHolder baseViewHolder, T t, int position);

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        // Each bind refreshes the tag, so it always holds the position most recently bound.
        baseViewHolder.itemView.setTag(position);
        convert(baseViewHolder,datas.get(position),position);
        if (!isViewHolderRecycle){
            // 按位置保存ViewHolder
            baseViewHolderSparseArray.put(position,baseViewHolder);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setOnItemClickListener(onItemClickListener<T> tOnItemClickListener){
        this.onItemClickListener = tOnItemClickListener;
    }

    @Override
    public void onClick(View view) {
        if(null != onItemClickListener){
            // Both the reported position and the item come from the row's current adapter position.
            int position = ((RecyclerView) view.getParent()).getChildAdapterPosition(view);
            // A row with no current adapter position, such as one being removed, ignores the tap.
            if (position == RecyclerView.NO_POSITION){
                return;
            }
            onItemClickListener.onItemClick(view,position,datas.get(position));
        }
    }

    /**
     * This returns the adapter's own list, so edits made through it change what is shown once the
     * adapter is notified.
     */
    public List<T> getDatas(){
        return datas;
    }
}
