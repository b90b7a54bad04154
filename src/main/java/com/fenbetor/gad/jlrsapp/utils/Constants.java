/*
 * Gathers shared string keys: preference and extra names, broadcast action strings and two page
 * addresses. They are compile-time constants, so they are inlined where used, and a sender and
 * receiver only work together if both see the same value.
 */
package com.fenbetor.gad.jlrsapp.utils;

public class Constants {
    public static final String LOGIN_USER = "user";
    public static final String PREFS_ACCESS_TOKEN = "accessToken";

    public static final String INTENT_ACTION_LOGIN_SUCCESS = "com.example.action.LOGIN_SUCCESS";
    public static final String INTENT_ACTION_LOGOUT = "com.example.action.LOGOUT";

    public static final String KEY_NO_LONGER_TIPS_AFTER_LOGIN_SUCCESS = "KEY_NO_LONGER_TIPS_AFTER_LOGIN_SUCCESS";

    public static final String INTENT_ACTION_BIND_AUTH = "com.example.action.BIND_AUTH";
    public static final String INTENT_ACTION_UNBIND_AUTH = "com.example.action.UNBIND_AUTH";

    public static final String LOGIN_SUCCESS = "LOGIN_SUCCESS";
    public static final String LOGOUT_SUCCESS = "LOGOUT_SUCCESS";


    public static final String USER_LIST = "userList";

    /**
     * YSZC and ZXXY point at the same page endpoint on the service and differ only in the page
     * query parameter.
     */
    public static final String YSZC = "https://service.example/app/index.do?page=yszc/loginyszc";

    public static final String INTENT_ACTION_LOCATION = "com.example.action.LOCATION";

    public static final String ZXXY = "https://service.example/app/index.do?page=yszc/zxyszc";

    /**
     * The action value ends in APPWIDGET_UPDATE even though the constant is named NOTICE, so
     * receivers must match on this string.
     */
    public static final String INTENT_ACTION_NOTICE = "com.example.action.APPWIDGET_UPDATE";


    public static final String EXTRA_BUNDLE = "launchBundle";

    public static final String INTENT_ACTION_SELECT_CTIT = "com.example.action.SELECT_CTIT";


    public static final String INTENT_ACTION_COLLECT_CHANGE = "com.example.action.COLLECT_CHANGE";

    public static final String INTENT_ACTION_USER_CHANGE = "com.example.action.USER_CHANGE";

}
