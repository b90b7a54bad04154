/*
 * Callback contract for a successful auth login, carrying a message string.
 */
package com.fenbetor.ylzessc.utils.listener;

public interface AuthLoginListener extends BaseListener{
    void authLoginSuccess(String message);
}
