// Stand-in for the mobile-key vendor SDK (not served by Maven): a key-server request's callback; a progress dialog
// is shown over the activity while the request runs. onSuccess gets the parsed ResponseInfo,
// onError a transport failure (or an HTTP status other than 200); both on the main thread.
package cn.veltanix.mobile.key.sdk.httpUtils;

import android.app.Activity;
import android.app.ProgressDialog;

import okhttp3.Call;
import okhttp3.Response;

public abstract class ResponseDialogCallback {
    private final Activity activity;
    private ProgressDialog dialog;

    public ResponseDialogCallback(Activity activity) {
        this.activity = activity;
    }

    public abstract void onError(Call call, Response response, Exception exception);

    public abstract void onSuccess(Object o, Call call, Response raw);

    void onBefore() {
        if (activity != null && !activity.isFinishing()) {
            dialog = ProgressDialog.show(activity, null, "请稍候...");
        }
    }

    void onAfter() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
