package com.melvavio.natives;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image writing for the module: a bitmap scaled to width x height and saved as JPEG.
 */
public class ImageOperation {

    /**
     * Writes bitmap, scaled to width x height, as a JPEG of the given quality to path; with
     * recycle the scaled copy is freed afterwards. Returns "1" when the file was written, "0"
     * otherwise.
     */
    public static String compressBitmap(Bitmap bitmap, int width, int height, int quality, String path,
                                        boolean recycle) {
        if (bitmap == null || bitmap.isRecycled() || width <= 0 || height <= 0) {
            return "0";
        }
        Bitmap scaled = (bitmap.getWidth() == width && bitmap.getHeight() == height) ? bitmap
                : Bitmap.createScaledBitmap(bitmap, width, height, true);
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!scaled.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                return "0";
            }
        } catch (IOException e) {
            return "0";
        } finally {
            if (recycle && scaled != bitmap) {
                scaled.recycle();
            }
        }
        return "1";
    }
}
