package com.fenbetor.ylzessc.entity;

/**
 * 电子社保卡模块配置，交给 YlzEsscConfig.init
 */
public class EsscConfigEntity {
    /**
     * 渠道标识 (必须)
     */
    private String accessKey;
    /**
     * 业务系统基础地址，以 "/" 结尾 (必须)
     */
    private String ylzBaseUrl;
    /**
     * 签约基础地址 (必须)
     */
    private String esscBaseUrl;
    /**
     * 标题栏背景色、文字颜色，如 "#1E6FD9"；为空时用 SDK 自己的颜色
     */
    private String titleBgColor;
    private String titleTextColor;
    /**
     * 是否缓存 sign
     */
    private boolean cacheSign;
    /**
     * 是否有收银台权限
     */
    private boolean enableCashierDesk;
    /**
     * 扫码登录配置，可为空
     */
    private YlzScanLoginConfig ylzScanLoginConfig;

    public String getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public String getYlzBaseUrl() {
        return ylzBaseUrl;
    }

    public void setYlzBaseUrl(String ylzBaseUrl) {
        this.ylzBaseUrl = ylzBaseUrl;
    }

    public String getEsscBaseUrl() {
        return esscBaseUrl;
    }

    public void setEsscBaseUrl(String esscBaseUrl) {
        this.esscBaseUrl = esscBaseUrl;
    }

    public String getTitleBgColor() {
        return titleBgColor;
    }

    public String getTitleTextColor() {
        return titleTextColor;
    }

    public boolean isCacheSign() {
        return cacheSign;
    }

    public void setCacheSign(boolean cacheSign) {
        this.cacheSign = cacheSign;
    }

    public boolean isEnableCashierDesk() {
        return enableCashierDesk;
    }

    public YlzScanLoginConfig getYlzScanLoginConfig() {
        return ylzScanLoginConfig;
    }
}
