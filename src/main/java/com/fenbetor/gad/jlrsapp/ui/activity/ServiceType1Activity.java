/*
 * Shows a ServiceListFragment in fl_content under a title bar set from the intent's "title", and
 * passes the same title to the fragment as its "title" argument.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.ui.fragment.ServiceListFragment;

public class ServiceType1Activity extends BaseTitleBarActivity {


    private String title;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_services_type1;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initTitleBar();
        setTitleBarLeftBack();
        title = getIntent().getStringExtra("title");
        setTitleBarText(title);
    }

    @Override
    protected void initData() {
        ServiceListFragment serviceListFragment = new ServiceListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        serviceListFragment.setArguments(bundle);
        // The title comes from initView; commitAllowingStateLoss lets the transaction run even
        // after the state has been saved, and the transaction can be lost if that state is later
        // restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, serviceListFragment).commitAllowingStateLoss();
    }
}
