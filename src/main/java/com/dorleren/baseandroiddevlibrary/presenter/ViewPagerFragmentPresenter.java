package com.dorleren.baseandroiddevlibrary.presenter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a ViewPager with fragments and a TabLayout with their titles. Add every page with
 * addFragment, then call initViewPagerFragment once.
 */
public class ViewPagerFragmentPresenter {

    private final FragmentManager mFragmentManager;
    private final ViewPager mViewPager;
    private final TabLayout mTabLayout;
    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();

    public ViewPagerFragmentPresenter(FragmentManager fragmentManager, ViewPager viewPager, TabLayout tabLayout) {
        mFragmentManager = fragmentManager;
        mViewPager = viewPager;
        mTabLayout = tabLayout;
    }

    /**
     * Adds a page; tabs keep the order of the calls.
     */
    public void addFragment(Fragment fragment, String title) {
        mFragments.add(fragment);
        mTitles.add(title);
    }

    /**
     * Sets the pager's adapter (only the current page is resumed) and links the tabs to it.
     */
    public void initViewPagerFragment() {
        mViewPager.setAdapter(new FragmentPagerAdapter(mFragmentManager,
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles.get(position);
            }
        });
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
