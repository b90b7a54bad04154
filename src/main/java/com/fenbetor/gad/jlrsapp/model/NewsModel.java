package com.fenbetor.gad.jlrsapp.model;

/**
 * 资讯条目
 */
public class NewsModel {
    private String title;
    private String date;
    private String url;

    public NewsModel(String title, String date, String url) {
        this.title = title;
        this.date = date;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getUrl() {
        return url;
    }
}
