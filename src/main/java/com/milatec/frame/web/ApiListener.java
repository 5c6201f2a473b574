package com.milatec.frame.web;

import java.util.Map;

/**
 * Result of a request sent through {@link ApiTool}; both methods are called on the main thread.
 */
public interface ApiListener {

    /**
     * The server answered with flag "success".
     *
     * @param requestUrl the url the request was sent to
     * @param jsonStr    the whole answer
     */
    void onComplete(String requestUrl, String jsonStr);

    /**
     * The server answered with another flag (error holds the answer's top-level fields, e.g.
     * "flag" and "message"), or no answer came (error holds "flag" "error" and a "message").
     */
    void onError(String requestUrl, Map<String, String> error);
}
