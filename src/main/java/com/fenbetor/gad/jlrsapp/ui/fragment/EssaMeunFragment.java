/*
 * Hosts a web page inside a fragment. Once a logged-in user is found, onStartEss fetches a
 * signature asynchronously, appends it to the page address and loads that address in the
 * configured web view; on failure it shows a tap-to-retry error panel instead. setWebView installs
 * the clients that drive the progress bar, title bar, link routing, error page and file choosing.
 * A JavaScript bridge gives the page the access token and id. File uploads go through a chooser
 * activity and come back through onActivityResult, while page downloads pass a permission check,
 * fill a progress dialog and then open the saved file.
 */
package com.fenbetor.gad.jlrsapp.ui.fragment;

import android.Manifest;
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
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorleren.baseandroiddevlibrary.fragment.BaseTitleBarFragment;
import com.dorleren.baseandroiddevlibrary.utils.DialogUtils;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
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
import com.fenbetor.gad.jlrsapp.ui.activity.LoginActivity;
import com.fenbetor.gad.jlrsapp.utils.EsscCarUtils;
import com.fenbetor.gad.jlrsapp.utils.PermissionUtils;
import com.fenbetor.gad.jlrsapp.utils.ScrollWebView;
import com.fenbetor.ylzessc.utils.listener.SignListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.Stack;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 电子社保卡菜单
 */
public class EssaMeunFragment extends BaseTitleBarFragment {
    private static final String LOG_TAG = "EssaMeunFragment";
    View backTop;
    ProgressBar mProgressBar;
    /**
     * Address of the loaded page, built from the signature; its host decides which links stay
     * inside the web view, and it is empty until a signature arrives.
     */
    private String runUrl = "";
    private boolean isOpenPhotoGallery;
    private boolean isRightVisible;
    /**
     * At most one of these two pending callbacks is set per chooser request; onActivityResult
     * answers whichever is non-null and then clears it.
     */
    private ValueCallback<Uri> uploadMessage;// 表单的数据信息
    private ValueCallback<Uri[]> uploadMessageAboveL;// 5.0及以上版本的表单数据信息
    /**
     * Request code used when launching the image chooser, and checked again in
     * onActivityResultAboveL.
     */
    public static final int FILE_CHOOSER_RESULT_CODE = 10000;// 表单的结果回调
    private boolean isNeedShare = false;

    //用于显示网页加载错误时显示的图像及文字提示，点击可重新加载
    RelativeLayout mRvWeb;
    LinearLayout mLlLodingError;
    TextView mTvErrorMsg;
    ScrollWebView mWebview;
    Stack<String> titleStack;


    private View mErrorView; //页面加载错误时显示的错误页视图
    /**
     * Holds the Aac002 value of the user whose page was last requested, so onStartEss skips a
     * repeat load for the same user; a retry tap clears it to empty and a failure sets it to null,
     * so the next call loads again.
     */
    public String needLoding  = "";

    /**
     * Inserted verbatim into the page's receiveParameters call by getParams, so it has to be a
     * valid JavaScript expression such as a JSON object literal.
     */
    private String params;

    @Override
    protected void initView(View view) {
        // Binding attaches the gotop click handler through the generated binding class.
        ButterKnife.bind(this, view);
        initTitleBar(0, true);
        mRvWeb = (RelativeLayout) findViewById(R.id.rv_web);
        mLlLodingError = (LinearLayout) findViewById(R.id.ll_loding_error);
        mTvErrorMsg= (TextView)findViewById(R.id.tv_error_msg);
        mWebview= (ScrollWebView)findViewById(R.id.tencentWebView);
        mProgressBar=(ProgressBar)findViewById(R.id.progress_bar);
        backTop=findViewById(R.id.gotop);
        titleStack=new Stack<>();
        setTitleBarText("电子社保卡");
        // Settings and clients are installed here so they already apply to the first load that
        // onStartEss starts.
        setWebView(mWebview, mProgressBar);
        // Exposes JsBridgeInterface to page scripts under the object name jsbrige.
        mWebview.addJavascriptInterface(new JsBridgeInterface(), "jsbrige");
        // The share button is added only if isNeedShare is true at this point.
        if (isNeedShare) {
            setTitleBarRight(R.mipmap.ic_menu_share, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share();
                }
            });

        }
    }

    @Override
    protected void initData(Bundle data) {
        // Tapping the error panel clears needLoding, so onStartEss runs a fresh load even for the
        // same user.
        mLlLodingError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                needLoding = "";
                onStartEss();
            }
        });
    }

    public void onStartEss(){
        // Loads only for a logged-in user whose Aac002 differs from needLoding; for example, if
        // needLoding already equals the current user's Aac002, the call does nothing.
        if (AppContext.getInstance().isLogin()) {
            if (!TextUtils.equals(needLoding, AppContext.getInstance().getUserInfo().getAac002())){
                mRvWeb.setVisibility(View.VISIBLE);
                mLlLodingError.setVisibility(View.GONE);
                DialogUtils.showProgressDialog(getContext(), "正在获取信息");
                // Recorded before the signature request returns, so a second call made while the
                // request is running does not start another.
                needLoding = AppContext.getInstance().getUserInfo().getAac002();
                EsscCarUtils.getSign(new SignListener() {
                    @Override
                    public void getSignSuccess(String sign) {
                        // The fragment may have been detached while the signature was fetched;
                        // without an activity there is nothing to post the load to.
                        if (getActivity() == null) {
                            return;
                        }
                        runUrl = "https://ssc.mohrss.gov.cn/portal/#/base/info?"
                                + sign;
                        // A non-empty signature is loaded and an empty one is treated as a
                        // failure; runOnUiThread keeps both view updates on the main thread,
                        // whichever thread the listener runs on.
                        if (!TextUtils.isEmpty(sign)) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mWebview.loadUrl(runUrl);
                                }
                            });
                        } else {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    getSignFail("");
                                }
                            });
                        }
                    }

                    @Override
                    public void getSignFail(String msg) {
                        DialogUtils.hideProgressDialog();
                        // null never equals a user id, so the next onStartEss call tries again.
                        needLoding = null;
                        ToastUtils.showLongToast("加载失败：" + msg);
                        mTvErrorMsg.setText("加载失败,点击重新加载");
                        mRvWeb.setVisibility(View.GONE);
                        mLlLodingError.setVisibility(View.VISIBLE);
                    }
                });
            }
        } else {
            // The login screen is started from the activity with request code 2, so its result
            // reaches the activity and not this fragment's onActivityResult.
            ToastUtils.showLongToast("请先登录");
            mTvErrorMsg.setText("请先登录");
            getActivity().startActivityForResult(new Intent(getActivity(), LoginActivity.class), 2);
        }
    }


    /**
     *
     * @param ygHFiveTypeWebView
     *            WebView
     * @param pb
     *            进度条
     */
    private void setWebView(ScrollWebView ygHFiveTypeWebView,
                            final ProgressBar pb) {
        WebSettings webseting = ygHFiveTypeWebView.getSettings();
        webseting.setJavaScriptEnabled(true);// 设置是否允许JS执行
        webseting.setAllowFileAccess(true);// 设置允许访问文件数据
        webseting.setSupportZoom(true);// 支持缩放
        webseting.setBuiltInZoomControls(true);// 设置显示缩放工具
        webseting.setDisplayZoomControls(false);// 设置隐藏缩放工具
        webseting.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);// 设置默认缩放
        webseting.setDatabaseEnabled(true);
        webseting.setGeolocationEnabled(true);// 开启定位
        webseting.setDomStorageEnabled(true);
        webseting.setUseWideViewPort(true);// 用浏览器的推荐值设置布局，默认false。

        webseting.setLoadWithOverviewMode(true);// 设置此属性，可任意比例缩放。大视图模式
        if (Build.VERSION.SDK_INT >= 4.1) {
            webseting.setAllowUniversalAccessFromFileURLs(true);
        }
        webseting.setDefaultFontSize(20);
        // Cache and history are cleared each time this runs, so every fragment view starts without
        // earlier pages.
        ygHFiveTypeWebView.clearCache(true);
        ygHFiveTypeWebView.clearHistory();

        ygHFiveTypeWebView.setWebChromeClient(new WebChromeClient() {
            public boolean onJsAlert(WebView view, String url, String message,
                                     final JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            public boolean onJsConfirm(WebView view, String url,
                                       String message, final JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            public boolean onJsPrompt(WebView view, String url,
                                      String message, String defaultValue,
                                      final JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue,
                        result);
            }

            public void onProgressChanged(WebView view, int newProgress) {
                pb.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
                // The progress dialog shown by onStartEss stays open until the page reports 100.
                if (newProgress == 100) {
                    DialogUtils.hideProgressDialog();
                }
            }

            public void onReceivedTitle(WebView webView, String title) {
                // Each received title replaces the title bar text and is also pushed onto
                // titleStack.
                setTitleBarText(title);
                titleStack.add(title);
                super.onReceivedTitle(webView, title);
            }

            // Older chooser hook: it stores the single-Uri callback, which onActivityResult
            // answers.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            // Returning true tells the web view that the app will answer filePathCallback, which
            // onActivityResultAboveL does.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }
        });

        ygHFiveTypeWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links on the same host as runUrl load in place; links to any other host, or with
                // no host, go to an external viewer, and a missing handler is only logged.
                // Returning true in both cases stops the web view from loading the URL on its own.
                String host = Uri.parse(url).getHost();
                if (host != null && host.equals(Uri.parse(runUrl).getHost())) {
                    view.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The progress bar is visible only between page start and page finish.
                pb.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                pb.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {

                super.onLoadResource(view, url);

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {

                super.onReceivedError(view, errorCode, description, failingUrl);
                // After the default handling, the custom error view takes over the page area.
                showErrorPage();
            }

        });

        // Consuming long presses suppresses the web view's default long-press behaviour, such as
        // text selection.
        mWebview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        mWebview.setOnScrollChangeListener(new ScrollWebView.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                float contentHeight = mWebview.getContentHeight();
                float scale= mWebview.getScale();
                int scaledContentHeight = (int) (contentHeight * scale);
                int webViewHeight = mWebview.getHeight();
                int scrollY = mWebview.getWebScrollY();
                // Only the vertical scroll offset matters here: the back-to-top button appears at
                // 2000 or more and hides at 500 or less, with no change in between; for example,
                // scrolling from 2500 back to 1200 leaves it visible.
                float showHeight=mWebview.getWebScrollY();
                if(showHeight>=2000){
                    backTop.setVisibility(View.VISIBLE);
                }
                if(showHeight<=500){
                    backTop.setVisibility(View.GONE);
                }
            }
        });
        mWebview.setDownloadListener(new MyWebViewDownLoadListener());
    }


    /**
     * Methods marked JavascriptInterface can be called from page scripts through the jsbrige
     * object.
     */
    final class JsBridgeInterface {

        @JavascriptInterface
        public String getBaseInfo() {
            String token = AppContext.getInstance().getAccessToken();
            String idCard = AppContext.getInstance().getUserInfo().getAac002();
            JSONObject jsonObject = new JSONObject();
            // resultCode is "1" in both branches; with no token, the token and id are sent as
            // empty strings, otherwise the id is sent upper-cased.
            if (null == token || token.equals("")) {
                try {
                    jsonObject.put("resultCode", "1");
                    jsonObject.put("accessToken","");
                    jsonObject.put("idCard","");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    jsonObject.put("resultCode", "1");
                    jsonObject.put("accessToken",token);
                    jsonObject.put("idCard",idCard.toUpperCase());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            return jsonObject.toString();
        }

        @JavascriptInterface
        public String getAccessToken() {
            String token = AppContext.getInstance().getAccessToken();
            // Both null and empty return an empty string, so the page never receives null.
            if (null == token || token.equals("")) {
                return "";
            }
            return token;
        }

        /**
         * Js获取当前ActivityParams参数
         */
        @JavascriptInterface
        public void getParams() {
            // post runs loadUrl on the web view's UI thread, because bridge calls can arrive on
            // another thread.
            mWebview.post(new Runnable() {
                @Override
                public void run() {
                    mWebview.loadUrl("javascript:receiveParameters(" + params + ");");
                }
            });
        }

        /**
         * 打开相册
         */
        @JavascriptInterface
        public void openPhotoGallery() {
            isOpenPhotoGallery = true;
        }

        /**
         * 关闭相册
         */
        @JavascriptInterface
        public void closePhotoGallery() {
            isOpenPhotoGallery = false;
        }

    }

    /**
     *
     * @return 返回值为网页加载的url
     */
    public String getRunUrl() {
        return runUrl;
    }

    /**
     * Changing this also changes which host shouldOverrideUrlLoading keeps inside the web view.
     */
    public void setRunUrl(String runUrl) {
        this.runUrl = runUrl;
    }

    private void showProgressDownloadDialog(final String url, final String mimetype) {
        // Downloads only when external storage is mounted; the file is saved in a jlrs folder
        // there, named by URLUtil.guessFileName from the URL and MIME type.
        if (!Environment.getExternalStorageState().equals("mounted")) {
            ToastUtils.showLongToast("找不到sd卡！");
            return;
        }
        String path = Environment.getExternalStorageDirectory()+"/jlrs";
        // inProgress updates this dialog's bar, and the dialog is dismissed on both error and
        // success.
        final ProgressBar pb = DialogUtils.showDialogDownload(getContext());
        OkHttpUtils.get().tag(this).url(url).build().execute(new DownFileCallBack(path, URLUtil.guessFileName(url, null, mimetype)) {

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showLongToast("下载文件失败");
                DialogUtils.DismissProgressDialog();
            }


            @Override
            public void inProgress(float progress, long total, int id) {
                super.inProgress(progress, total, id);
                // progress is multiplied by 100, so 0.37 sets the bar to 37.
                pb.setProgress((int) (progress * 100));
            }

            @Override
            public void onResponse(File response, int id) {
                DialogUtils.DismissProgressDialog();
                ToastUtils.showLongToast("下载成功，在文件夹jlrs中可查看文件");
                // The fragment may be detached when the download ends; the file is then saved but
                // not opened.
                Context context = getContext();
                if (context != null) {
                    try {
                        // If no app can handle the MIME type, the ActivityNotFoundException
                        // becomes a toast.
                        openFile(context, response, mimetype);
                    } catch (ActivityNotFoundException e) {
                        ToastUtils.showLongToast("没有可以打开此文件的应用");
                    }
                }
            }

        });
    }

    //显示加载错误时的页面
    protected void showErrorPage() {
        // The cast expects the web view's parent to be a RelativeLayout. Children are removed from
        // the front until one is left, then the error view goes in at index 0 and fills the
        // parent; with three children, for example, the first two are removed and the last stays
        // drawn above the error view.
        RelativeLayout Layout = (RelativeLayout) mWebview.getParent();
        initErrorPage();  //初始化自定义页面
        if (Layout == null)
            return;
        while (Layout.getChildCount() > 1) {
            Layout.removeViewAt(0);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
        Layout.addView(mErrorView, 0, params);

    }

    //初始化加载错误时显示的自定义页面视图
    protected void initErrorPage() {
        // Inflated once and reused on later errors.
        if (null == mErrorView) {
            mErrorView = View.inflate(getContext(), R.layout.activity_error, null);

        }
    }

    private class MyWebViewDownLoadListener implements DownloadListener ,com.tencent.smtt.sdk.DownloadListener{

        @Override
        public void onDownloadStart(String url, String userAgent,String contentDisposition, String mimetype,long contentLength) {
            //动态申请读写权限
            boolean isPass = true;
            // Where runtime permissions apply, a missing read or write storage permission triggers
            // a request and this download is dropped; the user has to start it again after
            // granting.
            if (PermissionUtils.isNeedCheckPermission()) {
                if (!PermissionUtils.checkPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                        || !PermissionUtils.checkPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    PermissionUtils.requestPermission(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE });
                    isPass = false;
                }
            }
            if(isPass == false)
                return;
            showProgressDownloadDialog(url,mimetype);
        }
    }

    public static void openFile(Context context, File f,String mimetype) {
        Intent intent = new Intent();
        // NEW_TASK lets a non-Activity context start the viewer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) { //如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24
            // From Android 7.0 a file URI cannot be passed to other apps, so a FileProvider
            // content URI with a read grant is used; older versions pass the file URI directly.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(AppContext.context(), "com.fenbetor.gad.jlrsapp.fileprovider", f);
            intent.setDataAndType(contentUri, mimetype);
        } else {
            intent.setDataAndType(Uri.fromFile(f), mimetype);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initOnceData(){

    }
    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_ess_menu;
    }

    @OnClick(R.id.gotop)
    public void onClick() {
        // pageUp(true) jumps to the top of the page.
        mWebview.pageUp(true);
    }

    private void share() {
        // Shares the current page address as plain text; a null or empty URL shows a failure toast
        // instead.
        String url = mWebview.getUrl();
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShortToast("分享失败");
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, url);
        startActivity(Intent.createChooser(intent, "分享给你的朋友吧"));
    }


    /**
     * 打开图片选择活动
     */
    private void openImageChooserActivity() {
        // The chooser is limited to images, and its result comes back with
        // FILE_CHOOSER_RESULT_CODE.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"),
                FILE_CHOOSER_RESULT_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Returns early when no upload is pending, for example for results of other requests; a
        // cancelled result or a missing intent gives null.
        if (uploadMessage == null && uploadMessageAboveL == null) return;
        Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
        // The multi-Uri callback takes precedence; each callback is cleared after delivery so the
        // next chooser request starts clean.
        if (uploadMessageAboveL != null) {
            onActivityResultAboveL(requestCode, resultCode, intent);
        } else if (uploadMessage != null) {
            uploadMessage.onReceiveValue(result);
            uploadMessage = null;
        }
    }

    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
        // Stays null on cancel, so the page is told nothing was picked. Clip items fill the array
        // first, but a non-null data string then replaces it with a single Uri; two clip items
        // plus a data string, for example, deliver one Uri.
        Uri[] results = null;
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
        // The callback is answered on every path past the guard, including cancel, and then
        // cleared.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }


}
