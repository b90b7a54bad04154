/*
 * One callback passing a boolean state, although the parameter is named message.
 */
package com.fenbetor.ylzessc.utils.listener;

public interface SignStateListener {
    void signState(boolean message);
}
