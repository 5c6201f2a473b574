/*
 * Sends a POST through a new HttpUtils and turns the outcome into exactly one ApiListener call.
 * parse flattens a reply into its top-level fields. A reply whose "flag" is "success" goes to
 * onComplete as raw text, and any other parsed reply goes to onError as that map. Unparsable
 * replies and transport failures go to onError as a map from error that carries NET_ERROR.
 */
package com.milatec.frame.web;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Posts the request builders' params (a form, or multipart when a file is among them) and hands
 * the answer to an {@link ApiListener} on the main thread. It may be called from any thread.
 */
public class ApiTool {

    /** Shown when no answer, or no JSON answer, came from the server. */
    private static final String NET_ERROR = "网络不给力";

    /**
     * Returns at once, and the listener hears back later through the callback. Each callback path
     * calls exactly one listener method.
     */
    public void postApi(final String url, RequestParams params, final ApiListener apiListener) {
        new HttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String jsonStr = responseInfo.result;
                Map<String, String> map = parse(jsonStr);
                // Null means the body was no JSON object, for example empty text, where JSONObject
                // throws. The user then sees NET_ERROR instead.
                if (map == null) {
                    apiListener.onError(url, error(NET_ERROR));
                } else if ("success".equals(map.get("flag"))) {
                    apiListener.onComplete(url, jsonStr);
                } else {
                    // The server's map is passed on as it is, so {"flag":"fail","message":"x"}
                    // reaches onError with message "x".
                    apiListener.onError(url, map);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // An error status may still carry the server's JSON answer with its message.
                Map<String, String> map = parse(msg);
                // A parsed body whose message is missing or JSON null is replaced too, so on this
                // path onError never gets a null message.
                if (map == null || map.get("message") == null) {
                    map = error(NET_ERROR);
                }
                apiListener.onError(url, map);
            }
        });
    }

    /**
     * Builds the shape ApiListener.onError describes, so listeners read "flag" and "message" the
     * same way for local and server failures.
     */
    private static Map<String, String> error(String message) {
        Map<String, String> map = new HashMap<>();
        map.put("flag", "error");
        map.put("message", message);
        return map;
    }

    /**
     * The top-level fields of a JSON object as text (objects and arrays as their JSON text, JSON
     * null as null); null when the text is no JSON object.
     */
    private static Map<String, String> parse(String jsonStr) {
        if (jsonStr == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(jsonStr);
            Map<String, String> map = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = object.get(key);
                // JSONObject.NULL becomes Java null, so a null check treats missing and null
                // fields alike. Nested values keep their JSON text, so {"data":{"a":1}} gives data
                // mapped to {"a":1}.
                map.put(key, value == JSONObject.NULL ? null : value.toString());
            }
            return map;
        } catch (JSONException e) {
            return null;
        }
    }
}
