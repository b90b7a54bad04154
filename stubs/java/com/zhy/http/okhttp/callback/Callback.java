// Stand-in for the okhttputils library (not served by Maven): the result callback of a request.
// parseNetworkResponse runs on OkHttp's thread, the other methods on the main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    /** Download progress, 0..1 (FileCallBack). */
    public void inProgress(float progress, long total, int id) {
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
