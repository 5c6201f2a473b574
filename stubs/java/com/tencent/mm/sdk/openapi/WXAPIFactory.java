// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.openapi.WXAPIFactory): WeChat is not rebuilt, so the
// link it makes finds no WeChat and registration fails.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return false;
            }
        };
    }
}
