/*
 * Shows a fixed list of question titles in a vertical RecyclerView and opens a web page for the
 * tapped one. initView creates the adapter over mNewsModels, and initOnceData fills that list and
 * notifies the adapter. A tap passes the item's relative page path to startWebView, which turns it
 * into a full address carrying the access token from AppContext before starting the given
 * activity.
 */
package com.fenbetor.gad.jlrsapp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorleren.baseandroiddevlibrary.adapter.SimpleRecyclerViewAdapter;
import com.dorleren.baseandroiddevlibrary.adapter.SimpleRecyclerViewHolder;
import com.dorleren.baseandroiddevlibrary.fragment.BaseTitleBarFragment;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.fenbetor.gad.jlrsapp.AppContext;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.model.NewsModel;
import com.fenbetor.gad.jlrsapp.ui.activity.WebViewActivity;

import java.util.ArrayList;

public class MainNewsContentFourFragment extends BaseTitleBarFragment {
  private static final String TAG = "MainNewsContentFourFragment";
  private SimpleRecyclerViewAdapter<NewsModel> adapter;
  /**
   * Shared by the adapter and the click handler; a row's position is an index into this list.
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
        // The stored path is not a full address; startWebView adds the prefix and token.
        startWebView(mNewsModels.get(position).getUrl(),WebViewActivity.class);
      }

      @Override
      protected void onItemLongClick(View v, int position) {

      }
    };
    recyclerView.setAdapter(adapter);
  }

  @Override
  protected void initOnceData() {
    // Adds eight entries and then notifies; adapter must already exist, so initView has to run
    // first or the last call throws NullPointerException.
    mNewsModels.add(new NewsModel("我该如何注册？", "", "public/QA&id=q1"));
    mNewsModels.add(new NewsModel("我该如何登录？", "", "public/QA&id=q2"));
    mNewsModels.add(new NewsModel("什么是实名认证？", "", "public/QA&id=q3"));
    mNewsModels.add(new NewsModel("如何关注吉林人社微信公众号？", "", "public/QA&id=q4"));
    mNewsModels.add(new NewsModel("怎么查看我的考试信息？", "", "public/QA&id=q5"));
    mNewsModels.add(new NewsModel("我想知道我的办件进行到哪一步了，怎么办？", "", "public/QA&id=q6"));
    mNewsModels.add(new NewsModel("我如果忘了办件编号怎么办？", "", "public/QA&id=q7"));
    mNewsModels.add(new NewsModel("我想下载一些通知、条例和公告怎么办？", "", "public/QA&id=q8"));
    adapter.notifyDataSetChanged();
  }

  @Override
  protected void initData(Bundle savedInstanceState) {

  }


  /**
   * 启动WebView页面
   */
  private void startWebView(String runUrl,Class c) {
    // TextUtils.isEmpty is true for both null and an empty string, so either one shows a toast
    // instead of starting anything; every entry here has a non-empty path.
    if(!TextUtils.isEmpty(runUrl)){
      AppContext instance = AppContext.getInstance();
      Intent intent = new Intent();
      // Joins a fixed prefix, the access token as openId and the path as page. For the path
      // public/QA&id=q1, the & inside it makes id=q1 a separate query parameter of the built
      // address.
      intent.putExtra("runUrl", "https://wx.hrss.jl.gov.cn:443/jlrsAPPYW/"
              + "index_noLogin.do?c=android"
              + "&openId=" + instance.getAccessToken()
              + "&page=" + runUrl);
      // getActivity supplies the context, so this relies on the fragment being attached.
      intent.setClass(getActivity(), c);
      startActivity(intent);
    }else{
      ToastUtils.showShortToast("该功能暂未开放，敬请期待...");
      return;
    }

  }




}
