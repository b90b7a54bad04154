/*
 * Holds the SDK's global settings in static fields, which init fills from an EsscConfigEntity and
 * YlzEssc reads. init checks the required values, then registers an activity lifecycle tracker
 * that supplies the current activity. It next loads a native library and initializes EsscSDK with
 * the essc base URL before copying the remaining settings. The setters can change values after
 * init. getCurActivity throws NullPointerException before init because mLifecycleCallbacks is
 * still null.
 */
package com.fenbetor.ylzessc;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.fenbetor.ylzessc.entity.EsscConfigEntity;
import com.fenbetor.ylzessc.entity.YlzScanLoginConfig;
import com.fenbetor.ylzessc.utils.MyActivityLifecycleCallbacks;
import com.fenbetor.ylzessc.utils.listener.LoadingSdkListener;

import hc.mhis.paic.com.essclibrary.EsscSDK;

public class YlzEsscConfig {

    /**
     * Set only by init; Builder.create treats null as "init not called".
     */
    private static MyActivityLifecycleCallbacks mLifecycleCallbacks;
    /**
     * 业务系统基础地址 (必须 )
     */
    private static String ylzBaseUrl;
    /**
     * 签约基础地址 (必须)
     */
    private static String esscBaseUrl;
    /**
     * 渠道标识 (必须)
     */
    private static String accessKey;
    /**
     * 是否缓存 sign
     */
    private static boolean cacheSign;
    /**
     * 全局 加载框
     */
    private static LoadingSdkListener mLoadingSdkListener;
    /**
     * 是否有收银台权限
     */
    private static boolean enableCashierDesk;

    public static YlzScanLoginConfig getYlzScanLoginConfig() {
        return ylzScanLoginConfig;
    }

    private static YlzScanLoginConfig ylzScanLoginConfig;

    /**
     * The required checks run before any registration or loading. Calling init twice registers a
     * second tracker object.
     */
    public static void init(Application application, EsscConfigEntity configEntity) {

        if (application == null)
            throw new RuntimeException("YlzEsscConfig.init() 请先配置 application");

        if (configEntity == null)
            throw new RuntimeException("YlzEsscConfig.init() 请先配置 configEntity");

        if (TextUtils.isEmpty(configEntity.getAccessKey()))
            throw new RuntimeException("YlzEsscConfig.init() 请先配置 AccessKey");

        if (TextUtils.isEmpty(configEntity.getYlzBaseUrl()))
            throw new RuntimeException("YlzEsscConfig.init() 请先配置 YlzBaseUrl");

        // Assigns esscBaseUrl inside the check, so a failed check still leaves the field holding
        // the empty value.
        if (TextUtils.isEmpty(esscBaseUrl = configEntity.getEsscBaseUrl()))
            throw new RuntimeException("YlzEsscConfig.init() 请先配置 EsscBaseUrl");

        mLifecycleCallbacks = new MyActivityLifecycleCallbacks();
        application.registerActivityLifecycleCallbacks(mLifecycleCallbacks);
        // 加载C++依赖库
        System.loadLibrary("nllvm1717052779924");

        // Must run before the title colours are set, because those calls go through
        // EsscSDK.getInstance(); each colour is applied only when non-empty.
        EsscSDK.init(application, esscBaseUrl);

        if(!TextUtils.isEmpty(configEntity.getTitleBgColor())) {
            EsscSDK.getInstance().setTitleColor(configEntity.getTitleBgColor());
        }
        if(!TextUtils.isEmpty(configEntity.getTitleTextColor())) {
            EsscSDK.getInstance().setTextColor(configEntity.getTitleTextColor());
        }

        // These fields are assigned last, so if an earlier step throws, they keep their previous
        // values.
        ylzBaseUrl = configEntity.getYlzBaseUrl();
        cacheSign = configEntity.isCacheSign();
        accessKey = configEntity.getAccessKey();
        enableCashierDesk = configEntity.isEnableCashierDesk();
        ylzScanLoginConfig = configEntity.getYlzScanLoginConfig();
    }


    public static MyActivityLifecycleCallbacks getLifecycleCallbacks() {
        return mLifecycleCallbacks;
    }

    public static String getYlzBaseUrl() {
        return ylzBaseUrl;
    }

    public static void setYlzBaseUrl(String ylzBaseUrl) {
        YlzEsscConfig.ylzBaseUrl = ylzBaseUrl;
    }

    public static boolean isCacheSign() {
        return cacheSign;
    }

    public static void setCacheSign(boolean cacheSign) {
        YlzEsscConfig.cacheSign = cacheSign;
    }

    public static LoadingSdkListener getLoadingSdkListener() {
        return mLoadingSdkListener;
    }

    public static void setLoadingSdkListener(LoadingSdkListener mLoadingSdkListener) {
        YlzEsscConfig.mLoadingSdkListener = mLoadingSdkListener;
    }

    public static String getAccessKey() {
        return accessKey;
    }

    public static void setAccessKey(String accessKey) {
        YlzEsscConfig.accessKey = accessKey;
    }

    public static String getEsscBaseUrl() {
        return esscBaseUrl;
    }

    public static void setEsscBaseUrl(String esscBaseUrl) {
        YlzEsscConfig.esscBaseUrl = esscBaseUrl;
    }

    /**
     * May return null when no activity is tracked; YlzEssc checks for this before use.
     */
    public static Activity getCurActivity(){
        return mLifecycleCallbacks.getCurActivity();
    }

    public static boolean isEnableCashierDesk() {
        return enableCashierDesk;
    }

    public static void setEnableCashierDesk(boolean enableCashierDesk) {
        YlzEsscConfig.enableCashierDesk = enableCashierDesk;
    }
}
