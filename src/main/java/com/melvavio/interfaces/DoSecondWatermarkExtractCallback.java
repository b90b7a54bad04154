/*
 * Callback taking image dimensions, channel count, raw bytes, two int arrays and four strings, and
 * returning an int array.
 */
package com.melvavio.interfaces;

public interface DoSecondWatermarkExtractCallback {
    int[] SecondExtract(int width, int height, int channel, byte[] data, int[] firstArray, int[] secondArray,
                        String firstText, String secondText, String thirdText, String fourthText);
}
