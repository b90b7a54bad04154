/*
 * Represents one customer-service chat message: its text, whether it was received or sent, its
 * time, and optional extras. The extras are child item names, welcome lines and a related URL. The
 * formatted time text dateStr is derived only inside setChatTime, and there is no separate setter
 * for it. hasChild is stored as a string code and read back as a boolean.
 */
package com.fenbetor.gad.jlrsapp.model;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CustomerModel {
    //聊天的文字内容
    private String content;
    //是否有子业务
    private String hasChild;
    //子业务名称列表
    private List<String> onClickList;
    //当前的聊天时间
    private Date chatTime;
    //聊天UI的type
    Type type;
    //时间文字
    private String dateStr;
    //该聊天内容是否显示标题
    private boolean hasTitle;
    //相关的Url
    private String serviceUrl;
    //是否有欢迎语
    private boolean hasWelcome;
    //欢迎语的列表
    private List<String> welcomeText;

    public CustomerModel(){}

    /**
     * This constructor assigns chatTime directly, so dateStr stays null until setChatTime is
     * called. hasChild also stays null.
     */
    public CustomerModel(String msgtext, Date currentDate, Type type) {
        this.content =msgtext;
        this.chatTime =currentDate;
        this.type =type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * hasChild must have been set before this is called. Only the exact string "1" gives true;
     * "0", "true" or any other value gives false.
     */
    public boolean getHasChild() {
        if(hasChild.equals("1"))
            return true;
        else
            return false;
    }

    public void setHasChild(String hasChild) {
        this.hasChild = hasChild;
    }

    public List<String>  getOnClickList() {
        return onClickList;
    }

    public void setOnClickList(List<String> onClickList) {
        this.onClickList = onClickList;
    }

    public Date getChatTime() { return chatTime; }

    /**
     * chatTime must not be null, because it is passed straight to the formatter.
     */
    public void setChatTime(Date chatTime) {
        this.chatTime = chatTime;
        // A new formatter is built on each call, so no formatter instance is shared. HH is the
        // 24-hour clock, so a time of 2:05:09 PM is stored as 14:05:09. The device's default time
        // zone is used.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        this.dateStr = simpleDateFormat.format(chatTime);
    }

    public String getDateStr() { return dateStr; }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public enum Type{
        TYPE_RECEIVE, TYPE_SEND
    }

    public boolean isHasTitle() {
        return hasTitle;
    }

    public void setHasTitle(boolean hasTitle) {
        this.hasTitle = hasTitle;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    public boolean isHasWelcome() {
        return hasWelcome;
    }

    public void setHasWelcome(boolean hasWelcome) {
        this.hasWelcome = hasWelcome;
    }

    public List<String> getWelcomeText() {
        return welcomeText;
    }

    public void setWelcomeText(List<String> welcomeText) {
        this.welcomeText = welcomeText;
    }
}
