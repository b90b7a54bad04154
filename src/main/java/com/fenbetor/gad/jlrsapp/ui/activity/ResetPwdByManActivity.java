/*
 * Resets an account password after a face-liveness check. The click handler validates the account
 * and the new password, stores them in fields, and starts LivenessStartActivity. onActivityResult
 * then shows a progress dialog and runs a chain: token renewal, Luban compression of the returned
 * image, and resetPwdByFace, which uploads it as Base64 with the stored account and password. Each
 * failing step hides the dialog and stops the chain. onDestroy deletes the original and compressed
 * images.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.dorleren.baseandroiddevlibrary.utils.DialogUtils;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.dorleren.baseandroiddevlibrary.view.ClearEditText;
import com.ylz.safemodule.widget.keyboard.SecurityEditText;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.api.NetWorkApi;
import com.fenbetor.gad.jlrsapp.api.ResultCallback;
import com.fenbetor.gad.jlrsapp.api.bean.Result;
import com.fenbetor.gad.jlrsapp.silentliveness.LivenessStartActivity;
import com.fenbetor.gad.jlrsapp.utils.AlertDialogUtils;
import com.fenbetor.gad.jlrsapp.utils.Base64Utils;
import com.fenbetor.gad.jlrsapp.utils.FileUtil;
import com.fenbetor.gad.jlrsapp.utils.SystemSoftKeyBoardUtils;
import com.fenbetor.gad.jlrsapp.utils.ValidateUtils;

import java.io.File;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ResetPwdByManActivity extends BaseTitleBarActivity implements View.OnClickListener {

    /**
     * These views are filled in by ResetPwdByManActivity_ViewBinding, which assigns the fields
     * directly, so they cannot be private.
     */
    @BindView(R.id.et_account)
    ClearEditText et_account;
    @BindView(R.id.et_password)
    SecurityEditText et_password;
    @BindView(R.id.et_password_confirm)
    SecurityEditText et_password_confirm;
    @BindView(R.id.btn_to_auth)
    Button btnToAuth;

    /**
     * Set in onClick and read later by resetPwdByFace, once the face check and compression are
     * done.
     */
    private String account;
    private String password;
    private String imageUrl;

    private static final int CHECK_FACE = 999;
    /**
     * Compressed image path set by resetPwdByFace; deleted in onDestroy along with imageUrl.
     */
    private String finalFilePath;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initTitleBar();
        setTitleBarLeftBack();
        setTitleBarText("人脸识别重置密码");
        // The activity itself is the click listener, and onClick switches on the view id.
        btnToAuth.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Prefills the account from the "telephone" extra; the field stays editable.
        String tm = getIntent().getStringExtra("telephone");
        et_account.setText(tm);
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_reset_pwd_by_man;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_to_auth:
                // When showNoticeDialog returns true, the flow stops here.
                if (AlertDialogUtils.showNoticeDialog(this)) {
                    return;
                }
                // Values are trimmed before validation, so input made only of spaces counts as
                // empty.
                account = et_account.getText().toString().trim();
                password = et_password.getText().toString().trim();
                String passwordConfirm = et_password_confirm.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    // Each empty field gets the soft keyboard shown on it along with the toast.
                    SystemSoftKeyBoardUtils.showSoftKeyBoard(this, et_account);
                    ToastUtils.showLongToast("请输入用户名");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    et_password.requestFocus();
                    SystemSoftKeyBoardUtils.showSoftKeyBoard(this, et_password);
                    ToastUtils.showLongToast("请输入新密码");
                    return;
                }
                // The format check from isTruePwd runs first; a length below 8 is then rejected
                // with its own message.
                if (!ValidateUtils.isTruePwd(password)) {
                    ToastUtils.showLongToast("请输入8位字母、数字和字符组合的密码");
                    return;
                }
                if (password.length() < 8) {
                    ToastUtils.showLongToast("请输入不少于8位的新密码");
                    return;
                }
                if (TextUtils.isEmpty(passwordConfirm)) {
                    et_password_confirm.requestFocus();
                    SystemSoftKeyBoardUtils.showSoftKeyBoard(this, et_password_confirm);
                    ToastUtils.showLongToast("请确认新密码");
                    return;
                }
                if (!password.equals(passwordConfirm)) {
                    ToastUtils.showLongToast("密码不一致，请重新输入");
                    return;
                }

                // ONLY_CHECK is passed to the liveness screen, and its result returns under
                // CHECK_FACE.
                Intent intent = new Intent(ResetPwdByManActivity.this, LivenessStartActivity.class);
                intent.putExtra("ONLY_CHECK", true);
                startActivityForResult(intent, CHECK_FACE);
                break;
        }
    }

    /**
     * Renews the access token before compressing; if renewal fails, the dialog is hidden and
     * nothing is uploaded.
     */
    private void refreshAccseeToken(final String filePath) {
        NetWorkApi.renewAccessToken(new ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                ResetPwdByManActivity.this.imageCompress(filePath);
            }

            @Override
            public void onError(final Exception e) {
                DialogUtils.hideProgressDialog();
                ToastUtils.showShortToast(e.getMessage());
            }
        });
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

    //进行图片压缩
    private void imageCompress(String filePath) {
        // Compresses the face image into getPath's directory and passes the output to
        // resetPwdByFace.
        Luban.with(ResetPwdByManActivity.this)
                .load(filePath)                     //传人要压缩的图片
                .ignoreBy(60)
                .setTargetDir(getPath())                        //设置压缩后文件存储位置
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Returns false for empty paths and for ".gif" paths, excluding them from
                        // compression.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        resetPwdByFace(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure closes the dialog and ends the flow with no upload,
                        // showing a message.
                        DialogUtils.hideProgressDialog();
                        ToastUtils.showShortToast("图片压缩失败");
                    }
                }).launch();    //启动压缩
    }


    /**
     * Uploads the compressed image as Base64 together with the account and password saved in
     * onClick.
     */
    private void resetPwdByFace(String path) {
        // Recorded so onDestroy can delete the uploaded file.
        finalFilePath = path;
        NetWorkApi.resetPwdByFace(Base64Utils.imageToBase64(path), account, password, new ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                DialogUtils.hideProgressDialog();
                ToastUtils.showShortToast("密码重置成功");
                // RESULT_OK tells the caller that the reset succeeded.
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onError(final Exception e) {
                DialogUtils.hideProgressDialog();
                ResetPwdByManActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showLongToast(e.getMessage());
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The dialog opened here stays up through token renewal, compression and upload; each
        // failure path and the final upload result hide it.
        if (requestCode == CHECK_FACE && data != null) {
            String path = data.getStringExtra("IMAGE_URL");
            if (!TextUtils.isEmpty(path)) {
                DialogUtils.showProgressDialog(ResetPwdByManActivity.this);
                imageUrl = path;
                refreshAccseeToken(imageUrl);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes both the liveness image and its compressed copy.
        FileUtil.delFile(imageUrl);
        FileUtil.delFile(finalFilePath);
    }
}
