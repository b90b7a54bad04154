package com.melvavio.interfaces;

public interface OnGetTestRGBImageDatasForYellowWatermark {
    void onGetRGBDatas(int[] rbgDatas, int dataWith, int dataHeight);

    void onGetRGBDatas2(int[] rbgDatas, int dataWith, int dataHeight);

    void onGetHaiNanPaipaikanRGBDatas(int[] region, int[] lubanghao, int left, int right, int width, int height);
}
