/*
 * One callback for a successful login, carrying a message string.
 */
package com.fenbetor.ylzessc.utils.listener;

public interface LoginListener extends BaseListener {
    void loginSuccess(String message);
}
