/*
 * Shows a member's order messages in pages and can clear them all. refresh resets mPage to 1 and
 * requests page 1; loadMore requests the current mPage. Both post the member id, style 2, the page
 * number, the token and source 5. onSuccess routes by request URL: a list response replaces or
 * extends mDataBeanList, and a clear response tells the view to empty its list. There is no
 * in-flight flag, so every call sends its own request.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.NetPresenter;
import com.alsavo.yrjwash.entity.netData.base.NetData;
import com.alsavo.yrjwash.model.NetModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.ClearMessageBean;
import com.alsavo.yrjwash.netbase.bean.NewMessageListBean;
import com.alsavo.yrjwash.netbase.iview.OrderMessageIView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xhh.mvp.view.toast.XToast;

public class OrderMessagePresenter extends NetPresenter<OrderMessageIView> {
    private int mPage = 1;
    /**
     * Messages loaded so far. A page-1 response replaces the list and later pages append to it.
     */
    private List<NewMessageListBean.DataBean.ListBean> mDataBeanList = new ArrayList<>();
    private NetModel<NewMessageListBean> mNewMessageListBean = new NetModel<>("https://www.washhost.example/index.php/Api/Message/messageListNew");
    private NetModel<ClearMessageBean> mClearMessageBean = new NetModel<>("https://www.washhost.example/index.php/Api/Message/deleteMessageNew");
    public OrderMessagePresenter(OrderMessageIView orderMessageIView) {
        super(orderMessageIView);
    }

    @Override
    protected void onSuccess(String requestUrl, OrderMessageIView mView, NetData data) {
        switch (requestUrl){
            case "https://www.washhost.example/index.php/Api/Message/messageListNew":
                String isEmpty = mNewMessageListBean.getData().getData().getIs_empty();
                List<NewMessageListBean.DataBean.ListBean> dataBean = mNewMessageListBean.getData().getData().getList();
                // On page 1 the server's is_empty value decides the case. "1" shows the empty
                // state and a toast. "0" shows this page and moves mPage to 2. Any other value
                // changes nothing on screen and leaves mPage at 1.
                if (mPage == 1){
                    mDataBeanList.clear();
                    mDataBeanList.addAll(dataBean);
                    if(isEmpty.equals("1")){
                        mView.setEmptyMessage();
                        XToast.makeImg("没有新消息").smileImg().show();
                    }
                    else if(isEmpty.equals("0")){
                        // Page 1 passes the page just received, while later pages pass the whole
                        // accumulated list.
                        mView.refreshMessageList(dataBean);
                        mPage ++;
                    }
                }
                else{
                    // Example: with mPage at 3, a missing or empty list keeps mPage at 3 and
                    // signals no more. A list of 10 items is appended and mPage moves to 4.
                    if (dataBean == null||dataBean.size() == 0 ){
                        XToast.makeImg("没有更多了").show();
                        mView.setNotMore();
                    }
                    else{
                        mPage ++;
                        mDataBeanList.addAll(dataBean);
                        mView.refreshMessageList(mDataBeanList);
                    }
                }
                break;
            case "https://www.washhost.example/index.php/Api/Message/deleteMessageNew":
                mView.cleanMessageList();
                XToast.makeImg("清空完成").smileImg().show();
                break;
        }
    }
    public void getMessageList(String m_id ,int page){
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("style","2");
        map.put("p",""+page);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source","5");
        mNewMessageListBean.postData(NewMessageListBean.class,map,this);
    }
    public synchronized void refresh(String m_id){
        mPage = 1 ;
        // Resetting mPage first makes onSuccess treat the reply as a first page.
        getMessageList(m_id,1);
    }

    public synchronized void loadMore(String m_id){
        getMessageList(m_id,mPage);
    }
    /***
     * 清空消息列表接口
     * */
    public void cleanMessageList(String m_id){
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("style","2");
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source","5");
        mClearMessageBean.postData(ClearMessageBean.class,map,this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both models are cancelled, since either a list load or a clear may still be pending.
        mNewMessageListBean.cancel();
        mClearMessageBean.cancel();
    }
}
