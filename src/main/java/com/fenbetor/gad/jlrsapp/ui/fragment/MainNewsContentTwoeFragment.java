/*
 * Lists a fixed set of news headlines with their dates in a vertical RecyclerView. A tap opens the
 * item's page in WebViewActivity with sharing requested. The adapter is created in initView around
 * the empty mNewsModels list, and initOnceData later appends fifteen hardcoded entries to that
 * list and signals the adapter to refresh. Click handling reads the tapped entry back out of
 * mNewsModels by adapter position, so the list must not be reordered or trimmed without telling
 * the adapter.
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

public class MainNewsContentTwoeFragment extends BaseTitleBarFragment {

    private static final String TAG = "MainNewsContentTwoeFragment";

    /**
     * Null until initView runs. initOnceData calls notifyDataSetChanged on it, so initView must
     * have happened earlier.
     */
    private SimpleRecyclerViewAdapter<NewsModel> adapter;
    /**
     * The one list that both the rows and the click handler read. It starts empty and is only
     * appended to.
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
        // A LinearLayoutManager built with just a context gives a vertical, single-column layout.
        rvNews.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SimpleRecyclerViewAdapter<NewsModel>(R.layout.item_news_fragment,mNewsModels) {
            @Override
            protected void convert(SimpleRecyclerViewHolder helper, NewsModel item) {
                // Binds the title and date text into the item_news_fragment views; the entry's
                // address is not shown.
                helper.setText(R.id.tv_item_news_title,item.getTitle());
                helper.setText(R.id.tv_item_news_date,item.getDate());
            }

            @Override
            protected void onItemClick(View item, int position) {
                Intent intent = new Intent();
                // Passes the tapped entry's address under "runUrl". Because position indexes
                // mNewsModels, row 0 maps to the first entry appended in initOnceData.
                intent.putExtra("runUrl",mNewsModels.get(position).getUrl());
                // Adds the boolean extra "isNeedShare" set to true, which
                // MainNewsContentThreeFragment's click handler does not send.
                intent.putExtra("isNeedShare",true);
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
        // Entries are appended in display order, newest date first, and the first call becomes the
        // top row.
        mNewsModels.add(new NewsModel("长春市人社局务实推动网络创业培训工作","2018-04-25"
                ,"http://hrss.jl.gov.cn/gzdt/201804/t20180425_3761904.html"));
        mNewsModels.add(new NewsModel("【只跑一次】珲春市就业服务局积极开展“只跑一次”改革工作业务培训","2018-04-25"
                ,"http://hrss.jl.gov.cn/gzdt/201804/t20180425_3761863.html"));
        mNewsModels.add(new NewsModel("敦化市打造“基地+农户+培训”模式农村贫困劳动力脱贫不再愁","2018-04-25"
                ,"http://hrss.jl.gov.cn/gzdt/201804/t20180425_3761834.html"));
        mNewsModels.add(new NewsModel("乾安县奏响社会保障卡应用“三步曲”","2018-04-25"
                ,"http://hrss.jl.gov.cn/gzdt/201804/t20180425_3761820.html"));
        mNewsModels.add(new NewsModel("柳河县召开“技能扶贫技能就业”培训工程部署会","2018-04-25"
                ,"http://hrss.jl.gov.cn/gzdt/201804/t20180425_3761811.html"));
        mNewsModels.add(new NewsModel("人社部签发第一张全国统一的电子社保卡","2018-04-24"
                ,"http://www.mohrss.gov.cn/SYrlzyhshbzb/dongtaixinwen/buneiyaowen/201804/t20180423_292812.html"));
        mNewsModels.add(new NewsModel("引爆智能制造 尽在汉诺威国际工业博览会——长春合心机械制造有限公司赴德国参加国际工业博览会","2018-04-24"
                ,"http://hrss.jl.gov.cn/gzdt/201804/t20180424_3760891.html"));
        mNewsModels.add(new NewsModel("东丰县举办第五届全国大中城市联合招聘高校毕业生专场人才招聘会","2018-04-24"
                ,"http://hrss.jl.gov.cn/gzdt/201804/t20180424_3760874.html"));
        mNewsModels.add(new NewsModel("搭建交流学习平台 提升教育教学水平——吉林省工业技师学院开展“青年教师公开课”教研活动","2018-04-23"
                ,"http://hrss.jl.gov.cn/gzdt/201804/t20180423_3759675.html"));
        mNewsModels.add(new NewsModel("五场招聘会“职等你来” ——吉林市组织2018年民营企业招聘周系列招聘活动","2018-04-23"
                ,"http://hrss.jl.gov.cn/gzdt/201804/t20180423_3759656.html"));
        mNewsModels.add(new NewsModel("双辽市创业联盟助力扶贫工作","2018-04-23"
                ,"http://hrss.jl.gov.cn/gzdt/201804/t20180423_3759648.html"));
        mNewsModels.add(new NewsModel("四平市人社局适应新时代需求积极构建民生保障新体制","2018-04-23"
                ,"http://hrss.jl.gov.cn/gzdt/201804/t20180423_3759642.html"));
        mNewsModels.add(new NewsModel("双辽市创业（返乡创业）联盟诞生记","2018-04-23"
                ,"http://hrss.jl.gov.cn/gzdt/201804/t20180423_3759637.html"));
        mNewsModels.add(new NewsModel("【只跑一次】加减乘并举 让服务对象只跑一次——吉林市就业失业管理放管服在行动","2018-04-23"
                ,"http://hrss.jl.gov.cn/gzdt/201804/t20180423_3759631.html"));
        mNewsModels.add(new NewsModel("四川省政府参事考察团对吉林省长期护理保险制度试点情况调研考察","2018-04-23"
                ,"http://hrss.jl.gov.cn/gzdt/201804/t20180423_3759624.html"));
        // The adapter learns about the fifteen new items only through this call, which rebinds all
        // rows at once.
        adapter.notifyDataSetChanged();

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }
}
