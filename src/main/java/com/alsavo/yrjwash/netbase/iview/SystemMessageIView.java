/*
 * System-message callbacks with the same four methods as the order-message contract. A non-empty
 * list is refreshed, empty results go to setEmptyMessage or cleanMessageList, and setNotMore stops
 * paging.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.netbase.bean.NewMessageListBean;

import java.util.List;

public interface SystemMessageIView extends BaseIView {
    /**
     * 集合非空时刷新数据
     * @param messageList
     */
    void refreshMessageList(List<NewMessageListBean.DataBean.ListBean> messageList);

    /**
     * 集合为空时要做的操作
     */
    void setEmptyMessage();

    /**
     * 滑动到最后不再加载更多
     */
    void setNotMore();

    /**
     * 集合为空时清空消息列表
     */
    void cleanMessageList();
}
