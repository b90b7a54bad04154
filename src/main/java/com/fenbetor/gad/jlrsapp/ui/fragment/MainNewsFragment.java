/*
 * Hosts the news screen. It sets the title bar and hands three child content fragments, each with
 * its tab label, to a ViewPagerFragmentPresenter that ties them to the ViewPager and the
 * TabLayout.
 */
package com.fenbetor.gad.jlrsapp.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dorleren.baseandroiddevlibrary.fragment.BaseTitleBarFragment;
import com.dorleren.baseandroiddevlibrary.presenter.ViewPagerFragmentPresenter;
import com.fenbetor.gad.jlrsapp.R;

public class MainNewsFragment extends BaseTitleBarFragment {

    private static final String TAG = "MainNewsFragment";

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_main_news;
    }

    @Override
    protected void initView(View view) {
        //titlebar初始化
        initTitleBar(0,true);
        setTitleBarText("资讯");

        //ViewPager初始化
        ViewPager viewPager = (ViewPager)findViewById(R.id.tablayout_viewpager);
        TabLayout tabLayout = (TabLayout)findViewById(R.id.tablayout);
        // getChildFragmentManager is used because the pages are nested inside this fragment and
        // are tied to its lifecycle.
        ViewPagerFragmentPresenter presenter = new ViewPagerFragmentPresenter(getChildFragmentManager(),viewPager,tabLayout);
        // Pages are registered one at a time, each with the tab title it should show, and they
        // reach the presenter in this order.
        presenter.addFragment(new MainNewsContentOneFragment(),"政策法规");
        presenter.addFragment(new MainNewsContentTwoeFragment(),"人社动态");
        presenter.addFragment(new MainNewsContentFourFragment(),"操作问题");
        // Called after every addFragment call, once the page list is complete.
        presenter.initViewPagerFragment();

    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void initOnceData() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }


}
