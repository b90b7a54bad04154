package com.fenbetor.ylzessc.entity;

/**
 * essc/queryEsscSignNo 的返回：data 为签发号
 */
public class QuerySignNoEntity {
    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
