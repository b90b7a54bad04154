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

    public String getChannelcode() {
        return channelcode;
    }

    public String getAaa121() {
        return aaa121;
    }

    public String getToken() {
        return token;
    }

    public String getPw() {
        return pw;
    }
}
