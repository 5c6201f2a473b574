/*
 * Splits the raw Alipay result on ';' and keeps only the resultStatus value, unwrapped from its
 * braces. The status stays null for empty input or when no part starts with resultStatus=.
 */
package com.alsavo.yrjwash.threeApi.alipay;

import android.text.TextUtils;

/**
 * Reads the result string of Alipay's PayTask.pay, "resultStatus={9000};memo={...};result={...}".
 * resultStatus 9000 means paid, 8000 still being processed, 6001 cancelled by the user.
 */
public class PayResult {
    private String resultStatus;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        // The memo and result parts may hold ';' themselves, so only a part that starts with
        // "resultStatus=" is taken.
        for (String part : rawResult.split(";")) {
            String item = part.trim();
            // If several parts match, the last one wins.
            if (item.startsWith("resultStatus=")) {
                resultStatus = getValue(item, "resultStatus");
            }
        }
    }

    /**
     * For example, "resultStatus={9000}" gives 9000: start moves past "{" and end is the last "}".
     * Without braces, the text after the first '=' is returned.
     */
    private String getValue(String content, String key) {
        String prefix = key + "={";
        int start = content.indexOf(prefix);
        if (start < 0) {
            return content.substring(content.indexOf('=') + 1);
        }
        start += prefix.length();
        int end = content.lastIndexOf("}");
        return end >= start ? content.substring(start, end) : content.substring(start);
    }

    /**
     * @return the status code text, e.g. "9000"; null when the string held none
     */
    public String getResultStatus() {
        return resultStatus;
    }
}
