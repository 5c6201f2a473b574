// Stand-in for xUtils 2 (com.lidroid.xutils.http.ResponseInfo): what a finished request hands to onSuccess.
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {

    public final T result;
    public final int statusCode;

    public ResponseInfo(T result, int statusCode) {
        this.result = result;
        this.statusCode = statusCode;
    }
}
