/*
 * One no-argument callback for successful face verification, typed as a BaseListener.
 */
package com.fenbetor.ylzessc.utils.listener;

public interface FaceListener extends BaseListener {
    void faceSuccess();
}
