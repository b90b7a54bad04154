/*
 * Shows a fixed list of entries in a vertical RecyclerView and opens the tapped one in
 * WebViewActivity. initView creates the adapter over mNewsModels, initOnceData fills the list once
 * and notifies the adapter, and a tap reads the entry at the row position. Unlike
 * MainNewsContentFourFragment, the stored address is passed on unchanged, with no prefix, no token
 * and no empty check.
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

public class MainNewsContentOneFragment extends BaseTitleBarFragment {
  private static final String TAG = "MainNewsContentOneFragment";
  private SimpleRecyclerViewAdapter<NewsModel> adapter;
  /**
   * Rows and clicks share this list; the position given to onItemClick is an index into it, so
   * changes to the list must be followed by a notify on the adapter.
   */
  private ArrayList<NewsModel> mNewsModels = new ArrayList<>();

  @Override
  protected void onFragmentVisibleChange(boolean b) {

  }

  @Override
  protected int setLayoutResouceId() {
    return R.layout.fragment_main_news_content;
  }

  @Override
  protected void initView(View rootView) {
    RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview_news);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    adapter = new SimpleRecyclerViewAdapter<NewsModel>(R.layout.item_news_fragment, mNewsModels) {
      @Override
      protected void convert(SimpleRecyclerViewHolder viewHolder, NewsModel item) {
        viewHolder.setText(R.id.tv_item_news_title,item.getTitle());
        viewHolder.setText(R.id.tv_item_news_date,item.getDate());
      }

      @Override
      protected void onItemClick(View v, int position) {
        Intent intent = new Intent();
        // Sends the stored address unchanged as runUrl; each entry added below is already an
        // absolute address.
        intent.putExtra("runUrl", mNewsModels.get(position).getUrl());
        // Extra flag for the started activity; it is true for every item here, while the question
        // list in MainNewsContentFourFragment does not set it.
        intent.putExtra("isNeedShare", true);
        intent.setClass(getActivity(), WebViewActivity.class);
        startActivity(intent);
      }

      @Override
      protected void onItemLongClick(View v, int position) {

      }
    };
    recyclerView.setAdapter(adapter);
  }

  @Override
  protected void initData(Bundle savedInstanceState) {

  }

  @Override
  protected void initOnceData() {
    // Nine entries are added in display order, then notified once; adapter is created in initView,
    // so that method has to run first or the notify call throws NullPointerException.
    mNewsModels.add(new NewsModel("关于做好2018年国家级高技能人才培训基地和技能大师工作室建设项目申报工作的通知", "2018-04-23", "http://hrss.jl.gov.cn/zcfbjjd/zcfb/201804/t20180423_3759860.html"));
    mNewsModels.add(new NewsModel("关于印发《吉林省2018年深度贫困县就业扶贫实施方案》的通知", "2018-04-20", "http://hrss.jl.gov.cn/zcfbjjd/zcfb/201804/t20180420_3758867.html"));
    mNewsModels.add(new NewsModel("关于做好贯彻落实企业年金办法有关工作的通知", "2018-04-10", "http://hrss.jl.gov.cn/zcfbjjd/zcfb/201804/t20180410_3749666.html"));
    mNewsModels.add(new NewsModel("关于贯彻落实《工伤预防费使用管理暂行办法》的通知", "2018-04-08", "http://hrss.jl.gov.cn/zcfbjjd/zcfb/201804/t20180408_3748082.html"));
    mNewsModels.add(new NewsModel("关于医院制剂纳入基本医疗保险支付范围有关问题的通知", "2018-03-30", "http://hrss.jl.gov.cn/zcfbjjd/zcfb/201803/t20180330_3742011.html"));
    mNewsModels.add(new NewsModel("关于进一步加强就业扶贫工作的通知", "2018-03-21", "http://hrss.jl.gov.cn/zcfbjjd/zcfb/201803/t20180321_3735939.html"));
    mNewsModels.add(new NewsModel("关于印发《吉林省2018年就业扶贫实施方案》的通知", "2018-03-21", "http://hrss.jl.gov.cn/zcfbjjd/zcfb/201803/t20180321_3735935.html"));
    mNewsModels.add(new NewsModel("关于开展2018年春风行动的通知", "2018-02-12", "http://hrss.jl.gov.cn/zcfbjjd/zcfb/201802/t20180212_3714379.html"));
    mNewsModels.add(new NewsModel("中共吉林省委 吉林省人民政府关于激发人才活力支持人才创新创业的若干意见", "2018-02-05", "http://hrss.jl.gov.cn/zcfbjjd/zcfb/201802/t20180206_3710909.html"));

    adapter.notifyDataSetChanged();
  }

}
