package com.fenbetor.gad.jlrsapp.silentliveness;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.silentliveness.fragment.BottomButtonFragment;
import com.fenbetor.gad.jlrsapp.silentliveness.fragment.ResultFragment;
import com.fenbetor.gad.jlrsapp.silentliveness.fragment.StartPageFragment;
import com.sensetime.liveness.silent.OnMotionCallBack;
import com.sensetime.liveness.silent.SilentLivenessActivity;

/**
 * 活体检测入口：上方为说明或检测结果，下方为开始按钮。
 * ONLY_CHECK 为 true 时只取照片返回（IMAGE_URL），否则用 name、certno 做实人比对（ismatch）
 */
public class LivenessStartActivity extends BaseTitleBarActivity {
    private static final int REQUEST_LIVENESS = 0;

    private boolean onlyCheck;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_liveness_start;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar(0);
        setTitleBarText("人脸识别");
        setTitleBarLeftBack();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        onlyCheck = intent.getBooleanExtra("ONLY_CHECK", false);
        OnMotionCallBack.reSet();
        // 先交回空结果，标题栏返回、系统返回键也给调用方结果意图，goBack 再换成检测结果
        // （上次检测的照片已被 reSet 删除，不带它的路径）
        OnMotionCallBack.setPhotoFilePath("");
        OnMotionCallBack.setBackIntent(this);
        OnMotionCallBack.setIsOnlyCheck(onlyCheck);
        OnMotionCallBack.name = intent.getStringExtra("name") == null ? "" : intent.getStringExtra("name");
        OnMotionCallBack.certno = intent.getStringExtra("certno") == null ? "" : intent.getStringExtra("certno");
        showPages(new StartPageFragment(), 0);
    }

    private void showPages(Fragment top, int state) {
        BottomButtonFragment bottom = new BottomButtonFragment();
        bottom.getArguments().putInt(BottomButtonFragment.EXTRA_STATE, state);
        bottom.setCheckStage(onlyCheck);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_top, top)
                .replace(R.id.layout_bottom, bottom)
                .commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_LIVENESS) {
            return;
        }
        if (resultCode == RESULT_OK && data != null) {
            OnMotionCallBack.setPhotoFilePath(data.getStringExtra(SilentLivenessActivity.RESULT_IMAGE_PATH));
            ResultFragment result = new ResultFragment();
            result.getArguments().putString("result_image_key", data.getStringExtra(SilentLivenessActivity.RESULT_IMAGE_KEY));
            result.getArguments().putParcelable("result_face_rect", (Rect) data.getParcelableExtra(SilentLivenessActivity.RESULT_FACE_RECT));
            showPages(result, 1);
        } else {
            StartPageFragment start = new StartPageFragment();
            start.getArguments().putInt("extra_result_code", data == null ? 0
                    : data.getIntExtra(SilentLivenessActivity.RESULT_ERROR_CODE, 0));
            showPages(start, 0);
        }
    }

    /**
     * 带着检测结果返回
     */
    public void goBack() {
        OnMotionCallBack.setBackIntent(this);
        finish();
    }
}
