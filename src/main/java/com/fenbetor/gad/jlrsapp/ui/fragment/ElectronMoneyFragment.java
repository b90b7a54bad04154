/*
 * Shows a wallet web page in an embedded com.tencent.smtt WebView, but only once the user is
 * logged in and has an aac002 value; otherwise it shows a login prompt or opens
 * BindIdCardActivity. initView configures the WebView and registers with EventBus, initData calls
 * toH5, and LOGIN_SUCCESS or LOGOUT_SUCCESS events rerun toH5. That keeps the web container, the
 * enter-confirm panel and the loading/error panel in step with the login state. Pressing the enter
 * button loads the URL, the WebViewClient switches the panels between loading and loaded, and load
 * errors swap in an inflated error view. Page downloads pass a storage-permission check, are saved
 * by OkHttpUtils under the jlrs folder and then opened through ACTION_VIEW, while page file inputs
 * park a ValueCallback that onActivityResult completes and clears.
 */
package com.fenbetor.gad.jlrsapp.ui.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorleren.baseandroiddevlibrary.fragment.BaseTitleBarFragment;
import com.dorleren.baseandroiddevlibrary.utils.DialogUtils;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.dorleren.baseandroiddevlibrary.view.StateButton;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.fenbetor.gad.jlrsapp.AppContext;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.api.DownFileCallBack;
import com.fenbetor.gad.jlrsapp.api.NetWorkApi;
import com.fenbetor.gad.jlrsapp.api.ResultCallback;
import com.fenbetor.gad.jlrsapp.api.bean.Result;
import com.fenbetor.gad.jlrsapp.model.User;
import com.fenbetor.gad.jlrsapp.ui.activity.BindIdCardActivity;
import com.fenbetor.gad.jlrsapp.ui.activity.LoginActivity;
import com.fenbetor.gad.jlrsapp.utils.PermissionUtils;
import com.fenbetor.gad.jlrsapp.utils.ScrollWebView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.Stack;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * Every view field is injected in initView, so each one is null before initView runs.
 */
public class ElectronMoneyFragment extends BaseTitleBarFragment {

    /**
     * The same instance is configured by setWebView and read by the scroll listener to compute how
     * far it is from the bottom.
     */
    @BindView(R.id.tencentWebView)
    ScrollWebView mWebview;

    @BindView(R.id.rv_web)
    RelativeLayout mRvWeb;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    @BindView(R.id.tv_error_msg)
    TextView mTvErrorMsg;
    @BindView(R.id.ll_loding_error)
    LinearLayout mLlLodingError;


    @BindView(R.id.ll_enter_confirm)
    LinearLayout llEnterConfirm;

    @BindView(R.id.btn_enter_ele_confirm)
    StateButton btnEnterEleConfirm;


    /**
     * onReceivedTitle fills this in load order, adding one entry per title event.
     */
    private Stack<String> titleStack;//栈，用来放标题
    private final static String LOG_TAG = "ElectronMoneyFragment";


    /**
     * Assigned when the enter button is pressed; setRunUrl only stores the value and does not
     * reload the page.
     */
    private String runUrl = "";

    /**
     * Written by the queryEssCard callbacks; an empty string counts as having no signNo.
     */
    private String singNo = "";

    /**
     * Inflated once by initErrorPage and reused for every later load error.
     */
    private View mErrorView;

    private boolean isFrist;

    @Override
    protected void initView(View rootView) {
        // Must run before setWebView, which reads the injected mWebview, mRvWeb and mTvErrorMsg.
        ButterKnife.bind(this, rootView);
        initTitleBar(0, true);
        setTitleBarText("人社钱包");
        titleStack = new Stack<>();
        // Balanced by unregister in onDestroy; registering the same subscriber twice makes
        // EventBus throw.
        EventBus.getDefault().register(this);

        setWebView(mWebview, mProgressBar);
        // Page scripts reach JsBridgeInterface under the global name jsbrige, e.g.
        // jsbrige.openPhotoGallery().
        mWebview.addJavascriptInterface(new JsBridgeInterface(), "jsbrige");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        toH5();
    }

    /**
     * There are three outcomes: logged out shows the login panel, logged in without aac002 leaves
     * the panels alone and opens BindIdCardActivity, and logged in with aac002 shows the
     * enter-confirm panel.
     */
    public void toH5() {
        if (AppContext.getInstance().isLogin()) { // 登录

            User userInfo = AppContext.getInstance().getUserInfo();
            // If the user is logged in but no User is cached, the method returns and every panel
            // keeps its current visibility.
            if (userInfo == null) {
                return;
            }


            String aac002 = userInfo.getAac002();
            // The panels are not changed here, so the screen keeps whatever state it last had
            // until toH5 runs again.
            if (TextUtils.isEmpty(aac002)) { // 实名认证

                ToastUtils.showLongToast("请先进行普通实名认证");

                startActivity(new Intent(getActivity(), BindIdCardActivity.class));

            } else {

                // mRvWeb visibility is left untouched on this branch; it only becomes visible when
                // the enter button is pressed.
                llEnterConfirm.setVisibility(View.VISIBLE);
                mLlLodingError.setVisibility(View.GONE);

            }
        } else { // 未登录

            setTitleBarText("人社钱包");
            mTvErrorMsg.setText("您还未登录，点击登录");

            mRvWeb.setVisibility(View.GONE);
            llEnterConfirm.setVisibility(View.GONE);
            mLlLodingError.setVisibility(View.VISIBLE);
        }

    }

    @OnClick({R.id.ll_loding_error, R.id.btn_enter_ele_confirm})
    public void onClick(View view) {
        if (view.getId() == R.id.ll_loding_error) { // 重试

            // The check matches the exact text set by toH5. onPageStarted overwrites this text
            // with the loading message, so taps on the panel while a page is loading do nothing.
            if (mTvErrorMsg.getText().equals("您还未登录，点击登录")) {// 登录
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
            }
        } else if (view.getId() == R.id.btn_enter_ele_confirm) { // 进入页面

            // 加载中。。。
            DialogUtils.showProgressDialog(getActivity(), "应用加载中...");

            mRvWeb.setVisibility(View.VISIBLE);
            llEnterConfirm.setVisibility(View.GONE);
            mLlLodingError.setVisibility(View.GONE);

            // The access token is sent as the openId query parameter, and the full URL is kept in
            // runUrl.
            runUrl = "https://wallet.example:443/jlrsAPPYW/index.do?c=android&openId=" + AppContext.getInstance().getAccessToken() + "&page=page_none_icbc/h5";
            mWebview.loadUrl(runUrl);

        }
    }

    /**
     * Delivered on the main thread because toH5 changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String msg) {
        if ("LOGIN_SUCCESS".equals(msg) || "LOGOUT_SUCCESS".equals(msg)) {

            toH5();
        }
    }

    @Override
    protected void initOnceData() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    /**
     * The return value is read from singNo at call time, while the request's callbacks write
     * singNo later, when the response arrives.
     */
    public boolean notHaveEssCard() {
        NetWorkApi.queryEssCard(new ResultCallback() {
            @Override
            public void onSuccess(Result result) {

                try {
                    // Takes data.signNo from the result body; a JSONException leaves singNo
                    // unchanged.
                    singNo = result.getResultBody().getJSONObject("data").getString("signNo");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Exception exception) {

                String message = exception.getMessage();
                // Only this exact error message clears singNo; any other error keeps the previous
                // value.
                if ("查询数据为空".equals(message)) {
                    singNo = "";
                }

            }
        });

        return TextUtils.isEmpty(singNo);
    }


    /**
     * Implements both the platform and the smtt DownloadListener, so one instance can be passed to
     * setDownloadListener of either WebView type.
     */
    private class MyWebViewDownLoadListener implements
            android.webkit.DownloadListener,
            com.tencent.smtt.sdk.DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype,
                                    long contentLength) {

            // Read permission is checked first, and write is checked only if read is granted. If
            // either is missing, both are requested and this download is dropped, so the page must
            // start it again after the grant.
            if (PermissionUtils.isNeedCheckPermission()) {

                boolean flag = true;

                if (!PermissionUtils.checkPermission(getActivity(), "android.permission.READ_EXTERNAL_STORAGE")) {
                    flag = false;
                }
                if (flag && !PermissionUtils.checkPermission(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    flag = false;
                }
                if (!flag) {
                    String[] premisions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
                    //申请权限
                    PermissionUtils.requestPermission(getActivity(), premisions);
                    return;
                }
            }

            showProgressDownloadDialog(url, mimetype);
        }

    }

    /**
     * Aborts with a toast unless external storage is mounted; otherwise it shows a download dialog
     * whose ProgressBar is driven by the callback below.
     */
    private void showProgressDownloadDialog(String url, final String mimetype) {
        String externalState = Environment.getExternalStorageState();
        if (!externalState.equals(Environment.MEDIA_MOUNTED)) {
            ToastUtils.showLongToast("找不到sd卡！");
            return;
        }
        // Every download lands in the same jlrs directory under the external storage root.
        String downDir = Environment.getExternalStorageDirectory() + "/jlrs";
        final ProgressBar progressBar = DialogUtils.showDialogDownload(getActivity());
        // The request is tagged with this fragment so it can be cancelled by tag. Each download
        // is named from its URL and mime type.
        OkHttpUtils
                .get()
                .tag(this)
                .url(url)
                .build()
                .execute(new DownFileCallBack(downDir, URLUtil.guessFileName(url, null, mimetype)) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showLongToast("下载文件失败");
                        DialogUtils.DismissProgressDialog();
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                        // Progress is treated as a fraction, so 0.42 sets the bar to 42.
                        progressBar.setProgress((int) (progress * 100));
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        DialogUtils.DismissProgressDialog();
                        ToastUtils.showLongToast("下载成功，在文件夹jlrs中可查看文件");
                        // The fragment may be detached by the time the file arrives; with no
                        // Activity, the file is kept but not opened.
                        Activity activity = getActivity();
                        if (activity != null) {
                            try {
                                openFile(activity, response, mimetype);
                            } catch (ActivityNotFoundException e) {
                                ToastUtils.showLongToast("没有可以打开此文件的应用");
                            }
                        }

                    }
                });
    }

    /**
     * Configures settings, clients and listeners once, and is called from initView with the
     * injected WebView and progress bar.
     */
    private void setWebView(ScrollWebView mWebview, final ProgressBar progressBar) {

        WebSettings mWebSettings = mWebview.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setAllowFileAccess(true);// 设置允许访问文件数据
        mWebSettings.setSupportZoom(true);// 设置可以支持缩放
        mWebSettings.setBuiltInZoomControls(true);// 设置使用内置的缩放组件,
        // 仅在setSupportZoom为true时有效
        mWebSettings.setDisplayZoomControls(false);// 设置不显示缩放按钮

        //设置默认缩放大小

        mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);

        mWebSettings.setDatabaseEnabled(true);  // 开启database storage API功能
        mWebSettings.setGeolocationEnabled(true);  // 开启地理定位
        mWebSettings.setDomStorageEnabled(true); // 开启DOM storage API 功能

        //设置自适应屏幕，两者合用
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        if (Build.VERSION.SDK_INT >= 4.1) {
            mWebSettings.setAllowFileAccessFromFileURLs(false);
            mWebSettings.setAllowUniversalAccessFromFileURLs(false);
        }


        mWebSettings.setDefaultFontSize(20);


        // Cache and history are cleared each time the view is set up, so every new view of this
        // fragment starts without cached pages.
        mWebview.clearCache(true);          // 清理缓存


        mWebview.clearHistory();

        mWebview.setWebChromeClient(new WebChromeClient() {
                                        @Override
                                        public boolean onJsAlert(WebView webView, String url, String message, final JsResult jsResult) {
                                            return super.onJsAlert(webView, url, message, jsResult);
                                        }

                                        @Override
                                        public boolean onJsConfirm(WebView webView, String url, String message, final JsResult jsResult) {
                                            return super.onJsConfirm(webView, url, message, jsResult);
                                        }

                                        @Override
                                        public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, final JsPromptResult jsPromptResult) {
                                            return super.onJsPrompt(webView, url, message, defaultValue, jsPromptResult);
                                        }

                                        @Override
                                        public void onProgressChanged(WebView webView, int newProgress) {
                                            // Drives the inline bar, and at 100 also closes the
                                            // "loading" dialog shown by the enter button.
                                            progressBar.setProgress(newProgress);

                                            if (newProgress == 100) {
                                                DialogUtils.DismissProgressDialog();
                                            }

                                            super.onProgressChanged(webView, newProgress);
                                        }

                                        @Override
                                        public void onReceivedTitle(WebView view, String title) { //覆盖Webview中的原生title
                                            // The title bar follows each page title as it arrives.
                                            setTitleBarText(title);

                                            titleStack.add(title);

                                            super.onReceivedTitle(view, title);
                                        }

                                        // 单选文件
                                        @Override
                                        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                                            // The callback is parked in a field until
                                            // onActivityResult delivers the picked image.
                                            ElectronMoneyFragment.this.uploadMessage = uploadMsg;
                                            openImageChooserActivity();
                                        }

                                        // 多选文件
                                        @Override
                                        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                                                         FileChooserParams fileChooserParams) {


                                            // Returning true commits to calling filePathCallback
                                            // later; onActivityResultAboveL does that, even with
                                            // null on cancel.
                                            ElectronMoneyFragment.this.uploadMessageAboveL = filePathCallback;
                                            openImageChooserActivity();
                                            return true;
                                        }

                                    }
        );
// 监听网页加载情况
        mWebview.setWebViewClient(new WebViewClient() {

            /**
             * 链接继续在当前webview中加载
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Web links load in this same WebView; other schemes are handed to another app.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    webView.loadUrl(url);
                    return true;
                }
                // Any non-http(s) scheme is passed to ACTION_VIEW, and a missing handler is only
                // logged. Both branches return true, so the WebView never loads such URLs itself.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }

                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                // Hides the web container and shows the loading text in the error panel; that text
                // also turns off the login tap in onClick.
                progressBar.setVisibility(View.VISIBLE);
                mRvWeb.setVisibility(View.GONE);
                mTvErrorMsg.setText("应用加载中，请稍后...");

                mLlLodingError.setVisibility(View.VISIBLE);

                super.onPageStarted(webView, url, favicon);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {

                // Reverses onPageStarted and closes the enter-button dialog in case progress never
                // reported 100.
                progressBar.setVisibility(View.GONE);
                DialogUtils.DismissProgressDialog();
                mRvWeb.setVisibility(View.VISIBLE);
                mLlLodingError.setVisibility(View.GONE);

                super.onPageFinished(webView, url);
            }

            @Override
            public void onLoadResource(WebView webView, String url) {


                super.onLoadResource(webView, url);
            }

            /*
               设置webview打开报错信息
            */
            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {

                super.onReceivedError(view, errorCode, description, failingUrl);

                // Runs after super so the custom view replaces whatever default error content the
                // WebView produced.
                showErrorPage();  //跳转错误

            }

        }

        );


        mWebview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;//禁用长按事件
            }
        });

        mWebview.setOnScrollChangeListener(new ScrollWebView.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                //滚动快结束的阈值
                int scrollThreshold = 5;
                //（getContentHeight * getScale=整张图片的高）-（当前webview的高+当前图片竖直滚动距离）
                int endScrollHeight = (int) ((mWebview.getContentHeight() * mWebview.getScale()) - (mWebview.getHeight() + mWebview.getWebScrollY()));
                if (mWebview.getWebScrollY() == 0) {
                }
                if (endScrollHeight < scrollThreshold) {

                } else {
                    endScrollHeight = 0;
                }
            }
        });


        mWebview.setDownloadListener(new MyWebViewDownLoadListener());
        //设置下载监听


    }

    private boolean isOpenPhotoGallery;

    /**
     * Methods here are called from page JavaScript, which runs off the main thread, so they only
     * set a boolean field.
     */
    final class JsBridgeInterface {
        @JavascriptInterface
        public void openPhotoGallery() {
            isOpenPhotoGallery = true;
        }

        @JavascriptInterface
        public void closePhotoGallery() {
            isOpenPhotoGallery = false;
        }
    }


    public String getRunUrl() {
        return runUrl;
    }

    public void setRunUrl(String runUrl) {
        this.runUrl = runUrl;
    }

    /**
     * Removes children from the front until one remains, then inserts mErrorView at index 0. With
     * three children, the first two go, the last stays, and the error view sits beneath it. On a
     * second error the old mErrorView is removed first, so addView does not fail on an
     * already-attached view.
     */
    protected void showErrorPage() {
        // Assumes the WebView's parent is a RelativeLayout; any other parent type throws
        // ClassCastException here.
        android.widget.RelativeLayout webParentView = (android.widget.RelativeLayout) mWebview.getParent();

        initErrorPage();//初始化自定义页面

//去掉默认的错误页面
        if (webParentView == null) {
            return;
        }
        while (webParentView.getChildCount() > 1) {
            webParentView.removeViewAt(0);
        }

        android.widget.RelativeLayout.LayoutParams layoutParams = new android.widget.RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.MATCH_PARENT,
                android.widget.RelativeLayout.LayoutParams.MATCH_PARENT);
        webParentView.addView(mErrorView, 0, layoutParams);

    }


    /**
     * 自定义错误页面，用于加载页面失败的时候
     */
    protected void initErrorPage() { //通过布局来定义

        // Inflated once; later errors reuse the same view.
        if (mErrorView == null) {
            mErrorView = View.inflate(getActivity(), R.layout.activity_error, null);
        }


    }


    /**
     * 采用FileProvider获取到Uri,而不是直接使用file的绝对路径
     *
     * @param file     文件
     * @param mimeType 打开文件类型
     */
    public static void openFile(Context context, File file, String mimeType) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(AppContext.context(), "com.fenbetor.gad.jlrsapp.fileprovider", file);
            intent.setDataAndType(contentUri, mimeType);
        } else {
            intent.setDataAndType(Uri.fromFile(file), mimeType);
        }
        // Throws ActivityNotFoundException when no app handles the mime type; the download
        // callback catches it and shows a toast.
        context.startActivity(intent);
    }


    private ValueCallback<Uri> uploadMessage;//单个文件回调
    private ValueCallback<Uri[]> uploadMessageAboveL;//多个文件回调
    /**
     * The request code that ties the chooser result back to the pending upload callbacks.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;

    /**
     * 打开图片选择器
     */
    private void openImageChooserActivity() {
        // The chooser only offers openable images, even if the page's file input accepts other
        // types.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // A result that arrives with no pending callback is ignored.
            if (null == this.uploadMessage && null == this.uploadMessageAboveL) return;
            // A cancelled pick or missing intent gives null, which tells the page that nothing was
            // chosen.
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            // A multi-file callback takes priority; the single-file callback is served only when
            // no multi-file request is pending.
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                // Clearing the field lets the next file input start a fresh request.
                uploadMessage = null;
            }
        }
    }

    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        // ClipData items are collected first, then a non-null data string replaces them with a
        // one-element array. Three clip items and no data string yield three URIs, while a single
        // pick with a data string yields one.
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // Always invoked, with null on cancel, so the page's file input is released before the
        // field is cleared.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int setLayoutResouceId() {
        // Layout inflated by the base fragment; it must contain every id bound above.
        return R.layout.fragment_electron_money;
    }
}
