// Stand-in for the Sina Weibo SDK 4.x (com.sina.weibo.sdk.api.WeiboMultiMessage): a Weibo message of text and
// picture.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
}
