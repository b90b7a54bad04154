package com.fenbetor.ylzessc.entity;

/**
 * 扫码登录配置：登录地址及渠道参数，随请求以 GET 参数发送
 */
public class YlzScanLoginConfig {
    private String ylzScanLoginUrl;
    private String channelcode;
    private String aaa121;
    private String token;
    private String pw;

    public String getYlzScanLoginUrl() {
        return ylzScanLoginUrl;
    }

    public void setYlzScanLoginUrl(String ylzScanLoginUrl) {
        this.ylzScanLoginUrl = ylzScanLoginUrl;
    }

    public String getChannelcode() {
        return channelcode;
    }

    public void setChannelcode(String channelcode) {
        this.channelcode = channelcode;
    }

    public String getAaa121() {
        return aaa121;
    }

    public void setAaa121(String aaa121) {
        this.aaa121 = aaa121;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPw() {
        return pw;
    }

    public void setPw(String pw) {
        this.pw = pw;
    }
}
