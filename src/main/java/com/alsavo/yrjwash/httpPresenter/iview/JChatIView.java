/*
 * Adds chat callbacks to BaseIView using the JPush IM Message type. There are two
 * updataMessageList overloads, one with a list and one without, plus a title setter and signals
 * for no more history and for a failed login.
 */
package com.alsavo.yrjwash.httpPresenter.iview;

import cn.jpush.im.android.api.model.Message;

import com.alsavo.yrjwash.base.BaseIView;

import java.util.List;

public interface JChatIView extends BaseIView {
    void updataMessageList(List<Message> messageList);

    void updataMessageList();

    void setChatTitle(String chatTitle);

    void notMoreHistoryMessage();

    void JMessageLoginFail();
}
