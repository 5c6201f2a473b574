/*
 * Builds the fields a WeChat Pay client request needs: the timestamp in seconds and the MD5
 * signature of the parameter list, computed with the merchant key held in WX_API_KEY.
 */
package com.alsavo.yrjwash.util;

import org.apache.http.NameValuePair;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * 微信支付签名 (WeChat Pay API v2, the documented MD5 signature)
 */
public class StringUtils {
    /** 商户平台设置的API密钥 (not in the code: set the merchant's own key here) */
    static final String WX_API_KEY = "YOUR_WX_API_KEY";

    /**
     * @return the current unix time in seconds, as WeChat's timestamp field wants it
     */
    public static long genTimeStamp() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * WeChat Pay signature: the parameters with a value, sorted by name (ASCII), joined as
     * "name=value&...", then "&key=" and the merchant API key appended; the MD5 of that in
     * upper-case hex.
     */
    public static String genPackageSign(List<NameValuePair> params) {
        // Sorting a copy leaves the caller's list in its order; String.compareTo orders ASCII
        // names by character code.
        List<NameValuePair> sorted = new ArrayList<>(params);
        Collections.sort(sorted, new Comparator<NameValuePair>() {
            @Override
            public int compare(NameValuePair a, NameValuePair b) {
                return a.getName().compareTo(b.getName());
            }
        });
        StringBuilder builder = new StringBuilder();
        for (NameValuePair pair : sorted) {
            // Empty values and any existing sign field are left out, so signing a list that
            // already carries its sign gives the same result. Example: appid=a, sign=x, body= and
            // noncestr=b give "appid=a&noncestr=b&key=" followed by the key.
            if (pair.getValue() == null || pair.getValue().length() == 0 || "sign".equals(pair.getName())) {
                continue;
            }
            builder.append(pair.getName()).append('=').append(pair.getValue()).append('&');
        }
        builder.append("key=").append(WX_API_KEY);
        // md5Hex yields lower-case hex; the US locale makes the upper-casing the same on every
        // device.
        return md5Hex(builder.toString()).toUpperCase(Locale.US);
    }

    /**
     * 32 hex digits, two per digest byte, high nibble first.
     */
    static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xF, 16));
                hex.append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is part of every Java and Android platform.
            throw new IllegalStateException(e);
        }
    }
}
