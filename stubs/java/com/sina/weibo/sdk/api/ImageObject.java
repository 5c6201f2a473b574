// Stand-in for the Sina Weibo SDK 4.x (com.sina.weibo.sdk.api.ImageObject): the picture of a Weibo message.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject {

    private Bitmap image;

    public void setImageObject(Bitmap bitmap) {
        image = bitmap;
    }
}
