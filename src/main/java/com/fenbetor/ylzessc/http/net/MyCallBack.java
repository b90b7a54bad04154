/*
 * Receives either a readable error message or the raw text of the response body.
 */
package com.fenbetor.ylzessc.http.net;

public interface  MyCallBack {
    void onFailure(String message);
    void onResponse(String jsonResult);
}
