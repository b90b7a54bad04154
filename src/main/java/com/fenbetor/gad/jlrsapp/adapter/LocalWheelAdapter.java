package com.fenbetor.gad.jlrsapp.adapter;

import com.contrarywind.adapter.WheelAdapter;
import com.fenbetor.gad.jlrsapp.model.LocalValueBean;

import java.util.List;

/**
 * 滚轮选择的数据：显示各选项的名称
 */
public class LocalWheelAdapter implements WheelAdapter<String> {
    private final List<LocalValueBean> items;

    public LocalWheelAdapter(List<LocalValueBean> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public String getItem(int index) {
        return items.get(index).getValue();
    }

    @Override
    public int indexOf(String o) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getValue().equals(o)) {
                return i;
            }
        }
        return -1;
    }
}
