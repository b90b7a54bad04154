/*
 * Handles the HTTP response to a company sign request and reports the outcome through the
 * session's notifyResult. Server code 810000 is a success, reported as 0 with the response's
 * accToken and stampResult. Any other errorCode is forwarded as it is, and transport errors report
 * 160127.
 */
package cn.veltanix.mobile.key.sdk.api;

import android.app.Activity;

import cn.veltanix.mobile.key.sdk.httpEntity.CompanySignRes;
import cn.veltanix.mobile.key.sdk.httpUtils.ResponseDialogCallback;
import cn.veltanix.mobile.key.sdk.httpUtils.ResponseInfo;
import okhttp3.Call;
import okhttp3.Response;

class CompanySignCallback extends ResponseDialogCallback {
  final KeySignSession apiSession;

  CompanySignCallback(KeySignSession apiSession, Activity activity) {
    super(activity);
    this.apiSession = apiSession;
  }

  public void handleCompanySignResponse(ResponseInfo<CompanySignRes> stringResponseInfo, Call call, Response response) {
    if (stringResponseInfo.errorCode == 810000) {
      apiSession.notifyResult(apiSession.sessionType, 0, null, stringResponseInfo.getData().accToken, stringResponseInfo.getData().stampResult);
    } else {
      int errorCode = stringResponseInfo.errorCode;
      apiSession.notifyResult(apiSession.sessionType, errorCode, null, null, null);
    }
  }

  @Override
  public void onError(Call call, Response response, Exception e) {
    apiSession.notifyResult(apiSession.sessionType, 160127, null, null, null);
  }

  @Override
  public void onSuccess(Object o, Call call, Response response) {
    // The unchecked cast expects the response to be parsed as ResponseInfo<CompanySignRes>; any
    // other type throws ClassCastException here.
    handleCompanySignResponse((ResponseInfo<CompanySignRes>) o, call, response);
  }
}
