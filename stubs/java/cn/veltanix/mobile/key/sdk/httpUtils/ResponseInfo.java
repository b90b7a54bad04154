// Stand-in for the mobile-key vendor SDK (not served by Maven): the key server's reply {errorCode, errorMsg, data};
// errorCode 810000 is success.
package cn.veltanix.mobile.key.sdk.httpUtils;

public class ResponseInfo<T> {
    public int errorCode;
    public String errorMsg;
    private T data;

    public T getData() {
        return data;
    }
}
