// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask): payment is not rebuilt. pay answers as Alipay does
// when the user cancels: resultStatus 6001, nothing paid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    static final String CANCELLED = "resultStatus={6001};memo={用户中途取消};result={}";

    public PayTask(Activity activity) {
    }

    /** The result string, "resultStatus={...};memo={...};result={...}". */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        // Always returns this fixed cancelled result, and ignores orderInfo and isShowPayLoading,
        // unlike the Alipay SDK, whose pay runs the payment for orderInfo and returns the real
        // outcome, so no payment here can succeed.
        return CANCELLED;
    }
}
