/*
 * Shows a fixed list of guide entries in a vertical RecyclerView and opens the tapped entry's web
 * address in WebViewActivity. initView builds the adapter around mNewsModels, which starts empty.
 * initOnceData then fills that same list with hardcoded title, date and address triples and tells
 * the adapter to redraw. Row clicks look up items by position in mNewsModels, so the bound rows
 * and the click handler read one shared list.
 */
package com.fenbetor.gad.jlrsapp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorleren.baseandroiddevlibrary.adapter.SimpleRecyclerViewAdapter;
import com.dorleren.baseandroiddevlibrary.adapter.SimpleRecyclerViewHolder;
import com.dorleren.baseandroiddevlibrary.fragment.BaseTitleBarFragment;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.model.NewsModel;
import com.fenbetor.gad.jlrsapp.ui.activity.WebViewActivity;

import java.util.ArrayList;

public class MainNewsContentThreeFragment extends BaseTitleBarFragment {

    private static final String TAG = "MainNewsContentThreeFragment";

    /**
     * Created in initView and null until then, so the notifyDataSetChanged call in initOnceData
     * depends on initView having run first.
     */
    private SimpleRecyclerViewAdapter<NewsModel> adapter;
    /**
     * Backing list for the rows. It is created empty with the fragment and only appended to, in
     * initOnceData.
     */
    private ArrayList<NewsModel> mNewsModels = new ArrayList<>();

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_main_news_content;
    }

    @Override
    protected void initView(View view) {
        //RecyclerView初始化
        RecyclerView rvNews = (RecyclerView)findViewById(R.id.recyclerview_news);
        // A LinearLayoutManager built with only a context lays the rows out vertically, one under
        // another.
        rvNews.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each row inflates item_news_fragment and is filled by convert below.
        adapter = new SimpleRecyclerViewAdapter<NewsModel>(R.layout.item_news_fragment,mNewsModels) {
            @Override
            protected void convert(SimpleRecyclerViewHolder helper, NewsModel item) {
                // Only the title and date are shown; the address stays in the model until the row
                // is tapped.
                helper.setText(R.id.tv_item_news_title,item.getTitle());
                helper.setText(R.id.tv_item_news_date,item.getDate());
            }

            @Override
            protected void onItemClick(View item, int position) {
                Intent intent = new Intent();
                // position comes from the adapter and indexes mNewsModels directly, so tapping the
                // third row opens the third entry added in initOnceData. The address travels under
                // the "runUrl" key, which the receiving activity must look up.
                intent.putExtra("runUrl",mNewsModels.get(position).getUrl());
                // setClass names WebViewActivity explicitly, so no intent filter takes part in
                // choosing the target.
                intent.setClass(getActivity(), WebViewActivity.class);
                startActivity(intent);
            }

            @Override
            protected void onItemLongClick(View item, int position) {

            }
        };
        rvNews.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void initOnceData() {
        // Entries are appended in display order, so the first add becomes the top row.
        mNewsModels.add(new NewsModel("外国人（台港澳人员）就业政策和工作流程","2017-11-06"
                ,"http://192.168.122.171:8001/jlzhrs//guide/content.do?id=Guide201706061113000048270501&nolog=true"));
        mNewsModels.add(new NewsModel("吉林省促进高校毕业生就业创业有关政策操作办法","2017-10-10"
                ,"http://192.168.122.171:8001/jlzhrs//guide/content.do?id=Guide201706061113000006466275&nolog=true"));
        mNewsModels.add(new NewsModel("吉林省创业培训机构认定程序","2017-08-06"
                ,"http://192.168.122.171:8001/jlzhrs//guide/content.do?id=Guide201706061103000017536780&nolog=true"));
        mNewsModels.add(new NewsModel("关于规范“聘请外国专家单位资格认可”办理工作流程的通知","2017-06-06"
                ,"http://192.168.122.171:8001/jlzhrs//guide/content.do?id=Guide201706061058000039656244&nolog=true"));
        mNewsModels.add(new NewsModel("中省直劳动用工备案经办窗口服务指南","2017-07-01"
                ,"http://192.168.122.171:8001/jlzhrs//guide/content.do?id=Guide201706061046000024700715&nolog=true"));
        mNewsModels.add(new NewsModel("创业担保贷款政策指南","2017-06-06"
                ,"http://192.168.122.171:8001/jlzhrs/guide/content.do?id=Guide201706061045000055623236&nolog=true"));
        mNewsModels.add(new NewsModel("劳动用工备案办事指南--2015.5.26最新劳动用工备案业务须知","2017-05-28"
                ,"http://192.168.122.171:8001/jlzhrs/guide/content.do?id=Guide201706061043000022485448&nolog=true"));
        mNewsModels.add(new NewsModel("劳动用工备案办事指南--2015.5.26最新劳动用工备案业务须知","2017-03-04"
                ,"http://192.168.122.171:8001/jlzhrs/guide/content.do?id=Guide201706061043000022485448&nolog=true"));
        mNewsModels.add(new NewsModel("劳动用工备案办事指南--2015.5.26最新劳动用工备案业务须知","2017-01-06"
                ,"http://192.168.122.171:8001/jlzhrs/guide/content.do?id=Guide201706061043000022485448&nolog=true"));
        // The items were added after the adapter was created, so the adapter is told that the
        // whole data set changed and it rebinds every row.
        adapter.notifyDataSetChanged();

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }
}
