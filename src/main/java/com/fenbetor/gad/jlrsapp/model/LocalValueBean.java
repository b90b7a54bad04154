package com.fenbetor.gad.jlrsapp.model;

/**
 * 本地选项：代码与名称
 */
public class LocalValueBean {
    private String key;
    private String value;

    public LocalValueBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
