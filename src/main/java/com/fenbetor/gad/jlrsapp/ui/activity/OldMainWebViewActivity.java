/*
 * Hosts a WebView that either loads a URL or renders an HTML string passed in the launching
 * Intent, with a progress bar driven by the chrome client. initView first reads the extras through
 * getIntentData, then runs loadLocalHtmlContent when a "content" extra exists and initLogic
 * otherwise; both branches depend on the fields getIntentData sets. MyWebChromeClient stores each
 * page's title by URL in titleUrlMap, so when a page finishes loading, including after going back,
 * the title for that URL is applied again. Back steps through WebView history and finishes the
 * activity once there is none.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.fenbetor.gad.jlrsapp.R;

import java.util.HashMap;

public class OldMainWebViewActivity extends BaseTitleBarActivity {

    /**
     * URL is the public extra key holding the page address to load.
     */
    public final static String URL = "url";
    private final static String USE_WEB_TITLE = "is_use_web_title";
    private final static String TITLE = "title";
    private final static String CONTENT = "content";
    private String mUrl;
    private WebView mWebView;

    /**
     * When true, titles come from the loaded pages; getIntentData turns it off when an explicit
     * title extra is given.
     */
    private boolean bUseWebTitle = true;
    private ProgressBar pbLoadProgress;
    private String title;
    private boolean isLocalHtmlContent = false;
    private String content;
    private TextView tvTitleName;
    /**
     * Maps a page URL to the last non-empty title that page reported.
     */
    private HashMap<String, String> titleUrlMap = new HashMap<>();

    private void initLogic() {
        try {
            // When page titles will be used and no title was passed, a single space is set as a
            // placeholder until the page reports one.
            if (bUseWebTitle && TextUtils.isEmpty(title)) {
                setTitle(" ");
            } else {
                setTitle(title);
            }

            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setSavePassword(false);
            mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
            mWebView.getSettings().setAllowFileAccess(false);
            mWebView.getSettings().setSaveFormData(true);
            mWebView.getSettings().setBlockNetworkImage(false);
            mWebView.getSettings().setAppCacheEnabled(true);
            mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            mWebView.getSettings().setUseWideViewPort(true);
            mWebView.getSettings().setLoadWithOverviewMode(true);
            mWebView.getSettings().setDomStorageEnabled(true);
            mWebView.getSettings().setGeolocationEnabled(true);
            mWebView.getSettings().setMixedContentMode(
                    WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            mWebView.setVerticalScrollBarEnabled(false);
            mWebView.setHorizontalScrollBarEnabled(false);

            // remove JavaScript interfaces injected by the system WebView
            mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
            mWebView.removeJavascriptInterface("accessibilityTraversal");
            mWebView.removeJavascriptInterface("accessibility");

            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            mWebView.setWebViewClient(new WebViewClient());
            mWebView.loadUrl(mUrl);
            mWebView.setWebChromeClient(new MyWebChromeClient());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void loadLocalHtmlContent() {
        try {
            setTitle(title);
            // The HTML from the "content" extra is rendered with no base URL as UTF-8 text/html.
            mWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            mWebView.setVerticalScrollBarEnabled(false);
            mWebView.setHorizontalScrollBarEnabled(false);
            mWebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
            mWebView.setWebChromeClient(new WebChromeClient());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            // Progress 100 means the page finished loading: the bar is hidden, the WebView takes
            // focus, and the title stored for the current URL is reapplied (null if none was
            // recorded).
            if (newProgress == 100) {
                pbLoadProgress.setVisibility(View.GONE);
                mWebView.requestFocus();

                if (bUseWebTitle) {
                    setTitle(titleUrlMap.get(view.getUrl()));
                }

            } else {
                pbLoadProgress.setVisibility(View.VISIBLE);
                pbLoadProgress.setProgress(newProgress);
            }
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin,
                                                       final GeolocationPermissions.Callback callback) {
            // Asks the user. OK grants location to this origin, while Cancel or dismissing the
            // dialog denies it; the third argument false means the choice is not retained for
            // later requests.
            new AlertDialog.Builder(OldMainWebViewActivity.this)
                    .setMessage("是否允许 " + origin + " 获取您的位置？")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, true, false);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, false, false);
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            callback.invoke(origin, false, false);
                        }
                    })
                    .show();
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

            if (bUseWebTitle) {
                // Empty titles are ignored, so they neither replace the current title nor
                // overwrite the stored one.
                if (!TextUtils.isEmpty(title)) {
                    setTitle(title);
                    titleUrlMap.put(view.getUrl(), title);
                }
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initView();
    }

    protected void initView() {
        mWebView = findViewById(R.id.webview);
        pbLoadProgress = (ProgressBar) findViewById(R.id.pbLoadProgress);
        tvTitleName = (TextView) findViewById(R.id.tv_title);
        tvTitleName.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        getIntentData();

        if (isLocalHtmlContent) {
            loadLocalHtmlContent();
        } else {
            initLogic();
        }
    }


    public void setTitle(String title) {
    }

    /**
     * Each extra is read only if present, so absent keys keep the field defaults. An explicit
     * non-empty title switches off page titles even if USE_WEB_TITLE is true. Any "content" extra,
     * even an empty one, selects local HTML over the URL.
     */
    private void getIntentData() {
        try {
            Intent intent = getIntent();
            if (intent.hasExtra(URL)) {
                mUrl = intent.getExtras().getString(URL);
            }
            if (intent.hasExtra(USE_WEB_TITLE)) {
                bUseWebTitle = intent.getBooleanExtra(USE_WEB_TITLE, false);
            }
            if (intent.hasExtra(TITLE)) {
                title = intent.getStringExtra(TITLE);

            }

            if (!TextUtils.isEmpty(title)) {
                bUseWebTitle = false;
            }

            if (intent.hasExtra(CONTENT)) {
                isLocalHtmlContent = true;
                content = intent.getStringExtra(CONTENT);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Opens the URL in an external app through ACTION_VIEW. NEW_TASK lets a non-activity context
     * start it, and failures such as no app to handle the URL are printed rather than thrown.
     */
    public static void doJumpBrowser(Context cxt, String url) {
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            cxt.startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {
        handleClickBack();
    }

    /**
     * Steps back in WebView history when possible and otherwise closes the screen.
     */
    private void handleClickBack() {
        try {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_old_man_webview;
    }


}
