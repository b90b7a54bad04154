/*
 * Shows a web page under a title bar. start packs a URL and a title into intent extras, and
 * onCreate reads them back, sets the title, makes the back arrow close the screen, lets
 * WebViewUtils prepare the WebView and progress view, and then loads the URL.
 */
package com.fenbetor.ylzessc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenbetor.ylzessc.R;
import com.fenbetor.ylzessc.utils.WebViewUtils;

public class EsscWebViewActivity extends AppCompatActivity {

    /**
     * start and onCreate share these extra keys. The URL key's value differs from its constant
     * name, so code should use the constants and not literal strings.
     */
    public static final String TITLE_KEY = "TITLE_KEY";
    public static final String URL_KEY = "WEB_KEY";

    WebView mWebview;
    View mProgressView;

    /**
     * Launches the screen from the given activity. Both values travel as string extras and are
     * read back unchanged in onCreate.
     */
    public static void start(Activity context, String url, String title){

        Intent intent = new Intent(context, EsscWebViewActivity.class);
        intent.putExtra(TITLE_KEY, title);
        intent.putExtra(URL_KEY, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_essc_webview);
        mProgressView = findViewById(R.id.progress_view);
        mWebview = findViewById(R.id.webview);
        ImageView ivTitleArrow = findViewById(R.id.iv_title_arrow);
        TextView tvTitleName = findViewById(R.id.tv_title_name);
        String title = getIntent().getStringExtra(TITLE_KEY);
        String url = getIntent().getStringExtra(URL_KEY);
        tvTitleName.setText(title);
        ivTitleArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Setup runs before loadUrl so that whatever WebViewUtils configures is already in place
        // when the first page loads.
        WebViewUtils.initWV(this,mWebview, mProgressView);
        Log.e("WebViewActivity:", "webview url:" + url);
        mWebview.loadUrl(url);
    }
}
