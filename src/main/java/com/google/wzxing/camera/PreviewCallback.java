package com.google.wzxing.camera;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

/**
 * Hands one preview frame to the handler that asked for it (message obj = YUV data, arg1/arg2 =
 * preview width/height), and to the frame callback if one is set.
 */
final class PreviewCallback implements Camera.PreviewCallback {

    public interface OnGetPreviewFrameCallback {
        void onGetPreviewFrame(byte[] data, int width, int height);
    }

    private final CameraConfigurationManager configManager;
    private Handler previewHandler;
    private int previewMessage;
    private OnGetPreviewFrameCallback onGetPreviewFrameCallback;

    PreviewCallback(CameraConfigurationManager configManager) {
        this.configManager = configManager;
    }

    void setHandler(Handler previewHandler, int previewMessage) {
        this.previewHandler = previewHandler;
        this.previewMessage = previewMessage;
    }

    void setOnGetPreviewFrameCallback(OnGetPreviewFrameCallback callback) {
        onGetPreviewFrameCallback = callback;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Point cameraResolution = configManager.getCameraResolution();
        if (onGetPreviewFrameCallback != null) {
            onGetPreviewFrameCallback.onGetPreviewFrame(data, cameraResolution.x, cameraResolution.y);
        }
        Handler thePreviewHandler = previewHandler;
        if (cameraResolution != null && thePreviewHandler != null) {
            Message message = thePreviewHandler.obtainMessage(previewMessage, cameraResolution.x,
                    cameraResolution.y, data);
            message.sendToTarget();
            previewHandler = null;
        }
    }
}
