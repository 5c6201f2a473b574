/*
 * Single-method callback; each result arrives as one string, and its format is not fixed here.
 */
package com.alsavo.yrjwash.three;

/**
 * 长轮询订阅的返回
 */
public interface MyListenerFn {
    void getMyListenerFn(String value1);
}
