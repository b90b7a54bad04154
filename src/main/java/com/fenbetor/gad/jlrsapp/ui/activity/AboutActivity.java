/*
 * About screen that shows the app's version name and dials a fixed service number when the service
 * row is tapped. A share action in the title bar sends a fixed link as plain text through the
 * system chooser. ButterKnife.bind attaches the service-row click to onClick, while the version
 * view is looked up by hand.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.dorleren.baseandroiddevlibrary.utils.PackageUtil;
import com.fenbetor.gad.jlrsapp.R;

public class AboutActivity extends BaseTitleBarActivity {
    TextView tvVersion;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initTitleBar();
        setTitleBarLeftBack();
        setTitleBarText("关于");
        setTitleBarRight(R.mipmap.ic_menu_share, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share();
            }
        });
        tvVersion = (TextView) findViewById(R.id.tv_version_about_activity);
        // Shows the label followed by the package's version name, e.g. a version name of 1.2 gives
        // 系统版本1.2.
        tvVersion.setText("系统版本" + PackageUtil.getAppVersionName(this));
    }

    @OnClick(R.id.ll_service_tel)
    public void onClick() {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + 12333));
        // ACTION_DIAL only opens the dialer with the number filled in; the app does not place the
        // call itself.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void share(){
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        String url = "https://share-portal.example/app/index.jsp";
        sendIntent.putExtra(Intent.EXTRA_TEXT, url);
        // createChooser makes the system ask each time which app to share with.
        startActivity(Intent.createChooser(sendIntent, "分享给你的朋友吧"));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_about;
    }
}
