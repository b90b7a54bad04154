package com.fenbetor.gad.jlrsapp.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.contrarywind.adapter.WheelAdapter;
import com.fenbetor.gad.jlrsapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部选择框：从列表中选一项，点“确定”回调所选位置
 */
public class WheelViewDialogUtil {

    public interface OnItemSelectedListener {
        void onItemSelectedListener(int index);
    }

    public static void showSelectDialog(Context context, WheelAdapter adapter, final OnItemSelectedListener listener) {
        final Dialog dialog = new Dialog(context, R.style.store_dialog_style);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_wheel_select, null);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < adapter.getItemsCount(); i++) {
            items.add(String.valueOf(adapter.getItem(i)));
        }
        final ListView listView = view.findViewById(R.id.lv_wheel);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, items));
        if (!items.isEmpty()) {
            listView.setItemChecked(0, true);
        }
        view.findViewById(R.id.tv_wheel_cancel).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.tv_wheel_confirm).setOnClickListener(v -> {
            dialog.dismiss();
            int index = listView.getCheckedItemPosition();
            if (listener != null && index != ListView.INVALID_POSITION) {
                listener.onItemSelectedListener(index);
            }
        });
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        dialog.show();
    }
}
