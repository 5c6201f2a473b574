// Stand-in for the Baidu map SDK (com.baidu.mapapi.SDKInitializer): maps are not rebuilt; there is nothing to
// set up and no key is checked.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
        // no map service behind this stand-in
    }
}
