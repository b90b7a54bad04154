package com.google.wzxing.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.DisplayMetrics;

import com.brisaria.qr.utils.SettingConfig;

import java.util.List;

/**
 * Chooses the camera's preview and picture sizes (the largest supported ones), records them in
 * SettingConfig, and reports the configured camera to the registered OnSurfaceCreateCallback.
 * Also switches the torch.
 */
public final class CameraConfigurationManager {

    public interface OnSurfaceCreateCallback {
        void onSurfaceCreated(Camera camera);
    }

    private final Context context;
    private Point screenResolution;
    private Point cameraResolution;
    public Camera.Size pictureSize;
    private OnSurfaceCreateCallback onSurfaceCreateCallback;

    public CameraConfigurationManager(Context context) {
        this.context = context;
    }

    public void setOnSurfaceCreateCallback(OnSurfaceCreateCallback callback) {
        onSurfaceCreateCallback = callback;
    }

    /** Reads the screen size and picks the preview and picture sizes. */
    public void initFromCameraParameters(Camera camera) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenResolution = new Point(metrics.widthPixels, metrics.heightPixels);
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size preview = largest(parameters.getSupportedPreviewSizes());
        if (preview == null) {
            preview = parameters.getPreviewSize();
        }
        cameraResolution = new Point(preview.width, preview.height);
        pictureSize = largest(parameters.getSupportedPictureSizes());
        if (pictureSize == null) {
            pictureSize = parameters.getPictureSize();
        }
    }

    private static Camera.Size largest(List<Camera.Size> sizes) {
        Camera.Size best = null;
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                if (best == null || size.width * size.height > best.width * best.height) {
                    best = size;
                }
            }
        }
        return best;
    }

    /**
     * Applies the chosen sizes (in safe mode only those) with continuous or auto focus and a
     * portrait display, then tells the callback.
     */
    public void setDesiredCameraParameters(Camera camera, boolean safeMode) {
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(cameraResolution.x, cameraResolution.y);
        parameters.setPictureSize(pictureSize.width, pictureSize.height);
        if (!safeMode) {
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            parameters.setPictureFormat(android.graphics.ImageFormat.JPEG);
        }
        camera.setParameters(parameters);
        camera.setDisplayOrientation(90);

        SettingConfig.PREVIEW_WIDTH = cameraResolution.x;
        SettingConfig.PREVIEW_HEIGHT = cameraResolution.y;
        SettingConfig.PICTURE_WIDTH = pictureSize.width;
        SettingConfig.PICTURE_HEIGHT = pictureSize.height;
        if (onSurfaceCreateCallback != null) {
            onSurfaceCreateCallback.onSurfaceCreated(camera);
        }
    }

    public Point getCameraResolution() {
        return cameraResolution;
    }

    public Point getScreenResolution() {
        return screenResolution;
    }

    public boolean getTorchState(Camera camera) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters != null) {
                String flashMode = parameters.getFlashMode();
                return Camera.Parameters.FLASH_MODE_ON.equals(flashMode)
                        || Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode);
            }
        }
        return false;
    }

    public void setTorch(Camera camera, boolean newSetting) {
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(newSetting ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
    }
}
