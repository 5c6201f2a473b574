/*
 * Delivers a CardExistBean on success, and on failure both a message and an int code.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.netbase.bean.CardExistBean;

public interface CardExistView extends BaseIView {
    void updateExist(CardExistBean cardExistBean);
    void updateExistError(String msg, int code);
}
