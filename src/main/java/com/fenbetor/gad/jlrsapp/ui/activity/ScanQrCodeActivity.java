/*
 * Handles a scanned QR code. The scanner base calls readCode with the raw text, and readCode
 * decodes it with MD5Tool under a fixed key into JSON whose scan_type picks the next screen. Types
 * 03 and 04 open native login and sign-in screens with fields copied from the JSON. Types 01 and
 * 05 build a portal URL carrying the access token and open it in WebViewActivity. Type 06 looks
 * the page up over the network first. Every branch that navigates finishes this activity, and a
 * failure while decoding or reading a field shows a toast and reopens the scanner after two
 * seconds.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.dorleren.baseandroiddevlibrary.utils.DialogUtils;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.dorleren.baseandroiddevlibrary.zxing.activity.CaptureActivity;
import com.fenbetor.gad.jlrsapp.AppContext;
import com.fenbetor.gad.jlrsapp.api.NetWorkApi;
import com.fenbetor.gad.jlrsapp.api.ResultCallback;
import com.fenbetor.gad.jlrsapp.api.bean.Result;
import com.fenbetor.gad.jlrsapp.model.SortModel;
import com.fenbetor.gad.jlrsapp.utils.MD5Tool;

import org.json.JSONObject;

import java.net.URLEncoder;

/**
 * 扫一扫
 */
public class ScanQrCodeActivity extends CaptureActivity {

    @Override
    public void readCode(final String result) {
        try {
            // A failure to decode or to parse the JSON throws into the catch below, so text that
            // is not a valid code is reported as invalid instead of crashing the screen.
            String realResult = new MD5Tool("YOUR_QRCODE_KEY", "utf-8").decode(result);
            JSONObject jsonObject = new JSONObject(realResult);
            // getString throws when a key is missing, so each branch needs every field it reads. A
            // scan_type other than 01, 03, 04, 05 or 06 matches no branch, and readCode returns
            // without navigating or showing a message.
            String scanType = jsonObject.getString("scan_type");
            Intent intent = new Intent();
            if ("03".equals(scanType)) {
                //跳转登录页
                intent.setClass(this, AuthorizedLoginActivity.class);
                intent.putExtra("aac002", jsonObject.getString("aac002"));
                intent.putExtra("qrcode", jsonObject.getString("qrcode"));
                startActivity(intent);
                // finish takes the scanner off the back stack, so pressing Back on the opened
                // screen does not return to it.
                finish();
            } else if ("01".equals(scanType)) {
                //  智能回传webView方法
                String runUrl = "https://portal.example:443/mobile/index.do?" + "c=android&openId="
                        + AppContext.getInstance().getAccessToken()
                        + "&upload_url=" +
                        URLEncoder.encode(jsonObject.getString("scan_url"), "UTF-8")
                        + "&page=" + "smupload/smupload";
                // The scanned URL was percent-encoded in runUrl above, so its own ?, & and = stay
                // inside the upload_url parameter and do not split the portal query.
                intent.putExtra("runUrl", runUrl);
                intent.setClass(this, WebViewActivity.class);
                startActivity(intent);
                finish();
            } else if ("04".equals(scanType)) {
                //   签到条
                intent.setClass(this, SignBookActivity.class);
                intent.putExtra("userName", jsonObject.getString("userName"));
                intent.putExtra("idCrad", jsonObject.getString("idCrad"));
                intent.putExtra("wsId", jsonObject.getString("wsId"));
                startActivity(intent);
                finish();
            } else if ("05".equals(scanType)) {
                //   办结件点
                String runUrl = "https://portal.example:443/mobile/index.do?" + "c=android&openId="
                        + AppContext.getInstance().getAccessToken()
                        + "&bjjd_url=" +
                        URLEncoder.encode(result, "UTF-8")
                        + "&page=" + "ycsbjjd/ycsbjjd";
                // Unlike the 01 branch, bjjd_url carries the raw scanned text, URL-encoded, rather
                // than a field of the decoded JSON.
                intent.putExtra("runUrl", runUrl);
                intent.setClass(this, WebViewActivity.class);
                startActivity(intent);
                finish();

            } else if ("06".equals(scanType)) {
                //业务信息
                DialogUtils.showProgressDialog(this);
                // The page is looked up asynchronously. The outer catch does not cover this
                // callback. On error, a null body or no hotpath, only the progress dialog is hidden
                // and the scanner stays open.
                NetWorkApi.getJumpPath(jsonObject.getString("hotpathnum"), new ResultCallback() {
                    @Override
                    public void onSuccess(Result result) {
                        DialogUtils.hideProgressDialog();
                        Log.e("AAAAAA", "111>>>" + result.getResultBody());
                        if (result.getResultBody() != null) {
                            String hotpath = result.getResultBody().optString("hotpath");
                            SortModel sortModel = new Gson().fromJson(hotpath, SortModel.class);
                            // When hotpath is empty or absent, Gson gives null for it, so readCode
                            // returns here without a message and the scanner stays open.
                            if (sortModel == null) {
                                return;
                            }

                            String runUrl = "https://portal.example:443/mobile/index.do?" + "c=android&openId="
                                    + AppContext.getInstance().getAccessToken() +
                                    "&page=" + sortModel.getUrl();
                            // The anonymous callback reuses the outer intent, which it can capture
                            // because that local is never reassigned.
                            intent.putExtra("runUrl", runUrl);
                            intent.setClass(ScanQrCodeActivity.this, WebViewActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        DialogUtils.hideProgressDialog();
                    }
                });
            }
        } catch (Exception e) {
            ToastUtils.showLongToast("无效二维码");
            e.printStackTrace();
            // new Handler() binds to the calling thread's looper, so openScan runs on that thread
            // 2000 ms later and scanning resumes.
            new Handler().postDelayed(() -> {
                openScan();
            }, 2000);
        }
    }
}
