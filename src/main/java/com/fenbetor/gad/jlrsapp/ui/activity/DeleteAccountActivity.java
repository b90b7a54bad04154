/*
 * Runs the face-verified account deletion flow. Once the agreement box is ticked, the delete
 * button opens the liveness screen. Its photo path comes back in onActivityResult. deleteRequest
 * then renews the access token, imgageCompress shrinks the photo with Luban, and loginByFace sends
 * it as Base64 to the delete endpoint. A progress dialog is shown before the chain starts and is
 * hidden on each path that ends it. Temporary photo files are deleted along the way. On success,
 * local login state is cleared, a logout event is posted and the screen closes.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.dorleren.baseandroiddevlibrary.utils.DialogUtils;
import com.dorleren.baseandroiddevlibrary.utils.PrefUtil;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.fenbetor.gad.jlrsapp.AppContext;
import com.fenbetor.gad.jlrsapp.AppHelper;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.api.NetWorkApi;
import com.fenbetor.gad.jlrsapp.api.ResultCallback;
import com.fenbetor.gad.jlrsapp.api.bean.Result;
import com.fenbetor.gad.jlrsapp.silentliveness.LivenessStartActivity;
import com.fenbetor.gad.jlrsapp.utils.Base64Utils;
import com.fenbetor.gad.jlrsapp.utils.EsscCarUtils;
import com.fenbetor.gad.jlrsapp.utils.FileUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class DeleteAccountActivity extends BaseTitleBarActivity {

    /**
     * Request code that ties the liveness screen's result back to the CHECK_FACE branch of
     * onActivityResult.
     */
    private static final int CHECK_FACE = 999;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.btn_delete)
    TextView btnDelete;
    @BindView(R.id.tv_content_one)
    TextView tvContentOne;
    @BindView(R.id.tv_zxxy)
    TextView tvZXXY;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    /**
     * Path of the compressed photo last passed to loginByFace; that file is deleted right after it
     * is encoded.
     */
    private String finalFilePath;
    /**
     * Path of the captured liveness photo, set just before deleteRequest is called with the same
     * value.
     */
    private String imageUrl;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initTitleBar();
        setTitleBarLeftBack();
        setTitleBarText("注销账号");
    }

    @Override
    protected void initData() {

        // The leading spaces are part of the text, so they count toward the span offsets used
        // below.
        SpannableString spannableString = new SpannableString("       账号注销前您需要首先知悉的是：" +
                "“吉林智慧人社”APP属于政务类APP，根据省政务要求与" +
                "“吉林省统一身份证认证平台”对接。“吉林智慧人社”APP（包括：吉林智慧人社网上办事大厅个人网厅账号、吉林人社微信公众号）账号和密码来源" +
                "于“吉林省统一身份证认证平台”与吉事办使用相同账号和密码。" +
                "注销“吉林智慧人社”APP账号即注销吉事办账号。");

        // Offsets are fixed character positions, from 147 up to but not including 171, which is 24
        // characters. Any change to the text above shifts which words get the bold and underline.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 147,
                171, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), 147,
                171, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvContentOne.setText(spannableString);
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call, so no call permission is needed.
        tvPhone.setOnClickListener(v -> {
            // 系统拨号
            String phone = "0431-00000000";
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            startActivity(intent);
        });

        // Shows the deletion agreement in WebViewActivity, which takes the page address from the
        // "runUrl" extra.
        tvZXXY.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("runUrl", "https://wx.hrss.example/jlrsAPPYW/index.do?page=yszc/zxyszc");
            intent.setClass(this, WebViewActivity.class);
            startActivity(intent);
        });

        btnDelete.setOnClickListener(v -> {

            // Deletion only starts after the agreement is accepted; otherwise a toast asks the
            // user to read and agree to it.
            if (cbAgree.isChecked()) {
                Intent intent = new Intent(DeleteAccountActivity.this, LivenessStartActivity.class);
                // The liveness screen's answer arrives in onActivityResult under CHECK_FACE,
                // carrying the photo path as "IMAGE_URL".
                intent.putExtra("ONLY_CHECK", true);
                startActivityForResult(intent, CHECK_FACE);
            } else {
                ToastUtils.showShortToast("请阅读并同意《用户注销协议》");
            }

        });

        cbAgree.setOnCheckedChangeListener((compoundButton, b) -> cbAgree.setChecked(b));
    }

    /**
     * Renews the token first and only then compresses and uploads, so the delete call runs after
     * renewal reports success.
     */
    private void deleteRequest(String imageUrl) {

        NetWorkApi.renewAccessToken(new ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                imgageCompress(imageUrl);
            }

            @Override
            public void onError(Exception e) {
                // On failure the chain stops here, so the raw photo is removed and the dialog
                // hidden. The toast goes through runOnUiThread so it shows on the UI thread
                // whatever thread calls back.
                FileUtil.delFile(imageUrl);
                DialogUtils.hideProgressDialog();
                runOnUiThread(() -> ToastUtils.showLongToast(e.getMessage()));
            }
        });
    }

    /**
     * With ignoreBy(60), Luban leaves images under 60 KB uncompressed. The filter keeps empty
     * paths and .gif files out of compression. Output goes to the directory from getPath.
     */
    private void imgageCompress(String imageUrl) {

        Luban.with(this)
                .load(imageUrl)
                .ignoreBy(60)
                .setTargetDir(getPath())
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {

                        // The upload starts before the original photo is deleted. loginByFace
                        // itself deletes the compressed copy.
                        loginByFace(file.getAbsolutePath());
                        FileUtil.delFile(imageUrl);
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Compression failure ends the flow, so the dialog is hidden here because
                        // loginByFace will not run.
                        FileUtil.delFile(imageUrl);
                        DialogUtils.hideProgressDialog();
                        runOnUiThread(() -> ToastUtils.showLongToast("图片压缩失败"));
                    }
                }).launch();
    }

    /**
     * Reads channelId and accessToken from AppHelper at call time, after token renewal has
     * reported success. The user's aae004 value goes with the Base64 photo.
     */
    private void loginByFace(String filePath) {
        finalFilePath = filePath;
        String channelId = AppHelper.getInstance().getProperty("channelId");
        String accessToken = AppHelper.getInstance().getProperty("accessToken");
        String base64Str = Base64Utils.imageToBase64(filePath);
        // The compressed file is deleted as soon as it is encoded, so from here on the photo
        // exists only in base64Str.
        FileUtil.delFile(filePath);
        NetWorkApi.deleteByFace(base64Str, AppContext.getInstance().getUserInfo().getAae004(), channelId, accessToken, new ResultCallback() {
            @Override
            public void onSuccess(Result result) {

                DialogUtils.hideProgressDialog();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShortToast("注销成功");
                        // Clears the session locally: the login flag, the saved "history"
                        // preference and the EsscCarUtils state.
                        AppContext.getInstance().setLogin(false);

                        PrefUtil.saveString("history", "");
                        EsscCarUtils.clear();
                        EsscCarUtils.isVali = false;
                        // Other screens subscribed on the default EventBus receive the plain
                        // string "LOGOUT_SUCCESS" as the logout signal.
                        EventBus.getDefault().post("LOGOUT_SUCCESS");
                        finish();
                    }
                });

            }

            @Override
            public void onError(Exception e) {

                DialogUtils.hideProgressDialog();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        ToastUtils.showLongToast(e.getMessage());
                    }
                });
            }
        });
    }

    /**
     * 获取保存图片的目录
     *
     * @return 图片的临时目录
     */
    private String getPath() {
        // Directory under external storage that receives Luban's output. mkdirs creates any
        // missing parents, and the path is returned whether or not creation happened.
        String path = Environment.getExternalStorageDirectory() + "/Jlrs/image/face/";
        File file = new File(path);
        if (file.mkdirs()) {
        }
        return path;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. The flow starts only when data is present and carries a
        // non-empty IMAGE_URL, so a cancelled capture with no data does nothing.
        switch (requestCode) {
            case CHECK_FACE:
                if (data != null) {
                    // 得到核身拍照返回照片路径
                    String url = data.getStringExtra("IMAGE_URL");
                    if (!TextUtils.isEmpty(url)) {
                        // Shown once here. It is hidden on token error, on compression error, and
                        // on delete success or error.
                        DialogUtils.showProgressDialog(DeleteAccountActivity.this);
                        imageUrl = url;

                        deleteRequest(url);
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_account_cancel;
    }

}
