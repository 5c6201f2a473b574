/*
 * Answers, per item position, whether that item starts out selected.
 */
package com.alsavo.yrjwash.library;

public interface OnInitSelectedPosition {

    boolean isSelectedPosition(int position);
}
