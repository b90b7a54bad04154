/*
 * Describes one menu entry and knows how to open it. An entry either names an activity in
 * actFullName, optionally followed by a ?key=value&key=value query that becomes string extras, or
 * carries a page path in url. That path is opened in WebViewActivity after a base address, the
 * access token and a page parameter. startActity picks the route: actFullName wins whenever it is
 * non-null, needLogin gates both routes on AppContext's login check, and with neither set it shows
 * a toast. The constructors only fill different subsets of the same fields, and anything a
 * constructor skips keeps its default of null, 0 or false.
 */
package com.fenbetor.gad.jlrsapp.model;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.fenbetor.gad.jlrsapp.AppContext;
import com.fenbetor.gad.jlrsapp.ui.activity.WebViewActivity;

import java.util.ArrayList;

/**
 * 服务模板
 */
public class SortModel {

    /**
     * name, resourceId and resId are public and also have accessors, so callers may change them
     * either way.
     */
    public String name;
    /**
     * Filled only by the constructor that takes an int right after the name; every other
     * constructor leaves it 0.
     */
    public int resourceId;
    public String resId;//菜单图片
    private String url;//菜单的URL

    /**
     * Assigned by reference, so the caller's list and this object share one list, and changes
     * through either side are seen by both.
     */
    private ArrayList<ActionListModel> actionList;
    /**
     * type1 to type4 are only stored and returned; nothing in this class reads them.
     */
    private String type1, type2, type3, type4;

    /**
     * The constructors and setNeedLogin take Boolean but store a primitive boolean, so passing
     * null throws NullPointerException on unboxing. The same holds for every Boolean parameter
     * below.
     */
    private boolean needLogin;//是否需要登录
    /**
     * Stored and returned only; startActity checks needLogin but never consults needAuth.
     */
    private boolean needAuth;//是否需要认证
    /**
     * A boolean flag, only stored and returned through getColorId and setColorId.
     */
    private boolean colorId;
    private boolean isClick; //true为可点击，false为不可点击
    private boolean isH5 = false;//是否H5地址，默认值为false
    /**
     * Stays false unless a constructor with an isAlive parameter or setAlive changes it.
     */
    private boolean isAlive = false;
    private boolean isCollect = false;


    /**
     * title and titleId are set only by the (String, int) constructor, which leaves all other
     * fields at their defaults. Such an object has null actFullName and url, so startActity on it
     * only shows the toast.
     */
    private String title;
    private int titleId;//资源引用


    /**
     * Holds a fully qualified activity class name, optionally followed by ?key=value pairs joined
     * with &.
     */
    private String actFullName;


    public SortModel(String title, int titleId) {
        this.title = title;
        this.titleId = titleId;
    }

    /**
     * The only constructor that sets resourceId. Its four Boolean arguments must be non-null
     * because they are unboxed into primitive fields.
     */
    public SortModel(String name, int resourceId, String actFullName, String url, Boolean needLogin, Boolean needAuth, Boolean isClick, Boolean isAlive) {
        this.name = name;
        this.resourceId = resourceId;
        this.actFullName = actFullName;
        this.url = url;
        this.needLogin = needLogin;
        this.needAuth = needAuth;
        this.isClick = isClick;
        this.isAlive = isAlive;
    }

    public SortModel(String name, String resId) {
        this.name = name;
        this.resId = resId;
    }

    public SortModel(String name, String resId, Boolean needLogin, Boolean needAuth) {
        this.name = name;
        this.resId = resId;
        this.needLogin = needLogin;
        this.needAuth = needAuth;
    }

    public SortModel(String name, String resId, Boolean needLogin, Boolean needAuth, Boolean colorId) {
        this.name = name;
        this.resId = resId;
        this.needLogin = needLogin;
        this.needAuth = needAuth;
        this.colorId = colorId;
    }

    public SortModel(String name, String resId, String url, Boolean needLogin, Boolean needAuth) {
        this.name = name;
        this.resId = resId;
        this.url = url;
        this.needLogin = needLogin;
        this.needAuth = needAuth;
    }

    public SortModel(String name, String resId, String url, Boolean needLogin, Boolean needAuth, Boolean colorId, Boolean isClick) {
        this.name = name;
        this.resId = resId;
        this.url = url;
        this.needLogin = needLogin;
        this.needAuth = needAuth;
        this.colorId = colorId;
        this.isClick = isClick;
    }

    public SortModel(String name, String resId, String type1, String type2, String type3, String type4, Boolean needLogin, Boolean needAuth) {
        this.name = name;
        this.resId = resId;
        this.type1 = type1;
        this.type2 = type2;
        this.type3 = type3;
        this.type4 = type4;
        this.needLogin = needLogin;
        this.needAuth = needAuth;
    }


    public SortModel(String name, String resId, String url, String type1, String type2, String type3, String type4, Boolean needLogin, Boolean needAuth) {
        this.name = name;
        this.resId = resId;
        this.url = url;
        this.type1 = type1;
        this.type2 = type2;
        this.type3 = type3;
        this.type4 = type4;
        this.needLogin = needLogin;
        this.needAuth = needAuth;
    }

    public SortModel(String name, String resId, ArrayList<ActionListModel> actionList, Boolean needLogin, Boolean needAuth) {
        this.name = name;
        this.resId = resId;
        this.actionList = actionList;
        this.needLogin = needLogin;
        this.needAuth = needAuth;
    }

    /**
     * isH5 is stored here, but startActity chooses its route from actFullName and url, never from
     * this flag.
     */
    public SortModel(String name, String resId, ArrayList<ActionListModel> actionList, String actFullName, String url, Boolean needLogin, Boolean needAuth, Boolean colorId, Boolean isClick, Boolean isH5) {
        this.name = name;
        this.resId = resId;
        this.actionList = actionList;
        this.actFullName = actFullName;
        this.url = url;
        this.needLogin = needLogin;
        this.needAuth = needAuth;
        this.colorId = colorId;
        this.isClick = isClick;
        this.isH5 = isH5;
    }
    public SortModel(String name, String resId, ArrayList<ActionListModel> actionList, String actFullName, String url, Boolean needLogin, Boolean needAuth, Boolean colorId, Boolean isClick, Boolean isH5,Boolean isAlive) {
        this.name = name;
        this.resId = resId;
        this.actionList = actionList;
        this.actFullName = actFullName;
        this.url = url;
        this.needLogin = needLogin;
        this.needAuth = needAuth;
        this.colorId = colorId;
        this.isClick = isClick;
        this.isAlive = isAlive;
        this.isH5 = isH5;
    }

    public SortModel(String name, String resId, ArrayList<ActionListModel> actionList, String type1, String type2, String type3, String type4, Boolean needLogin, Boolean needAuth) {
        this.name = name;
        this.resId = resId;
        this.actionList = actionList;
        this.type1 = type1;
        this.type2 = type2;
        this.type3 = type3;
        this.type4 = type4;
        this.needLogin = needLogin;
        this.needAuth = needAuth;
    }

    public SortModel(String name, String resId, ArrayList<ActionListModel> actionList, String type1, String type2, String type3, String type4, Boolean needLogin, Boolean needAuth, Boolean colorId) {
        this.name = name;
        this.resId = resId;
        this.actionList = actionList;
        this.type1 = type1;
        this.type2 = type2;
        this.type3 = type3;
        this.type4 = type4;
        this.needLogin = needLogin;
        this.needAuth = needAuth;
        this.colorId = colorId;
    }

    public SortModel(String name, String resId, ArrayList<ActionListModel> actionList, String actFullName, String url, String type1, String type2, String type3, String type4, Boolean needLogin, Boolean needAuth, Boolean colorId, Boolean isClick, Boolean isH5) {
        this.name = name;
        this.resId = resId;
        this.url = url;
        this.actionList = actionList;
        this.actFullName = actFullName;

        this.type1 = type1;
        this.type2 = type2;
        this.type3 = type3;
        this.type4 = type4;
        this.needLogin = needLogin;
        this.needAuth = needAuth;
        this.colorId = colorId;
        this.isClick = isClick;
        this.isH5 = isH5;
    }


    public SortModel(String name, String resId, ArrayList<ActionListModel> actionList, String actFullName, String url, String type1, String type2, String type3, String type4, Boolean needLogin, Boolean needAuth, Boolean colorId, Boolean isClick, Boolean isH5, Boolean isAlive) {
        this.name = name;
        this.resId = resId;
        this.url = url;
        this.actionList = actionList;
        this.actFullName = actFullName;
        this.type1 = type1;
        this.type2 = type2;
        this.type3 = type3;
        this.type4 = type4;
        this.needLogin = needLogin;
        this.needAuth = needAuth;
        this.colorId = colorId;
        this.isClick = isClick;
        this.isH5 = isH5;
        this.isAlive = isAlive;
    }

    /**
     * The widest constructor. It sets every field except resourceId, title and titleId.
     */
    public SortModel(String name, String resId, ArrayList<ActionListModel> actionList, String actFullName, String url, String type1, String type2, String type3, String type4, Boolean needLogin, Boolean needAuth, Boolean colorId, Boolean isClick, Boolean isH5, Boolean isAlive,Boolean isCollect) {
        this.name = name;
        this.resId = resId;
        this.url = url;

        this.actionList = actionList;
        this.actFullName = actFullName;
        this.type1 = type1;
        this.type2 = type2;
        this.type3 = type3;
        this.type4 = type4;
        this.needLogin = needLogin;
        this.needAuth = needAuth;
        this.colorId = colorId;
        this.isClick = isClick;
        this.isH5 = isH5;
        this.isAlive = isAlive;
        this.isCollect = isCollect;
    }



    /**
     * Leaves out resourceId and isAlive. resId is printed without quotes, unlike name and url.
     */
    @Override
    public String toString() {
        return "SortModel{" +
                "name='" + name + '\'' +
                ", resId=" + resId +
                ", url='" + url + '\'' +
                ", actionList=" + actionList +
                ", type1='" + type1 + '\'' +
                ", type2='" + type2 + '\'' +
                ", type3='" + type3 + '\'' +
                ", type4='" + type4 + '\'' +
                ", needLogin=" + needLogin +
                ", needAuth=" + needAuth +
                ", colorId=" + colorId +
                ", isClick=" + isClick +
                ", isH5=" + isH5 +
                ", isCollect=" + isCollect +
                ", title='" + title + '\'' +
                ", titleId=" + titleId +
                ", actFullName='" + actFullName + '\'' +
                '}';
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getResId() {
        return resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setType1(String type1) {
        this.type1 = type1;
    }

    public boolean isAlive() {
        return isAlive;
    }

    public void setAlive(boolean alive) {
        isAlive = alive;
    }

    public ArrayList<ActionListModel> getActionList() {
        return actionList;
    }

    public void setActionList(ArrayList<ActionListModel> actionList) {
        this.actionList = actionList;
    }


    /**
     * Checks run in this order: actFullName non-null, then needLogin, then whether url is empty. A
     * non-null actFullName that is empty or the text "null" still takes the activity route. There
     * getActIntent returns null, so nothing starts and url is never tried.
     */
    public void startActity(final Context context) {

        if (actFullName != null) {
            // If login is required and the user is not logged in, the method returns without
            // starting anything or showing a message.
            if (needLogin) {
                if (AppContext.getInstance().isLogin(context)) {
                    startAct(context);
                }
            } else {
                // Without a login requirement the screen starts at once, its "?x=1" suffix split
                // into extras by getActIntent as on the login path.
                startAct(context);
            }
        } else {
            // Reached only when actFullName is null. TextUtils.isEmpty treats a null url and an
            // empty url alike.
            if (!TextUtils.isEmpty(url))//H5情况
            {
                if (needLogin) {//需要登录的情况下
                    if (AppContext.getInstance().isLogin(context)) {//已登录，跳到H5
                        // With login required, a logged-out user gets nothing. Only the branch
                        // below offers a second base address to logged-out users.
                        startIntent(context, "https://service.example:443/app/index.do?c=android&openId=");
                    }
                } else {//不需要登录时按登录状态选择H5地址
                    // Uses the no-argument isLogin, unlike the context form used in the branch
                    // above.
                    if (AppContext.getInstance().isLogin()) {
                        startIntent(context, "https://service.example:443/app/index.do?c=android&openId=");
                    } else {
                        startIntent(context, "https://service.example:443/app/index_noLogin.do?c=android&openId=");
                    }
                }
            } else {
                // Shown only when actFullName is null and url is null or empty.
                ToastUtils.showShortToast("该功能暂未开放，敬请期待");
            }
        }
    }

    /**
     * 启动actFullName对应的Activity
     */
    private void startAct(Context context) {
        // A null intent, from a blank or "null" actFullName, is skipped silently.
        Intent intent = getActIntent();
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Turns actFullName into an explicit intent. For example, "com.x.Act?a=1&b=2" gives class
     * com.x.Act with string extras a="1" and b="2". A null return means there was no usable class
     * name.
     */
    private Intent getActIntent() {
        Intent intent = null;
        // equalsIgnoreCase also rejects "NULL" and "Null".
        if (!TextUtils.isEmpty(actFullName) && !actFullName.equalsIgnoreCase("null")) {
            intent = new Intent();
            if (actFullName.contains("?")) {
                // "?" is a regex metacharacter, hence the character class. The -1 limit keeps a
                // trailing empty part, so "com.x.Act?" yields s[1] = "" instead of a one-element
                // array that would make s[1] throw.
                String[] s = actFullName.split("[?]", -1);

                // Only s[0] and s[1] are read, so text after a second "?" is dropped.
                intent.setClassName(AppContext.getInstance(), s[0]);
                String str = s[1];
                if (str.contains("&")) {
                    // Without a limit, split drops trailing empty parts: "a=1&" gives one part. An
                    // empty middle part, as in "a=1&&b=2", reaches addParameter as "" and is
                    // skipped there.
                    String[] str_ = str.split("&");
                    for (int i = 0; i < str_.length; i++)
                        addParameter(intent, str_[i]);
                } else {
                    addParameter(intent, str);
                }
            } else {
                // The class is not checked here; Android resolves it only when the intent is
                // started.
                intent.setClassName(AppContext.getInstance(), actFullName);
            }
        }
        return intent;
    }

    /**
     * Parts without "=" are ignored. The -1 limit keeps an empty value, so "k=" stores k as "",
     * while "k=v=w" stores only "v" and "=v" uses an empty key. Values are always Strings, so
     * "n=1" stores "1", not an int.
     */
    private void addParameter(Intent intent, String str) {
        if (str.contains("=")) {
            String[] strs = str.split("=", -1);
            intent.putExtra(strs[0], strs[1]);
        }
    }

    /**
     * Builds runUrl as baseUrl + token + "&page=" + url. With token T and url "a/b", that is
     * baseUrl followed by "T&page=a/b". A null token is concatenated as the text "null".
     */
    private void startIntent(Context context, String baseUrl) {

        AppContext appContext = AppContext.getInstance();
        Intent intent = new Intent();
        String path = baseUrl + appContext.getAccessToken() + "&page=";
        // url is appended as given, so any "&" or "?" inside it becomes part of the outer address.
        intent.putExtra("runUrl", path + url);
        intent.setClass(context, WebViewActivity.class);
        context.startActivity(intent);
    }

    public String getType1() {
        return type1;
    }

    public String getType2() {
        return type2;
    }

    public void setType2(String type2) {
        this.type2 = type2;
    }

    public String getType3() {
        return type3;
    }

    public void setType3(String type3) {
        this.type3 = type3;
    }

    public String getType4() {
        return type4;
    }

    public void setType4(String type4) {
        this.type4 = type4;
    }

    /**
     * Returns the primitive field boxed, so the result is never null even though the type is
     * Boolean.
     */
    public Boolean getNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(Boolean needLogin) {
        this.needLogin = needLogin;
    }

    public Boolean getNeedAuth() {
        return needAuth;
    }

    public void setNeedAuth(Boolean needAuth) {
        this.needAuth = needAuth;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public Boolean getColorId() {
        return colorId;
    }

    public void setColorId(Boolean colorId) {
        this.colorId = colorId;
    }

    public Boolean getClick() {
        return isClick;
    }

    public void setClick(Boolean click) {
        isClick = click;
    }

    /**
     * Builds a new intent on each call and may return null, exactly as getActIntent does.
     */
    public Intent getIntent() {
        return getActIntent();
    }

    public boolean isH5() {
        return isH5;
    }

    public void setH5(boolean h5) {
        isH5 = h5;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleId() {
        return titleId;
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }
}
