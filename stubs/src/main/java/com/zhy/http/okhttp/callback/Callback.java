/* Stand-in for okhttputils' Callback (see com.zhy.http.okhttp.OkHttpUtils). */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class Callback<T> {

    /** Called before the request is sent, on the caller's thread. */
    public void onBefore(Request request, int id) {
    }

    /** Download progress, 0..1, on the main thread. */
    public void inProgress(float progress, long total, int id) {
    }

    /** Runs on OkHttp's thread and turns the response into T. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
