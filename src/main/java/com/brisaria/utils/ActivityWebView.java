/*
 * Shows the page named by the "url" intent extra in a WebView with script, zoom, storage and
 * caching enabled, and shows a horizontal progress dialog while a page loads. onCreate reads the
 * extras first, then hands BaseActivity a key callback and configures the view. Back, through
 * either that callback or onBackPressed, steps back through the page history. Once no history is
 * left, it optionally starts the activity named by the "rebackActivityClass" extra, plays a
 * slide-out animation and finishes.
 */
package com.brisaria.utils;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brisaria.librarycommonbase.R;

import java.lang.reflect.Method;

public class ActivityWebView extends BaseActivity {

    public static final String CLASSPATH = "com.brisaria.utils.ActivityWebView";
    private WebView webView;
    private String url;
    private String rebackActivityClass;

    /**
     * Key handler handed to BaseActivity; only Back does anything here, so the other hooks leave
     * BaseActivity's own handling of those keys unchanged.
     */
    private OnKeyDownCallBack keyPressCallBack = new OnKeyDownCallBack() {

        @Override
        public void onKeyDown_Top(int keyCode, KeyEvent event) {

        }

        @Override
        public void onKeyDown_Home(int keyCode, KeyEvent event) {

        }

        @Override
        public void onKeyDown_Back(int keyCode, KeyEvent event) {

            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(getPackageName(), rebackActivityClass));
                // The component is built even for an empty name but started only when a name was
                // given: with "" the activity just closes, and with a full class name that
                // activity is opened first.
                if (rebackActivityClass.length() > 0) {
                    startActivity(intent);
                }
                overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
                finish();
            }
        }

        @Override
        public void onKeyDown_Menu(int keyCode, KeyEvent event) {

        }

        @Override
        public void onKeyDown_Button(int keyCode, KeyEvent event) {

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        initdata();
        // BaseActivity.onKeyDown reads this field for every key, so from here on Back key-downs
        // reach onKeyDown_Back above.
        onKeyDownCallBack = keyPressCallBack;

        try {
            webView.loadUrl(url);
            webView.requestFocus();
            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Each link the page opens is loaded by hand in this same view; returning true
                    // tells the WebView not to handle the navigation itself.
                    webView.loadUrl(url);
                    return true;
                }
            });

            // 通过反射设置 View 的隐藏标志位 CONTEXT_CLICKABLE
            Method m = null;
            final int CONTEXT_CLICKABLE = 0x00800000;
            // A failure of this reflective call is swallowed on its own, so the focus and settings
            // steps below still run.
            try {
                m = View.class.getDeclaredMethod("setFlags", int.class, int.class);
                m.setAccessible(true);
                m.invoke(webView, CONTEXT_CLICKABLE, CONTEXT_CLICKABLE);
            } catch (Exception e) {
            }

            // 启动后，为系统焦点赋予webView，并获取焦点
            webView.setFocusable(true);
            webView.setFocusableInTouchMode(true);
            // 设置webView的参数
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);// 启用JS
            webSettings.setAppCacheEnabled(true);// 启动网页端的缓存
            webSettings.setAppCachePath(BaseConfig.APP_WEBVIEW_CACHE_PATH);

            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setSupportMultipleWindows(true);
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);

            webSettings.setSavePassword(true);
            webSettings.setSaveFormData(true);
            webSettings.setGeolocationEnabled(true);
            webSettings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
            webSettings.setDomStorageEnabled(true);

            // -----------------缓存-----------------
            {
                // 设置WebView缓存模式：优先使用缓存，否则从网络加载
                webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            }

            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // Progress runs from 0 to 100: below 100 the dialog is opened or updated, and
                    // at 100 it is closed. For example, 10 creates and shows it, 60 moves the bar,
                    // and 100 cancels it and nulls the field, so the next page load builds a new
                    // dialog.
                    if (newProgress == 100) {
                        closeDialog();
                    } else {
                        openDialog(newProgress);
                    }
                }

                private void closeDialog() {
                    // Does nothing to a dialog that is absent or already hidden, but always clears
                    // the reference.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.cancel();
                    }
                    dialog = null;
                }

                private void openDialog(int newProgress) {
                    if (dialog == null) {
                        dialog = new ProgressDialog(ActivityWebView.this, BaseConfig.THEME_ID_FOR_PROCESS_DIALOG);
                        dialog.setTitle("正在加载网页，请稍候......");
                        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                        dialog.setProgress(newProgress);
                        dialog.show();
                    } else {
                        dialog.setProgress(newProgress);
                    }
                }

            });
        } catch (Exception e) {
        }
    }

    /**
     * Shared by the progress callbacks and onStop; it is null when no dialog has been opened since
     * the last close.
     */
    private ProgressDialog dialog;

    private void initdata() {
        webView = (WebView) findViewById(R.id.webView);
        Intent intent2 = getIntent();
        url = intent2.getStringExtra("url");
        rebackActivityClass = intent2.getStringExtra("rebackActivityClass");
        // A missing extra becomes an empty string, so both Back paths can call length() on it
        // without a null check.
        if (rebackActivityClass == null) {
            rebackActivityClass = "";
        }
        Log.e("rebackActivityClass", "rebackActivityClass = " + rebackActivityClass);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        // The dialog is cancelled and dropped when the activity stops, so a later progress report
        // builds a new one instead of reusing this one.
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
        dialog = null;
        super.onStop();
    }

    // using webview
    @Override
    public void onBackPressed() {
        // Same steps as onKeyDown_Back in the key callback: page history first, then the optional
        // return activity and the closing animation.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(getPackageName(), rebackActivityClass));
            if (rebackActivityClass.length() > 0) {
                startActivity(intent);
            }
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
            finish();
        }
    }
}
