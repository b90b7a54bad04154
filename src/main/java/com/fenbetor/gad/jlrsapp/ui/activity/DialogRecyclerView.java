/*
 * Holds a titled dialog body that lists key/value choices in a RecyclerView. The constructor
 * creates the list, adapter and layout manager, then inflates the view and wires them together.
 * Finally it calls the subclass's initDatas to fill datas. Each row shows the value, and a click
 * reports both key and value to the registered listener. Callers add getView to a dialog and can
 * change the title with setTitle.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.model.DialogRecyclerViewModel;
import com.fenbetor.gad.jlrsapp.ui.adapter.recyclerview.BaseAdapter;
import com.fenbetor.gad.jlrsapp.ui.adapter.recyclerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 带标题的对话框列表内容，使用RecyclerView展示可选项
 *
 * */
abstract class DialogRecyclerView {
    /**
     * 要展示的数据
     *
     * */
    List<DialogRecyclerViewModel> datas;

    /**
     * 展示的数据的适配器
     *
     * */
    BaseAdapter<DialogRecyclerViewModel> adapter;

    /**
     * 需要显示的view
     *
     * */
    View view;

    /**
     * 列表滑动的布局方式
     *
     * */
    private LinearLayoutManager linearLayoutManager;

    /**
     * 显示标题文本的TextView
     *
     * */
    private TextView textView;


    /**
     * Order matters: initView needs the adapter and layout manager made in initVariables.
     * initDatas runs inside this constructor, before any subclass field initializers have run.
     */
    DialogRecyclerView(Context context){
        initVariables(context);
        initView(context);
        initDatas();
    }

    /**
     * 初始化变量
     *
     * */
    private void initVariables(Context context){
        datas = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(context);
        // The same datas list is handed to the adapter, so what initDatas adds to it becomes the
        // adapter's rows.
        adapter = new BaseAdapter<DialogRecyclerViewModel>(context, datas, R.layout.item_dialog_recycler_view) {
            @Override
            protected void convert(final BaseViewHolder vh, final DialogRecyclerViewModel model, int pos) {
                vh.setTvText(R.id.tv_item_dialog_recycler_view,model.getValue());
                // Hides the divider on the last row only. With three items, position 2 equals
                // getItemCount()-1, so its line is GONE while rows 0 and 1 keep theirs.
                vh.retrieveView(R.id.line_item_dialog_recycler_view).setVisibility(pos==getItemCount()-1 ? View.GONE : View.VISIBLE);
                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read at click time, so it may be set after construction;
                        // clicks before that are ignored.
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(model.getKey(), model.getValue());
                        }
                    }
                });
            }
        };
    }

    /**
     * 初始化界面
     *
     * */
    private void initView(Context context){
        // Inflated without a parent, so the caller decides where the view is attached.
        view = LayoutInflater.from(context).inflate(R.layout.dialog_recycler_view,null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_dialog_recycler_view);

        textView = (TextView)view.findViewById(R.id.tv_title_dialog_recycler_view);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 初始化数据
     *
     * */
    public abstract void initDatas();


    /**
     * 设置界面标题
     *
     * @param title 标题
     * */
    public void setTitle(String title){
        textView.setText(title);
    }

    public View getView(){
        return view;
    }


    /**
     * 界面元素点击响应回调接口
     *
     * */
    public interface onItemClickListener {
        void onItemClick(String key,String value);
    }


    /**
     * 界面元素点击相应回调
     *
     * */
    private onItemClickListener onItemClickListener;


    /**
     * 设置界面元素的点击响应回调
     *
     * @param l 回调接口
     * */
    public void setOnItemClickListener(onItemClickListener l){
        // Replaces any earlier listener; passing null turns click reporting off.
        this.onItemClickListener = l;
    }
}
