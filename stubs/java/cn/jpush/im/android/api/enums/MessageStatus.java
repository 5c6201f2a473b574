// Stand-in for JMessage (cn.jpush.im.android.api.enums.MessageStatus): where a message is in its life; created
// messages become send_going when sent and then send_success or send_fail.
package cn.jpush.im.android.api.enums;

public enum MessageStatus {
    created, send_going, send_success, send_fail, receive_going, receive_success
}
