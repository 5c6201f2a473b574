/*
 * Declares only a no-argument updateData and, alone among these interfaces, does not extend
 * BaseIView.
 */
package com.alsavo.yrjwash.netbase.iview;

public interface CloudCardBaseInfoView {
    void updateData();
}
