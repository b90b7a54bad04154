package com.google.wzxing.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Loads a picture file scaled down to at most MAX_SIDE pixels on its longer side.
 */
public class BitmapUtils {

    private static final int MAX_SIDE = 1024;

    public static Bitmap getCompressedBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
