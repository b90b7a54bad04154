/*
 * Shows a bundled tip PDF through a web page in the app's assets. onCreate inflates the layout and
 * configures the WebView. onResume reads iResult from the launching intent, fixes the PDF path,
 * and goes through afterViews, display and showPdfInWebview, which loads the asset index.html with
 * the PDF's file URL as its query. The WebView clients turn script alerts into a native dialog,
 * toast load errors and track zoom in the times/orginalScale/currentScale/canSlip fields. The back
 * key returns to TipInfosActivity. The back layout goes to CaptureActivityForAntiFake when iResult
 * is Integer.MAX_VALUE, and otherwise to ScanCopyResultActivity.
 */
package com.ralrotia.zxing;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.brisaria.libraryqr.R;
import com.brisaria.qr.utils.BaseActivity;
import com.brisaria.utils.BaseConfig;

import java.io.File;

public class ShowTipInWebviewActivity extends BaseActivity implements View.OnClickListener {
    private static final int MSG_DISMISS_POP_FOR_LONGPRESS_TIPS = 2;
    private static final int MSG_SHOW_POP_FOR_LONGPRESS_TIPS = 1;

    private String pdfFilename = "test.pdf";
    /**
     * Replaced by the shown file's name in display() and used as the window title.
     */
    private String pdfName = "2.pdf";

    /**
     * display() resets this to 1 only when resetPageNumber is true; afterViews passes false, so
     * the value is kept.
     */
    private Integer pageNumber = 1;
    private boolean isShowPdf = false;

    /**
     * Read from the "iResult" extra on every resume, defaulting to 0; jumpBackAction uses it to
     * choose the screen to return to.
     */
    private int iResult = 0;

    public boolean isExtractFormNDK = false;

    /**
     * Needs pdfView, so it must run after initViews, which is the order onCreate uses.
     */
    @SuppressLint({"SdCardPath", "SetJavaScriptEnabled"})
    private void initWebView() {
        pdfView.setFocusable(true);
        pdfView.setFocusableInTouchMode(true);
        pdfView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings settings = pdfView.getSettings();
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // JavaScript is needed by the asset page, by the jsCallAndroid bridge and by
        // evaluateJavascript in the long-press handler.
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setAppCachePath(BaseConfig.APP_WEBVIEW_CACHE_PATH);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setSupportMultipleWindows(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setDisplayZoomControls(false);// 设置不显示视图控件
        // 以下2步设置放大和缩小机能
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setSavePassword(true);
        settings.setSaveFormData(true);
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
        settings.setDomStorageEnabled(true);
        // Cached copies are used whenever present, even if stale; the network is used only on a
        // cache miss.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // Only methods marked @JavascriptInterface on AndroidtoJs are reachable from page script,
        // under the global name jsCallAndroid.
        pdfView.addJavascriptInterface(new AndroidtoJs(), "jsCallAndroid");

        // 设置接口监听：alert() 弹出的对话框需要设置 title，并在确认时调用 result.confirm()
        pdfView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                AlertDialog.Builder alert_builder = new AlertDialog.Builder(ShowTipInWebviewActivity.this);
                alert_builder.setTitle("Alert");
                alert_builder.setMessage(message);
                alert_builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                });
                // With no cancel path the only way out is OK, which always confirms the JsResult;
                // an unconfirmed result would leave the page's alert() call waiting.
                alert_builder.setCancelable(false);
                alert_builder.create().show();

                // Returning true tells the WebView the alert is handled here, so its default
                // dialog is not shown.
                return true;
            }
        });

        // 设置WebView的客户端
        pdfView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(ShowTipInWebviewActivity.this, "Oh no! " + description, Toast.LENGTH_SHORT).show();
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            /**
             * 监听webView的放大缩小的状态，记录最初的比例，并根据当前比例是否变化设置 canSlip
             */
            @Override
            public void onScaleChanged(WebView view, float oldScale, float newScale) {
                // Example: a first callback of 1.0 to 1.5 stores orginalScale 1.0 and currentScale
                // 1.5, so canSlip is true; if the second callback is 1.5 to 2.0, currentScale
                // stays 1.5 and canSlip becomes false.
                if (times == FIRST_TIME) {// 第一次回调，记录原来的比例
                    orginalScale = oldScale;
                    currentScale = newScale;
                    times = SECOND_TIME;
                } else if (times == SECOND_TIME && newScale == orginalScale) {
                    currentScale = newScale;
                    times = SERVERAL_TIME;
                } else {
                    times = SERVERAL_TIME;
                }

                // canSlip is true only while the new scale equals the scale recorded by the first
                // or second callback.
                if (currentScale != newScale) {
                    // 比例有变化
                    canSlip = false;
                } else {
                    // 比例没有变化
                    canSlip = true;
                }
                super.onScaleChanged(view, oldScale, newScale);
            }
        });

        // 长按
        pdfView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Runs the page function returnBodys() through the view's message queue rather
                // than inside the click callback.
                pdfView.post(new Runnable() {
                    @Override
                    public void run() {
                        pdfView.evaluateJavascript("javascript:returnBodys()", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                            }
                        });
                    }
                });

                // Returning true consumes the long press, so the WebView's own long-press handling
                // does not run.
                return true;
            }
        });

    }

    private PopupWindowForLongPressTips popShowTips;
    private PopupWindowForWatermarkInfo popShowWatermarkInfo;

    private String watermarkResult;
    /**
     * JS类回调
     */
    private class AndroidtoJs {
        /**
         * Page script calls this on a WebView background thread, not the UI thread; the text is
         * trimmed and parsed, so null or non-numeric input throws.
         */
        @JavascriptInterface
        public void getPdfPageNumber(String result) {
            String tempStr = result.trim();
            int val = Integer.parseInt(tempStr);
        }

    }

    /**
     * Assigned in initViews; any use before onCreate has run would hit null.
     */
    private WebView pdfView;
    private LinearLayout ll_SCR_Back;

    /**
     * requestWindowFeature must come before setContentView, and initViews must come before
     * initWebView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_show_tip_in_webview);
        initViews();
        initWebView();
    }

    /**
     * 初始化各个控件
     */
    private void initViews() {
        ll_SCR_Back = (LinearLayout) findViewById(R.id.ll_SP_Back_Webview);
        pdfView = (WebView) findViewById(R.id.pdfView_Webview);
        ll_SCR_Back.setOnClickListener(this);
    }

    /**
     * Runs on every return to the foreground, so the page is reloaded each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isShowPdf = false;
        Intent intent = getIntent();
        iResult = intent.getIntExtra("iResult", 0);

        pdfFilepath = intent.getStringExtra("pdfFilepath");
        // 总是显示拷贝到 sdcard 的提示 PDF
        pdfFilepath = "/sdcard/system.ai.qr//qr_src.pdf";
        Log.e("qr_java", "ShowPdfInWebviewActivity, onResume, pdfFilepath = " + pdfFilepath);

        // The path must be stored in the pdfFilepath field before this call, because
        // showPdfInWebview builds its URL from the field.
        afterViews(pdfFilepath);
    }

    private String pdfFilepath;

    /**
     * Passes false, so pageNumber keeps its previous value across reloads.
     */
    private void afterViews(String filepath) {
        display(new File(filepath), false);
    }

    /**
     * Only updates the name and title; unlike the File overload, it loads nothing.
     */
    private void display(String pdfName, boolean resetPageNumber) {
        if (resetPageNumber) {
            pageNumber = 1;
        }
        this.pdfName = pdfName;
        setTitle(pdfName);
    }

    /**
     * The title comes from the file's last path segment, but the loaded URL is built from
     * pdfFilepath, not from the file argument.
     */
    private void display(File file, boolean resetPageNumber) {
        if (resetPageNumber) {
            pageNumber = 1;
        }
        pdfName = file.getName();
        setTitle(pdfName);

        Log.e("qr_java", "ShowPdfInWebviewActivity, display, pdfFilepath = " + pdfFilepath);

        showPdfInWebview(file);
    }

    private void showPdfInWebview(final File file) {
        // WebView calls must happen on the UI thread; when already on it, runOnUiThread runs the
        // block at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pdfView.loadUrl("file:///android_asset/index.html?file://" + pdfFilepath);
                Log.e("qr_java", "ShowPdfInWebviewActivity, showPdfInWebview, pdfFilepath = " + pdfFilepath);
            }
        });
    }

    /**
     * 调用webview 显示的方法
     */
    private void preView(String contents) {
        // contents is appended after "?" as is, with no URL encoding.
        pdfView.loadUrl("file:///android_asset/" + "index.html?" + contents);
    }

    /**
     * Home, volume and camera keys return true, so they are consumed and never reach the
     * superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:// home键
                return true;
            // 监听返回键
            case KeyEvent.KEYCODE_BACK:
                // Leaves for TipInfosActivity and finishes; the break then still passes the back
                // key to super.onKeyDown.
                gotoTipActivity();
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                return true;
            case KeyEvent.KEYCODE_CAMERA:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private static final String TEST_PDF_PATH = "/sdcard/2.pdf";

    private static final String SAMPLE_FILE = "2.pdf";

    /**
     * Example: with iResult at its default 0, the else branch runs and ScanCopyResultActivity
     * receives 0 back.
     */
    private void jumpBackAction() {
        Log.e("java", "jumpBackAction 1");

        if (iResult == Integer.MAX_VALUE) {
            Log.e("java", "jumpBackAction 2");
            gotoActivityMain();
        } else {
            Log.e("java", "jumpBackAction 3");
            gotoScanCopyResultAty();
        }
        Log.e("java", "jumpBackAction 4");
    }


    private void gotoScanCopyResultAty() {
        // 返回二维码复制活动
        Intent intent = new Intent(this, ScanCopyResultActivity.class);
        // Hands iResult back unchanged so the result screen gets the same value this activity was
        // started with.
        intent.putExtra("iResult", iResult);
        startActivity(intent);
        // Must follow startActivity to apply the slide-back animation, and finish() removes this
        // screen from the back stack.
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
        finish();
    }

    private void gotoActivityMain() {
        // 返回主活动
        Intent intent = new Intent(this, CaptureActivityForAntiFake.class);
        startActivity(intent);
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
        finish();
    }

    private void gotoTipActivity() {
        // 返回提示信息活动
        Intent intent = new Intent(this, TipInfosActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
        finish();
    }

    /**
     * State for onScaleChanged: times moves from FIRST_TIME to SECOND_TIME to SERVERAL_TIME and
     * never goes back.
     */
    private final int FIRST_TIME = 0;// 第一次，此时原来的比例还没有存好
    private final int SECOND_TIME = 1;// 第二次，此时原来的比例存好了
    private final int SERVERAL_TIME = 2;// n次以后
    private float orginalScale = 0;
    private float currentScale = 0;
    private int times = 0;
    /**
     * Set only by onScaleChanged.
     */
    private boolean canSlip = false;

    @Override
    public void onClick(View v) {
        // The back layout is the only view given this listener, in initViews.
        if (v.getId() == R.id.ll_SP_Back_Webview) {
            jumpBackAction();
        }
    }
}
