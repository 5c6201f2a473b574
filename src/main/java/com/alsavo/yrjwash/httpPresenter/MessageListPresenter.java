/*
 * Shows the member's message list with paging and can clear all messages. Two models share this
 * presenter as callback, one for listing and one for deletion, and onSuccess tells their replies
 * apart by URL. mPage holds the next page: refresh resets it to 1, loadMore reuses it, and each
 * non-empty list reply advances it. dataBean keeps the accumulated messages.
 */
package com.alsavo.yrjwash.httpPresenter;

import com.alsavo.yrjwash.base.HttpPresenter;
import com.alsavo.yrjwash.entity.bean.MessageListBean;
import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;
import com.alsavo.yrjwash.httpPresenter.iview.MessageListIView;
import com.alsavo.yrjwash.model.HttpModel;
import com.alsavo.yrjwash.model.sp.UserSp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xhh.mvp.view.toast.XToast;

public class MessageListPresenter extends HttpPresenter<MessageListIView> {
    private HttpModel<BaseDataBean> mDeleteMessageHttpModel;
    private HttpModel<MessageListBean> mMessageListBeanHttpModel;

    int mPage = 1;
    List<MessageListBean.DataBean> dataBean = new ArrayList<>();

    public MessageListPresenter(MessageListIView mView) {
        super(mView);
    }

    @Override
    public void onCreatePresenter(MessageListIView messageListIView) {
        mMessageListBeanHttpModel = new HttpModel<>("https://www.washapp.example/index.php/Api/Message/messageList");
        mDeleteMessageHttpModel = new HttpModel<>("https://www.washapp.example/index.php/Api/Message/deleteMessage");
    }

    @Override
    protected void onSuccess(String url, MessageListIView mView, BaseDataBean baseDataBean) {
        switch (url) {
            case "https://www.washapp.example/index.php/Api/Message/messageList":
                List<MessageListBean.DataBean> dataList = mMessageListBeanHttpModel.getData().getData();
                // Page 1 replaces the list and passes the reply itself to the view; later pages
                // append and pass the whole accumulated list. For example, page 1 with 20 messages
                // sets mPage to 2, another 20 make it 3, and the view gets 40.
                if (mPage == 1) {
                    dataBean.clear();
                    dataBean.addAll(dataList);
                    // An empty first page shows the empty state and leaves mPage at 1.
                    if (dataList.size() == 0) {
                        mView.setEmptyMessage();
                        XToast.makeImg("没有新消息").smileImg().show();
                    } else {
                        mView.refreshMessageList(dataList);
                        mPage++;
                    }
                } else {
                    // An empty later page keeps mPage, so another loadMore asks for the same page
                    // again.
                    if (dataList.size() == 0) {
                        XToast.makeImg("没有更多了").show();
                        mView.setNotMore();
                    } else {
                        mPage++;
                        dataBean.addAll(dataList);
                        mView.refreshMessageList(dataBean);
                    }
                }
                break;
            case "https://www.washapp.example/index.php/Api/Message/deleteMessage":
                // Only the view is told to clear; dataBean keeps its entries until the next page-1
                // reply replaces them.
                mView.cleanMessageList();
                XToast.makeImg("清空完成").smileImg().show();
                break;
        }
    }

    public synchronized void refresh(String m_id) {
        mPage = 1;
        messageList(m_id, 1);
    }

    public synchronized void loadMore(String m_id) {
        messageList(m_id, mPage);
    }


    /**
     * This method is public, so a caller can request any page, but the reply is still handled by
     * the branch that mPage selects, not by p.
     */
    public void messageList(String m_id, int p) {
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("p", "" + p);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        mMessageListBeanHttpModel.postData(MessageListBean.class, map, this);
    }

    /**
     * Posts without a page field, and the reply goes through the same mPage-based branch in
     * onSuccess.
     */
    public void messageList(String m_id) {
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");

        mMessageListBeanHttpModel.postData(MessageListBean.class, map, this);
    }

    public void cleanMessageList(String m_id) {
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");

        mDeleteMessageHttpModel.postData(BaseDataBean.class, map, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMessageListBeanHttpModel.cancel();
        mDeleteMessageHttpModel.cancel();
    }
}
