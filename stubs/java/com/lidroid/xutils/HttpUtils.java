// Stand-in for xUtils 2 (com.lidroid.xutils.HttpUtils): sends requests and downloads files through OkHttp 3 and
// calls the RequestCallBack on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.NameValuePair;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public HttpUtils() {
    }

    /** Sends the params to url (POST: as a form, or multipart when files are among them); the result is the body text. */
    public HttpHandler<String> send(HttpRequest.HttpMethod method, String url, RequestParams params,
                                    final RequestCallBack<String> callBack) {
        Request.Builder builder = new Request.Builder().url(url);
        if (method == HttpRequest.HttpMethod.POST) {
            builder.post(body(params));
        } else {
            builder.get();
        }
        Call call = CLIENT.newCall(builder.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) {
                    failure(callBack, new HttpException(e.getMessage(), e), String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody responseBody = response.body();
                String text = responseBody == null ? "" : responseBody.string();
                response.close();
                if (response.isSuccessful()) {
                    success(callBack, new ResponseInfo<>(text, response.code()));
                } else {
                    failure(callBack, new HttpException(response.code(), response.message()), text);
                }
            }
        });
        return new HttpHandler<>(call);
    }

    /** Downloads url into the file target (its folders are made); the result is that file. */
    public HttpHandler<File> download(String url, final String target, final RequestCallBack<File> callBack) {
        Call call = CLIENT.newCall(new Request.Builder().url(url).get().build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) {
                    failure(callBack, new HttpException(e.getMessage(), e), String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful() || response.body() == null) {
                        failure(callBack, new HttpException(response.code(), response.message()), response.message());
                        return;
                    }
                    File file = new File(target);
                    File parent = file.getParentFile();
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    }
                    success(callBack, new ResponseInfo<>(file, response.code()));
                } catch (IOException e) {
                    failure(callBack, new HttpException(e.getMessage(), e), String.valueOf(e.getMessage()));
                } finally {
                    response.close();
                }
            }
        });
        return new HttpHandler<>(call);
    }

    private static RequestBody body(RequestParams params) {
        if (params == null) {
            return new FormBody.Builder().build();
        }
        Map<String, File> files = params.getFileParams();
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (NameValuePair pair : params.getBodyParams()) {
                form.add(pair.getName(), pair.getValue() == null ? "" : pair.getValue());
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (NameValuePair pair : params.getBodyParams()) {
            multipart.addFormDataPart(pair.getName(), pair.getValue() == null ? "" : pair.getValue());
        }
        for (Map.Entry<String, File> entry : files.entrySet()) {
            File file = entry.getValue();
            multipart.addFormDataPart(entry.getKey(), file.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        return multipart.build();
    }

    private <T> void success(final RequestCallBack<T> callBack, final ResponseInfo<T> info) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(info);
            }
        });
    }

    private <T> void failure(final RequestCallBack<T> callBack, final HttpException error, final String msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(error, msg);
            }
        });
    }
}
