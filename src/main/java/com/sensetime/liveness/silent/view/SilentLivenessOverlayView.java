/*
 * Overlay whose mask shape is a rectangle inset 10% from each edge of the view, with those bounds
 * reported in pixels. The buildPath override both adds the rectangle to the path and stores it in
 * mRectF, so getMaskBounds returns an empty rectangle until buildPath has run.
 */
package com.sensetime.liveness.silent.view;

import android.content.Context;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.sensetime.sample.common.silent.R;

/**
 * Overlay view with a rectangular mask.
 */
public class SilentLivenessOverlayView extends AbstractOverlayView {
    private RectF mRectF = new RectF();

    public SilentLivenessOverlayView(Context context) {
        super(context);
    }

    public SilentLivenessOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SilentLivenessOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void buildPath(@NonNull Path path, int width, int height) {
        // A 1080x1920 view, for example, gives left 108, top 192, right 972 and bottom 1728.
        mRectF.set(width * 0.1f, height * 0.1f, width * 0.9f, height * 0.9f);
        path.addRect(mRectF, Path.Direction.CCW);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Ignores the passed color and always applies the light gray resource, so callers cannot
        // change the background through this method.
        super.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.common_silent_light_gray, getContext().getTheme()));
    }

    @Override
    public Rect getMaskBounds() {
        Rect rect = new Rect();
        // Rounds to integer pixel bounds in a fresh Rect, so callers cannot change mRectF through
        // the returned value.
        mRectF.round(rect);
        return rect;
    }
}
