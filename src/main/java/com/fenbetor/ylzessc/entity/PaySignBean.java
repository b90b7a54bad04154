package com.fenbetor.ylzessc.entity;

/**
 * essc/getPaySign 的返回：code 为 0 时 data.sign 为支付 sign
 */
public class PaySignBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String sign;

        public String getSign() {
            return sign;
        }
    }
}
