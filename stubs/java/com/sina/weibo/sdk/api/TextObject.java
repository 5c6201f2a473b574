// Stand-in for the Sina Weibo SDK 4.x (com.sina.weibo.sdk.api.TextObject): the text part of a Weibo message.
package com.sina.weibo.sdk.api;

public class TextObject {
    public String title;
    public String text;
    public String actionUrl;
}
