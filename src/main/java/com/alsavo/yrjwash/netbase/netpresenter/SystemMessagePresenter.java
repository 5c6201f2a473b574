/*
 * Loads a member's system messages page by page and clears them, posting form maps through two
 * NetModel instances and reporting to a SystemMessageIView. refresh resets mPage to 1, and
 * loadMore asks for whatever page mPage holds. onSuccess, picked by the finished request's URL,
 * advances mPage only after a page arrives with items, and keeps the items gathered so far in
 * mDataBeanList.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.NetPresenter;
import com.alsavo.yrjwash.entity.netData.base.NetData;
import com.alsavo.yrjwash.model.NetModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.ClearMessageBean;
import com.alsavo.yrjwash.netbase.bean.NewMessageListBean;
import com.alsavo.yrjwash.netbase.iview.SystemMessageIView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xhh.mvp.view.toast.XToast;

public class SystemMessagePresenter extends NetPresenter<SystemMessageIView> {

    /**
     * Next page to request; only onSuccess moves it forward and only refresh sets it back to 1.
     */
    private int mPage = 1;
    private NetModel<NewMessageListBean> mNewMessageListBean;
    private NetModel<ClearMessageBean> mClearMessageBean;
    private List<NewMessageListBean.DataBean.ListBean> mDataBeanList = new ArrayList<>();

    public SystemMessagePresenter(SystemMessageIView systemMessageIView) {
        super(systemMessageIView);
        mNewMessageListBean = new NetModel<>("https://www.washapp.example/index.php/Api/Message/messageListNew");
        mClearMessageBean = new NetModel<>("https://www.washapp.example/index.php/Api/Message/deleteMessageNew");
    }

    @Override
    protected void onSuccess(String requestUrl, SystemMessageIView mView, NetData data) {
        // The cases repeat the URLs given to the models in the constructor, so both places must
        // change together.
        switch (requestUrl){

            case "https://www.washapp.example/index.php/Api/Message/messageListNew" :
                String isEmpty = mNewMessageListBean.getData().getData().getIs_empty();
                List<NewMessageListBean.DataBean.ListBean> dataBean = mNewMessageListBean.getData().getData().getList();
                // On page 1 the list is replaced. An is_empty of "1" shows the empty view with a
                // "No new messages" toast and leaves mPage at 1, so loadMore fetches page 1 again;
                // "0" sends this page's items and sets mPage to 2.
                if (mPage == 1) {
                    mDataBeanList.clear();
                    if (dataBean != null) {
                        mDataBeanList.addAll(dataBean);
                    }
                    if (isEmpty.equals("1")) {
                        mView.setEmptyMessage();
                        XToast.makeImg("没有新消息").smileImg().show();
                    } else if (isEmpty.equals("0")) {
                        mView.refreshMessageList(dataBean);
                        mPage++;
                    }
                } else {
                    // Later pages: no items means the view is told there is no more and mPage
                    // stays. For example, with mPage 2 and five items back, mPage becomes 3 and
                    // the view gets every item gathered since page 1.
                    if (dataBean == null || dataBean.size() == 0) {
                        XToast.makeImg("没有更多了").show();
                        mView.setNotMore();
                    } else {
                        mPage++;
                        mDataBeanList.addAll(dataBean);
                        mView.refreshMessageList(mDataBeanList);
                    }
                }
                break;
            case "https://www.washapp.example/index.php/Api/Message/deleteMessageNew" :
                mView.cleanMessageList();
                XToast.makeImg("清空完成").smileImg().show();
                break;

        }
    }

    //主页面数据
    public void getMessageList(String m_id,int page) {
        Map<String, String> map = new HashMap<>();
        map.put("m_id",m_id);
        map.put("style", "1");
        map.put("p", "" + page);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        mNewMessageListBean.postData(NewMessageListBean.class, map, this);
    }

    public synchronized void refresh(String m_id) {
        mPage=1;
        getMessageList(m_id,1);
    }

    public synchronized void loadMore(String m_id) {
        getMessageList(m_id,mPage);
    }

    //清空系统消息
    public void cleanMessageList(String m_id){
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("style","1");
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        mClearMessageBean.postData(ClearMessageBean.class, map, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mNewMessageListBean.cancel();
        // Cancels both models after the base teardown.
        mClearMessageBean.cancel();
    }
}
