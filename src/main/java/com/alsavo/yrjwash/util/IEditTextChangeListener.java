package com.alsavo.yrjwash.util;

/**
 * Describe: 输入框监听
 */
public interface IEditTextChangeListener {
    /**
     * 输入框监听
     *
     * @param enabled true：输入框内容都不为空 enabled = true
     */
    void textChange(boolean enabled);
}
