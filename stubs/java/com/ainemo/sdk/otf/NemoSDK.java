/*
 * Stand-in for the ainemo (XYLink) video SDK (vendor SDK, not served by Maven). There is no video
 * service behind it: it keeps the logged-in account and the meeting in progress. A login needs a
 * display name and a user id; a call needs a login and a meeting number (digits), and only one call
 * runs at a time until hangup(). Answers come on the main thread, as the SDK's callbacks do.
 */
package com.ainemo.sdk.otf;

import android.os.Handler;
import android.os.Looper;

public class NemoSDK {

    private static final int ERROR_LOGIN = 1;
    private static final int ERROR_NOT_LOGGED_IN = 2;
    private static final int ERROR_NUMBER = 3;
    private static final int ERROR_BUSY = 4;

    private static final NemoSDK INSTANCE = new NemoSDK();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String account;
    private String callNumber;

    public static NemoSDK getInstance() {
        return INSTANCE;
    }

    private static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }

    public synchronized void loginExternalAccount(String displayName, String externalUserId, final ConnectNemoCallback callback) {
        final boolean ok = !blank(displayName) && !blank(externalUserId);
        account = ok ? externalUserId.trim() : null;
        if (callback != null) {
            handler.post(() -> {
                if (ok) {
                    callback.onSuccess(new LoginResponseData(), false);
                } else {
                    callback.onFailed(ERROR_LOGIN);
                }
            });
        }
    }

    public synchronized void makeCall(String number, String password, final MakeCallResponse response) {
        final int error;
        final String message;
        if (account == null) {
            error = ERROR_NOT_LOGGED_IN;
            message = "尚未登录视频服务";
        } else if (blank(number) || !number.trim().matches("\\d+")) {
            error = ERROR_NUMBER;
            message = "会议号无效";
        } else if (callNumber != null) {
            error = ERROR_BUSY;
            message = "正在通话中";
        } else {
            error = 0;
            message = null;
            callNumber = number.trim();
        }
        if (response != null) {
            handler.post(() -> {
                if (error == 0) {
                    response.onCallSuccess();
                } else {
                    response.onCallFail(error, message);
                }
            });
        }
    }

    /** Leaves the meeting in progress, if any. */
    public synchronized void hangup() {
        callNumber = null;
    }
}
