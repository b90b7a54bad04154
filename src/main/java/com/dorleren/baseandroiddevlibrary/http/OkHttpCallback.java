/*
 * Turns each HTTP response body into a Result by parsing it as a JSON object with resultCode,
 * resultMsg and resultBody; subclasses supply the remaining abstract callback methods.
 */
package com.dorleren.baseandroiddevlibrary.http;

import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

import org.json.JSONObject;

public abstract class OkHttpCallback extends Callback<Result> {

  @Override
  public Result parseNetworkResponse(Response response, int i) throws Exception {
    String resultStr = response.body().string();
    JSONObject jsonObject = new JSONObject(resultStr);
    JSONObject resultBody = null;
    // A JSON null body reads as the text "null" and leaves resultBody null.
    if (!jsonObject.getString("resultBody").equals("null")) {
      resultBody = new JSONObject(jsonObject.getString("resultBody"));
    }
    return new Result(jsonObject.getInt("resultCode"), jsonObject.getString("resultMsg"), resultBody);
  }
}
