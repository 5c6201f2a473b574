/*
 * Declares one callback, updateAppraiseAdd, which receives a JzNetData result.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;

/**
 * 评价
 */
public interface JzAppraiseIView extends BaseIView{
    void updateAppraiseAdd(JzNetData data);
}
