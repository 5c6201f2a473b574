/*
 * Declares one callback, updateDefault, which receives a JzNetData result.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;

/**
 * 设为默认
 */
public interface JzSetAddDefultView extends BaseIView {
    void updateDefault(JzNetData data);
}
