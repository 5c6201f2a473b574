/*
 * Adds to BaseIView a callback that receives plain strings: an order id, six wx-prefixed payment
 * fields, and an alipay status and reply.
 */
package com.alsavo.yrjwash.httpPresenter.iview;

import com.alsavo.yrjwash.base.BaseIView;

public interface PayVerifyIView extends BaseIView {
    void updatapay(String oid, String wxonceStr, String wxpackSage, String wxnoncePrepayid, String wxsignType, String wxpaySign, String wxtimeStamp, String alipayStatus, String alipayReply);
}
