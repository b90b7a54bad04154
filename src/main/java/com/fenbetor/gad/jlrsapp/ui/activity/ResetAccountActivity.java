/*
 * Drives an identity check for recovering an account's phone number: the user fills in a form,
 * requests an SMS code for the phone number passed in by the caller, and then passes a
 * face-liveness check. Submission is a chain. The register button validates the form and starts
 * LivenessStartActivity. onActivityResult receives the face image path and compresses it with
 * Luban. register then sends every field plus the Base64 image to getBackMobile. The CountDown
 * timer and the captcha button share state: the button stays unclickable from the send until the
 * countdown finishes or the send fails. Both image files are deleted in onDestroy.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import butterknife.ButterKnife;

import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.dorleren.baseandroiddevlibrary.utils.DialogUtils;
import com.dorleren.baseandroiddevlibrary.utils.StringUtils;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.fenbetor.gad.jlrsapp.AppContext;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.adapter.LocalWheelAdapter;
import com.fenbetor.gad.jlrsapp.api.NetWorkApi;
import com.fenbetor.gad.jlrsapp.api.ResultCallback;
import com.fenbetor.gad.jlrsapp.api.bean.Result;
import com.fenbetor.gad.jlrsapp.databinding.ActivityResetAccountBinding;
import com.fenbetor.gad.jlrsapp.model.LocalValueBean;
import com.fenbetor.gad.jlrsapp.silentliveness.LivenessStartActivity;
import com.fenbetor.gad.jlrsapp.utils.AlertDialogUtils;
import com.fenbetor.gad.jlrsapp.utils.Base64Utils;
import com.fenbetor.gad.jlrsapp.utils.FileUtil;
import com.fenbetor.gad.jlrsapp.utils.LocalData;
import com.fenbetor.gad.jlrsapp.utils.ValidateUtils;
import com.fenbetor.gad.jlrsapp.utils.WheelViewDialogUtil;

import java.io.File;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ResetAccountActivity extends BaseTitleBarActivity {

    /**
     * Created in initData; started after a captcha is sent, and cancelled on a successful submit
     * and in onDestroy.
     */
    private CountDown mCountDown;
    /**
     * Path of the face image returned by the liveness screen; kept so onDestroy can delete it.
     */
    private String imageUrl;

    /**
     * Request code that ties the liveness launch to the branch in onActivityResult.
     */
    private static final int CHECK_FACE = 999;
    private ActivityResetAccountBinding dataBinding;
    /**
     * Path of the compressed copy uploaded by register; kept so onDestroy can delete it.
     */
    private String finalFilePath;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The base class supplies a general binding that is cast to this layout's binding type;
        // the layout comes from setLayoutResouceId.
        dataBinding = (ActivityResetAccountBinding) getDataBinding();
        ButterKnife.bind(this);
        initTitleBar(0);
        setTitleBarText("身份验证");
        setTitleBarLeftBack();
        // The captcha button needs a non-empty phone number that passes isPhoneNum before anything
        // is sent.
        dataBinding.setCodeOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              //获取验证码
                if (StringUtils.isEmpty(dataBinding.getTelephone()) ||
                        !ValidateUtils.isPhoneNum(dataBinding.getTelephone())) {
                    ToastUtils.showShortToast("请输入合法的手机号码");
                    return;
                }
                // Making the button unclickable blocks repeat sends; CountDown.onFinish restores
                // it when the timer ends or the send fails.
                dataBinding.btnGetCaptcha.setClickable(false);
                getCode();
            }
        });
        // Every edit of the username field calls checkUsername with the idCard binding value; only
        // an error is acted on.
        dataBinding.etRegUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty value sends no request and clears any error left on the field.
                if (!TextUtils.isEmpty(dataBinding.getIdCard())){
                    NetWorkApi.checkUsername(dataBinding.getIdCard(), new ResultCallback() {
                        @Override
                        public void onSuccess(Result result) {

                        }

                        @Override
                        public void onError(final Exception e) {
                            // The callback may arrive off the main thread, so the toast and field
                            // error are posted with runOnUiThread.
                            ResetAccountActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showLongToast(e.getMessage());
                                    dataBinding.etRegUsername.setError(e.getMessage());
                                }
                            });
                        }
                    });
                }else{
                    dataBinding.etRegUsername.setError(null,null);
                }
            }
        });
        // Picks a card type from LocalData's list through a wheel dialog.
        dataBinding.setCardTypeSelectClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final List<LocalValueBean> list = LocalData.getRegCardTypeData();
                WheelViewDialogUtil.showSelectDialog(ResetAccountActivity.this,
                        new LocalWheelAdapter(list), new WheelViewDialogUtil.OnItemSelectedListener() {
                    @Override
                    public void onItemSelectedListener(int position) {
                        LocalValueBean localValueBean = list.get(position);
                        dataBinding.etCardType.setText(localValueBean.getValue());
                        // The display text goes to the field, but the key is stored as the tag,
                        // and both submit paths read only the tag as cardType, so a type must be
                        // chosen from the dialog.
                        dataBinding.etCardType.setTag(localValueBean.getKey());
                    }
                });
            }
        });
        // Checks run in a fixed order, and the first failure shows a toast and returns; passing
        // them all only launches the face check, and the actual submit happens later from
        // onActivityResult.
        dataBinding.setRegisterOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 提醒用户
                if (AlertDialogUtils.showNoticeDialog(ResetAccountActivity.this)) {
                    return;
                }
                String username = dataBinding.getIdCard();
                String realName = dataBinding.getRealName();
                String password = dataBinding.getPassword();
                String tetelphone = dataBinding.getTelephone();
                String code = dataBinding.getCode();
                String cardType = null;
                if (dataBinding.etCardType.getTag() != null) {
                    cardType = dataBinding.etCardType.getTag().toString();
                }
                String cardNum = dataBinding.getCardNum();
                if (StringUtils.isEmpty(username)) {
                    ToastUtils.showShortToast("用户名不能为空");
                    return;
                }
                if (StringUtils.isEmpty(realName)) {
                    ToastUtils.showShortToast("姓名不能为空");
                    return;
                }
                if (StringUtils.isEmpty(cardType)) {
                    ToastUtils.showShortToast("请选择证件类型");
                    return;
                }
                if (StringUtils.isEmpty(cardNum)) {
                    ToastUtils.showShortToast("请输入证件号码");
                    return;
                }
                // username is known to be non-empty here, so this takes its first character; for
                // example "9abc" gives "9" and is rejected.
                String startStr = username.substring(0, 1);
                if (ValidateUtils.isNumber(startStr)) {
                    ToastUtils.showLongToast("用户名不能以数字开头");
                    return;
                }
                if (!ValidateUtils.isTrueUser(username)) {
                    ToastUtils.showLongToast("请输入正确格式的用户名");
                    return;
                }
                if (StringUtils.isEmpty(password)) {
                    ToastUtils.showShortToast("密码不能为空");
                    return;
                }
                // The format check from isTruePwd runs first; a length below 8 is then rejected
                // with its own message.
                if (!ValidateUtils.isTruePwd(password)) {
                    ToastUtils.showLongToast("请输入8位字母、数字和字符组合的密码");
                    return;
                }
                if (password.length() < 8) {
                    ToastUtils.showLongToast("请输入不少于8位的密码");
                    return;
                }
                // The password must equal the value in the confirmation field.
                if (!password.equals(dataBinding.getRePassword())) {
                    ToastUtils.showShortToast("两次密码不一致");
                    return;
                }
                if (StringUtils.isEmpty(tetelphone)) {
                    ToastUtils.showShortToast("手机号码为空");
                    return;
                }
                if (StringUtils.isEmpty(code)) {
                    ToastUtils.showShortToast("验证码不能为空");
                    return;
                }
                // ONLY_CHECK is passed to the liveness screen, and its result comes back under
                // CHECK_FACE.
                Intent intent = new Intent(ResetAccountActivity.this, LivenessStartActivity.class);
                intent.putExtra("ONLY_CHECK", true);
                startActivityForResult(intent, CHECK_FACE);
            }
        });
    }

    @Override
    protected void initData() {
        // Runs for 60 s with one-second ticks, which drive the countdown text on the captcha
        // button.
        mCountDown = new CountDown(60 * 1000, 1000);
        // With no access token stored, a renewal is requested; neither callback acts on the
        // outcome.
        if (TextUtils.isEmpty(AppContext.getInstance().getAccessToken())) {
            NetWorkApi.renewAccessToken(new ResultCallback() {
                @Override
                public void onSuccess(Result result) {
                    ResetAccountActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });
                }

                @Override
                public void onError(final Exception e) {
                }
            });
        }
        // The phone number comes from the "telephone" extra, and its field is disabled, so both
        // the captcha request and the submit use that number.
        String tm = getIntent().getStringExtra("telephone");
        dataBinding.setTelephone(tm);
        dataBinding.tvTelephone.setEnabled(false);
    }

    private void getCode() {
        // The progress dialog is hidden in both callbacks below.
        DialogUtils.showProgressDialog(this, "正在获取...");
        NetWorkApi.sendRegCaptcha(dataBinding.getTelephone(), new ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                ResetAccountActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtils.hideProgressDialog();
                        ToastUtils.showLongToast("验证码已成功发至您手机");
                        mCountDown.start();
                    }
                });
            }

            @Override
            public void onError(final Exception e) {
                ResetAccountActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtils.hideProgressDialog();
                        ToastUtils.showLongToast(e.getMessage());
                        // Calling onFinish directly makes the button clickable again and resets
                        // its label without waiting out the 60 s.
                        mCountDown.onFinish();
                    }
                });
            }
        });
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_reset_account;
    }

    /**
     * 倒计时类
     */
    class CountDown extends CountDownTimer {

        public CountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division gives whole seconds; for example, 45300 ms left shows 45.
            dataBinding.btnGetCaptcha.setText("重新发送(" + millisUntilFinished / 1000 + "秒)");
        }

        @Override
        public void onFinish() {
            dataBinding.btnGetCaptcha.setClickable(true);
            dataBinding.btnGetCaptcha.setText("获取验证码");
        }
    }

    /**
     * Re-reads every field from the binding instead of taking them as parameters; filePath is the
     * compressed face image, sent as Base64, and the card number is upper-cased.
     */
    private void register(String filePath) {
        DialogUtils.showProgressDialog(ResetAccountActivity.this);
        String username = dataBinding.getIdCard();
        String realName = dataBinding.getRealName();
        String password = dataBinding.getPassword();
        String tetelphone = dataBinding.getTelephone();
        String code = dataBinding.getCode();
        String cardType = null;
        if (dataBinding.etCardType.getTag() != null) {
            cardType = dataBinding.etCardType.getTag().toString();
        }
        String cardNum = dataBinding.getCardNum();
        // Recorded before the request so onDestroy can delete the uploaded file whatever the
        // outcome.
        finalFilePath = filePath;
        //提交找回手机
        NetWorkApi.getBackMobile(tetelphone, username, password, code, cardType, realName,
                cardNum.toUpperCase(), Base64Utils.imageToBase64(filePath), new ResultCallback() {
                    @Override
                    public void onSuccess(Result result) {
                        DialogUtils.hideProgressDialog();
                        ResetAccountActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShortToast("找回手机成功");
                                // Stops the captcha timer before the activity closes.
                                mCountDown.cancel();
                                // RESULT_OK tells the caller that recovery succeeded.
                                setResult(Activity.RESULT_OK);
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onError(final Exception e) {
                        DialogUtils.hideProgressDialog();
                        ResetAccountActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShortToast(e.getMessage());
                            }
                        });
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Proceeds whenever the IMAGE_URL extra is non-empty; resultCode is not consulted.
        if (requestCode == CHECK_FACE) {
            if (data != null) {
                String path = data.getStringExtra("IMAGE_URL");
                if (!TextUtils.isEmpty(path)) {
                    imageUrl = path;
                    imgageCompress(imageUrl);
                }
            }
        }
    }

    /**
     * Compresses the face image into the directory from getPath, then hands the output to
     * register.
     */
    private void imgageCompress(String filePath) {
        Luban.with(ResetAccountActivity.this)
                .load(filePath)                     //传人要压缩的图片
                .ignoreBy(60)
                .setTargetDir(getPath())                        //设置压缩后文件存储位置
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Returns false for empty paths and for paths ending in ".gif", so those
                        // are excluded from compression.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // Compression success is the only route into register and the upload.
                        register(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure ends the flow with no upload and tells the user.
                        DialogUtils.hideProgressDialog();
                        ToastUtils.showLongToast("图片处理失败，请重试");
                    }
                }).launch();    //启动压缩
    }

    //得到压缩文件输出路径
    private String getPath() {
        // The output directory is on external storage; mkdirs returns false when it already
        // exists, that result is ignored, and the path is returned either way.
        String path = Environment.getExternalStorageDirectory() + "/Jlrs/image/face/";
        File file = new File(path);
        if (file.mkdirs()) {

        }
        return path;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards the case where initData never created the timer.
        if (mCountDown != null) {
            mCountDown.cancel();
        }
        // Removes both the liveness image and its compressed copy.
        FileUtil.delFile(imageUrl);
        FileUtil.delFile(finalFilePath);
    }
}
