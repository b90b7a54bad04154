package com.google.wzxing.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

/**
 * The plain QR scan screen's viewfinder; its frame is the normal QR framing rectangle.
 */
public class ViewfinderViewForNormalQR extends ViewfinderView {

    public ViewfinderViewForNormalQR(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected Rect frame() {
        return cameraManager.getFramingRectForNormalQR();
    }
}
