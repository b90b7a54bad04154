/*
 * Stand-in for the ESSC (electronic social-security card) SDK (vendor SDK, not served by Maven):
 * the SDK page screen. Shows the URL given to EsscSDK.startSdk in a WebView under a title bar in
 * the colours set on EsscSDK. A page reports a result by calling
 * window.ESSCBridge.onESSCResult(json) (passed on to the ESSCCallBack); leaving the pages with the
 * back arrow/back key on the first page or with "关闭" reports {"actionType":"111"} (exit).
 */
package hc.mhis.paic.com.essclibrary.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import hc.mhis.paic.com.essclibrary.EsscSDK;

import java.util.ArrayList;
import java.util.List;

public class ESSCMainActivity extends Activity {

    public static final String EXTRA_URL = "essc_url";
    private static final String EXIT_RESULT = "{\"actionType\":\"111\"}";

    private static final List<ESSCMainActivity> OPEN = new ArrayList<>();

    private WebView webView;
    private TextView tvTitle;

    /** Closes every open SDK page without a result (EsscSDK.closeSDK). */
    public static void finishAll() {
        for (ESSCMainActivity activity : new ArrayList<>(OPEN)) {
            activity.finish();
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OPEN.add(this);
        int titleBg = parseColor(EsscSDK.getInstance().getTitleColor(), Color.WHITE);
        int titleText = parseColor(EsscSDK.getInstance().getTextColor(), Color.BLACK);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout titleBar = new LinearLayout(this);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(titleBg);
        TextView back = titleView("〈", titleText, pad);
        back.setOnClickListener(v -> goBack());
        tvTitle = titleView("", titleText, pad);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setSingleLine(true);
        TextView close = titleView("关闭", titleText, pad);
        close.setOnClickListener(v -> exit());
        titleBar.addView(back);
        titleBar.addView(tvTitle, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(close);
        root.addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                tvTitle.setText(title);
            }
        });
        webView.addJavascriptInterface(new Bridge(), "ESSCBridge");
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        String url = getIntent().getStringExtra(EXTRA_URL);
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    private TextView titleView(String text, int color, int pad) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private static int parseColor(String color, int fallback) {
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            return fallback;
        }
    }

    private void goBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            exit();
        }
    }

    /** The user leaves the SDK pages. */
    private void exit() {
        finish();
        EsscSDK.getInstance().onResult(EXIT_RESULT);
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    protected void onDestroy() {
        OPEN.remove(this);
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    /** Called by the pages' JavaScript (on a WebView thread). */
    private class Bridge {
        @JavascriptInterface
        public void onESSCResult(final String json) {
            new Handler(Looper.getMainLooper()).post(() -> EsscSDK.getInstance().onResult(json));
        }
    }
}
