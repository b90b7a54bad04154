package com.google.wzxing.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.AttributeSet;

/**
 * The anti-counterfeit scan screen's viewfinder; its frame is the anti-fake framing rectangle.
 */
public class ViewfinderViewForAntiFake extends ViewfinderView {

    private Camera camera;

    public ViewfinderViewForAntiFake(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The configured camera the frame belongs to; redraws. */
    public void setCamera(Activity activity, Camera camera) {
        this.camera = camera;
        postInvalidate();
    }

    @Override
    protected Rect frame() {
        return camera == null ? null : cameraManager.getFramingRectForAntiFake();
    }

    public void releaseResources() {
        drawResultBitmap(null);
        camera = null;
        cameraManager = null;
    }
}
