// Stand-in for the UnionPay SDK (com.unionpay.UPPayAssistEx): payment is not rebuilt. No UnionPay wallet or
// plugin is installed, so no payment starts (startPay/startSEPay return -1, plugin not found, and no result comes
// back: unpaid), and the phone-pay query answers onError on the main thread.
package com.unionpay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UPPayAssistEx {

    private static final int PLUGIN_NOT_FOUND = -1;

    public UPPayAssistEx() {
    }

    public static int startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        return PLUGIN_NOT_FOUND;
    }

    public static int startSEPay(Context context, String spId, String sysProvider, String tn, String mode,
                                 String seType) {
        return PLUGIN_NOT_FOUND;
    }

    public static boolean checkWalletInstalled(Context context) {
        return false;
    }

    public static int getSEPayInfo(Context context, final UPQuerySEPayInfoCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(null, null, String.valueOf(PLUGIN_NOT_FOUND), "UnionPay is not installed");
                }
            });
        }
        return PLUGIN_NOT_FOUND;
    }
}
