/*
 * Shows a titled list of case records, each row with a title, date and state. initView builds the
 * adapter over an empty list. initData then fills that same list with five fixed sample entries
 * and notifies the adapter to redraw. Clicks and long clicks on rows do nothing.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.dorleren.baseandroiddevlibrary.adapter.SimpleRecyclerViewAdapter;
import com.dorleren.baseandroiddevlibrary.adapter.SimpleRecyclerViewHolder;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.model.DoFilesModel;

import java.util.ArrayList;

public class DoFilesActivity extends BaseTitleBarActivity {

    @BindView(R.id.recyclerview_files)
    RecyclerView mRecyclerView;

    private SimpleRecyclerViewAdapter<DoFilesModel> mAdapter;
    /**
     * Shared with mAdapter, so rows change by editing this list and then calling
     * notifyDataSetChanged.
     */
    private ArrayList<DoFilesModel> datas;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initTitleBar();
        setTitleBarLeftBack();
        setTitleBarText("办件查询");
        datas = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        // convert copies a row's title, date and state into the three text views of
        // item_paging_detail.
        mAdapter = new SimpleRecyclerViewAdapter<DoFilesModel>(R.layout.item_paging_detail, datas) {
            @Override
            protected void convert(SimpleRecyclerViewHolder helper, DoFilesModel item) {
                helper.setText(R.id.tv_banjian_title, item.getFileTitle());
                helper.setText(R.id.tv_banjian_date, item.getDate());
                helper.setText(R.id.tv_banjian_state, item.getState());
            }

            @Override
            protected void onItemClick(View view, int position) {

            }

            @Override
            protected void onItemLongClick(View view, int position) {

            }
        };
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Five identical rows with the same title, date and "processed" state.
        datas.add(new DoFilesModel("仲裁申请", "2017-05-16", "已处理"));
        datas.add(new DoFilesModel("仲裁申请", "2017-05-16", "已处理"));
        datas.add(new DoFilesModel("仲裁申请", "2017-05-16", "已处理"));
        datas.add(new DoFilesModel("仲裁申请", "2017-05-16", "已处理"));
        datas.add(new DoFilesModel("仲裁申请", "2017-05-16", "已处理"));
        // Needed because the list was filled after the adapter was set.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_do_files;
    }
}
