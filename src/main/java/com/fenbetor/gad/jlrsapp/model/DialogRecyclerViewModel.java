package com.fenbetor.gad.jlrsapp.model;

/**
 * 对话框列表的一项：代码 key 与显示的名称 value
 */
public class DialogRecyclerViewModel {
    private String key;
    private String value;

    public DialogRecyclerViewModel(String key, String value) {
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
