// Stand-in for xUtils 2 (com.lidroid.xutils.http.RequestParams): the body of a request, text fields and files in
// the order they were added. HttpUtils sends them as a form, or as multipart when a file is among them.
package com.lidroid.xutils.http;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RequestParams {

    private final List<NameValuePair> bodyParams = new ArrayList<>();
    private final Map<String, File> fileParams = new LinkedHashMap<>();

    public RequestParams() {
    }

    public void addBodyParameter(String name, String value) {
        bodyParams.add(new BasicNameValuePair(name, value));
    }

    public void addBodyParameter(String name, File file) {
        fileParams.put(name, file);
    }

    /** The text fields, in the order they were added. */
    public List<NameValuePair> getBodyParams() {
        return Collections.unmodifiableList(bodyParams);
    }

    /** The file fields, by name. */
    public Map<String, File> getFileParams() {
        return Collections.unmodifiableMap(fileParams);
    }
}
