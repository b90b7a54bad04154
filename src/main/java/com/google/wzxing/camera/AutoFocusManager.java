package com.google.wzxing.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

/**
 * Focuses the camera again AUTO_FOCUS_INTERVAL_MS after each focus completes, while started, and
 * reports each focus result to the callback.
 */
final class AutoFocusManager implements Camera.AutoFocusCallback {

    interface OnAutoFoucsCallback {
        void onFocus(boolean success);
    }

    private static final long AUTO_FOCUS_INTERVAL_MS = 2000L;

    private final Camera camera;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnAutoFoucsCallback onAutoFoucsCallback;
    private boolean active;
    private boolean focusing;
    private final Runnable focus = new Runnable() {
        @Override
        public void run() {
            autoFocus();
        }
    };

    AutoFocusManager(Context context, Camera camera) {
        this.camera = camera;
    }

    void setOnAutoFoucsCallback(OnAutoFoucsCallback callback) {
        onAutoFoucsCallback = callback;
    }

    /** Starts or stops the focus cycle. */
    void setStartAutoFocus(boolean start) {
        if (start) {
            start();
        } else {
            stop();
        }
    }

    synchronized void start() {
        active = true;
        autoFocus();
    }

    synchronized void stop() {
        active = false;
        handler.removeCallbacks(focus);
        if (focusing) {
            try {
                camera.cancelAutoFocus();
            } catch (RuntimeException ignored) {
                // the camera may already be released
            }
            focusing = false;
        }
    }

    private synchronized void autoFocus() {
        if (active && !focusing) {
            try {
                camera.autoFocus(this);
                focusing = true;
            } catch (RuntimeException e) {
                handler.postDelayed(focus, AUTO_FOCUS_INTERVAL_MS);
            }
        }
    }

    @Override
    public void onAutoFocus(boolean success, Camera theCamera) {
        synchronized (this) {
            focusing = false;
        }
        if (onAutoFoucsCallback != null) {
            onAutoFoucsCallback.onFocus(success);
        }
        synchronized (this) {
            if (active) {
                handler.postDelayed(focus, AUTO_FOCUS_INTERVAL_MS);
            }
        }
    }
}
