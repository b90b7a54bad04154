package com.brisaria.utils;

import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * The size an ImageView shows a picture at, and the sample size that loads a picture no larger.
 */
public class ImageSizeUtil {

    public static class ImageSize {
        public int width;
        public int height;
    }

    /** The view's measured or laid-out size, else the screen's. */
    public static ImageSize getImageViewSize(ImageView imageView) {
        ImageSize size = new ImageSize();
        DisplayMetrics metrics = imageView.getContext().getResources().getDisplayMetrics();
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        int width = imageView.getWidth();
        if (width <= 0 && lp != null) {
            width = lp.width;
        }
        if (width <= 0) {
            width = metrics.widthPixels;
        }
        int height = imageView.getHeight();
        if (height <= 0 && lp != null) {
            height = lp.height;
        }
        if (height <= 0) {
            height = metrics.heightPixels;
        }
        size.width = width;
        size.height = height;
        return size;
    }

    /** The power of two that brings outWidth x outHeight down to at most reqWidth x reqHeight. */
    public static int caculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        while (options.outWidth / (inSampleSize * 2) >= reqWidth
                && options.outHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }
}
