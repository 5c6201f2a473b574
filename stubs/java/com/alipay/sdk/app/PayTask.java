// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask): payment is not rebuilt. pay answers as Alipay does
// when the user cancels: resultStatus 6001, nothing paid. Only a test may set another answer, with
// setAnswerForTest.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    static final String CANCELLED = "resultStatus={6001};memo={用户中途取消};result={}";

    private static volatile String sAnswer = CANCELLED;

    public PayTask(Activity activity) {
    }

    /** For tests only: the result string the following pay calls return; null restores "cancelled". */
    public static void setAnswerForTest(String result) {
        sAnswer = result == null ? CANCELLED : result;
    }

    /** The result string, "resultStatus={...};memo={...};result={...}". */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return sAnswer;
    }
}
