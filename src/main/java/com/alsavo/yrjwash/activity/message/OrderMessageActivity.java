/*
 * Displays the current user's order messages in a RecyclerView, with pull-to-refresh, load-more
 * and a clear-all title action. prepare builds the presenter and create then uses it. create wires
 * the list and asks for the first page. The presenter answers through the view-interface
 * callbacks: they rewrite the shared row list, show or hide the empty-state image, and switch
 * paging off. endEvent stops both the refresh and the load-more indicators. mListData is handed to
 * the adapter and is only edited in place, never reassigned.
 */
package com.alsavo.yrjwash.activity.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.adapter.SystemMessageListAdapter;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.NewMessageListBean;
import com.alsavo.yrjwash.netbase.iview.OrderMessageIView;
import com.alsavo.yrjwash.netbase.netpresenter.OrderMessagePresenter;

import java.util.ArrayList;
import java.util.List;

public class OrderMessageActivity extends BaseActivity implements OrderMessageIView, OnRefreshLoadmoreListener {

    @BindView(R.id.title_fun_tv)
    TextView titleFunTv;
    @BindView(R.id.emptyOrderMessageImageView)
    ImageView emptyOrderMessageImageView;
    @BindView(R.id.recyclerViewOrderMessage)
    RecyclerView recyclerViewOrderMessage;
    @BindView(R.id.SmartRefreshLayoutOrderMessage)
    SmartRefreshLayout SmartRefreshLayoutOrderMessage;
    private OrderMessagePresenter mOrderMessagePresenter;

    /**
     * These are the rows the adapter draws. Every change is made in place and is followed by
     * notifyDataSetChanged so that the RecyclerView redraws.
     */
    private List<NewMessageListBean.DataBean.ListBean> mListData = new ArrayList<>();

    private SystemMessageListAdapter mOrderMessageListAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_message_order;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        addBack();
        addTitleName("订单消息");
        titleFunTv.setText("清空");
        SmartRefreshLayoutOrderMessage.setOnRefreshLoadmoreListener(this);
        // The adapter receives the same list instance that the presenter callbacks later clear and
        // refill.
        mOrderMessageListAdapter = new SystemMessageListAdapter(this, mListData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewOrderMessage.setAdapter(mOrderMessageListAdapter);
        recyclerViewOrderMessage.setLayoutManager(layoutManager);
        showLoading();
        // The first page is requested directly, keyed by the user id held in UserSp. prepare must
        // already have created the presenter, or this call throws NullPointerException.
        mOrderMessagePresenter.refresh(UserSp.getInstance().getKEY_USER_ID());
    }

    @Override
    protected void prepare() {
        super.prepare();
        mOrderMessagePresenter = new OrderMessagePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the @OnClick handler through
        // OrderMessageActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.title_fun_tv)
    public void onViewClicked() {
        // The rows on screen are not touched here. They are emptied only when the presenter calls
        // cleanMessageList back.
        mOrderMessagePresenter.cleanMessageList(UserSp.getInstance().getKEY_USER_ID());
    }

    @Override
    public void refreshMessageList(List<NewMessageListBean.DataBean.ListBean> data) {
        emptyOrderMessageImageView.setVisibility(View.GONE);
        mListData.clear();
        mListData.addAll(data);
        mOrderMessageListAdapter.notifyDataSetChanged();
    }

    @Override
    public void cleanMessageList() {
        // Unlike setEmptyMessage, this also drops every row, so nothing stale remains under the
        // empty image.
        emptyOrderMessageImageView.setVisibility(View.VISIBLE);
        mListData.clear();
        mOrderMessageListAdapter.notifyDataSetChanged();
    }

    @Override
    public void setEmptyMessage() {
        // Only the image changes. Any rows already in mListData stay on screen beneath it.
        emptyOrderMessageImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setNotMore() {
        // Stops further load-more gestures once the presenter reports no more pages. Only
        // onRefresh turns paging back on.
        SmartRefreshLayoutOrderMessage.setEnableLoadmore(false);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        mOrderMessagePresenter.loadMore(UserSp.getInstance().getKEY_USER_ID());
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Load-more is re-enabled first, which undoes an earlier setNotMore, because a refresh
        // reloads the list and paging can continue after it.
        SmartRefreshLayoutOrderMessage.setEnableLoadmore(true);
        mOrderMessagePresenter.refresh(UserSp.getInstance().getKEY_USER_ID());
    }

    @Override
    public void endEvent(Object flag) {
        super.endEvent(flag);
        // Both finish calls run on every end event, so a single callback closes the pull-down
        // header and the load-more footer, whichever one started the request.
        SmartRefreshLayoutOrderMessage.finishRefresh();
        SmartRefreshLayoutOrderMessage.finishLoadmore();
    }
}
