/*
 * Adds message list callbacks to BaseIView: refreshMessageList delivers entries, cleanMessageList
 * takes no data, and setEmptyMessage and setNotMore signal an empty or exhausted result.
 */
package com.alsavo.yrjwash.httpPresenter.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.entity.bean.MessageListBean;

import java.util.List;

public interface MessageListIView extends BaseIView {
    void setNotMore();

    void setEmptyMessage();

    void cleanMessageList();

    void refreshMessageList(List<MessageListBean.DataBean> messageDataBeanList);
}
