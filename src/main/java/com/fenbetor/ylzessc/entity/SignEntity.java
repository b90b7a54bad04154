package com.fenbetor.ylzessc.entity;

/**
 * essc/getSign 的返回：code 为 0 时 data.sign 是打开 SDK 页面用的参数串
 */
public class SignEntity {
    private int code;
    private String msg;
    private DataEntity data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String sign;

        public String getSign() {
            return sign;
        }
    }
}
