// Stand-in for the Bestpay payment SDK (com.galtaria.app.PaymentTask): payment is not rebuilt. pay starts no
// payment and checks no licence, so nothing is paid and no result comes back (unpaid).
package com.galtaria.app;

import android.app.Activity;

public class PaymentTask {

    public PaymentTask(Activity activity) {
    }

    public void pay(String paymentInfo, String licence) {
        // the Bestpay service is not there: the order stays unpaid
    }
}
