package com.fenbetor.ylzessc.entity;

/**
 * 扫码登录地址查询的返回：code 为 "100" 时 data.url 为授权登录页
 */
public class GetLoginYlzUrlEntity {
    private String code;
    private String msg;
    private DataEntity data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
