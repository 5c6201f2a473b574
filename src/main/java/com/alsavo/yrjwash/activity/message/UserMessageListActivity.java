/*
 * Displays the current user's message notifications as a pageable list with pull-to-refresh, a
 * clear-all title action and a link that opens JChatServiceActivity. The presenter from prepare
 * serves every request. create registers the refresh listener and calls autoRefresh, so the first
 * page arrives through onRefresh. Presenter callbacks rewrite the dataBean list shared with the
 * adapter and switch the empty image and paging. endEvent closes both refresh indicators. Two
 * onViewClicked overloads handle the title action and the service link separately.
 */
package com.alsavo.yrjwash.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.adapter.UserMessageListAdapter;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.entity.bean.MessageListBean;
import com.alsavo.yrjwash.httpPresenter.MessageListPresenter;
import com.alsavo.yrjwash.httpPresenter.iview.MessageListIView;
import com.alsavo.yrjwash.model.sp.UserSp;

import java.util.ArrayList;
import java.util.List;

public class UserMessageListActivity extends BaseActivity implements MessageListIView, OnRefreshLoadmoreListener{
    @BindView(R.id.title_fun_tv)
    TextView titleFunTv;
    @BindView(R.id.RecyclerViewUserMessage)
    RecyclerView RecyclerViewUserMessage;
    private MessageListPresenter mMessageListPresenter;
    private UserMessageListAdapter mUserMessageListAdapter;
    @BindView(R.id.SmartRefreshLayoutUserMessage)
    SmartRefreshLayout SmartRefreshLayoutUserMessage;
    @BindView(R.id.emptyUserMessageImageView)
    ImageView emptyUserMessageImageView;
    /**
     * Shared with the adapter. Callbacks clear and refill it in place, followed by
     * notifyDataSetChanged.
     */
    List<MessageListBean.DataBean> dataBean = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_user_message_list;
    }

    @Override
    public void refreshMessageList(List<MessageListBean.DataBean> dataBean) {
        emptyUserMessageImageView.setVisibility(View.GONE);
        this.dataBean.clear();
        this.dataBean.addAll(dataBean);
        mUserMessageListAdapter.notifyDataSetChanged();
    }

    @Override
    public void setEmptyMessage() {
        emptyUserMessageImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setNotMore() {
        // Paging stays off until onRefresh turns it on again.
        SmartRefreshLayoutUserMessage.setEnableLoadmore(false);
    }

    @Override
    public void cleanMessageList() {
        // Clearing the rows together with showing the image keeps no stale messages visible after
        // a successful clear.
        emptyUserMessageImageView.setVisibility(View.VISIBLE);
        dataBean.clear();
        mUserMessageListAdapter.notifyDataSetChanged();
    }

    @Override
    protected void prepare() {
        // Each request method goes through this presenter, so it must exist before create starts
        // the first refresh.
        mMessageListPresenter=new MessageListPresenter(this);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        addBack();
        addTitleName("消息通知");
        titleFunTv.setText("清空");
        SmartRefreshLayoutUserMessage.setOnRefreshLoadmoreListener(this);
        // The listener is set before autoRefresh, so the refresh that autoRefresh starts reaches
        // onRefresh, which sends the first request.
        SmartRefreshLayoutUserMessage.autoRefresh();
        mUserMessageListAdapter=new UserMessageListAdapter(dataBean,this);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        RecyclerViewUserMessage.setAdapter(mUserMessageListAdapter);
        RecyclerViewUserMessage.setLayoutManager(layoutManager);
    }
    @OnClick(R.id.title_fun_tv)
    public void onViewClicked() {
        // Only asks the presenter to clear. The rows disappear when it calls cleanMessageList
        // back.
        mMessageListPresenter.cleanMessageList(UserSp.getInstance().getKEY_USER_ID());
    }

    @Override
    public void endEvent(Object flag) {
        super.endEvent(flag);
        SmartRefreshLayoutUserMessage.finishRefresh();
        SmartRefreshLayoutUserMessage.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Re-enables load-more that setNotMore may have switched off, because the refresh reloads
        // the list.
        SmartRefreshLayoutUserMessage.setEnableLoadmore(true);
        mMessageListPresenter.refresh(UserSp.getInstance().getKEY_USER_ID());
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
            // Requests the next page for the same user id. Results return through
            // refreshMessageList as the full row set.
            mMessageListPresenter.loadMore(UserSp.getInstance().getKEY_USER_ID());
    }

    @OnClick(R.id.gotoJchatServiceTextView)
    public void onViewClicked(View view) {
        // Dispatches on the id of the tapped view. Only the service link is routed here; the title
        // action uses the no-argument overload.
        switch (view.getId()) {
            case R.id.gotoJchatServiceTextView:
                startActivity(new Intent(this, JChatServiceActivity.class));
                break;
        }
    }
}
