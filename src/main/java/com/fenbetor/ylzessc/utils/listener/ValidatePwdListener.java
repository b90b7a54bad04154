/*
 * One callback for a successful sign-password validation, carrying a message string.
 */
package com.fenbetor.ylzessc.utils.listener;

/**
 * 验证面签密码
 */
public interface ValidatePwdListener extends BaseListener{
    void validatePwdSuccess(String message);
}
