package com.fenbetor.gad.jlrsapp.model;

/**
 * 办件列表的一项：事项名称、日期与办理状态
 */
public class DoFilesModel {
    private String fileTitle;
    private String date;
    private String state;

    public DoFilesModel(String fileTitle, String date, String state) {
        this.fileTitle = fileTitle;
        this.date = date;
        this.state = state;
    }

    public String getFileTitle() {
        return fileTitle;
    }

    public String getDate() {
        return date;
    }

    public String getState() {
        return state;
    }
}
