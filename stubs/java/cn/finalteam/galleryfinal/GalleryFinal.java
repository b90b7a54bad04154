// Stand-in for the GalleryFinal library (cn.finalteam:galleryfinal, not served by Maven):
// openCamera takes a photo with the system camera, openGallerySingle picks one image with the
// system picker; either goes through GalleryPickActivity, and the photo's file path is handed to
// the callback on the main thread with the caller's request code.
package cn.finalteam.galleryfinal;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class GalleryFinal {

    private static int mRequestCode;
    private static OnHanlderResultCallback mCallback;

    private GalleryFinal() {
    }

    public static void openCamera(int requestCode, OnHanlderResultCallback callback) {
        open(GalleryPickActivity.ACTION_CAMERA, requestCode, callback);
    }

    public static void openGallerySingle(int requestCode, OnHanlderResultCallback callback) {
        open(GalleryPickActivity.ACTION_GALLERY, requestCode, callback);
    }

    private static void open(String action, int requestCode, OnHanlderResultCallback callback) {
        Context context = currentApplication();
        if (context == null) {
            if (callback != null) {
                callback.onHanlderFailure(requestCode, "no application context");
            }
            return;
        }
        mRequestCode = requestCode;
        mCallback = callback;
        Intent intent = new Intent(context, GalleryPickActivity.class);
        intent.setAction(action);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The library is set up with the app context at start; here the running application is asked for it. */
    private static Context currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    static void deliverSuccess(List<PhotoInfo> resultList) {
        OnHanlderResultCallback callback = mCallback;
        mCallback = null;
        if (callback != null) {
            callback.onHanlderSuccess(mRequestCode, resultList);
        }
    }

    static void deliverFailure(String errorMsg) {
        OnHanlderResultCallback callback = mCallback;
        mCallback = null;
        if (callback != null) {
            callback.onHanlderFailure(mRequestCode, errorMsg);
        }
    }

    public interface OnHanlderResultCallback {

        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
