// Stand-in for JMessage (cn.jpush.im.android.api.enums.ContentType): the kind of a message's content.
package cn.jpush.im.android.api.enums;

public enum ContentType {
    /**
     * JMessage also has voice, location and other kinds.
     */
    text, image
}
