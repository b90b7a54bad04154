package com.fenbetor.gad.jlrsapp.view.citySortChooseView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenbetor.gad.jlrsapp.R;

import java.util.List;

/**
 * 城市列表：每组字母的第一项显示字母标题
 */
public class SortAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<SortModel> list;

    public SortAdapter(Context mContext, List<SortModel> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_city_sort, parent, false);
        }
        SortModel model = list.get(position);
        TextView catalog = view.findViewById(R.id.catalog);
        if (position == getPositionForSection(getSectionForPosition(position))) {
            catalog.setVisibility(View.VISIBLE);
            catalog.setText(model.getSortLetters());
        } else {
            catalog.setVisibility(View.GONE);
        }
        ((TextView) view.findViewById(R.id.title)).setText(model.getName());
        return view;
    }

    /**
     * 该位置所在字母组的字母（char 值）
     */
    public int getSectionForPosition(int position) {
        if (position < 0 || position >= list.size()) {
            return -1;
        }
        return list.get(position).getSortLetters().charAt(0);
    }

    /**
     * 首字母为 section 的第一项的位置，没有则为 -1
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSortLetters().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }
}
