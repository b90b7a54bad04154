/*
 * Shows a PDF by loading the bundled asset page show_pdf.html in a WebView and passing the file
 * path from the "filePath" extra as its query string. initView configures the WebView and initData
 * builds the URL, so initView must run first because initData uses the webView field.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.fenbetor.gad.jlrsapp.R;

public class PdfPreviewActivity extends BaseTitleBarActivity {

    private WebView webView;

    @Override
    protected void initView(Bundle savedInstanceState) {
        webView = (WebView) findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // Pinch zoom is enabled while the on-screen zoom buttons stay hidden.
        settings.setDisplayZoomControls(false);
    }

    @Override
    protected void initData() {
        String filePath = getIntent().getStringExtra("filePath");
        webView.loadUrl("file:///android_asset/show_pdf.html?" + filePath);
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_pdf_preview;
    }
}
