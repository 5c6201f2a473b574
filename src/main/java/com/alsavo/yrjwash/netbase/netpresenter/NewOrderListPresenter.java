/*
 * Loads a member's orders page by page and keeps them in one list that the view redraws from.
 * refreshData starts again at page 1, and loadMore asks for the current mPage. Both skip the call
 * while isLoading is set; endEvent clears the flag and dismisses the loading indicator when a
 * request ends.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.NetPresenter;
import com.alsavo.yrjwash.entity.netData.base.NetData;
import com.alsavo.yrjwash.model.NetModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.NewMyOrderBean;
import com.alsavo.yrjwash.netbase.iview.NewOrderListIView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xhh.mvp.view.toast.XToast;

public class NewOrderListPresenter extends NetPresenter<NewOrderListIView> {

    /**
     * Next page to request. It moves forward only after a page comes back with orders.
     */
    private int mPage = 1;
    private boolean isLoading = false;
    /**
     * Orders gathered across pages. A page-1 response clears the list and later pages append to
     * it.
     */
    private List<NewMyOrderBean.DataBean.OrderBean> order_one = new ArrayList<>();
    private NetModel<NewMyOrderBean> mNewMyOrderBean = new NetModel<>("https://www.washhost.example/index.php/Api/ApiOrder/orderList");

    public NewOrderListPresenter(NewOrderListIView newOrderListIView) {
        super(newOrderListIView);
    }

    @Override
    protected void onSuccess(String requestUrl, NewOrderListIView mView, NetData data) {
        List<NewMyOrderBean.DataBean.OrderBean> dataBean = mNewMyOrderBean.getData().getData().getOrder();
        // Example: a refresh returns 10 orders, so mPage becomes 2 and the list holds 10. loadMore
        // then returns 0, so the view is told there is no more and mPage stays 2.
        if (mPage == 1){
            if (dataBean.size() == 0){
                mView.setEmpty();
            }
            else{
                mPage ++ ;
            }
            // Page 1 replaces the list even when it comes back empty, so old rows do not survive a
            // refresh.
            order_one.clear();
            order_one.addAll(dataBean);
            mView.refreshData(order_one);
            }
        else{
            if (dataBean.size() == 0){
                XToast.makeImg("没有更多了").show();
                mView.setNotMore();
            }
            else{
                mPage ++ ;
                order_one.addAll(dataBean);
                mView.refreshData(order_one);
                }
        }
        }
    @Override
    protected void endEvent() {
        super.endEvent();
        isLoading = false;
        if (mView() != null) {
            mView().dismissLoading();
        }
    }
    public synchronized void refreshData(String m_id) {
            if (!isLoading){
                mPage = 1 ;
                orderList(m_id,""+mPage);
            }
    }

    public synchronized void loadMore(String m_id) {
        if (!isLoading){
            orderList(m_id,""+mPage);
        }
    }
    private void orderList(String m_id,String p){
        // Set before posting, so a refresh or load-more made in the meantime is ignored until
        // endEvent runs.
        isLoading = true;
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("p", p);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source","5");
        mNewMyOrderBean.postData(NewMyOrderBean.class,map,this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mView().dismissLoading();
        mNewMyOrderBean.cancel();
    }
}
