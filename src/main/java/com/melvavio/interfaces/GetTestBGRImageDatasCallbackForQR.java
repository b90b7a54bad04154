/*
 * Callback with five methods that deliver int pixel arrays with a width and height: three take one
 * array each, one takes six arrays and one takes three, and each call passes a single width and
 * height for all of its arrays.
 */
package com.melvavio.interfaces;

public interface GetTestBGRImageDatasCallbackForQR {
    void onGetDatas(int[] pixel_RBG,int width,int height);
    void onGetDatas2(int[] pixel_RBG,int width,int height);
    void onGetDatas3(int[] pixel_RBG,int width,int height);
    void onGetSixDatas(int[] rgb_image_data_0, int[] rgb_image_data_1, int[] rgb_image_data_2,
            int[] rgb_image_data_3, int[] rgb_image_data_4, int[] rgb_image_data_5, int width, int height);
    void onGetThreeDatas(int[] rgb_image_data_0, int[] rgb_image_data_1,
            int[] rgb_image_data_2, int width, int height);
}
