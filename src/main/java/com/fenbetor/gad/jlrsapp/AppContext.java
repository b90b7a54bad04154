package com.fenbetor.gad.jlrsapp;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dorleren.baseandroiddevlibrary.utils.PrefUtil;
import com.dorleren.baseandroiddevlibrary.utils.ToastUtils;
import com.fenbetor.gad.jlrsapp.model.User;
import com.fenbetor.gad.jlrsapp.model.ZyjnjdEntranceModel;
import com.fenbetor.gad.jlrsapp.ui.JLApplication;
import com.fenbetor.gad.jlrsapp.ui.activity.LoginActivity;
import com.fenbetor.gad.jlrsapp.utils.EsscCarUtils;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 全局应用：登录用户、接入凭据、所选城市与启动时的版本信息
 */
public class AppContext extends JLApplication {
    private static final String KEY_USER = "user_info";
    private static final String KEY_LOGIN = "is_login";
    private static final String KEY_CITY = "city_name";
    private static final String KEY_CITY_ID = "city_id";
    // 默认城市
    private static final String DEFAULT_CITY = "吉林省";
    private static final String DEFAULT_CITY_ID = "220000";

    private static AppContext instance;
    // 启动时获取的版本等信息
    private JSONObject initResult;
    private boolean haveNew;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // 电子社保卡模块
        EsscCarUtils.init(this);
    }

    public static AppContext getInstance() {
        return instance;
    }

    public static Context context() {
        return instance;
    }

    public void init() {
        if (TextUtils.isEmpty(getCity())) {
            setCity(DEFAULT_CITY);
            setCityId(DEFAULT_CITY_ID);
        }
    }

    public void setVersionInfo(JSONObject result) {
        initResult = result;
    }

    public JSONObject getInitResult() {
        return initResult;
    }

    public void setHaveNew(boolean haveNew) {
        this.haveNew = haveNew;
    }

    public User getUserInfo() {
        String json = PrefUtil.getString(KEY_USER);
        if (TextUtils.isEmpty(json)) {
            return new User();
        }
        return new Gson().fromJson(json, User.class);
    }

    public void saveUserInfo(User user) {
        PrefUtil.saveString(KEY_USER, new Gson().toJson(user));
        setLogin(true);
    }

    public void cleanUserInfo() {
        PrefUtil.saveString(KEY_USER, "");
        setLogin(false);
    }

    public void cleanToken() {
        AppHelper.getInstance().removeProperty("accessToken", "token");
    }

    public String getAccessToken() {
        String token = AppHelper.getInstance().getProperty("accessToken");
        return token == null ? "" : token;
    }

    public boolean isLogin() {
        return PrefUtil.getBoolean(KEY_LOGIN, false);
    }

    public void setLogin(boolean login) {
        PrefUtil.saveBoolean(KEY_LOGIN, login);
    }

    /**
     * 未登录时提示并打开登录页
     */
    public boolean isLogin(Context context) {
        if (isLogin()) {
            return true;
        }
        ToastUtils.showShortToast("请先登录");
        Intent intent = new Intent(context, LoginActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return false;
    }

    // 已实名认证（RC03及以上）
    public boolean isAuth() {
        String level = getUserInfo().getAuthlevel();
        return isLogin() && ("RC03".equals(level) || "RC04".equals(level) || "RC05".equals(level));
    }

    // 已实人认证（RC04、RC05）
    public boolean isRealManAuth() {
        String level = getUserInfo().getAuthlevel();
        return isLogin() && ("RC04".equals(level) || "RC05".equals(level));
    }

    public String getCity() {
        return PrefUtil.getString(KEY_CITY);
    }

    public void setCity(String city) {
        PrefUtil.saveString(KEY_CITY, city);
    }

    public String getCityId() {
        return PrefUtil.getString(KEY_CITY_ID);
    }

    public void setCityId(String cityId) {
        PrefUtil.saveString(KEY_CITY_ID, cityId);
    }

    /**
     * 技能鉴定考试申报入口的选择（职业、时间、地点），各选择页面共用，入口页面关闭时清除
     */
    private ZyjnjdEntranceModel zyjnjdEntranceInfo;

    public ZyjnjdEntranceModel getZyjnjdEntranceInfo() {
        return zyjnjdEntranceInfo;
    }

    public void saveZyjnjdEntranceInfo(ZyjnjdEntranceModel entranceModel) {
        zyjnjdEntranceInfo = entranceModel;
    }

    public void cleanZyjnjdEntranceInfo() {
        zyjnjdEntranceInfo = null;
    }
}
