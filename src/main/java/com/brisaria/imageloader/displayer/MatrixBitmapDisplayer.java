/*
 * Shows an image by first setting the ImageView's scale type and then its content. Bitmaps are
 * scaled to fit centered, and resource images are centered at their own size.
 */
package com.brisaria.imageloader.displayer;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class MatrixBitmapDisplayer implements BitmapDisplayer {

    @Override
    public void display(Bitmap bitmap, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public void display(int resId, ImageView imageView) {
        // CENTER does not scale the resource, so one larger than the view is cropped at its edges.
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setImageResource(resId);
    }
}
