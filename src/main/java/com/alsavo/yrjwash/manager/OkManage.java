/*
 * Lazily created singleton that sends asynchronous HTTP requests through one shared OkHttp client
 * with a 30-second connect timeout and delivers results on the main thread. Each public request
 * method builds a Request, registers the Call under a caller-supplied flag via addCall, then
 * enqueues it. OkHttp's background callbacks funnel into shared helpers that turn the outcome into
 * a message and post the FunJsonString callback through a main-looper Handler. The flag-to-calls
 * map lets callers cancel everything tied to one flag, such as a screen, or every tracked call at
 * once.
 */
package com.alsavo.yrjwash.manager;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkManage {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile OkManage manage;
    private OkHttpClient client;
    /**
     * Bound to the main looper, so every Runnable posted here, including every callback
     * invocation, runs on the UI thread rather than on OkHttp's worker threads.
     */
    private Handler handler;
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    private static final MediaType XML = MediaType.parse("text/xml;charset=UTF-8");
    private static final MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown;charset=utf-8");
    /**
     * Seconds; used only for the connect timeout, so read and write timeouts keep OkHttp's
     * defaults.
     */
    private final int TIME_OUT = 30;

    /**
     * Builds the shared client once; every request reuses its connection pool and timeout.
     */
    private OkManage(){
        /**单例模式*/
        client = new OkHttpClient().newBuilder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .build();
        handler = new Handler(Looper.getMainLooper());
    }

    public static OkManage getInstance(){
        // The first null check skips locking once the instance exists; the second, inside the
        // lock, stops two threads that both saw null from building two instances.
        if (manage == null)
            synchronized(OkManage.class){
                if (manage == null)
                    manage = new OkManage();
            }
        return manage;
    }
    //这里使用一个WeakHashMap按flag存放call. 当flag没有强引用对象引用它时,对应的条目会在gc的时候被回收
    private final WeakHashMap<Object,List<Call>> mCallMap = new WeakHashMap<>();
    /**
     * Returns the stored list itself, not a copy, or null when nothing was registered under the
     * flag.
     */
    public List<Call> getCalls(Object flag){
        List<Call> calls = mCallMap.get(flag);
        return calls;
    }

    /**
     * Creates the flag's list on first use; a null flag is accepted because WeakHashMap allows a
     * null key, and that is what the deprecated overloads pass.
     */
    protected void addCall(Object flag,Call call){
        List<Call> calls = mCallMap.get(flag);
        if (calls == null){
            calls = new ArrayList<>();
            mCallMap.put(flag,calls);
        }
        calls.add(call);
    }
    /**
     * When the flag is new, the caller's list object itself becomes the stored entry, so later
     * addCall and cancel work on that same list.
     */
    protected void addCalls(Object flag,List<Call> calls){
        List<Call> oldCalls = mCallMap.get(flag);
        if (oldCalls == null){
            mCallMap.put(flag,calls);
        }else {
            oldCalls.addAll(calls);
        }
    }

    /**
     * 取消网络请求
     * @param flag
     */
    public void cancel(Object flag){
        // A null flag is ignored here, so calls registered without a flag can only be cancelled
        // through cancelAll.
        if (flag == null)
            return;

        List<Call> calls = mCallMap.get(flag);
        if (calls != null && !calls.isEmpty()){
            for (Call call : calls) {
                // Entries are not removed after cancelling, so the flag keeps its list until the
                // map drops it.
                if (!call.isCanceled()){
                    call.cancel();
                }
            }
        }
        return;
    }

    /**
     * Cancels every tracked call under every flag, including the null flag, then empties the map
     * so later requests start fresh lists.
     */
    public void cancelAll(){
        Set<Map.Entry<Object,List<Call>>> entries = mCallMap.entrySet();
        for (Map.Entry<Object,List<Call>> entry : entries) {
            List<Call> calls = entry.getValue();
            if (calls != null){
                for (Call call : calls) {
                    if (!call.isCanceled()){
                        call.cancel();
                    }
                }
            }
        }
        mCallMap.clear();
    }

    /**
     *回调网络请求结果的接口
     */
    public interface FunJsonString{
        void failure(String dataUrl, String message); //请求失败
        void onComplete(String dataUrl, String jsonStr); //请求成功并且有数据的
    }

    //返回XML数据
    public interface FunXML{
        void failure(String dataUrl, String message); //请求失败
        void onComplete(String dataUrl, String jsonStr); //请求成功并且有数据的
    }


    /** ************************基础网络请求操作***********************************
     * void postForm(url,params,callBack)
     * void postJson(url,jsonStr,callBack)
     * void GET(url,callBack)
     * ****************************************************************************/
    @Deprecated
    public void postForm(String url, Map<String,String> params, final FunJsonString callBack){
        // Delegates with a null flag, so the call is tracked under the null key and cancel(null)
        // cannot reach it.
        postForm(url,params,null,callBack);
    }

    /**
     * mapAsJson:(Map<String, String> map ==> JsonString)
     *
     * @param map
     * @return
     */
    public String mapAsJson(Map<String, String> map) {
        // Each entry becomes a string property, e.g. {a=1} gives {"a":"1"}; a null map gives {}.
        JsonObject params = new JsonObject();
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                params.addProperty(entry.getKey(), entry.getValue());
            }
        }
        return params.toString();
    }

    /**
     * postForm:(发送Form表单网络请求 APPLICATION/X-WWW-FORM-URLENCODED)
     *
     * @param url 请求地址
     * @param params 附带参数
     * @param callBack 返回数据回调
     */
    public void postForm(final String url, Map<String,String> params,Object flag, final FunJsonString callBack){
        // Null keys or values are sent as empty strings, e.g. {name=null} posts name= ; a null or
        // empty map posts an empty form body.
        FormBody.Builder builder = new FormBody.Builder();
        if (params !=null && !params.isEmpty()){
            for (Map.Entry<String,String> entry : params.entrySet()){
                builder.add(entry.getKey() == null ?
                                "" : entry.getKey(),
                        entry.getValue() == null ?
                                "" : entry.getValue());
            }
        }
        final FormBody formBody = builder.build();

        final Request request = new Request.Builder().url(url).post(formBody).build();
        final Call call = client.newCall(request);
        // Registered before enqueueing so cancel(flag) can reach the call even while it is still
        // queued.
        addCall(flag,call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                onFailureForJSonStringCallBack(e,url,callBack);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                onSuccessJsonStringCallBack(response,url,callBack);
            }
        });
    }

    public void postFile(){

    }

    /**
     * Successful responses have their body read as a string on the OkHttp worker thread before
     * onComplete is posted; any non-2xx status posts failure with a fixed network-error message.
     */
    private void onSuccessJsonStringCallBack(final Response response, final String url, final FunJsonString callBack) throws IOException {
        if (response != null && response.isSuccessful()) {
            onSuccessJsonStringMethod(url, response.body().string(), callBack);
        } else {
            if (!response.isSuccessful()) {
                Log.e("OkManage出了点小小的意外┐(´∀｀)┌", "onResponse: 由于网络原因，请求失败了：" + url);
                onFailureJsonStringMethod(url, " 由于网络原因，请求失败了", callBack);
            } else {
                Log.e("OkManage出了点小小的意外┐(´∀｀)┌", "onResponse: 请求的数据为空：" + url);
                onFailureJsonStringMethod(url, "出了点小小的意外┐(´∀｀)┌", callBack);
            }
        }
    }

    /***
     * void postJson(url,jsonStr,[callBack])
     */
    @Deprecated
    public void postJson(String url,String jsonString,FunJsonString callBack){
        postJson(url,jsonString,null,callBack);
    }

    /**
     * postJson:(发送JSON请求)
     *
     * @param url 请求地址
     * @param jsonString 请求字符串（请求数据）
     * @param flag 请求标记
     * @param callBack 回调接口
     */
    public void postJson(final String url, String jsonString, Object flag, final FunJsonString callBack){
        Request request = null;
        // A null jsonString builds a request with no body, which OkHttp sends as GET instead of
        // POST.
        if (jsonString != null){
            RequestBody body = RequestBody.create(JSON, jsonString);
            request = new Request.Builder().url(url).post(body).build();
        }else {
            request = new Request.Builder().url(url).build();
        }
        final Call call = client.newCall(request);
        addCall(flag,call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onFailureForJSonStringCallBack(e,url,callBack);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                onSuccessJsonStringCallBack(response,url,callBack);
            }
        });
    }

    /**
     * postXmlResponseXmlToJsonString:(发送XML数据，异步请求，成功时只打印返回数据)
     *
     * @param url
     * @param xmlStr  请求数据
     * @param flag 标记
     * @param callBack
     */
    public void postXmlResponseXmlToJsonString(final String url, String xmlStr,Object flag, final FunJsonString callBack){
        Log.e("OkManage", "postXmlResponseXmlToJsonString: ：请求数据：url:" + url + "\n" + xmlStr);
        Request request = null;
        if (xmlStr != null){
            RequestBody body = RequestBody.create(XML, xmlStr);
            request = new Request.Builder().url(url).post(body).build();
        }else {
            request = new Request.Builder().url(url).build();
        }
        final Call call = client.newCall(request);
        addCall(flag,call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onFailureForJSonStringCallBack(e,url,callBack);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // On success the body is only logged and callBack.onComplete is not called; only
                // non-success statuses reach callBack, through failure carrying the response
                // summary.
                if (response != null && response.isSuccessful()){
                    String string = response.body().string();
                    Log.e("OkManage", "postXmlResponseXmlToJsonString: 返回数据：" + string);
                }else {//返回null或者请求失败
                    String string = response.toString();
                    onFailureJsonStringMethod(url, "返回的数据为空:\t" + string, callBack);
                }
            }
        });
    }

    /**
     * GET方式请求数据
     * @deprecated 过时方法
     * @param url String：必填
     * @param callBack FunJsonString ：必填
     */
    @Deprecated
    public void GET(String url,FunJsonString callBack){
        GET(url,null,callBack);
    }

    /**
     * GET方式请求数据
     * @param url String：必填
     * @param callBack FunJsonString ：必填
     */
    public void GET(final String url,Object flag,final FunJsonString callBack){
        // The request is sent as-is, so query parameters must already be in url, for example built
        // with attachHttpGetParams.
        Request request = new Request.Builder().url(url).get().build();
        Log.e("OkManage", "GET: 请求数据：" + url);
        final Call call = client.newCall(request);
        addCall(flag,call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onFailureForJSonStringCallBack(e,url,callBack);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                onSuccessJsonStringCallBack(response,url,callBack);
            }
        });
    }

    /**
     * attachHttpGetParams:(在路径后面加上参数)
     *
     * @param url
     * @param params
     * @return
     */
    public static String attachHttpGetParams(String url, LinkedHashMap<String, String> params) {
        // Walks the key and value iterators in step, relying on LinkedHashMap's insertion order;
        // e.g. {a=1, b=x y} yields url?a=1&b=x+y, since URLEncoder turns spaces into plus. Only
        // values are encoded, keys are appended raw, and an empty map still appends a lone ?.
        Iterator<String> keys = params.keySet().iterator();
        Iterator<String> values = params.values().iterator();

        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("?");

        for (int i = 0; i < params.size(); i++) {
            String val = null;
            try {
                val = URLEncoder.encode(values.next(), "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
            stringBuffer.append(keys.next() + "=" + val);

            if (i != params.size() - 1) {
                stringBuffer.append("&");
            }
            Log.e("OkManage", "attachHttpGetParams: " + stringBuffer.toString());
        }
        return url + stringBuffer.toString();
    }

    /**
     * Invoked from both success helpers on the main thread, just before onComplete.
     */
    public static void showDataBeanLog(String dataUrl,String beanStr){
    }

    /*******************************私有方法***************************************/

    private void onFailureForJSonStringCallBack(IOException e, String url, FunJsonString callBack){
        Log.e("OkManage", "onFailure: 数据：请求失败" + url);
        // Timeouts are recognised directly or when wrapped as the cause, and get a fixed
        // user-facing message instead of the exception text.
        if (e instanceof SocketTimeoutException || e.getCause() instanceof SocketTimeoutException){
            Log.e("OkManage", "onFailure: 数据：请求超时");
            onFailureJsonStringMethod(url,"网络不给力",callBack);
            return;
        }
        // Other failures, including cancellation, pass the exception's own message to failure.
        String message = e.getMessage();
        onFailureJsonStringMethod(url, message, callBack);
    }

    /**
     * The XML helpers mirror the FunJsonString ones for FunXML callers, posting to the main thread
     * the same way.
     */
    private void onFailureXMLMethod(final String url, final String message, final FunXML callBack){
        handler.post(new Runnable() {
            @Override
            public void run() {
                Log.e("OkManage", "run: " +"数据请求失败:\t" + message);
                callBack.failure(url, message);
            }
        });
    }

    private void onSuccessXMLMethod(final String url, final String jsonStr, final FunXML callBack){
        handler.post(new Runnable() {
            @Override
            public void run() {
                showDataBeanLog(url,jsonStr);
                callBack.onComplete(url, jsonStr);
            }
        });
    }

    /**
     * Both JSON-string helpers are the only path to callBack; posting through handler lets callers
     * touch views directly in failure and onComplete.
     */
    private void onFailureJsonStringMethod(final String url, final String message, final FunJsonString callBack){
        handler.post(new Runnable() {
            @Override
            public void run() {
                Log.e("OkManage", "run: " +"数据请求失败:\t" + message);
                callBack.failure(url, message);
            }
        });
    }

    /**
     * jsonStr was already read from the response on the worker thread, so only the plain string
     * crosses to the main thread.
     */
    private void onSuccessJsonStringMethod(final String url, final String jsonStr, final FunJsonString callBack){
        handler.post(new Runnable() {
            @Override
            public void run() {
                showDataBeanLog(url,jsonStr);
                callBack.onComplete(url, jsonStr);
            }
        });
    }
}
