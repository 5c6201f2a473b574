package com.alsavo.yrjwash.three;

import android.content.Context;
import android.util.Log;

import com.alsavo.yrjwash.manager.OkManage;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.FormBody;

/**
 * Same form post as MyRequest, for the list screens: the callback is called for every outcome,
 * so a pull-to-refresh always stops. A failed request is passed on as a reply in the server's
 * shape, {"status":0,"code":0,"msg":"..."}, with no "data".
 */
public class MyReqeust3 implements OkManage.FunJsonString {

    public interface MyRequestCell {
        void requestFinsh(String json);
    }

    private MyRequestCell mCell;
    private Context mContext;
    private String mTag;
    /** 回调设置之前到达的返回数据 */
    private String mPendingJson;

    /**
     * @param context 发起请求的页面，也作为取消请求的标记 (OkManage.cancel(context))
     * @param tag     日志标记
     * @param url     请求地址
     * @param builder 表单参数
     */
    public void vcRequest(Context context, String tag, String url, FormBody.Builder builder) {
        mContext = context;
        mTag = tag;
        Log.d("MyReqeust3", mTag + " url: " + url);
        OkManage.getInstance().postForm(url, MyRequest.formToMap(builder), context, this);
    }

    public void setCell1(MyRequestCell cell) {
        mCell = cell;
        if (mCell != null && mPendingJson != null) {
            String json = mPendingJson;
            mPendingJson = null;
            deliver(json);
        }
    }

    @Override
    public void onComplete(String dataUrl, String jsonStr) {
        Log.d("MyReqeust3", mTag + " json: " + jsonStr);
        receive(jsonStr);
    }

    @Override
    public void failure(String dataUrl, String message) {
        Log.e("MyReqeust3", mTag + " 请求失败: " + message);
        JSONObject reply = new JSONObject();
        try {
            reply.put("status", 0);
            reply.put("code", 0);
            reply.put("msg", "网络异常，请稍后重试");
        } catch (JSONException e) {
            // put with these plain values does not throw
        }
        receive(reply.toString());
    }

    private void receive(String json) {
        if (mCell == null) {
            mPendingJson = json;
            return;
        }
        deliver(json);
    }

    private void deliver(String json) {
        // A screen already destroyed gets nothing, since the callbacks change its views.
        if (MyRequest.isGone(mContext)) {
            return;
        }
        mCell.requestFinsh(json);
    }
}
