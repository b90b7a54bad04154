/*
 * Stand-in for the ainemo (XYLink) video SDK (vendor SDK, not served by Maven). There is no video
 * service behind it: login and makeCall report failure ("video service not available") on the
 * main thread; it never pretends to connect.
 */
package com.ainemo.sdk.otf;

import android.os.Handler;
import android.os.Looper;

public class NemoSDK {

    private static final int ERROR_SERVICE_UNAVAILABLE = -1;
    private static final String MSG_SERVICE_UNAVAILABLE = "视频服务不可用";

    private static final NemoSDK INSTANCE = new NemoSDK();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static NemoSDK getInstance() {
        return INSTANCE;
    }

    public void loginExternalAccount(String displayName, String externalUserId, final ConnectNemoCallback callback) {
        if (callback != null) {
            handler.post(() -> callback.onFailed(ERROR_SERVICE_UNAVAILABLE));
        }
    }

    public void makeCall(String number, String password, final MakeCallResponse response) {
        if (response != null) {
            handler.post(() -> response.onCallFail(ERROR_SERVICE_UNAVAILABLE, MSG_SERVICE_UNAVAILABLE));
        }
    }
}
