/*
 * Holds a JSON media type constant and a callback interface with success and failure methods for
 * network results.
 */
package com.fenbetor.ylzessc.utils;

import okhttp3.MediaType;

public class EsscScanPayUtil {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");


    public interface CallBackNet {
        void onSuccess(String msg);

        void onFail(String msg);
    }
}
