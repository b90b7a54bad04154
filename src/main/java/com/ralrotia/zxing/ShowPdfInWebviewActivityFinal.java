/*
 * Shows a PDF file, whose path arrives in the launching Intent, by loading a bundled HTML viewer
 * page into a WebView with that path as the query string. onCreate sets up the window, views and
 * WebView once. Each onResume rereads the Intent, reloads the page only when the path has changed,
 * and asks the Handler to show a long-press tip popup; onPause cancels that request and closes the
 * popup. A long press runs a page script and asks QRCodeTools for watermark text keyed by the file
 * name, then opens ShowWatermarkAty with either the watermark or the failure message. The back key
 * and the back button both leave through jumpBackAction, and the iResult extra decides where it
 * goes.
 */
package com.ralrotia.zxing;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import android.widget.TextView;
import android.widget.Toast;

import com.brisaria.libraryqr.R;
import com.brisaria.qr.okhttp.tools.app.QRCodeTools;
import com.brisaria.qr.utils.BaseActivity;
import com.brisaria.utils.BaseConfig;

import java.io.File;
import java.util.HashMap;

/**
 * Also the click listener for its own back button, which is registered in initViews.
 */
public class ShowPdfInWebviewActivityFinal extends BaseActivity implements View.OnClickListener {
    private static final String TEST_PDF_PATH = "/sdcard/2.pdf";
    private static final String SAMPLE_FILE = "2.pdf";
    private String pdfFilename = "test.pdf";
    private String pdfName = SAMPLE_FILE;
    private WebView pdfView;
    /**
     * Absolute path from the "pdfFilepath" Intent extra. It is compared in onResume to decide on a
     * reload, and it is also what the viewer URL and the watermark request are built from.
     */
    private String pdfFilepath;
    private Integer pageNumber = 1;
    private boolean isShowPdf = false;
    /**
     * Copied from the "iResult" extra on every resume, with 0 when the extra is absent.
     * Integer.MAX_VALUE sends the back action to the capture screen; any other value is forwarded
     * to ScanCopyResultActivity.
     */
    private int iResult = 0;
    private LinearLayout ll_SCR_Back;
    public boolean isExtractFormNDK = false;

    private static HashMap<String, String> MAP_KEY_FOR_WATERMARK = new HashMap<>();
    private static HashMap<String, Integer> MAP_SORT_FOR_KEY = null;
    private PopupWindowForWatermarkInfo popShowWatermarkInfo;
    private PopupWindowForLongPressTips popShowTips;

    static {
        MAP_KEY_FOR_WATERMARK.put("systemname", "经办系统");
        MAP_KEY_FOR_WATERMARK.put("workname", "服务事项");
        MAP_KEY_FOR_WATERMARK.put("curflowname", "经办节点");
        MAP_KEY_FOR_WATERMARK.put("handledept", "经办部门");
        MAP_KEY_FOR_WATERMARK.put("username", "    经办人");
        MAP_KEY_FOR_WATERMARK.put("create_time", "经办时间");

        MAP_SORT_FOR_KEY = new HashMap<>();
        MAP_SORT_FOR_KEY.put("systemname", 1);
        MAP_SORT_FOR_KEY.put("workname", 2);
        MAP_SORT_FOR_KEY.put("curflowname", 3);
        MAP_SORT_FOR_KEY.put("handledept", 4);
        MAP_SORT_FOR_KEY.put("username", 5);
        MAP_SORT_FOR_KEY.put("create_time", 6);
    }

    /**
     * The two Handler message codes. Posting them delayed ties the tip popup's timing to the
     * activity lifecycle.
     */
    private static final int MSG_SHOW_POP_FOR_LONGPRESS_TIPS = 1;
    private static final int MSG_DISMISS_POP_FOR_LONGPRESS_TIPS = 2;

    //用于解决android webview缩放时导致的问题
    private final int FIRST_TIME = 0;
    private final int SECOND_TIME = 1;
    private final int SERVERAL_TIME = 2;
    private float orginalScale = (float) 0.00;// 原始缩放带钱
    private float currentScale = (float) 0.00; //当前缩放倍率
    private int times = FIRST_TIME;//缩放次数
    private boolean canSlip = false;//webview是否可以滑动

    /**
     * Runs on the main thread, so the popup calls inside it touch views from the UI thread. A show
     * request is posted 500 ms after each resume, and a dismiss request 3000 ms after each tip is
     * shown.
     */
    private Handler thisHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == MSG_SHOW_POP_FOR_LONGPRESS_TIPS) {
                showLongPressTipInfo(pdfView, "长按可以显示水印信息");
            } else if (msg.what == MSG_DISMISS_POP_FOR_LONGPRESS_TIPS) {
                if (null != popShowTips) {
                    popShowTips.dismiss();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // requestWindowFeature must be called before setContentView. Calling it afterwards makes
        // the framework throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_show_pdf_in_webview);

        // initWebView dereferences pdfView, so initViews has to run first to look it up.
        initViews();
        initWebView();
    }

    private void initWebView() {
        pdfView.setFocusable(true);
        pdfView.setFocusableInTouchMode(true);
        pdfView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings ws = pdfView.getSettings();
        ws.setAllowFileAccessFromFileURLs(true);
        ws.setAllowFileAccess(true);
        ws.setAllowContentAccess(true);
        ws.setAllowUniversalAccessFromFileURLs(false);
        ws.setJavaScriptEnabled(true);
        ws.setAppCacheEnabled(true);
        ws.setAppCachePath(BaseConfig.APP_WEBVIEW_CACHE_PATH);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setLoadsImagesAutomatically(true);
        ws.setSupportMultipleWindows(true);
        ws.setSupportZoom(true);
        ws.setBuiltInZoomControls(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setSavePassword(true);
        ws.setSaveFormData(true);
        ws.setGeolocationEnabled(true);
        ws.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
        ws.setDomStorageEnabled(true);
        ws.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);

        ws.setDisplayZoomControls(false);//是否显示放大缩小按钮
        // Scripts in the loaded page reach AndroidtoJs through the global name jsCallAndroid.
        pdfView.addJavascriptInterface(new AndroidtoJs(), "jsCallAndroid");//添加js监听 这样html就能调用客户端
        pdfView.setWebChromeClient(new WebChromeClient() {
            // Returning true tells the WebView that the app shows its own dialog. The page's
            // script stays blocked until result.confirm() runs, and because the dialog cannot be
            // cancelled, the OK button is the only way to release it.
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                //处理警告对话框.
                AlertDialog.Builder builder = new AlertDialog.Builder(ShowPdfInWebviewActivityFinal.this);
                builder.setTitle("Alert");
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok, new AlertDialog.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                });
                builder.setCancelable(false);
                builder.create().show();
                return true;
            }
        });

        pdfView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                //加载失败
                Toast.makeText(ShowPdfInWebviewActivityFinal.this, "Oh no! " + description, Toast.LENGTH_SHORT).show();
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onScaleChanged(WebView view, float oldScale, float newScale) {
                //webivew创建后默认会执行两次onScaleChanged，这里进行解决
                if (times == FIRST_TIME) {
                    orginalScale = oldScale;
                    currentScale = newScale;
                    times = SECOND_TIME;
                } else if (times == SECOND_TIME && newScale == orginalScale) {
                    currentScale = newScale;
                    times = SERVERAL_TIME;
                } else {
                    times = SERVERAL_TIME;
                }
                /**
                 * 由于onScaleChanged会在用户点击和缩放和自动缩放时都会被调用，这里处理当用户点击时不可以拖动
                 */
                if (currentScale != newScale) {//该条件成立说明为自动缩放
                    canSlip = false;
                } else {
                    canSlip = true;
                }
                super.onScaleChanged(view, oldScale, newScale);
            }
        });

        pdfView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The script call is posted to the view's queue instead of being made inside the
                // listener. The server request below starts right away and does not wait for the
                // script's result.
                pdfView.post(new Runnable() {
                    public void run() {
                        // The callback receives the script's return value JSON-encoded as a
                        // string, and here it is only logged.
                        pdfView.evaluateJavascript("javascript:returnBodys()", new ValueCallback<String>() {
                            public void onReceiveValue(String value) {
                                Log.e("qr_java", "ShowPdfInWebviewActivity, showPdfInWebview, value = " + value);
                            }
                        });
                    }
                });
                extractPdfWatermarkFromServer();
                // Returning true consumes the long press, so the WebView's default long-press
                // handling does not also run.
                return true;
            }
        });
    }

    /**
     * Only the last path segment of pdfFilepath is sent, so two different paths ending in the same
     * file name produce the same request. pdfFilepath must already be set by onResume.
     */
    private void extractPdfWatermarkFromServer() {
        File file = new File(pdfFilepath);
        String pdfFileName = file.getName();
        // Both outcomes open the same screen. On success it gets the watermark text, and on
        // failure it gets the failure message.
        QRCodeTools.getPDFWatermarkFormServer(this, pdfFileName, new QRCodeTools.OnExtractPDFWatermarkCallback() {
            @Override
            public void onSuccess(String watermark) {
                Log.e("qr_java", "extractPdfWatermarkFromServer wm = " + watermark);
                showImageInfoInActivityDialog(watermark);
            }

            @Override
            public void onFail(String msg) {
                showImageInfoInActivityDialog(msg);
            }
        });
    }

    private void extractPdfWatermarkFromLocal() {
        Log.e("qr_java", "start to extract pdf watermark");
    }

    private void initViews() {
        ll_SCR_Back = (LinearLayout) findViewById(R.id.ll_SP_Back_Webview);
        pdfView = (WebView) findViewById(R.id.pdfView_Webview);
        ll_SCR_Back.setOnClickListener(this);
    }

    /**
     * The Intent is reread on every resume, not only in onCreate. If the same path comes back, for
     * example after returning from ShowWatermarkAty, the page is not reloaded and keeps its scroll
     * position and zoom.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isShowPdf = false;
        Intent bundle = getIntent();
        iResult = bundle.getIntExtra("iResult", 0);
        String newFilepath = bundle.getStringExtra("pdfFilepath");
        boolean needLoad = newFilepath == null || !newFilepath.equals(pdfFilepath);
        pdfFilepath = newFilepath;
        Log.e("qr_java", "ShowPdfInWebviewActivity, onResume, pdfFilepath = " + pdfFilepath);
        if (needLoad) {
            afterViews(pdfFilepath);
        }

        // Queued on every resume. onPause removes it if the activity leaves within 500 ms.
        thisHandler.sendEmptyMessageDelayed(MSG_SHOW_POP_FOR_LONGPRESS_TIPS, 500);
    }

    @Override
    protected void onPause() {
        // Both pending messages are cleared before the popup is dismissed, so neither one can fire
        // after the activity is paused.
        thisHandler.removeMessages(MSG_SHOW_POP_FOR_LONGPRESS_TIPS);
        thisHandler.removeMessages(MSG_DISMISS_POP_FOR_LONGPRESS_TIPS);
        if (null != popShowTips) {
            popShowTips.dismiss();
        }
        super.onPause();
    }

    private void afterViews(String pdfFile) {
        File file = new File(pdfFile);
        display(file, false);
    }

    private void display(String asset, boolean jumpToFirstPage) {
        if (jumpToFirstPage)
            pageNumber = 1;
        pdfName = asset;
        setTitle(asset);
    }

    /**
     * pdfName and the window title come from the File, but the page that is loaded is built from
     * the pdfFilepath field.
     */
    private void display(File file, boolean jumpToFirstPage) {
        if (jumpToFirstPage)
            pageNumber = 1;
        pdfName = file.getName();
        setTitle(pdfName);
        Log.e("qr_java", "ShowPdfInWebviewActivity, display, pdfFilepath = " + pdfFilepath);
        showPdfInWebview(file);
    }

    private void showPdfInWebview(final File file) {
        // WebView methods must be called on the UI thread. runOnUiThread runs the Runnable at once
        // when the caller is already on the UI thread, as it is from onResume.
        runOnUiThread(new Runnable() {
            public void run() {
                pdfView.loadUrl("file:///android_asset/index.html?file://" + pdfFilepath);
                Log.e("qr_java", "ShowPdfInWebviewActivity, showPdfInWebview, pdfFilepath = " + pdfFilepath);
            }
        });
    }

    private void preView(String url) {
        pdfView.loadUrl("file:///android_asset/index.html?" + url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume, camera and home keys return true, so they are consumed here and never reach the
        // default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP://KEYCODE_VOLUME_UP = 24     KEYCODE_VOLUME_DOWN = 25
            case KeyEvent.KEYCODE_CAMERA:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
            case KeyEvent.KEYCODE_HOME:
                return true;
            case KeyEvent.KEYCODE_BACK:
                // The break falls through to super.onKeyDown, so the default back handling still
                // runs after jumpBackAction has already started the next screen.
                jumpBackAction();
                break;
            case KeyEvent.KEYCODE_MENU:
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void jumpBackAction() {
        Log.e("java", "jumpBackAction 1");
        // For example, an Intent without the "iResult" extra leaves iResult at 0, which takes the
        // ScanCopyResultActivity branch.
        if (iResult == Integer.MAX_VALUE) {
            Log.e("java", "jumpBackAction 2");
            gotoActivityMain();
        } else {
            Log.e("java", "jumpBackAction 3");
            gotoScanCopyResultAty();
        }
        Log.e("java", "jumpBackAction 4");
    }

    /**
     * Sends iResult back so the result screen can rebuild its state. finish() removes this viewer
     * from the back stack, and overridePendingTransition, placed right after startActivity,
     * applies the slide-out animation.
     */
    private void gotoScanCopyResultAty() {
        Intent addScan = new Intent(ShowPdfInWebviewActivityFinal.this, ScanCopyResultActivity.class);
        addScan.putExtra("iResult", iResult);
        startActivity(addScan);
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
        finish();
    }

    /**
     * Opens the capture screen with no extras, uses the same slide animation and finishes this
     * activity.
     */
    private void gotoActivityMain() {
        Intent mainApp = new Intent(this, CaptureActivityForAntiFake.class);
        startActivity(mainApp);
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_SP_Back_Webview) {
            jumpBackAction();
        }
    }

    /**
     * The text travels as the "watermark" String extra. This activity stays on the stack
     * underneath, so returning to it goes through onResume with an unchanged path.
     */
    private void showImageInfoInActivityDialog(String watermark) {
        Intent wm = new Intent(this, ShowWatermarkAty.class);
        wm.putExtra("watermark", watermark);
        startActivity(wm);
    }

    private void showImageInfosInDialog(String watermark) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout llWatermark = (LinearLayout) inflater.inflate(
                R.layout.layout_popup_watermarkinfo, null);
        TextView tvTitle = (TextView) llWatermark.findViewById(R.id.tv_Title);
        TextView tvTips = (TextView) llWatermark.findViewById(R.id.tv_Tips);
        tvTips.setText(watermark);

        AlertDialog mAlertDialog = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog)
                .setCancelable(false)
                .setView(llWatermark)
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        mAlertDialog.show();
    }

    @SuppressWarnings("deprecation")
    private void showImageInfoInPopWindow(View view, String watermark) {
        if (null != popShowWatermarkInfo && popShowWatermarkInfo.isShowing()) {
            return;
        }

        int[] pos = new int[2];
        view.getLocationOnScreen(pos);

        popShowWatermarkInfo = new PopupWindowForWatermarkInfo(this, view);
        popShowWatermarkInfo.setTouchable(true);
        popShowWatermarkInfo.setTitle("水印信息");
        popShowWatermarkInfo.setExtraWatermark(watermark);
        popShowWatermarkInfo.getWidth();
        popShowWatermarkInfo.getHeight();

        Display display = getWindowManager().getDefaultDisplay();
        Rect screenRect = new Rect();
        display.getRectSize(screenRect);

        // 在控件正中显示
        popShowWatermarkInfo.setX(0);
        popShowWatermarkInfo.setY(0);
        popShowWatermarkInfo.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Each call creates a new popup and stores it in popShowTips, which the Handler and onPause
     * later dismiss.
     */
    @SuppressWarnings("deprecation")
    private void showLongPressTipInfo(View view, String content) {
        int[] pos = new int[2];
        view.getLocationOnScreen(pos);

        popShowTips = new PopupWindowForLongPressTips(this, view);
        popShowTips.setTouchable(true);
        popShowTips.setTips(content);
        int popWidth = popShowTips.getWidth();
        int popHeight = popShowTips.getHeight();
        Display display = getWindowManager().getDefaultDisplay();
        Rect screenRect = new Rect();
        display.getRectSize(screenRect);

        // The popup is centered horizontally and placed one third of the free height down. For
        // example, on a 1080x1920 screen a 600x300 popup gets x=(1080-600)/2=240 and
        // y=(1920-300)/3=540.
        int topLeftX = (screenRect.width() - popWidth) / 2;
        int topLeftY = (screenRect.height() - popHeight) / 3;
        popShowTips.setX(topLeftX);
        popShowTips.setY(topLeftY);
        // With Gravity.RIGHT the x offset is measured from the right edge. Because the popup is
        // horizontally centered, the left and right margins are equal and the result is the same
        // either way.
        popShowTips.showAtLocation(view, Gravity.TOP | Gravity.RIGHT, topLeftX, topLeftY);

        // Schedules the automatic close 3000 ms after showing. onPause removes this message if the
        // activity is paused first.
        thisHandler.sendEmptyMessageDelayed(MSG_DISMISS_POP_FOR_LONGPRESS_TIPS, 3000);
    }

    private class AndroidtoJs {
        @JavascriptInterface
        public void getPdfPageNumber(String pageNumber) {
            // Whitespace is trimmed before parsing, so " 12 " gives 12. Text that is not an
            // integer makes Integer.parseInt throw NumberFormatException.
            int iPageNumber = Integer.parseInt(pageNumber.trim());
        }
    }
}
