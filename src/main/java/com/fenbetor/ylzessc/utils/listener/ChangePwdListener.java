/*
 * One no-argument callback for a completed password change, typed as a BaseListener.
 */
package com.fenbetor.ylzessc.utils.listener;

public interface ChangePwdListener extends BaseListener{
    void changeSuccess();
}
