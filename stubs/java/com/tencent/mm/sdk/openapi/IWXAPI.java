// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.openapi.IWXAPI): the app's link to WeChat.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
    /** False when WeChat is not there to register with. */
    boolean registerApp(String appId);
}
