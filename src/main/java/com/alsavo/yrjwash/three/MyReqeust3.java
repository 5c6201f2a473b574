/*
 * Overrides only failure: instead of showing a toast, it builds a reply object and sends it
 * through onComplete. That reply is then held or delivered exactly like a real one, so a destroyed
 * screen still gets nothing.
 */
package com.alsavo.yrjwash.three;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Same form post as MyRequest, for the list screens: the callback is called for every outcome,
 * so a pull-to-refresh always stops. A failed request is passed on as a reply in the server's
 * shape, {"status":0,"code":0,"msg":"..."}, with no "data".
 */
public class MyReqeust3 extends MyRequest {

    /**
     * Adds nothing to MyRequesCall; it is the same callback under another name.
     */
    public interface MyRequestCell extends MyRequesCall {
    }

    @Override
    public void failure(String dataUrl, String message) {
        Log.e("MyReqeust3", "请求失败: " + message);
        JSONObject reply = new JSONObject();
        try {
            reply.put("status", 0);
            reply.put("code", 0);
            reply.put("msg", "网络异常，请稍后重试");
        } catch (JSONException e) {
            // put with these plain values does not throw
        }
        // Going through onComplete also logs the built reply and keeps it pending when no callback
        // is set yet.
        onComplete(dataUrl, reply.toString());
    }
}
