// Stand-in for JMessage (cn.jpush.im.android.api.event.OfflineMessageEvent): messages of one conversation that
// arrived while the user was away.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import java.util.ArrayList;
import java.util.List;

public class OfflineMessageEvent {

    private final Conversation conversation;
    private final List<Message> messages;

    public OfflineMessageEvent(Conversation conversation, List<Message> messages) {
        this.conversation = conversation;
        this.messages = new ArrayList<>(messages);
    }

    public Conversation getConversation() {
        return conversation;
    }

    public List<Message> getOfflineMessageList() {
        return messages;
    }
}
