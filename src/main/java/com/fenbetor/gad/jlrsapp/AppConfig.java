package com.fenbetor.gad.jlrsapp;

/**
 * 应用配置：偏好设置的键名
 */
public class AppConfig {
    // 人脸登录记住的账号
    public static final String LOGIN_USERNAME_HAWK_FACE = "login_username_hawk_face";
    // 人脸登录是否记住账号
    public static final String LOGIN_REMEMBER_HAWK_FACE = "login_remember_hawk_face";
    // 登录过的账号（逗号分隔）
    public static final String LOGIN_PRE_ACCOUNT = "login_pre_account";
}
