/*
 * Pages through the user's orders, which arrive as two separate lists, and keeps the accumulated
 * results. refreshData restarts from page 1 and loadMore asks for the next page. Both go through
 * orderList, which marks the presenter busy. onSuccess replaces or appends the two lists and
 * advances loadPage, and endEvent clears the busy flag and hides the loading indicator.
 */
package com.alsavo.yrjwash.httpPresenter;

import com.alsavo.yrjwash.base.HttpPresenter;
import com.alsavo.yrjwash.entity.bean.OrderListBean;
import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;
import com.alsavo.yrjwash.httpPresenter.iview.OrderListIView;
import com.alsavo.yrjwash.model.HttpModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xhh.mvp.view.toast.XToast;

/**
 * 订单列表
 */
public class OrderListPresenter extends HttpPresenter<OrderListIView>{

    private HttpModel<OrderListBean> mOrderListBeanHttpModel;
    /**
     * These lists accumulate across pages and are passed to the view on every update; the local
     * lists of the same name in onSuccess hold only the latest page.
     */
    List<OrderListBean.DataBean.OrderOneBean> order_one = new ArrayList<>();
    List<OrderListBean.DataBean.OrderTwoBean> order_two = new ArrayList<>();

    private boolean isLoading = false;
    /**
     * The next page to request, starting at 1; it advances only when a page returns at least one
     * order of either kind.
     */
    private int loadPage = 1;

    public OrderListPresenter(OrderListIView orderListIView) {
        super(orderListIView);
    }


    @Override
    public void onCreatePresenter(OrderListIView orderListIView) {
        mOrderListBeanHttpModel = new HttpModel<>("https://www.laundry-app.example/index.php/Api/Order/orderList");
    }

    @Override
    protected void onSuccess(String requestUrl, OrderListIView mView, BaseDataBean data) {

        OrderListBean.DataBean dataBean = mOrderListBeanHttpModel.getData().getData();
        List<OrderListBean.DataBean.OrderOneBean> order_one = dataBean.getOrder_one();
        List<OrderListBean.DataBean.OrderTwoBean> order_two = dataBean.getOrder_two();

        // Example: a refresh that returns orders moves loadPage to 2, so the next loadMore
        // requests p=2; an empty first page shows the empty state and leaves loadPage at 1.
        if (loadPage == 1) {//刷新数据的情况
            if (order_one.size() == 0 && order_two.size() == 0) {
                mView.setEmpty();
            }else {
                loadPage++;
            }
            // On refresh the old lists are cleared before the new page is added, so refreshed
            // results never appear twice.
            this.order_one.clear();
            this.order_two.clear();
            this.order_one.addAll(order_one);
            this.order_two.addAll(order_two);
            mView.refreshdata(this.order_one,this.order_two);
        }else {//加载更多的情况
            if (order_one.size() == 0 && order_two.size() == 0) {
                XToast.makeImg("没有更多了").show();
                // An empty later page does not advance loadPage, so a further loadMore asks for
                // the same page again.
                mView.setNotMore();
            }else {
                loadPage++;
                this.order_one.addAll(order_one);
                this.order_two.addAll(order_two);
                mView.refreshdata(this.order_one,this.order_two);
            }
        }

    }

    @Override
    protected void endEvent() {
        super.endEvent();
        // Clearing isLoading re-enables refreshData and loadMore once the request has ended; the
        // null check covers a view that is already gone.
        isLoading = false;
        if (mView()!=null) {
            mView().dismissLoading();
        }
    }

    public synchronized void refreshData(String m_id) {
        // A refresh requested while a request is in flight is dropped, not queued.
        if (isLoading) {
            return;
        }//如果正在加载 则直接不加载
        loadPage=1;
        orderList(m_id, ""+loadPage);
    }

    public synchronized void loadMore(String m_id) {
        if (isLoading) {
            return;
        }//如果正在加载 则直接不加载
        orderList(m_id, ""+loadPage);
    }


    private void orderList(String m_id ,String p) {
        // Set before posting while the synchronized callers hold the lock, so two overlapping
        // calls cannot both send a request.
        isLoading = true;
        mView().showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("m_id",m_id);
        map.put("p",p);
        mOrderListBeanHttpModel.postData(OrderListBean.class,map,this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mView().dismissLoading();
        mOrderListBeanHttpModel.cancel();
    }
}
