/*
 * Shows an entry screen with three buttons, each opening its own choice screen for profession,
 * test date or test place. Setup stores a fresh, empty ZyjnjdEntranceModel in the AppContext
 * singleton, and onDestroy clears it again, so that shared entry state lasts only as long as this
 * screen.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.dorleren.baseandroiddevlibrary.view.StateButton;
import com.fenbetor.gad.jlrsapp.AppContext;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.model.ZyjnjdEntranceModel;

public class ZyjnjdKsBmEntranceActivity extends BaseTitleBarActivity implements View.OnClickListener {

    @BindView(R.id.btn_zyjnjd_jd_profession)
    StateButton btnJdProfession;

    @BindView(R.id.btn_zyjnjd_test_date)
    StateButton btnTestDate;

    @BindView(R.id.btn_zyjnjd_test_place)
    StateButton btnTestPlace;


    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_zyjnjd_entrance;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding must run before the listeners are set, since the three button fields stay null
        // until ButterKnife fills them.
        ButterKnife.bind(this);
        initTitleBar();
        setTitleBarLeftBack();
        setTitleBarText("技能鉴定考试申报入口");
        btnJdProfession.setOnClickListener(this);
        btnTestDate.setOnClickListener(this);
        btnTestPlace.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Each time this screen is created, any earlier entry info is replaced with a blank model.
        ZyjnjdEntranceModel entranceModel = new ZyjnjdEntranceModel();
        AppContext.getInstance().saveZyjnjdEntranceInfo(entranceModel);
    }

    @Override
    public void onClick(View view) {
        // Any id other than the three buttons falls through and does nothing.
        switch (view.getId()){
            case R.id.btn_zyjnjd_jd_profession:
                startActivity(new Intent(this, ZyjnjdKsBmChooseJdProfessionActivity.class));
                break;
            case R.id.btn_zyjnjd_test_date:
                startActivity(new Intent(this, ZyjnjdKsBmChooseTestDateActivity.class));
                break;
            case R.id.btn_zyjnjd_test_place:
                startActivity(new Intent(this, ZyjnjdKsBmChooseTestPlaceActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the save in initData, so the shared entry info does not outlive this screen.
        AppContext.getInstance().cleanZyjnjdEntranceInfo();
    }
}
