/*
 * Hosts an X5 web page whose start URL comes from the "runUrl" extra and gives that page a
 * JavaScript bridge named "jsbrige" for native features: tokens and ID number, face liveness
 * checks, QR scanning, dialing, location, map navigation and message dialogs. Native results
 * travel back into the page by loading "javascript:" URLs that call page functions such as qrCode,
 * onStudentSign, locationInfo and getRealManAuthResult. Activity results are told apart only by
 * request code in onActivityResult, and the liveness outcome is held in fields until the next
 * onResume delivers it. pageUrl, recorded when each page starts, is compared by host with runUrl
 * before any credential leaves the bridge. titleStack collects page titles as they arrive and is
 * popped on back navigation, and the page-set isOpenPhotoGallery flag redirects back presses to
 * the page's closePhoto.
 */
package com.fenbetor.gad.jlrsapp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.dorleren.baseandroiddevlibrary.activity.BaseTitleBarActivity;
import com.dorleren.baseandroiddevlibrary.utils.DialogUtils;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebViewClient;
import com.fenbetor.gad.jlrsapp.AppContext;
import com.fenbetor.gad.jlrsapp.AppHelper;
import com.fenbetor.gad.jlrsapp.R;
import com.fenbetor.gad.jlrsapp.api.DownFileCallBack;
import com.fenbetor.gad.jlrsapp.api.NetWorkApi;
import com.fenbetor.gad.jlrsapp.api.ResultCallback;
import com.fenbetor.gad.jlrsapp.api.bean.Result;
import com.fenbetor.gad.jlrsapp.model.User;
import com.fenbetor.gad.jlrsapp.silentliveness.LivenessStartActivity;
import com.fenbetor.gad.jlrsapp.utils.AlertDialogUtils;
import com.fenbetor.gad.jlrsapp.utils.Base64Utils;
import com.fenbetor.gad.jlrsapp.utils.FileUtil;
import com.fenbetor.gad.jlrsapp.utils.LocationUtils;
import com.fenbetor.gad.jlrsapp.utils.MapUtil;
import com.fenbetor.gad.jlrsapp.utils.OpenFileUtil;
import com.fenbetor.gad.jlrsapp.utils.ScrollWebView;
import com.fenbetor.ylzessc.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;
import java.util.Stack;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewActivity extends BaseTitleBarActivity {
    /**
     * Request code for the chooser launched by takePhoto; onActivityResult sends its result to
     * chooseBelow or chooseAbove, depending on which upload callback is pending.
     */
    private int REQUEST_CODE = 8888;
    /**
     * Request code for the liveness check started by the bridge's starRealManAuth; its result is
     * only stored, then pushed to the page in onResume.
     */
    private int REQUEST_CODE_LIVENESS = 100;
    /**
     * Permission request code used by scan; the scanner opens only when both requested permissions
     * come back granted.
     */
    private int CAMERA_REQ_CODE = 10086;
    /**
     * Permission request code used by call; the number to dial is kept in phone until the grant
     * arrives.
     */
    private int CALL_REQ_CODE = 10010;
    /**
     * Pasted into the script by getParams as raw JavaScript source, so it must be a valid
     * expression such as a JSON object literal, not a quoted string.
     */
    private String params;
    /**
     * Start URL from the extras; its host is the reference that isOwnPage compares every later
     * page against.
     */
    private String runUrl;
    /** 正在显示的页面地址（onPageStarted 时记下），桥只把令牌和身份证号交给与 runUrl 同一主机的页面 */
    private volatile String pageUrl;
    /**
     * Written by the bridge's call and read in onRequestPermissionsResult; a second call before
     * the grant returns replaces the number to dial.
     */
    private String phone;

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_tencentx5_web_view;
    }

    /**
     * Order matters here: titleStack must exist before the web view can report a title, the
     * settings and clients must be applied before loadUrl, and the bridge must be registered
     * before loading so the first page can already reach it.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        mWebview=findViewById(R.id.tencentWebView);
        mProgressBar=findViewById(R.id.progress_bar);
        backTop=findViewById(R.id.gotop);
        // Created before setWebView and loadUrl because onReceivedTitle pushes into it as soon as
        // a page reports its title.
        titleStack =new Stack<>();
        initTitleBar(0);

        // The title-bar back icon shares back() with the hardware key path in onKeyDown, so both
        // close the photo gallery first.
        setTitleBarLeft(R.mipmap.ic_back1, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });
        // Applies settings and attaches the chrome, view, scroll and download listeners; it has to
        // run before the first loadUrl below.
        setWebView(mWebview,mProgressBar);
        Bundle extras = getIntent().getExtras();

        //通过url形式启动
        if (extras != null){
            // Both values are read only when extras exist; without extras runUrl stays null and
            // nothing is loaded.
            runUrl = extras.getString("runUrl");
            isNeedShare=extras.getBoolean("isNeedShare",false);
        }
       // The title bar is hidden only when the "name" extra exactly equals the attendance label;
       // any other name, or none, keeps it.
       if ( extras != null && extras.getString("name")!=null&&TextUtils.equals(extras.getString("name"),"在线考勤")) {
           setTitleBarVisibility(false);
       }
            // Every page shown in this view can call the bridge, not just the start page, which is
            // why the methods that return credentials check isOwnPage first.
            mWebview.addJavascriptInterface(new JsBridgeInterface(),"jsbrige");
            // The share button is added only when the "isNeedShare" extra was true; it defaults to
            // false.
            if(isNeedShare)
                setTitleBarRight(R.mipmap.ic_menu_share, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        share();
                    }
                });
            // A null or empty runUrl leaves the web view blank instead of loading an empty
            // address.
            if(runUrl != null && !"".equals(runUrl)){
                mWebview.loadUrl(runUrl);
            }
    }
    /**
     * Same steps as the bridge method of the same name: the name and certno are stored for the
     * upload made in the CHECK_FACE branch of onActivityResult, and only the name goes to the
     * liveness screen. It returns at once when showNoticeDialog returns true.
     */
    public void starStudentSignAuth(String name, String certno) {
        if(AlertDialogUtils.showNoticeDialog(this)) return;
        Intent intent = new Intent(this, LivenessStartActivity.class);
        intent.putExtra("ONLY_CHECK",true);
        intent.putExtra("name",name);
        student_name=name;
        student_no=certno;
        startActivityForResult(intent,CHECK_FACE);
    }



    /**
     * 返回
     */
    private void back(){
        if (isOpenPhotoGallery){
            mWebview.loadUrl("JavaScript:closePhoto()");
            return;
        }
        if (mWebview.canGoBack()){
            mWebview.goBack();
            if (!titleStack.isEmpty()){
                titleStack.pop();
                setTitle(titleStack.isEmpty()?"":titleStack.peek());
            }
        }else{
            finish();
        }
    }


    /**
     * 重写onKeyDown
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 是否触发按键为back键
        if (keyCode == KeyEvent.KEYCODE_BACK&&isOpenPhotoGallery) {
            mWebview.loadUrl("JavaScript:closePhoto()");
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK && mWebview.canGoBack()) {
            // 设置webView可以返回
            mWebview.goBack();
            if (!titleStack.isEmpty()){
                titleStack.pop();
                setTitle(titleStack.isEmpty()?"":titleStack.peek());
            }
            return true;
        } else {
            // WebView不处理
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Back-to-top button: pageUp(true) jumps straight to the top of the page.
     */
    @OnClick(R.id.gotop)
    public void onClick() {
        mWebview.pageUp(true);
    }

    ProgressBar mProgressBar;
    ScrollWebView mWebview;
    View backTop;

    /**
     * WebView属性设置
     */
    private  void setWebView(final ScrollWebView wb,final ProgressBar bar) {
        //声明WebSettings子类
        WebSettings webSettings = wb.getSettings();
        //支持javascript
        webSettings.setJavaScriptEnabled(true);
         //设置可以访问文件
        webSettings.setAllowFileAccess(true);
         // 设置可以支持缩放
         webSettings.setSupportZoom(true);
         // 设置出现缩放工具
         webSettings.setBuiltInZoomControls(true);
         webSettings.setDisplayZoomControls(false);
         webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
         webSettings.setDatabaseEnabled(true);
         //开启定位
         webSettings.setGeolocationEnabled(true);
         // 开启DOM storage API 功能
         webSettings.setDomStorageEnabled(true);
         // 不保存密码
         webSettings.setSavePassword(false);
         // 自适应屏幕
         webSettings.setUseWideViewPort(true);
         webSettings.setLoadWithOverviewMode(true);
         // 不使用缓存
         webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
         //设置是否允许访问文件数据
         if (Build.VERSION.SDK_INT >= 4.1) {
             webSettings.setAllowUniversalAccessFromFileURLs(true);
         }
         //文字大小
         webSettings.setDefaultFontSize(20);
         // Cache and history are cleared so each opening starts fresh, which leaves canGoBack
         // false on the first page and makes back() finish from there.
         wb.clearCache(true);
         wb.clearHistory();
         wb.setWebChromeClient(new WebChromeClient() {
             @Override
             public boolean onJsAlert(com.tencent.smtt.sdk.WebView view, String url, String message, com.tencent.smtt.export.external.interfaces.JsResult result) {
                 return super.onJsAlert(view, url, message, result);
             }

             @Override
             public boolean onJsConfirm(com.tencent.smtt.sdk.WebView view, String url, String message, com.tencent.smtt.export.external.interfaces.JsResult result) {
                 return super.onJsConfirm(view, url, message, result);
             }

             @Override
             public boolean onJsPrompt(com.tencent.smtt.sdk.WebView view, String url, String message, String defaultValue, com.tencent.smtt.export.external.interfaces.JsPromptResult result) {
                 return super.onJsPrompt(view, url, message, defaultValue, result);
             }

             @Override
             public void onProgressChanged(com.tencent.smtt.sdk.WebView view, int newProgress) {
                 // newProgress runs from 0 to 100 and is passed straight to the bar; onPageStarted
                 // and onPageFinished show and hide the bar.
                 bar.setProgress(newProgress);
                 super.onProgressChanged(view, newProgress);
             }

             @Override
             public void onReceivedTitle(com.tencent.smtt.sdk.WebView view, String title) {
                 // signTitle keeps only the latest title, while titleStack keeps every title
                 // received, for use by back navigation.
                 signTitle = title;
                 setTitleBarText(title);
                 titleStack.add(title);
                 super.onReceivedTitle(view, title);
             }

             // For Lollipop 5.0+ Devices
             @Override
             public boolean onShowFileChooser(com.tencent.smtt.sdk.WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                 mUploadCallbackAboveL = filePathCallback;
                 takePhoto();
                 return true;
             }

             //For Android 4.1
             @Override
             public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {

                 mUploadCallbackBelow = uploadMsg;
                 takePhoto();

             }
         });

         wb.setWebViewClient(new WebViewClient() {

             //非http链接交给系统处理
             @Override
             public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String url) {
                 // The "http" prefix already covers "https". Returning false lets the web view
                 // load the link itself; any other scheme, such as tel: or mailto:, goes to the
                 // system.
                 if (url.startsWith("http") || url.startsWith("https")) {
                     return false;
                 } else {
                     // A scheme with no app to handle it throws here, and the exception is
                     // dropped; true is still returned so the web view does not try to load the
                     // link.
                     try {
                         //这个方法可以用于打电话等调用系统默认的activity
                         startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                     } catch (Exception e) {
                     }
                     return true;
                 }
             }
             //webview开始加载
             @Override
             public void onPageStarted(com.tencent.smtt.sdk.WebView webView, String s, Bitmap bitmap) {
                   // Recorded when loading starts, so isOwnPage judges the page being loaded now.
                   // The field is volatile because bridge methods are called off the UI thread and
                   // read it there.
                   pageUrl = s;
                   bar.setVisibility(View.VISIBLE);

                 super.onPageStarted(webView, s, bitmap);
             }

             //回到webview已经加载完毕
             @Override
             public void onPageFinished(com.tencent.smtt.sdk.WebView webView, String s) {
                  bar.setVisibility(View.GONE);
                 super.onPageFinished(webView, s);
             }

             @Override
             public void onLoadResource(com.tencent.smtt.sdk.WebView webView, String s) {

                 super.onLoadResource(webView, s);
             }

             @Override
             public void onReceivedError(com.tencent.smtt.sdk.WebView webView, int i, String s, String s1) {
                 super.onReceivedError(webView, i, s, s1);
             }

             /**
              * SSL证书校验出错时取消加载
              */
             @Override
             public void onReceivedSslError(com.tencent.smtt.sdk.WebView webView, com.tencent.smtt.export.external.interfaces.SslErrorHandler sslErrorHandler, com.tencent.smtt.export.external.interfaces.SslError sslError) {
                 // Any certificate error cancels the load instead of proceeding, so the page stays
                 // unloaded.
                 sslErrorHandler.cancel();
             }
         });

         //长按
         wb.setOnLongClickListener(new View.OnLongClickListener() {
             @Override
             public boolean onLongClick(View view) {
                  // Consuming the long press stops the web view's default long-press handling,
                  // such as text selection or the image menu.
                  return true;
             }
         });


         // Shows the back-to-top button once the vertical offset reaches 2000 and hides it at 500
         // or below; between those values the current state is kept. For example, scrolling to
         // 2500 shows it, coming back to 1200 leaves it shown, and 400 hides it.
         mWebview.setOnScrollChangeListener(new ScrollWebView.OnScrollChangeListener() {
             @Override
             public void onScrollChanged(int l, int t, int oldl, int oldt) {
                 int webViewContentHeight = mWebview.getContentHeight();
                 float webViewScale = mWebview.getScale();
                 int webViewHeight = mWebview.getHeight();
                 int webViewScrollY = mWebview.getWebScrollY();
                 float webViewScrollX = mWebview.getWebScrollY();
                 if (webViewScrollX>=2000){
                     backTop.setVisibility(View.VISIBLE);
                 }
                 if (webViewScrollX<=500){
                     backTop.setVisibility(View.GONE);
                 }
             }
         });

         // Downloads are handed to another app through MyWebViewDownLoadListener rather than
         // fetched inside this activity.
         mWebview.setDownloadListener(new MyWebViewDownLoadListener());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode ==CAMERA_REQ_CODE && grantResults.length == 2 //grantResults.length等于授权的个数
                && grantResults[0] == PackageManager.PERMISSION_GRANTED&&grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            //获取到权限，作相应处理
            ScanUtil.startScan(this, REQUEST_CODE_DEFINE, new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE).create());

        }
        if (requestCode ==CALL_REQ_CODE && grantResults.length == 1 //grantResults.length等于授权的个数
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // ACTION_DIAL opens the dialer with the number filled in; the user still has to place
            // the call.
            Intent intent=new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            startActivity(intent);
        }
    }

    private boolean isOwnPage() {
        return pageUrl != null && runUrl != null && TextUtils.equals(Uri.parse(pageUrl).getHost(), Uri.parse(runUrl).getHost());
    }

    public String getRunUrl() {
        return runUrl;
    }

    public void setRunUrl(String runUrl) {
        this.runUrl = runUrl;
    }

    /**
     * Downloads into a "jlrs" folder on external storage, using a file name guessed from the URL
     * and MIME type, then opens the file once it finishes. The callback reports progress as a
     * fraction, scaled by 100 for the bar, so 0.42 becomes 42.
     */
    private void showProgressDownloadDialog(String url, final String mimetype) {
        // Without mounted external storage, only a toast is shown and no request is made.
        if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){

            ToastUtils.showLongToast("找不到sd卡！");
        }else{
            String absolutePath = Environment.getExternalStorageDirectory() + "/jlrs";

            final ProgressBar progressBar = DialogUtils.showDialogDownload(this);
            OkHttpUtils//
                    .get()//
                    .tag(this)
                    .url(url)//
                    .build()//
                    .execute(new DownFileCallBack(absolutePath, URLUtil.guessFileName(url, null, mimetype)){
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    ToastUtils.showLongToast("下载文件失败");
                                    DialogUtils.DismissProgressDialog();
                                }

                                @Override
                                public void inProgress(float progress, long total, int id) {
                                    super.inProgress(progress, total, id);
                                    progressBar.setProgress((int) (progress * 100));
                                }

                                @Override
                                public void onResponse(File response, int id) {
                                    DialogUtils.DismissProgressDialog();
                                    ToastUtils.showLongToast("下载成功，在文件夹jlrs中可查看文件");
                                    OpenFileUtil.openFileByPath(WebViewActivity.this, response.getAbsolutePath());
                                }
                            }
                    );
        }
    }

    //下载事件监听类
    private class MyWebViewDownLoadListener implements DownloadListener,com.tencent.smtt.sdk.DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            //  调用系统浏览器实现下载
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        mWebview.onResume();
        //实名认证回调
        if (isRealManFinished){
            isRealManFinished=false;
            mWebview.post(new Runnable() {
                @Override
                public void run() {
                    mWebview.loadUrl("javascript:getRealManAuthResult('"+mRealManReasult+"')");
                }
            });
        }
    }

    /**
     * Leaves only the last child of the web view's parent and puts the error view at index 0,
     * filling the parent. With no parent it returns after inflating, so the error view still
     * exists for a later call.
     */
    protected void showErrorPage() {
        RelativeLayout webParentView = (RelativeLayout) mWebview.getParent();
        initErrorPage();
        if (webParentView == null) {
            return;
        }
        while (webParentView.getChildCount() > 1) {
            webParentView.removeViewAt(0);
        }
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        webParentView.addView(mErrorView, 0, lp);
    }

    /**
     * Inflates the error layout once; later calls reuse the same view.
     */
    protected void initErrorPage() {
        if (mErrorView == null) {
            mErrorView = View.inflate(WebViewActivity.this, R.layout.activity_error, null);

        }
    }

    final class JsBridgeInterface {
        @JavascriptInterface
        public void getParams() {
            // Posted because loadUrl has to run on the web view's thread, while this method is
            // called from the bridge thread.
            mWebview.post(new Runnable() {
                @Override
                public void run() {
                    mWebview.loadUrl("javascript:receiveParameters(" + params + ");");
                }
            });
        }

        /**
         * 在线学习首页获取基本数据
         * @return
         */
        @JavascriptInterface
        public String getBaseInfo(){
               String accessToken = AppContext.getInstance().getAccessToken();
                User user =AppContext.getInstance().getUserInfo();
                String name =user == null ? null : user.getAac002();
            JSONObject json = new JSONObject();
            if(accessToken == null || accessToken.equals("") || name == null || !isOwnPage()){
                try {
                    json.put("resultCode","1" );
                    json.put("accessToken", "");
                    json.put("idCard", "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return json.toString();
            }
            try {
                json.put("resultCode","1" );
                json.put("accessToken", accessToken);
                json.put("idCard", name.toUpperCase());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return json.toString();

        }
        /**
         * 在线学习-获取token
         * @return
         */
        @JavascriptInterface
        public String getAccessToken( ){
            String accessToken = AppContext.getInstance().getAccessToken();
            if(accessToken == null || accessToken.equals("") || !isOwnPage()){
                return "";
            }
            return accessToken;
        }
        @JavascriptInterface
        public void openPhotoGallery() {
            isOpenPhotoGallery=true;
        }
        @JavascriptInterface
        public void closePhotoGallery() {
            isOpenPhotoGallery=false;

        }


        @JavascriptInterface
        public void starRealManAuth(String name, String certno) {
            if(AlertDialogUtils.showNoticeDialog(WebViewActivity.this)) return;
            Intent intent = new Intent(WebViewActivity.this, LivenessStartActivity.class);
            intent.putExtra("certno", certno);
            intent.putExtra("name", name);
            startActivityForResult(intent, REQUEST_CODE_LIVENESS);
        }

        /**
         * 在线考勤上传图片
         * @param name
         * @param certno
         */
        @JavascriptInterface
        public void starStudentSignAuth(String name, String certno) {
            if(AlertDialogUtils.showNoticeDialog(WebViewActivity.this)) return;
            Intent intent = new Intent(WebViewActivity.this, LivenessStartActivity.class);
            intent.putExtra("ONLY_CHECK",true);
            intent.putExtra("name",name);
            student_name=name;
            student_no=certno;
            startActivityForResult(intent,CHECK_FACE);
        }

        @JavascriptInterface
        public void startGuide(String latx,String laty,String mAddress) {
           if (MapUtil.isGdMapInstalled()){
               MapUtil.openGaoDeNavi(WebViewActivity.this,0,0,null,Double.parseDouble(latx),Double.parseDouble(laty),mAddress);
           }else{
               ToastUtils.showLongToast("尚未安装高德地图");
           }
        }

        @JavascriptInterface
        public void scan() {
            ActivityCompat.requestPermissions(WebViewActivity.this,
                    new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_REQ_CODE);

        }

        @JavascriptInterface
        public void call(String phonenumber) {
            phone=phonenumber;
            ActivityCompat.requestPermissions(WebViewActivity.this,
                    new String[]{Manifest.permission.CALL_PHONE}, CALL_REQ_CODE);


        }
        @JavascriptInterface
        public String getToken() {
            String token = AppHelper.getInstance().getProperty("token");
            if(token == null || token.equals("") || !isOwnPage()){
                return "";
            }
            return token;
        }
        /**
         * 获取定位信息
         */
        @JavascriptInterface
        public void startLocation() {
            LocationUtils.startLocation(WebViewActivity.this, new LocationUtils.OnWebLocationListener() {
                @Override
                public void onLocation(String latitude, String longitude, String address) {
                    mWebview.loadUrl("javascript:locationInfo('" + latitude + "','" + longitude + "','" + address + "')");
                }
            });
        }
        /**
         * 退出在线学习
         */
        @JavascriptInterface
        public void exitOnLineStudy() {
            finish();
        }
        @JavascriptInterface
        public void showMsgInfo(String msg, final String type) {
            AlertDialogUtils.showTipDialog(WebViewActivity.this, msg,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mWebview.post(new Runnable() {
                                @Override
                                public void run() {
                                    mWebview.loadUrl("javascript:confirmReturn('"+type+"')");
                                }
                            });
                        }
                    });

        }

    }


    /**
     * 系统分享
     */
    private void share() {
        String link = mWebview.getUrl();
        if (TextUtils.isEmpty(link)) {
            ToastUtils.showShortToast("分享失败");
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);//设置分享行为
        intent.setType("text/plain");//设置分享内容的类型
        intent.putExtra(Intent.EXTRA_TEXT, link);//添加分享内容
        //创建分享的Dialog
        intent = Intent.createChooser(intent, "分享给你的朋友吧");
        startActivity(intent);
    }

    /**
     * 打开相机和拍照
     */
    private Uri imageUri;
    /**
     * Upload callbacks answered under FILE_CHOOSER_RESULT_CODE; the file-chooser callbacks above
     * store into mUploadCallbackBelow and mUploadCallbackAboveL instead.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private static final int FILE_CHOOSER_RESULT_CODE = 10000;
    /**
     * Titles in arrival order; back() and onKeyDown pop the top and show the one below it.
     */
    Stack<String> titleStack;
    /**
     * Opens an image-only content picker; its result comes back under FILE_CHOOSER_RESULT_CODE.
     */
    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }
    /**
     * Builds a timestamped file name in the public Pictures folder as the camera target, then
     * opens a chooser over image pickers with the camera capture offered as an extra choice.
     * Either way the result returns under REQUEST_CODE.
     */
    private void takePhoto() {
        String filePath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator;
        String imageFileName = "IMG_" + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        imageUri = Uri.fromFile(new File(filePath+imageFileName));
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);


        Intent picIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent chooserIntent = Intent.createChooser(i, "选择操作");
        //传递选择
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{captureIntent});
        startActivityForResult(chooserIntent, REQUEST_CODE);
    }
    /**
     * RESULT_OK with intent data passes the picked Uri, or null if the data carries none.
     * RESULT_OK without data means the camera wrote to imageUri, so that is passed. Any other
     * result passes null. The callback is always cleared so the next chooser can store a new one.
     */
    private void chooseBelow(int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode) {
            updatePhotos();
            if (null != data) {
                Uri result = data.getData();
                if (result != null) {
                    mUploadCallbackBelow.onReceiveValue(result);
                } else {
                    mUploadCallbackBelow.onReceiveValue(null);
                }
            } else {
                mUploadCallbackBelow.onReceiveValue(imageUri);
            }
        } else {
            mUploadCallbackBelow.onReceiveValue(null);
        }
        mUploadCallbackBelow = null;
    }


    /**
     * Same cases as chooseBelow, but wrapped in one-element arrays for the newer callback; cancel,
     * or data with no Uri, passes null. Clearing the field at the end lets a later
     * onShowFileChooser store a new callback.
     */
    private void chooseAbove(int resultCode, Intent data) {
        if (RESULT_OK == resultCode) {
            updatePhotos();
            if (null != data) {
                // In leep 5.0+ Devices, Uri is null, if sel image from camera
                Uri result = data.getData();
                if (result != null) {
                    Uri[] uris = {result};
                    mUploadCallbackAboveL.onReceiveValue(uris);
                } else {
                    mUploadCallbackAboveL.onReceiveValue(null);
                }
            } else {
                Uri[] uris = {imageUri};
                mUploadCallbackAboveL.onReceiveValue(uris);
            }
        } else {
            mUploadCallbackAboveL.onReceiveValue(null);
        }
        mUploadCallbackAboveL = null;
    }

    /**
     * The broadcast asks the media scanner to index imageUri so a new camera picture shows up in
     * galleries.
     */
    private void updatePhotos() {
        // 该广播即使多发（即选取照片成功时也发送）也没有关系，只是唤醒系统刷新媒体文件
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(imageUri);
        sendBroadcast(intent);
    }

    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    private ValueCallback<Uri> mUploadCallbackBelow;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // Nothing is pending for this request code, so the result is dropped.
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            // A cancel, or a missing intent, yields null, which tells the page that no file was
            // chosen.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
        if (requestCode == REQUEST_CODE) {
            if (mUploadCallbackBelow != null) {
                chooseBelow(resultCode, intent);
            } else if (mUploadCallbackAboveL != null) {
                chooseAbove(resultCode, intent);
            } else {
                // A chooser result arrived with no upload callback pending, so a short error toast
                // is shown instead.
                Toast.makeText(this, "发生错误", Toast.LENGTH_SHORT).show();
            }
        }
        if(requestCode==REQUEST_CODE_LIVENESS) {
            // A missing intent counts as no match, so the stored value is "false"; otherwise it is
            // the "ismatch" extra as "true" or "false".
            mRealManReasult=String.valueOf(intent != null && intent.getBooleanExtra("ismatch",false));
            isRealManFinished=true;
        }
        // Gson turns the scanned text into a quoted JSON string with inner quotes and backslashes
        // escaped; for example, abc becomes "abc". The call then reads qrCode('"abc"'), and the
        // page receives the JSON text.
        if (requestCode == REQUEST_CODE_DEFINE && null != intent) {

            // 扫码返回
            HmsScan obj = intent.getParcelableExtra(ScanUtil.RESULT);
            if (obj != null) {
                final String originalValue = obj.getOriginalValue();
                String scanResult = new Gson().toJson(originalValue);
                mWebview.post(new Runnable() {
                    @Override
                    public void run() {
                        mWebview.loadUrl("javascript:qrCode('"+scanResult+"')");
                    }
                });
            }

        }
        // The face image is read, Base64-encoded and deleted from disk before the upload starts,
        // so the file is gone whatever the outcome. On success the page gets the server's result
        // code; on error it gets '0' and a toast shows the exception message.
        if( requestCode == CHECK_FACE && intent != null){
            String image_path = intent.getStringExtra("IMAGE_URL");
            if (!TextUtils.isEmpty(image_path)) {
                DialogUtils.showProgressDialog(this);
                String imageBase64 = Base64Utils.imageToBase64(image_path);
                FileUtil.delFile(image_path);
                NetWorkApi.studentSign(imageBase64, student_name, student_no, new ResultCallback() {
                    @Override
                    public void onSuccess(Result result) {
                        DialogUtils.hideProgressDialog();
                        mWebview.loadUrl("javascript:onStudentSign('"+result.getResultCode()+"')");

                    }

                    @Override
                    public void onError(final Exception e) {
                        DialogUtils.hideProgressDialog();
                        mWebview.loadUrl("javascript:onStudentSign('0')");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showLongToast(e.getMessage());
                            }
                        });
                    }
                });
            }
        }
    }
    private String mRealManReasult;
    private boolean isRealManFinished;
    private boolean isOpenPhotoGallery;


    /**
     * Returns at once unless a newer upload callback is pending for FILE_CHOOSER_RESULT_CODE. A
     * multi-pick fills results from the clip items, but a non-null data string replaces them with
     * that single Uri. A cancel, or no intent, sends null. The callback is cleared afterwards.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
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
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }
    private static final String FILEPATH = "file:///android_asset/";
    private static final String LOG_TAG = WebViewActivity.class.getSimpleName();
    /**
     * Request code for the QR scanner; onActivityResult reads the scan from the ScanUtil.RESULT
     * extra under this code.
     */
    private static final int REQUEST_CODE_DEFINE = 273;
    private View mErrorView;
    private Handler mHandler;
    /**
     * Request code for the attendance face check; its branch in onActivityResult uploads the image
     * together with student_name and student_no.
     */
    private static final int CHECK_FACE = 999;
    /**
     * Set by either starStudentSignAuth before the liveness screen opens, and read when the
     * CHECK_FACE result arrives.
     */
    private String student_name;
    private String student_no;
    /**
     * Most recent page title from onReceivedTitle.
     */
    private String signTitle;
    /**
     * Taken from the "isNeedShare" extra in initView and checked once to decide whether the title
     * bar gets the share button.
     */
    private boolean isNeedShare;
    private boolean isRightVisible;

    /**
     * 查询单位信息，未填写时提示去修改
     */
    private synchronized void checkModifyInfo(){
        DialogUtils.showProgressDialog(this, "数据加载中...");
        User user= AppContext.getInstance().getUserInfo();
        if(user!=null) {
            NetWorkApi.queryAac100(user.getAac002(), new ResultCallback() {
                @Override
                public void onSuccess(Result result) {
                    DialogUtils.DismissProgressDialog();
                    if(result.resultBody!=null&&!TextUtils.isEmpty(result.resultBody.optString("yac100"))){
                        finish();
                    }else {
                        showModifyDialog();
                    }
                }

                @Override
                public void onError(Exception e) {
                    DialogUtils.DismissProgressDialog();
                    if(!"查询数据为空".equals(e.getMessage())){
                        ToastUtil.showToast(WebViewActivity.this,e.getMessage());
                    }else{
                        showModifyDialog();
                    }

                }
            });
        }
    }

    /**
     * Non-cancelable prompt built from the notice layout; the positive button has an empty
     * listener, so pressing it just closes the dialog.
     */
    private void showModifyDialog() {
        View v=LayoutInflater.from(this).inflate(R.layout.dialog_notice_login_success,null,false);
        new AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setView(v)
                .setPositiveButton("去修改", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    public static void openFile(Context context, File file, String mimetype) {

        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);// 给目标应用一个临时授权
            Uri contentUri = FileProvider.getUriForFile(AppContext.context(), "com.fenbetor.gad.jlrsapp.fileprovider", file);
            intent.setDataAndType(contentUri, mimetype);
        }else {
            intent.setDataAndType(Uri.fromFile(file), mimetype);
        }

        context.startActivity(intent);
    }
}
