/*
 * Separate success and failure callbacks, each given a message string.
 */
package com.fenbetor.ylzessc.utils.listener;

public interface SignListener {
    void getSignSuccess(String message);
    void getSignFail(String message);
}
