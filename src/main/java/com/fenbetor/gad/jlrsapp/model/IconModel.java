/*
 * Describes one icon tile and launches what it points to. A tile holds an image resource id, a
 * title, an optional colour, login and authentication flags, and either an Intent, a relative page
 * path, or both. startAty checks the two targets independently: it may start the stored Intent,
 * then it may open the path in WebViewActivity. When it opens the path, it prefixes a portal
 * address that is chosen by login state and carries the access token from AppContext. If a
 * required login or authentication is missing, nothing starts and no message is shown.
 */
package com.fenbetor.gad.jlrsapp.model;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fenbetor.gad.jlrsapp.AppContext;
import com.fenbetor.gad.jlrsapp.ui.activity.WebViewActivity;

public class IconModel {
    private int resourceId;
    private String title;

    private String url;

    private int color;

    private boolean needLogin;
    private boolean needAuth;
    private Intent intent;

    public IconModel(int resourceId, String title, String runUrl, boolean needLogin) {
        this.resourceId = resourceId;
        this.title = title;
        this.url = runUrl;
        this.needLogin = needLogin;
    }

    public IconModel(int resourceId, String title, String runUrl, boolean needLogin, boolean needAuth) {
        this.resourceId = resourceId;
        this.title = title;
        this.url = runUrl;
        this.needLogin = needLogin;
        this.needAuth = needAuth;
    }

    /**
     * This constructor leaves needAuth false.
     */
    public IconModel(int resourceId, String title, String runUrl, boolean needLogin, int color) {
        this.resourceId = resourceId;
        this.title = title;
        this.url = runUrl;
        this.needLogin = needLogin;
        this.color = color;
    }

    /**
     * The Intent constructors leave url null, so startAty skips the web branch unless setUrl is
     * called later.
     */
    public IconModel(int resourceId, String title, Intent intent, boolean needLogin) {
        this.resourceId = resourceId;
        this.title = title;
        this.intent = intent;
        this.needLogin = needLogin;
    }
    public IconModel(int resourceId, String title, Intent intent, boolean needLogin, boolean needAuth) {
        this.resourceId = resourceId;
        this.title = title;
        this.intent = intent;
        this.needLogin = needLogin;
        this.needAuth = needAuth;
    }

    //先启动intent，再按登录和认证状态打开url对应的网页
    public void startAty(Context context){
        AppContext appContext = AppContext.getInstance();

        // The Intent is started when login is not required, or when it is required and the user is
        // logged in. This check is not an else of the url check below, so a tile with both targets
        // can start two activities.
        if(intent!=null){
            if(needLogin){
                if(appContext.isLogin(context)){
                    context.startActivity(this.intent);
                }
            }else{
                context.startActivity(this.intent);
            }

        }

        // needAuth is checked only when needLogin is true. A tile that does not need login opens
        // its page whether or not the user is authenticated.
        if(!TextUtils.isEmpty(this.getUrl())){
            if(needLogin){
                if(appContext.isLogin(context)){
                    if(needAuth){
                        if(AppContext.getInstance().isAuth()){
                            startIntent(context, "https://app.example:443/portal/index.do?c=android&openId=");
                        }
                    }else{
                        startIntent(context, "https://app.example:443/portal/index.do?c=android&openId=");
                    }
                }
            }else{
                // When login is not required, the login state only picks which portal entry point
                // is prefixed: the logged-in one or the noLogin one.
                if(AppContext.getInstance().isLogin()){
                    startIntent(context, "https://app.example:443/portal/index.do?c=android&openId=");
                }else{
                    startIntent(context,"https://app.example:443/portal/index_noLogin.do?c=android&openId=");
                }
            }
        }
    }

    /**
     * The full address is the base string, then the access token, then "&page=", then this tile's
     * url. For example, a token T and a url "a/b" give base + "T&page=a/b". The result is passed
     * under the extra key "runUrl".
     */
    private void startIntent(Context context, String LoginUrl){
        AppContext appContext = AppContext.getInstance();
        Intent msgIntent = new Intent();
        String url = LoginUrl + appContext.getAccessToken() + "&page=";
        msgIntent.putExtra("runUrl", url + this.getUrl());
        msgIntent.setClass(context, WebViewActivity.class);
        context.startActivity(msgIntent);
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
