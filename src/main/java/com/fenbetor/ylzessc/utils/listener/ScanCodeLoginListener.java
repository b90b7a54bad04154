/*
 * Login-success callback with no message, unlike LoginListener's string variant.
 */
package com.fenbetor.ylzessc.utils.listener;

public interface ScanCodeLoginListener extends BaseListener{
    void loginSuccess();
}
