/*
 * Serializable callback that turns image data, counts and an int array into an int array result.
 */
package com.melvavio.interfaces;

import java.io.Serializable;

public interface OnExtractSeconWatermarkCallback extends Serializable{
    int[] secondExtractByImage(int width,int height,int maxChannel,int watermarkCount,int[] imageData,int[] ps,boolean fromCamera);
}
