// Stand-in for JMessage (cn.jpush.im.android.api.JMessageClient): a small in-memory chat service. Any non-empty
// user name and password log in; conversations and messages live in memory; sending marks a message
// send_success and calls its send-complete callback on the main thread; a received message (receiveMessage, the
// entry for whatever plays the other side, e.g. a test) is stored in its conversation and handed as a
// MessageEvent to the public onEvent(MessageEvent) method of every registered receiver, on the calling thread.
package cn.jpush.im.android.api;

import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class JMessageClient {

    private static final int USER_NOT_EXIST = 801003;
    private static final int PASSWORD_ERROR = 801004;
    private static final int NOT_LOGGED_IN = 871300;

    private static final List<Object> RECEIVERS = new CopyOnWriteArrayList<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile UserInfo sMyInfo;

    private JMessageClient() {
    }

    public static void registerEventReceiver(Object receiver) {
        if (receiver != null && !RECEIVERS.contains(receiver)) {
            RECEIVERS.add(receiver);
        }
    }

    public static void unRegisterEventReceiver(Object receiver) {
        RECEIVERS.remove(receiver);
    }

    /** Logs in; the answer comes on the main thread: 0 on success, 801003/801004 for an empty name/password. */
    public static void login(final String userName, String password, final BasicCallback callback) {
        final int code;
        if (userName == null || userName.isEmpty()) {
            code = USER_NOT_EXIST;
        } else if (password == null || password.isEmpty()) {
            code = PASSWORD_ERROR;
        } else {
            code = 0;
            sMyInfo = new UserInfo(userName, userName);
        }
        answer(callback, code, code == 0 ? "Success" : "login failed");
    }

    public static void logout() {
        sMyInfo = null;
    }

    /** The logged-in user, or null. */
    public static UserInfo getMyInfo() {
        return sMyInfo;
    }

    /** Sends a message made by Conversation.createSendMessage; the send-complete callback gets the answer. */
    public static void sendMessage(final Message message) {
        if (message == null || message.getDirect() != MessageDirect.send) {
            return;
        }
        message.setStatus(MessageStatus.send_going);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                UserInfo me = sMyInfo;
                boolean ok = me != null && me.getUserName().equals(message.getFromUser().getUserName());
                message.setStatus(ok ? MessageStatus.send_success : MessageStatus.send_fail);
                BasicCallback callback = message.getOnSendCompleteCallback();
                if (callback != null) {
                    callback.gotResult(ok ? 0 : NOT_LOGGED_IN, ok ? "Success" : "not logged in");
                }
            }
        });
    }

    /**
     * Delivers a message from fromUserName to the logged-in user: stores it in their conversation and hands a
     * MessageEvent to the registered receivers. Returns the message, or null when nobody is logged in.
     */
    public static Message receiveMessage(String fromUserName, MessageContent content) {
        Conversation conversation = Conversation.createSingleConversation(fromUserName);
        if (conversation == null) {
            return null;
        }
        Message message = conversation.addReceivedMessage(content);
        post(new MessageEvent(message));
        return message;
    }

    private static void post(Object event) {
        for (Object receiver : RECEIVERS) {
            for (Method method : receiver.getClass().getMethods()) {
                Class<?>[] params = method.getParameterTypes();
                // A receiver's onEventMainThread methods, which JMessage calls on the main thread,
                // are never called by this stub.
                if (method.getName().equals("onEvent") && params.length == 1 && params[0].isInstance(event)) {
                    try {
                        method.setAccessible(true);
                        method.invoke(receiver, event);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        throw new IllegalStateException(cause);
                    }
                }
            }
        }
    }

    private static void answer(final BasicCallback callback, final int code, final String desc) {
        if (callback == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(code, desc);
            }
        });
    }
}
