// Stand-in for JMessage (cn.jpush.im.android.api.enums.ConversationType): only one-to-one conversations exist.
package cn.jpush.im.android.api.enums;

public enum ConversationType {
    single
}
