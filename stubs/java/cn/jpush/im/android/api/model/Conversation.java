// Stand-in for JMessage (cn.jpush.im.android.api.model.Conversation): a one-to-one conversation of the logged-in
// user, kept in memory for the life of the process; it stores the messages created in it or received into it
// and lists them newest first.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Conversation {

    private static final Map<String, Conversation> CONVERSATIONS = new HashMap<>();

    private final UserInfo owner;
    private final UserInfo target;
    /** Oldest first. */
    private final List<Message> messages = new ArrayList<>();

    private Conversation(UserInfo owner, UserInfo target) {
        this.owner = owner;
        this.target = target;
    }

    /** The conversation of the logged-in user with userName (made on first use); null when nobody is logged in. */
    public static Conversation createSingleConversation(String userName) {
        UserInfo me = JMessageClient.getMyInfo();
        if (me == null || userName == null) {
            return null;
        }
        String key = me.getUserName() + "\u0000" + userName;
        synchronized (CONVERSATIONS) {
            Conversation conversation = CONVERSATIONS.get(key);
            if (conversation == null) {
                conversation = new Conversation(me, new UserInfo(userName, userName));
                CONVERSATIONS.put(key, conversation);
            }
            return conversation;
        }
    }

    public ConversationType getType() {
        return ConversationType.single;
    }

    /** The other user (a UserInfo). */
    public Object getTargetInfo() {
        return target;
    }

    /** A new message from the owner, stored here with status created; JMessageClient.sendMessage sends it. */
    public Message createSendMessage(MessageContent content) {
        Message message = new Message(owner, MessageDirect.send, MessageStatus.created, content);
        add(message);
        return message;
    }

    /** Stores a message received from the other user. */
    public Message addReceivedMessage(MessageContent content) {
        Message message = new Message(target, MessageDirect.receive, MessageStatus.receive_success, content);
        add(message);
        return message;
    }

    private void add(Message message) {
        synchronized (messages) {
            messages.add(message);
        }
    }

    /** Up to limit messages, newest first, skipping the offset newest ones. */
    public List<Message> getMessagesFromNewest(int offset, int limit) {
        List<Message> newest;
        synchronized (messages) {
            newest = new ArrayList<>(messages);
        }
        Collections.reverse(newest);
        int from = Math.max(0, Math.min(offset, newest.size()));
        int to = Math.max(from, Math.min(newest.size(), from + Math.max(0, limit)));
        return new ArrayList<>(newest.subList(from, to));
    }
}
