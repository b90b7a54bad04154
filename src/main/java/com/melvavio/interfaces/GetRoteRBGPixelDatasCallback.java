/*
 * Callback receiving an int pixel array with its width, height and a boolean flag.
 */
package com.melvavio.interfaces;

public interface GetRoteRBGPixelDatasCallback {
    void onGetDatas(int[] pixel_RBG, int width, int height, boolean isWatermark);
}
