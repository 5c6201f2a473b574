// Stand-in for xUtils 2 (com.lidroid.xutils.http.client.HttpRequest): holds the request methods HttpUtils.send takes.
package com.lidroid.xutils.http.client;

public final class HttpRequest {

    private HttpRequest() {
    }

    public enum HttpMethod { GET, POST }
}
