// Stand-in for JMessage (cn.jpush.im.android.api.model.Message): a chat message with its sender, direction,
// status, content and creation time; JMessageClient.sendMessage moves a sent one to send_going and then to
// send_success (or send_fail) and calls the send-complete callback.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.api.BasicCallback;

import java.util.concurrent.atomic.AtomicLong;

public class Message {

    private static final AtomicLong SEQUENCE = new AtomicLong();

    final long sequence = SEQUENCE.incrementAndGet();
    private final long createTime = System.currentTimeMillis();
    private final UserInfo fromUser;
    private final MessageDirect direct;
    private final MessageContent content;
    private volatile MessageStatus status;
    private volatile BasicCallback onSendComplete;

    Message(UserInfo fromUser, MessageDirect direct, MessageStatus status, MessageContent content) {
        this.fromUser = fromUser;
        this.direct = direct;
        this.status = status;
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public MessageDirect getDirect() {
        return direct;
    }

    public MessageStatus getStatus() {
        return status;
    }

    /** Used by JMessageClient while sending. */
    public void setStatus(MessageStatus status) {
        this.status = status;
    }

    public MessageContent getContent() {
        return content;
    }

    public ContentType getContentType() {
        return content.getContentType();
    }

    public void setOnSendCompleteCallback(BasicCallback callback) {
        onSendComplete = callback;
    }

    /** Used by JMessageClient when a send ends. */
    public BasicCallback getOnSendCompleteCallback() {
        return onSendComplete;
    }
}
