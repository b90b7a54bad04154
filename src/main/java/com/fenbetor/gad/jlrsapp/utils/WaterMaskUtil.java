package com.fenbetor.gad.jlrsapp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * 图片水印
 */
public class WaterMaskUtil {

    /**
     * 在图片右下角画上水印图片，paddingRight / paddingBottom 为距右、下边缘的 dp 值，返回新图片
     */
    public static Bitmap createWaterMaskRightBottom(Context context, Bitmap src, Bitmap watermark,
                                                    int paddingRight, int paddingBottom) {
        float density = context.getResources().getDisplayMetrics().density;
        Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(watermark, src.getWidth() - watermark.getWidth() - paddingRight * density,
                src.getHeight() - watermark.getHeight() - paddingBottom * density, null);
        return result;
    }

    /**
     * 缩放图片到指定宽高
     */
    public static Bitmap zoomBitmap(Bitmap src, int width, int height) {
        return Bitmap.createScaledBitmap(src, width, height, true);
    }
}
