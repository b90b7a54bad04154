/*
 * Callback receiving a YUV byte array with its width, height and a boolean flag.
 */
package com.melvavio.interfaces;

public interface GetRoteYUVDatasCallback {
    void onGetDatas(byte[] yuv,int width,int height, boolean isWatermark);
}
