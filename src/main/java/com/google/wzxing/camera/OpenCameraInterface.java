package com.google.wzxing.camera;

import android.hardware.Camera;

/**
 * Opens the back camera (else the first one); a failure is reported to the registered callback.
 */
public final class OpenCameraInterface {

    public interface OnOpenCameraErrorCallback {
        void onOpenError();
    }

    private static OnOpenCameraErrorCallback onOpenCameraErrorCallback;

    public static void setOnOpenCameraErrorCallback(OnOpenCameraErrorCallback callback) {
        onOpenCameraErrorCallback = callback;
    }

    /** The opened camera, or null when none could be opened. */
    public static Camera open() {
        int numCameras = Camera.getNumberOfCameras();
        int index = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < numCameras; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                index = i;
                break;
            }
        }
        try {
            return numCameras > 0 ? Camera.open(index) : Camera.open();
        } catch (RuntimeException e) {
            if (onOpenCameraErrorCallback != null) {
                onOpenCameraErrorCallback.onOpenError();
            }
            return null;
        }
    }
}
