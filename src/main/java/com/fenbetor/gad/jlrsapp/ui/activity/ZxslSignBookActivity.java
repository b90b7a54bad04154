/*
 * Loads the signing document for the case in the "ABZ301" extra, shows it as a PDF, and uploads
 * the user's drawn signature together with that PDF. requestData fetches the document only for a
 * logged-in, authenticated user. It saves the base64 wscontent as a local zcbl.pdf, keeps abz335
 * and opens the file through the show_pdf.html asset. uploadData then sends a shrunken signature
 * image, the saved PDF and that abz335. sign_view, btn_sign, webView and filePath belong to
 * SignBookActivity, and uploadData uses the filePath and ABZ335 that requestData's success path
 * assigns.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.dorleren.baseandroiddevlibrary.utils.DialogUtils;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.fenbetor.gad.jlrsapp.AppContext;
import com.fenbetor.gad.jlrsapp.api.NetWorkApi;
import com.fenbetor.gad.jlrsapp.api.ResultCallback;
import com.fenbetor.gad.jlrsapp.api.bean.Result;
import com.fenbetor.gad.jlrsapp.utils.FileUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在线审理签名
 */
public class ZxslSignBookActivity extends SignBookActivity {


    /**
     * Document key taken from the response's "abz335" and sent with the signature; it stays null
     * until a document has loaded.
     */
    String ABZ335;

    @Override
    protected void uploadData() {
        DialogUtils.showProgressDialog(this, "正在上传");
        Bitmap effectiveBitmap = sign_view.getEffectiveBitmap();
        float width = effectiveBitmap.getWidth(); //获取width
        float height = effectiveBitmap.getHeight(); //获取height
        // The cast applies to width before the integer division, so each side shrinks to a sixth,
        // rounded down. For example, a 1000x500 signature becomes 166x83 before base64 encoding.
        Bitmap mbitMap = Bitmap.createScaledBitmap(effectiveBitmap, (int) width / 6, (int) height / 6, true);
        // The PDF that requestData saved is read back and sent as base64 alongside the signature.
        String filePdf = FileUtil.fileToBase64(filePath);
        NetWorkApi.uploadSingBookData(FileUtil.bitmapToBase64(mbitMap), filePdf, ABZ335, new ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                DialogUtils.hideProgressDialog();
                ToastUtils.showShortToast("签名上传成功");
                // After a successful upload, runs btn_sign's click handler programmatically.
                btn_sign.performClick();
            }

            @Override
            public void onError(final Exception e) {
                DialogUtils.hideProgressDialog();
                ZxslSignBookActivity.this.runOnUiThread(() -> ToastUtils.showShortToast(e.getMessage()));
            }
        });
    }

    @Override
    protected void requestData() {
        // If the user is not logged in or not authenticated, the screen closes without making a
        // request.
        if (AppContext.getInstance().isLogin(this) && AppContext.getInstance().isAuth()) {
            DialogUtils.showProgressDialog(this, "加载中");
            NetWorkApi.getBiluData(getIntent().getStringExtra("ABZ301"), new ResultCallback() {
                @Override
                public void onSuccess(Result result) {
                    JSONObject resultBody = result.getResultBody();
                    if (resultBody != null) {
                        try {
                            btn_sign.setVisibility(View.VISIBLE);
                            String wscontent = resultBody.getString("wscontent");
                            // An empty document hides the progress dialog and shows a notice;
                            // every button on it closes the screen. The return skips the final
                            // hide, which is no longer needed.
                            if (TextUtils.isEmpty(wscontent)) {
                                DialogUtils.hideProgressDialog();
                                DialogUtils.showConfirmDialog(ZxslSignBookActivity.this, "提示", "暂无签名文书", "确定", new DialogUtils.MyDialogOnClickListener() {
                                    @Override
                                    public void onClickLeft() {
                                        finish();
                                    }

                                    @Override
                                    public void onClickRight() {
                                        finish();
                                    }

                                    @Override
                                    public void onClickCenter() {
                                        finish();
                                    }
                                });
                                return;
                            }
                            // getString throws JSONException when "abz335" is absent; the catch
                            // below then leaves the page without a PDF. Otherwise the saved file's
                            // path is passed to the PDF viewer page as its query string.
                            ABZ335 = resultBody.getString("abz335");
                            //本地保存pdf文件
                            filePath = FileUtil.saveBase64File(wscontent, "zcbl.pdf", ZxslSignBookActivity.this);
                            //加载pdf文件
                            webView.loadUrl("file:///android_asset/show_pdf.html?" + filePath);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Closes the dialog after a null body, a JSON failure or a successful load;
                    // only the empty-document path has already closed it and returned.
                    DialogUtils.hideProgressDialog();
                }

                @Override
                public void onError(final Exception e) {
                    DialogUtils.hideProgressDialog();
                    ZxslSignBookActivity.this.runOnUiThread(() -> ToastUtils.showShortToast(e.getMessage()));
                }
            });
        } else {
            finish();
        }
    }
}
