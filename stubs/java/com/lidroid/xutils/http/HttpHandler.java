// Stand-in for xUtils 2 (com.lidroid.xutils.http.HttpHandler): the handle of a running request.
package com.lidroid.xutils.http;

import okhttp3.Call;

public class HttpHandler<T> {

    private final Call call;

    public HttpHandler(Call call) {
        this.call = call;
    }

    /** Stops the request; its callback is then not called. */
    public void cancel() {
        call.cancel();
    }

    public boolean isCancelled() {
        return call.isCanceled();
    }
}
