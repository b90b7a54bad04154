package com.fenbetor.ylzessc.entity;

/**
 * 工人身份核验结果：SDK 页面回传的 JSON
 */
public class WorkerValidateEntity {
    private String actionType;
    private String userID;
    private String userName;

    public String getActionType() {
        return actionType;
    }

    public String getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }
}
