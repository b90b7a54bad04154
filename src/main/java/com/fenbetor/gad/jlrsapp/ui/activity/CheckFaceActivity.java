package com.fenbetor.gad.jlrsapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.fenbetor.gad.jlrsapp.AppContext;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.model.User;
import com.fenbetor.gad.jlrsapp.silentliveness.LivenessStartActivity;

/**
 * 确认当前登录用户本人：活体检测后与其姓名、身份证号比对，通过时返回 RESULT_OK
 */
public class CheckFaceActivity extends BaseTitleBarActivity {
    private static final int REQUEST_LIVENESS = 100;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_check_face;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(0);
        setTitleBarText("人脸识别");
        setTitleBarLeftBack();
    }

    @Override
    protected void initData() {
        User user = AppContext.getInstance().getUserInfo();
        Intent intent = new Intent(this, LivenessStartActivity.class);
        intent.putExtra("name", user.getAae004());
        intent.putExtra("certno", user.getAac002());
        startActivityForResult(intent, REQUEST_LIVENESS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_LIVENESS) {
            return;
        }
        if (data != null && data.getBooleanExtra("ismatch", false)) {
            setResult(RESULT_OK);
        } else {
            ToastUtils.showShortToast("人脸识别未通过");
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
