/*
 * Paired callbacks: the start callback receives an Activity, and the completion callback takes no
 * arguments.
 */
package com.fenbetor.ylzessc.utils.listener;

import android.app.Activity;

public interface LoadingSdkListener {
    void loadingSdkStart(Activity activity);
    void loadingSdkComplete();
}
