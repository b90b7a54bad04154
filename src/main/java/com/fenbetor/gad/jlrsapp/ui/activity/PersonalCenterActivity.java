/*
 * Shows the signed-in user's phone, name, ID card, verification status and level, taken from the
 * user held by AppContext, and routes taps to password change, phone change, real-name
 * verification, profile editing or face verification. initView registers a broadcast receiver for
 * the bind and unbind actions, and onDestroy unregisters it. initData copies the user's fields
 * into this activity and calls showPage to render them. The receiver and a RESULT_OK for request
 * 88 both re-run initData to refresh the screen. Face verification first fetches a signature
 * through NetWorkApi, stores it on the user, then opens TencentIsRealActivity.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.fenbetor.gad.jlrsapp.AppContext;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.api.NetWorkApi;
import com.fenbetor.gad.jlrsapp.api.ResultCallback;
import com.fenbetor.gad.jlrsapp.api.bean.Result;
import com.fenbetor.gad.jlrsapp.model.User;
import com.fenbetor.gad.jlrsapp.utils.ChangePhoneDialogUtil;
import com.fenbetor.gad.jlrsapp.utils.FormatUtils;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人中心界面
 */
public class PersonalCenterActivity extends BaseTitleBarActivity {

    /**
     * ButterKnife.bind(this) in initView fills these, so they stay null until then and showPage
     * must not run before it.
     */
    @BindView(R.id.tv_person_name)
    TextView tvPersonName;
    @BindView(R.id.tv_person_phone)
    TextView tvPersonPhone;
    @BindView(R.id.tv_person_idcard)
    TextView tvPersonIdcard;
    @BindView(R.id.tv_person_realname)
    TextView tvPersonRealname;
    @BindView(R.id.tv_person_realman)
    TextView tvPersonRealman;
    @BindView(R.id.tv_auth_level)
    TextView tvAuthLevel;

    /**
     * Built on first use in showChangePhoneDialog and reused afterwards.
     */
    private Dialog changePhoneDialog;
    /**
     * These fields are overwritten only when AppContext returns a user, so with a null user they
     * keep their earlier values, which are null on first load.
     */
    private String idCard;
    private String name;
    private String phone;
    private String authlevel;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding comes first because the title bar calls and later showPage all touch bound
        // views.
        ButterKnife.bind(this);
        initTitleBar();
        setTitleBarLeftBack();
        setTitleBarText("个人中心");
        mContext = PersonalCenterActivity.this;

        // Both actions are handled the same way by mReceiver, which reloads data after a bind or
        // unbind elsewhere.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.fenbetor.action.BIND_AUTH");
        filter.addAction("com.fenbetor.action.UNBIND_AUTH");

        registerReceiver(mReceiver, filter);
    }

    @Override
    protected void initData() {
        User user = AppContext.getInstance().getUserInfo();
        if (user != null) {
            idCard = user.getAac002();
            name = user.getAae004();
            phone = user.getAae005();
            authlevel = user.getAuthlevel();
        }
        showPage();
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_personal_center;
    }

    /**
     * RC03, RC04 and RC05 count as real-name verified, while only RC04 and RC05 count as person
     * verified. For example, "RC03" shows the ID card, a green "已认证" for real name, "去认证" for
     * person, and the grade "三级实名".
     */
    public void showPage() {
        if (!TextUtils.isEmpty(phone)) {
            tvPersonPhone.setText(FormatUtils.formatTelephone(phone));
        } else {
            tvPersonPhone.setText("");
        }
        if (!TextUtils.isEmpty(name)) {
            tvPersonName.setText(FormatUtils.formatName(name));
        } else {
            tvPersonName.setText("");
        }
        // Calling equals on the literal lets a null authlevel fall safely into the else branch.
        if ("RC04".equals(authlevel) || "RC03".equals(authlevel) || "RC05".equals(authlevel)) {
            tvPersonIdcard.setText(FormatUtils.formatIdCard(idCard));
            tvPersonRealname.setText("已认证");
            tvPersonRealname.setTextColor(getResources().getColor(R.color.text_green));
        } else {
            tvPersonIdcard.setText("");
            tvPersonRealname.setText("去认证");
            tvPersonRealname.setTextColor(getResources().getColor(R.color.android_default));
        }
        if ("RC04".equals(authlevel) || "RC05".equals(authlevel)) {
            tvPersonRealman.setText("已认证");
            tvPersonRealman.setTextColor(getResources().getColor(R.color.text_green));
        } else {
            tvPersonRealman.setText("去认证");
            tvPersonRealman.setTextColor(getResources().getColor(R.color.android_default));
        }
        // Any value outside RC01 to RC05, including null, leaves the grade as "--".
        String grade = "--";
        if ("RC01".equals(authlevel)) {
            grade = "一级实名";
        } else if ("RC02".equals(authlevel)) {
            grade = "二级实名";
        } else if ("RC03".equals(authlevel)) {
            grade = "三级实名";
        } else if ("RC04".equals(authlevel)) {
            grade = "四级实名";
        } else if ("RC05".equals(authlevel)) {
            grade = "五级实名";
        }
        tvAuthLevel.setText(grade);
    }

    /**
     * One handler serves all five rows and dispatches on the clicked view's id.
     */
    @OnClick({R.id.ll_person_change_phone, R.id.ll_person_change_pwd, R.id.ll_person_realname, R.id.ll_change_user_info, R.id.ll_person_realman})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_person_change_pwd:
                // Request 99 is paired with onActivityResult, which finishes this screen when the
                // password change returns RESULT_OK.
                startActivityForResult(new Intent(PersonalCenterActivity.this, ModifyLoginPasswordActivity.class), 99);
                break;
            case R.id.ll_person_change_phone:
                showChangePhoneDialog();
                break;
            case R.id.ll_person_realname:
                startActivity(new Intent(PersonalCenterActivity.this, RealNameAuthActivity.class));
                break;
            case R.id.ll_change_user_info:
                // Editing user info requires at least RC03; below that, the user gets a toast and
                // is sent to real-name verification.
                if ("RC03".equals(authlevel) || "RC04".equals(authlevel) || "RC05".equals(authlevel)) {
                    startActivity(new Intent(PersonalCenterActivity.this, ChangeUserInfoActivity.class));
                } else {
                    ToastUtils.showShortToast("请先进行实名认证");
                    startActivity(new Intent(PersonalCenterActivity.this, RealNameAuthActivity.class));
                }
                break;
            case R.id.ll_person_realman:
                // Only RC03 starts face verification; RC04 and RC05 are already person-verified.
                if ("RC03".equals(authlevel)) {
                    getSignRequest("tencent");
                } else if ("RC04".equals(authlevel) || "RC05".equals(authlevel)) {
                    Toast.makeText(PersonalCenterActivity.this, "您已经完成实人认证，无需再次进行认证", Toast.LENGTH_LONG).show();
                } else {
                    ToastUtils.showShortToast("请先进行实名认证");
                    startActivity(new Intent(PersonalCenterActivity.this, RealNameAuthActivity.class));
                }
                break;

        }
    }

    private void showChangePhoneDialog() {
        if (changePhoneDialog == null) {
            // The first listener starts the phone check (request 8801) and the second starts face
            // verification (request 100); both results lead to BindPhoneActivity in
            // onActivityResult.
            changePhoneDialog = ChangePhoneDialogUtil.getChangePhoneDialog(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startCheckPhone();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    starRealManAuth();
                }
            }, null);
        }
        changePhoneDialog.show();
    }

    private void startCheckPhone() {
        startActivityForResult(new Intent(PersonalCenterActivity.this, CheckPhoneActivity.class), 8801);
    }

    private void starRealManAuth() {
        startActivityForResult(new Intent(PersonalCenterActivity.this, CheckFaceActivity.class), 100);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This call pairs with the registerReceiver call in initView.
        unregisterReceiver(mReceiver);
    }

    /**
     * On success the "signature" key is read from resultBody. If it is missing, getString throws
     * and the catch shows the failure toast. If it is empty, the same toast appears and nothing is
     * saved. Otherwise the signature is saved onto the stored user before TencentIsRealActivity
     * starts with request 88.
     */
    private void getSignRequest(final String provider) {
        NetWorkApi.getSignRequest(provider,new ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                try {
                    AppContext appContext = AppContext.getInstance();
                    User mLoginInfor = appContext.getUserInfo();
                    JSONObject jsonObject = result.resultBody;

                    String signature = jsonObject.getString("signature");

                    if(TextUtils.isEmpty(signature)){
                        Toast.makeText(PersonalCenterActivity.this,"实人认证失败",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    mLoginInfor.setSignature(signature);
                    appContext.saveUserInfo(mLoginInfor);

                    startActivityForResult(new Intent(PersonalCenterActivity.this, TencentIsRealActivity.class), 88);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(PersonalCenterActivity.this,"实人认证失败",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Exception e) {
                // The request error's message is shown to the user as is.
                Toast.makeText(PersonalCenterActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Assigned in initView and used only by showMsg.
     */
    private Context mContext;

    /**
     * 显示Toast消息
     */
    private void showMsg(final String msg) {
        // Posting to the UI thread lets callers on background threads show a toast.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Writes a single key=value entry in Properties format to an app-private file. MODE_APPEND
     * adds to the end of the file, so repeated calls accumulate entries, and on a later load the
     * last entry for a key wins.
     */
    private void setProperties(String fileName, String key, String value) {
        Properties props = new Properties();
        props.setProperty(key, value);
        FileOutputStream fos = null;
        try {
            fos = openFileOutput(fileName, Context.MODE_APPEND);
            props.store(fos, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes: 99 closes this screen, 88 reloads data after face verification, and 100
        // or 8801 lead on to phone binding.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 99 && resultCode == RESULT_OK) {
            finish();
        }

        if (requestCode == 88 && resultCode == RESULT_OK) {
            initData();
        }

        // The phone check signals success with the custom result code 9901 rather than RESULT_OK.
        if ((requestCode == 100 && resultCode == RESULT_OK) || (requestCode == 8801 && resultCode == 9901)) {
            startActivity(new Intent(PersonalCenterActivity.this,BindPhoneActivity.class));
        }
    }

    //广播  在绑定和解绑之后执行刷新操作
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        // As a field initializer, the receiver already exists when initView registers it, even
        // though it is declared last.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.fenbetor.action.BIND_AUTH".equals(action)) {
                initData();
            }
            if ("com.fenbetor.action.UNBIND_AUTH".equals(action)) {
                initData();
            }
        }
    };
}
