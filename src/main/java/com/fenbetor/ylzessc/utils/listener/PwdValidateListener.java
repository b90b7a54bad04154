/*
 * One callback for a successful password validation, carrying a message string.
 */
package com.fenbetor.ylzessc.utils.listener;

public interface PwdValidateListener extends BaseListener{
    void validatePwdSuccess(String message);
}
