/*
 * Callback that the selection helpers fire after each click toggle.
 */
package com.alsavo.yrjwash.viewHelper;

/**
 * 状态变化通知
 */
public interface StateChangenotification {
    void onStateChangenotification();
}
