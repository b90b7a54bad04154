package com.fenbetor.gad.jlrsapp.view.citySortChooseView;

/**
 * 城市列表的一项：名称及其拼音首字母（非字母为 "#"）
 */
public class SortModel {
    private String name;
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
