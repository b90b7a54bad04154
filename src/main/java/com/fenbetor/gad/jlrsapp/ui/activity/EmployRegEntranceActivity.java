/*
 * Shows a titled screen with a back button and fills its container with a ServiceListFragment. It
 * does this through its overrides of the base activity's layout, view and data hooks, and on
 * destroy it dismisses any progress dialog still showing.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.dorleren.baseandroiddevlibrary.utils.DialogUtils;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.ui.fragment.ServiceListFragment;

public class EmployRegEntranceActivity extends BaseTitleBarActivity {
    private String aac001;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_employ_reg_entrance;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initTitleBar();
        setTitleBarLeftBack();
        setTitleBarText("就业登记");
    }

    @Override
    protected void initData() {
        // The fragment is added with commitAllowingStateLoss, so the replace goes through even
        // after state has been saved, at the cost of the change possibly being lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new ServiceListFragment()).commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DialogUtils.DismissProgressDialog();
    }

}
