/*
 * Bridge object exposed to a web page loaded through AgentWeb. Its @JavascriptInterface methods
 * let the page read the stored token and ask the native side to start real-person authentication,
 * start location, leave online study or show a message. Except for getToken, each call is
 * forwarded to a listener that the hosting screen sets with the matching setter. That setter must
 * run before the page calls the method, because the forwarding does not check for null. WebView
 * invokes these methods on its own background thread, not the main thread.
 */
package com.fenbetor.gad.jlrsapp.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.just.agentweb.AgentWeb;
import com.fenbetor.gad.jlrsapp.AppHelper;

public class AndroidInterface {

    private Handler deliver = new Handler(Looper.getMainLooper());
    private AgentWeb agent;
    private Context context;
    private OnRealManAuthListener mManAuthListener;//真人认证回掉
    private OnStartLocationListener mStartLocationListener;//获取定位回掉
    private OnExitStudyListener mExitStudyListener;//退出在线学习回掉

    private OnShowMsgListener mOnShowMsgListener;

    public void setManAuthListener(OnRealManAuthListener listener){
        mManAuthListener = listener;
    }
    public void setStartLocationListener(OnStartLocationListener listener) {
        mStartLocationListener = listener;
    }

    public void setExitStudyListener(OnExitStudyListener listener) {
        mExitStudyListener = listener;
    }
    public void setOnShowMsgListener(OnShowMsgListener listener) {
        mOnShowMsgListener = listener;
    }

    public AndroidInterface(AgentWeb agent, Context context) {
        this.agent = agent;
        this.context = context;
    }

    @JavascriptInterface
    public String getToken(){
        String token = AppHelper.getInstance().getProperty("token");
        if(token != null && !token.equals("")){
            return token;
        }
        return "";
    }

    @JavascriptInterface
    public void starRealManAuth(String name, String certNo){
        // Listeners run on the WebView bridge thread, so any UI work inside them must be posted to
        // the main thread.
        mManAuthListener.OnStarRealManAuth(name,certNo);
    }

    @JavascriptInterface
    public void startLocation(){
        mStartLocationListener.OnStartLocation();
    }

    @JavascriptInterface
    public void exitOnLineStudy() {
        mExitStudyListener.onExit();
    }

    @JavascriptInterface
    public void showMsgInfo(String msg, String type) {
        mOnShowMsgListener.onShowMsg(msg,type);
    }

    /**
     * 启动真人认证回掉
     */
    public interface OnRealManAuthListener{
        /**
         * 认证回掉
         * @param name
         * @param certNo
         */
        void OnStarRealManAuth(String name, String certNo);
    }
    /**
     * 启动定位获取经纬度回掉
     */
    public interface OnStartLocationListener{
        /**
         * 定位回掉
         */
        void OnStartLocation();
    }

    /**
     * 退出在线学习回掉
     */
    public interface OnExitStudyListener{
        void onExit();
    }
    public interface OnShowMsgListener{
        void onShowMsg(String msg, String type);
    }
}
