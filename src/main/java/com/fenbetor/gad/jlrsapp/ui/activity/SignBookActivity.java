/*
 * Shows a document fetched from the server in a WebView and lets the user draw a signature and
 * upload it. initData reads the user name, id and document id from the launching intent and then
 * asks for storage permissions; granting leads to requestData, and denying closes the screen.
 * requestData writes the returned Base64 file to local storage, loads it through a bundled HTML
 * viewer and reveals the sign button. The sign button toggles the signature pad through a "0"/"1"
 * tag, and pad callbacks show or hide the save and clear buttons. Save uploads the shrunken
 * signature together with the document, and the local copy is deleted in onDestroy.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.dorleren.baseandroiddevlibrary.utils.DialogUtils;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.yanzhenjie.permission.AndPermission;
import com.fenbetor.gad.jlrsapp.AppContext;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.api.NetWorkApi;
import com.fenbetor.gad.jlrsapp.api.ResultCallback;
import com.fenbetor.gad.jlrsapp.api.bean.Result;
import com.fenbetor.gad.jlrsapp.utils.FileUtil;
import com.fenbetor.gad.jlrsapp.utils.WaterMaskUtil;
import com.fenbetor.gad.jlrsapp.view.SignatureView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 仲裁文书签名页面
 */
public class SignBookActivity extends BaseTitleBarActivity implements SignatureView.OnSignStartListener{
    protected WebView webView;
    protected SignatureView sign_view;
    protected Button btn_sign;
    protected View btn_save;
    protected View btn_clear;
    protected View rl_layout;
    protected View fl_sign_view;
    protected String userName;
    protected String idCrad;
    protected String wsId;
    protected String documentPath;
    /**
     * Local path of the saved document; null until requestData saves one, then read by uploadData
     * and deleted in onDestroy.
     */
    protected String filePath;
    @Override
    protected void initData() {
        documentPath = FileUtil.getDataCacheDir(this);
        userName = getIntent().getStringExtra("userName");
        idCrad = getIntent().getStringExtra("idCrad");
        wsId = getIntent().getStringExtra("wsId");
        // Both storage permissions are requested; granting loads the document through requestData,
        // and denying closes the screen after a toast.
        AndPermission.with(this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .onDenied(list -> {
                    ToastUtils.showLongToast("缺少存储权限");
                    finish();
                })
                .onGranted(s -> requestData())
                .start();
    }

    @Override
    protected void initView(Bundle saveInstanceState) {
        initTitleBar();
        setTitleBarLeftBack();
        setTitleBarText("仲裁文书");
        webView = findViewById(R.id.webView);
        sign_view = findViewById(R.id.sign_view);
        btn_sign = findViewById(R.id.btn_sign);
        btn_save = findViewById(R.id.btn_save);
        btn_clear = findViewById(R.id.btn_clear);
        rl_layout = findViewById(R.id.rl_layout);
        fl_sign_view = findViewById(R.id.fl_sign_view);


        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true); // 允许使用Javascript
        // Lets pages loaded from file URLs read other file URLs, such as the saved document whose
        // path requestData passes to the asset page, while universal access from file URLs stays
        // off.
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        //设置可以支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        // The pad reports drawing and clearing through onSignStart and onSignClear, which show or
        // hide the save and clear buttons.
        sign_view.setListener(this);

        // Tag "0" marks the pad as hidden and "1" as shown; onClick toggles on this value.
        btn_sign.setTag("0");
    }

    protected void uploadData(){
        DialogUtils.showProgressDialog(this, "正在上传");
        Bitmap bitmap = sign_view.getEffectiveBitmap();
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        // Shrinks the signature to a sixth per side before upload; the cast applies before the
        // integer division, so a 1201x601 bitmap becomes 200x100.
        bitmap = Bitmap.createScaledBitmap(bitmap, (int)width/6,(int)height/6,true);
        // The saved document is read back as Base64 and sent with the signature and wsId.
        String baseStr = FileUtil.fileToBase64(filePath);
        NetWorkApi.uploadSingBookData(FileUtil.bitmapToBase64(bitmap), baseStr, wsId, new ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                DialogUtils.hideProgressDialog();
                ToastUtils.showShortToast("签名上传成功");
                // The tag is "1" while the pad is shown, so this click hides and clears the pad
                // after a successful upload.
                btn_sign.performClick();
            }

            @Override
            public void onError(final Exception e) {
                DialogUtils.hideProgressDialog();
                runOnUiThread(() -> {
                    ToastUtils.showShortToast(e.getMessage());
                });
            }
        });
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_sign_book;
    }

    protected void  requestData(){
        // Leaves without any request when the user is not logged in or not authorised.
        if (!AppContext.getInstance().isLogin(this) || !AppContext.getInstance().isAuth()) {
            finish();
            return;
        }
        DialogUtils.showProgressDialog(this, "加载中");
        NetWorkApi.getSingBookData(idCrad, wsId, new ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                JSONObject jsonObject = result.getResultBody();
                // A null body hides the dialog without loading anything or showing a message.
                if (jsonObject != null) {
                    try {
                        String fileContext = jsonObject.getString("FILECONTEXT");
                        // Only the last path segment of FILENAME is kept, e.g. "a/b/doc.pdf"
                        // becomes "doc.pdf".
                        String fileName = new java.io.File(jsonObject.getString("FILENAME")).getName();
                        filePath = FileUtil.saveBase64File(fileContext, fileName, SignBookActivity.this);
                        // The local path is handed to the bundled viewer page as its query string.
                        webView.loadUrl("file:///android_asset/show_pdf.html?" + filePath);
                        btn_sign.setVisibility(View.VISIBLE);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.showShortToast("文书加载失败");
                    }
                }
                DialogUtils.hideProgressDialog();
            }

            @Override
            public void onError(final Exception e) {
                DialogUtils.hideProgressDialog();
                runOnUiThread(() -> {
                    ToastUtils.showShortToast(e.getMessage());
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the local copy only if a document was saved.
        if (!TextUtils.isEmpty(filePath)) {
            FileUtil.delFile(filePath);
        }
    }

    public void onClick(View v){
        switch (v.getId()){
            case R.id.btn_clear:
                sign_view.clear();
                break;
            case R.id.btn_save:
                uploadData(); // 上传签名
                break;
            case R.id.btn_sign:
                if ("1".equals(btn_sign.getTag())) {
                    // 现在是签名显示状态，点击时隐藏
                    btn_sign.setTag("0");
                    btn_sign.setText("签名");
                    fl_sign_view.setVisibility(View.GONE);
                    btn_save.setVisibility(View.GONE);
                    sign_view.clear();
                } else {
                    // Resets the page to 100% scale before the pad is shown.
                    webView.setInitialScale(100);
                    btn_sign.setTag("1");
                    btn_sign.setText("取消");
                    fl_sign_view.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Snapshots the pad and the WebView and shrinks the signature to a third of the page snapshot
     * per side (900x1500 gives 300x500). It then places the signature at the bottom right through
     * WaterMaskUtil.
     */
    private void saveWaterMask(){
        Bitmap signBitmap = FileUtil.viewSnapshot(sign_view);
        Bitmap webBitmap = FileUtil.viewSnapshot(webView);
        float width = webBitmap.getWidth();
        float height = webBitmap.getHeight();
        WaterMaskUtil.createWaterMaskRightBottom(this, webBitmap, WaterMaskUtil.zoomBitmap(signBitmap, (int)width/3,(int)height/3), 0, 0);
    }

    @Override
    public void onSignStart() {
        // Save and clear appear only after drawing has started on the pad.
        btn_save.setVisibility(View.VISIBLE);
        btn_clear.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSignClear() {
        btn_save.setVisibility(View.GONE);
        btn_clear.setVisibility(View.GONE);
    }
}
