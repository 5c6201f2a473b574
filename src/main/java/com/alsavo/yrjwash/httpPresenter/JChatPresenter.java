/*
 * Runs a one-to-one chat with an online service account over JMessage. fetchJMessageUser asks the
 * server for this member's chat credentials and the service account. onSuccess logs in with them
 * and, once login succeeds, opens the conversation and loads its newest history. Sent messages,
 * live messages from the service and offline messages all go into messageList, which keeps the
 * newest message at index 0 and is handed whole to the view. The presenter is registered for
 * JMessage events in onCreatePresenter and unregistered in onDestroy.
 */
package com.alsavo.yrjwash.httpPresenter;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.CreateGroupCallback;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.alsavo.yrjwash.base.HttpPresenter;
import com.alsavo.yrjwash.entity.bean.JMessageUser;
import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;
import com.alsavo.yrjwash.httpPresenter.iview.JChatIView;
import com.alsavo.yrjwash.model.HttpModel;
import com.alsavo.yrjwash.model.sp.UserSp;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xhh.mvp.view.toast.XToast;

public class JChatPresenter extends HttpPresenter<JChatIView> {
    private HttpModel<JMessageUser> mJMessageUserHttpModel;
    /**
     * Set in onSuccess from the server response.
     */
    private String mOnlineServiceUsername;
    /**
     * Bound to the main looper, so the event callbacks can hand work back to the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Stays null until login succeeds. Both send methods check for null, while
     * loadMoreHistoryMessage relies on it already being set.
     */
    private Conversation mConversation;
    private List<Message> messageList = new ArrayList<>();
    /**
     * The history page size: the first load takes this many messages, and each
     * loadMoreHistoryMessage asks for this many more.
     */
    private final int loadMoreHistoryMessageNum = 20;

    public JChatPresenter(JChatIView jChatIView) {
        super(jChatIView);
        setIsNotifyEndEvent(false);
    }

    @Override
    public void onCreatePresenter(JChatIView jChatIView) {
        // Registers this object so that JMessageClient delivers events to its onEvent methods.
        JMessageClient.registerEventReceiver(this);
        mJMessageUserHttpModel = new HttpModel<>("https://api.washapp.example/index.php/Api/MesJMessage/jMessageUser");
    }

    @Override
    protected void onSuccess(String requestUrl, JChatIView mView, BaseDataBean data) {
        // In this class, only the successful-login branch below dismisses this loading state.
        mView().showLoading();
        JMessageUser.DataBean dataBean = mJMessageUserHttpModel.getData().getData();
        JMessageUser.DataBean.UserBean user = dataBean.getUser();
        final JMessageUser.DataBean.OnlineServiceBean online_service = dataBean.getOnline_service();
        mOnlineServiceUsername = online_service.getUsername();
        mView.setChatTitle(online_service.getNickname());

        JMessageClient.login(user.getUsername(), user.getPassword(), new CreateGroupCallback() {
            @Override
            public void gotResult(final int responseCode, final String loginDesc, long groupID) {
                // Five known failure codes are logged individually. Any nonzero code, listed or
                // not, then ends in the same failure path.
                switch (responseCode) {
                    case 801003:
                        Log.e("JChatPresenter", "gotResult: 登录的用户名未注册");
                        break;
                    case 801004:
                        Log.e("JChatPresenter", "gotResult: 登录的用户密码错误");
                        break;
                    case 801005:
                        Log.e("JChatPresenter", "gotResult: 登录的用户设备有误");
                        break;
                    case 801006:
                        Log.e("JChatPresenter", "gotResult: 登录的用户被禁用");
                        break;
                    case 801007:
                        Log.e("JChatPresenter", "gotResult: 多通道同时登录错误");
                        break;
                }
                if (responseCode != 0) {
                    if (mView() != null) {
                        mView().JMessageLoginFail();
                    }
                    return;
                }

                // The conversation targets the same service username that was stored in
                // mOnlineServiceUsername.
                mConversation = Conversation.createSingleConversation(online_service.getUsername());
                if (mView() != null) {
                    // Loads up to loadMoreHistoryMessageNum messages from offset 0, newest first,
                    // which matches messageList's order. An empty history leaves the current list
                    // unchanged.
                    List<Message> messagesFromNewest = mConversation.getMessagesFromNewest(0, loadMoreHistoryMessageNum);
                    if (messagesFromNewest.size() > 0) {
                        messageList.clear();
                        messageList.addAll(messagesFromNewest);
                        mView().updataMessageList(messageList);
                    }
                    mView().dismissLoading();
                }
            }
        });
    }

    public void sendTextMessage(String msg) {
        if (mConversation == null) {
            XToast.makeImg("初始化未完成").errorImg().show();
            return;
        }
        Message message = mConversation.createSendMessage(new TextContent(msg));
        addMessageToChat(message);
    }

    private void addMessageToChat(Message message) {
        // The message is inserted at the head to keep newest-first order, and it is shown before
        // it is sent.
        messageList.add(0, message);
        mView().updataMessageList(messageList);
        JMessageClient.sendMessage(message);
        // When sending finishes, whatever the result code, the view gets a no-argument refresh.
        message.setOnSendCompleteCallback(new CreateGroupCallback() {
            @Override
            public void gotResult(int i, String s, long l) {
                if (mView() != null) {
                    mView().updataMessageList();
                }
            }
        });
    }

    public void sendImgMessage(File imgFile) {
        if (mConversation == null) {
            XToast.makeImg("初始化未完成").errorImg().show();
            return;
        }
        Message message = null;
        // If the file cannot be opened, a toast is shown and message stays null, so nothing is
        // added or sent.
        try {
            message = mConversation.createSendMessage(new ImageContent(imgFile));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            XToast.makeImg("图片获取失败").errorImg().show();
        }
        if (message == null)
            return;
        addMessageToChat(message);
    }

    public void fetchJMessageUser() {
        mView().showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("m_id", UserSp.getInstance().getKEY_USER_ID());
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        mJMessageUserHttpModel.postData(JMessageUser.class, map, this);
    }

    // Delivered by JMessageClient; only messages from the online service are shown
    public void onEvent(MessageEvent event) {
        final Message message = event.getMessage();
        UserInfo fromUser = message.getFromUser();
        String userName = fromUser.getUserName();
        // equals is called on the sender's name, so while mOnlineServiceUsername is still null
        // every live message fails this check and is dropped.
        if (!userName.equals(mOnlineServiceUsername)) {
            return;
        }
        // Both the list change and the view refresh are posted to the main thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                messageList.add(0, message);
                if (mView() != null) {
                    mView().updataMessageList(messageList);
                }
            }
        });
    }

    /**
     * Offline messages for the open service conversation are prepended to messageList in one step,
     * and then the view refresh is posted to the main thread.
     */
    public void onEvent(OfflineMessageEvent event) {
        Log.e("JChatPresenter", "onEvent: 收到了离线信息");
        Conversation conversation = event.getConversation();
        ConversationType type = conversation.getType();
        switch (type) {
            case single:
                UserInfo userInfo = (UserInfo) conversation.getTargetInfo();
                String userName = userInfo.getUserName();
                // An offline event arriving before login completes is skipped here; the history
                // loaded by the login callback shows the stored messages.
                if (mConversation == null) {
                    break;
                }
                // The offline conversation is matched against the open one by target username.
                // Offline messages for any other single conversation are ignored, as are all
                // conversation types other than single.
                UserInfo myUserInfo = (UserInfo) mConversation.getTargetInfo();
                String myUserInfoUserName = myUserInfo.getUserName();
                if (userName.equals(myUserInfoUserName)) {
                    List<Message> offlineMessageList = event.getOfflineMessageList();
                    // The batch is reversed before it goes to the head of messageList, whose order
                    // is newest first.
                    Collections.reverse(offlineMessageList);
                    messageList.addAll(0, offlineMessageList);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mView() != null) {
                                mView().updataMessageList(messageList);
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * Asks the store for the current count plus one page; if it returns exactly the count already
     * shown, there is no older history. For example, with 20 messages shown it requests 40 and
     * gets 33, so the list becomes those 33. The next call requests 53, gets 33 again and reports
     * notMoreHistoryMessage.
     */
    public void loadMoreHistoryMessage() {
        int size = messageList.size();
        List<Message> historyMessage = getHistoryMessage(size + loadMoreHistoryMessageNum);
        if (historyMessage.size() == size) {
            mView().notMoreHistoryMessage();
        } else {
            // The whole list is replaced with the store's result rather than appended to, so its
            // contents follow the conversation store.
            messageList.clear();
            messageList.addAll(historyMessage);
            mView().updataMessageList(messageList);
        }
    }

    private List<Message> getHistoryMessage(int num) {
        return mConversation.getMessagesFromNewest(0, num);
    }

    @Override
    protected void onError(String requestUrl, JChatIView mView, String message) {
        super.onError(requestUrl, mView, message);
        // A failed credential request is reported to the view the same way as a failed chat login.
        mView.JMessageLoginFail();
    }

    @Override
    public void onDestroy() {
        // Stops JMessage event delivery to this presenter before the pending credential request is
        // cancelled and the base teardown runs.
        JMessageClient.unRegisterEventReceiver(this);
        mJMessageUserHttpModel.cancel();
        super.onDestroy();
    }
}
