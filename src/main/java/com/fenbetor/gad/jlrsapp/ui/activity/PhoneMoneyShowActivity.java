/*
 * Shows the certificate holder name and validity dates for the configured account, lets the user
 * change the key PIN through MoKeyEngine, and runs a fingerprint check when the switch is turned
 * on. initView binds the views, reads the stored keyId from SPUtil and builds the engine from the
 * mokey.url and mokey.cert properties. initData calls getCertDetail, which posts a signed request
 * on a worker thread and hands the parsed fields to the UI thread. The PIN change needs a
 * non-empty keyId, and every failed fingerprint callback turns the switch back off.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.app.Dialog;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.veltanix.mobile.key.sdk.api.Interface.OnModifyResult;
import cn.veltanix.mobile.key.sdk.api.MoKeyEngine;
import cn.veltanix.mobile.key.sdk.entity.Configs;

import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.dorleren.baseandroiddevlibrary.utils.DialogUtils;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.fenbetor.gad.jlrsapp.AppHelper;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.utils.FingerprintUtil;
import com.fenbetor.gad.jlrsapp.utils.phoneMoney.HttpsPost;
import com.fenbetor.gad.jlrsapp.utils.phoneMoney.Md5Digest;
import com.fenbetor.gad.jlrsapp.utils.phoneMoney.SPUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class PhoneMoneyShowActivity extends BaseTitleBarActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.sw_fingerprint_verification)
    Switch swFingerprintVerification;

    @BindView(R.id.tv_username)
    TextView tvUsername;

    @BindView(R.id.tv_start_time)
    TextView tvStartTime;

    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    /**
     * Created in initView; onClick calls modifyPin on it, so the PIN change relies on initView
     * having run first.
     */
    private MoKeyEngine moKeyEngine;
    /**
     * Read once in initView from SPUtil under the key "keyId"; onClick treats null or empty as no
     * activated certificate and shows a toast instead of calling modifyPin.
     */
    private String keyId;
    /**
     * Sent together with appKey as the request parameters in getCertDetail, and both are covered
     * by the MD5 sign computed over the map.
     */
    private String account="YOUR_ACCOUNT";
    private String appKey = "YOUR_APP_KEY";

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_phone_money_show;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        initTitleBar();

        setTitleBarLeftBack();
        setTitleBarText("手机盾");

        swFingerprintVerification.setOnCheckedChangeListener(this);

        keyId = SPUtil.getInstance(this).getString("keyId");


        Configs configs = new Configs();

        // The engine's root path and the certificate info URL in getCertDetail both come from
        // mokey.url, so changing that property moves both.
        configs.setRootPath(AppHelper.getInstance().getProperty("mokey.url"));
        configs.setHttpsCert(AppHelper.getInstance().getProperty("mokey.cert"));


        moKeyEngine = new MoKeyEngine(this, configs);

    }

    @Override
    protected void initData() {

        getCertDetail();

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Only switching on starts a scan. Switching off does nothing here, and that includes the
        // setChecked(false) calls in the callbacks below, which re-enter this method with
        // isChecked false.
        if (isChecked) {

            FingerprintUtil.callFingerPrint(new FingerprintUtil.OnCallBackListenr() {
                // Holds the dialog this scan opened, so onAuthenticationError can tell whether the
                // progress dialog now on screen still belongs to this scan.
                private Dialog shown;

                @Override
                public void onSupportFailed() {

                    ToastUtils.showLongToast("当前设备不支持指纹");
                    // Resetting the switch lets the user start another attempt by turning it on
                    // again; the next two setup failures do the same.
                    swFingerprintVerification.setChecked(false);

                }

                @Override
                public void onInsecurity() {
                    ToastUtils.showLongToast("当前设备未处于安全保护中");
                    swFingerprintVerification.setChecked(false);
                }

                @Override
                public void onEnrollFailed() {
                    ToastUtils.showLongToast("请到设置中设置指纹");
                    swFingerprintVerification.setChecked(false);
                }

                @Override
                public void onAuthenticationStart() {
                    // Dismissed in onAuthenticationError, onAuthenticationFailed and onAuthenticationSucceeded.
                    shown = DialogUtils.showProgressDialog(PhoneMoneyShowActivity.this, "指纹识别开始");

                }

                @Override
                public void onAuthenticationError(int errMsgId, CharSequence errString) {

                    // Turning the switch on again cancels the previous scan, and that scan's
                    // FINGERPRINT_ERROR_CANCELED arrives after the new scan's dialog is shown.
                    if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_CANCELED && DialogUtils.progressDialog != shown) return;
                    // Any other error, or a cancellation of the scan whose dialog is still
                    // showing, closes the dialog and resets the switch.
                    DialogUtils.DismissProgressDialog();
                    ToastUtils.showLongToast("指纹验证失败，请重试");
                    swFingerprintVerification.setChecked(false);

                }

                @Override
                public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {

                }

                @Override
                public void onAuthenticationFailed() {

                    // A non-matching fingerprint is handled like an error: the dialog closes and
                    // the switch is reset.
                    DialogUtils.DismissProgressDialog();
                    ToastUtils.showLongToast("指纹验证失败，请重试");
                    swFingerprintVerification.setChecked(false);

                }

                @Override
                public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {

                    // On success the switch stays on, and nothing about the result is stored.
                    DialogUtils.DismissProgressDialog();
                    ToastUtils.showLongToast("指纹验证成功");

                }


            });

        }


    }


    @OnClick({R.id.btn_modify_phone_money_pwd})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_modify_phone_money_pwd:
                // TextUtils.isEmpty counts both null and "" as a missing keyId.
                if (TextUtils.isEmpty(keyId)) {

                    ToastUtils.showLongToast("请先下载并激活手机盾证书");
                } else {
                    // modifyPin reports through onModifyResult with code 0 for success; any other
                    // code is turned into text by getErrMsg for the toast.
                    moKeyEngine.modifyPin(keyId, new OnModifyResult() {
                        @Override
                        public void onModifyResult(int code) {
                            if (code != 0) {
                                ToastUtils.showLongToast("修改密钥口令：" + moKeyEngine.getErrMsg(code));
                                return;
                            } else {
                                ToastUtils.showLongToast("密钥口令修改成功");
                                return;

                            }

                        }
                    });
                }
                break;
        }
    }

    public void getCertDetail() {
        // Built from the same mokey.url property as the engine root path, with the certificate
        // info route appended.
        final String url = AppHelper.getInstance().getProperty("mokey.url") + "/biz/account/cert/info";
        // The request runs on a new plain thread, so the views are updated through runOnUiThread.
        // Each call to getCertDetail starts another thread.
        new Thread(new Runnable() {
            @Override
            public void run(){
                try {
                    String returnStr="";
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("appKey", appKey);
                    params.put("account", account);

                    // The sign is computed over the map while it holds only appKey and account,
                    // and it is added last, so the sign does not cover itself.
                    params.put("sign", Md5Digest.getMd5Sign(params));
                    returnStr=HttpsPost.sendPost(url, params);
                    // A null or empty response is ignored, and the three text views keep whatever
                    // they already show.
                    if (returnStr == null || "".equals(returnStr)) {
                    } else {


                        JSONObject json = new JSONObject(returnStr);
                        final int errCode = json.getInt("errCode");
                        final String msg = json.getString("msg");

                        // Only errCode 200 counts as success. The data value is read as a string
                        // and parsed a second time to reach the certificate fields, and a missing
                        // key throws JSONException.
                        if (errCode == 200) {//成功

                            JSONObject returnResult;
                            String returnRes=json.getString("data");
                            returnResult = new JSONObject(returnRes);

                            final String subjectDNName = returnResult.getString("subjectDNName");//证书持有者名称
                            final String startTime = returnResult.getString("beforeDate");//证书生效时间
                            final String endTime = returnResult.getString("afterDate");//证书失效时间

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tvUsername.setText(subjectDNName);
                                    tvStartTime.setText(startTime);
                                    tvEndTime.setText(endTime);

                                }
                            });

                        } else {
                            ToastUtils.showLongToast(msg);
                        }
                    }
                } catch (Throwable e) {
                    // Any failure, whether network, malformed JSON or a missing key, ends here
                    // with only a stack trace and leaves the screen unchanged.
                    e.printStackTrace();
                }
            }
        }).start();

    }


}
