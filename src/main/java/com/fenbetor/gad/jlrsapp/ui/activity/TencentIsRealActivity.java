/*
 * Runs a face liveness check for the logged-in user and shows whether it passed. initView binds
 * the views and copies the user's details from the global AppContext into fields. initData then
 * opens LivenessStartActivity with the name and ID number. When that screen returns,
 * onActivityResult rereads the stored user and shows pass or fail from its authlevel. The retry
 * button runs initData again, and the return button closes the screen with RESULT_OK.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.fenbetor.gad.jlrsapp.AppContext;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.model.User;
import com.fenbetor.gad.jlrsapp.silentliveness.LivenessStartActivity;
import com.fenbetor.gad.jlrsapp.utils.AlertDialogUtils;

public class TencentIsRealActivity extends BaseTitleBarActivity implements View.OnClickListener {

    @BindView(R.id.btn_return)
    Button mReturnBtn;
    @BindView(R.id.tv_verfity_result)
    TextView mVerfityTv;
    @BindView(R.id.tv_isright_result)
    TextView misrightTv;

    @BindView(R.id.iv_tencent_right)
    ImageView mIConIv;

    @BindView(R.id.btn_reverfity)
    Button mReverfityBtn;

    AppContext context = AppContext.getInstance(); //全局配置参数类
    User user; //登錄用戶信息
    String signature = ""; //签名
    String phoneNum = ""; //手機號
    String name = "";//姓名
    String idcard = "";//身份證
    /**
     * Tags the liveness launch so that onActivityResult can recognise its answer among other
     * results.
     */
    private int REQUEST_CODE_LIVENESS = 100;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this); //初始化黄油刀
        initTitleBar(); //初始化标题栏
        setTitleBarLeftBack(); //返回按钮
        setTitleBarText("腾讯慧眼实人认证"); //标题

        mReverfityBtn.setOnClickListener(this);
        mReturnBtn.setOnClickListener(this);

        // If no user is stored, every field keeps its empty-string default, so the liveness screen
        // gets empty "name" and "certno" extras.
        user = context.getUserInfo(); //登錄後的用戶信息
        if (user != null) {
            signature = user.getSignature(); //签名
            phoneNum = user.getAae005(); //手机号
            name = user.getAae004(); //姓名
            idcard = user.getAac002(); //身份证
        }
    }

    @Override
    protected void initData() {
        // When showNoticeDialog returns true, the method stops here and no liveness check starts
        // until the retry button is pressed.
        if (AlertDialogUtils.showNoticeDialog(this)) {
            return;
        }
        Intent intent = new Intent(this, LivenessStartActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("certno", idcard);
        startActivityForResult(intent, REQUEST_CODE_LIVENESS);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 接收认证结果
        if (requestCode == REQUEST_CODE_LIVENESS) {
            // The outcome comes from the user held in AppContext, not from resultCode or data, so
            // this also runs when the liveness screen is cancelled.
            String resultStr = getResultStr();
            mVerfityTv.setText(resultStr);
        }
    }

    /**
     * Besides returning the message, this sets the icon and the status text. A null user or any
     * authlevel other than the two checked falls into the failure branch; for example, "RC03"
     * shows the fail icon and "认证失败".
     */
    private String getResultStr(){
        User current = AppContext.getInstance().getUserInfo();
        String authlevel = current != null ? current.getAuthlevel() : null;
        StringBuilder builder = new StringBuilder();

        // 认证成功 RC04 或 RC05
        if ("RC04".equals(authlevel) || "RC05".equals(authlevel)) {
            mIConIv.setImageDrawable(getResources().getDrawable(R.drawable.tencent_success_icon));
            misrightTv.setText("认证成功");
            builder.append("您本次实人认证已通过");
        } else { //认证失败
            mIConIv.setImageDrawable(getResources().getDrawable(R.drawable.tencent_false_icon));
            misrightTv.setText("认证失败");
            builder.append("您本次实人认证未通过");
        }
        return builder.toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                // Reports RESULT_OK to the caller whatever the verification outcome was.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.btn_reverfity:
                // Retrying goes back through initData, so the notice-dialog check runs again
                // before each new attempt.
                initData();
                break;
        }
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_tencent_isreal;
    }
}
