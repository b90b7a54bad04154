/*
 * Holds one menu entry: a title, a link, an icon resource id, flags for login, authentication and
 * H5, and whether its add button was pressed. It may carry child entries of the same type, which
 * forms a tree. The class is Serializable and keeps its children in an ArrayList, so a whole tree
 * can be serialized. Each constructor fills more fields than the one before, and any field a
 * constructor leaves out keeps its Java default.
 */
package com.fenbetor.gad.jlrsapp.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ActionListModel implements Serializable{
    private String title;
    private String url;
    //是否需要登录
    private Boolean needLogin;
    //是否需要认证
    private Boolean needAuth;
    /**
     * needLogin, needAuth and H5 are boxed Booleans, so they stay null when a shorter constructor
     * is used; callers that unbox a getter result must allow for null.
     */
    private Boolean H5;
    //是否点击了"添加"按钮
    private boolean isClick;
    //标题的图标
    private int ImgId;
    //"添加"的子标题
    private ArrayList<ActionListModel> actionList;

    public ActionListModel(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public ActionListModel(String title, String url, Boolean needLogin, Boolean h5) {
        this.title = title;
        this.url = url;
        this.needLogin = needLogin;
        H5 = h5;
    }

    /**
     * The argument order differs from the field order: imgId and actionList come before the flags,
     * and needAuth comes after h5. Swapping two Boolean arguments still compiles. The list is
     * stored by reference.
     */
    public ActionListModel(String title,String url,int imgId,ArrayList<ActionListModel> actionList,Boolean needLogin,Boolean h5,Boolean needAuth,Boolean isClick){
        this.title = title;
        this.url = url;
        ImgId = imgId;
        this.actionList = actionList;
        this.needLogin = needLogin;
        H5 = h5;
        this.needAuth = needAuth;
        this.isClick = isClick;
    }

    public int getImgId() {
        return ImgId;
    }

    public void setImgId(int imgId) {
        ImgId = imgId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Boolean getNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(Boolean needLogin) {
        this.needLogin = needLogin;
    }

    public Boolean getNeedAuth() {
        return needAuth;
    }

    public void setNeedAuth(Boolean needAuth) {
        this.needAuth = needAuth;
    }

    public Boolean getH5() {
        return H5;
    }

    public void setH5(Boolean h5) {
        H5 = h5;
    }

    public ArrayList<ActionListModel> getActionList() {
        return actionList;
    }

    public void setActionList(ArrayList<ActionListModel> actionList) {
        this.actionList = actionList;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }
}
