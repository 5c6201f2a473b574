/*
 * Displays the current user's system messages as a refreshable, pageable list with a clear-all
 * action in the title bar. The presenter created in prepare drives everything. create shows a
 * loader and asks it for the first page, and pull and load-more gestures ask for more. Results
 * come back through refreshMessageList, cleanMessageList, setEmptyMessage and setNotMore, which
 * edit the one mListData instance shared with the adapter and toggle the empty image. endEvent
 * stops both refresh indicators.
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
import com.alsavo.yrjwash.netbase.iview.SystemMessageIView;
import com.alsavo.yrjwash.netbase.netpresenter.SystemMessagePresenter;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageActivity extends BaseActivity implements SystemMessageIView, OnRefreshLoadmoreListener {

    @BindView(R.id.title_fun_tv)
    TextView titleFunTv;
    @BindView(R.id.emptySysMessageImageView)
    ImageView emptySysMessageImageView;
    @BindView(R.id.recyclerViewSysMessage)
    RecyclerView recyclerViewSysMessage;
    @BindView(R.id.SmartRefreshLayoutSysMessage)
    SmartRefreshLayout SmartRefreshLayoutSysMessage;
    private SystemMessagePresenter mSystemMessagePresenter;

    /**
     * This list is shared with the adapter. The callbacks clear and refill it rather than
     * replacing the field, and then call notifyDataSetChanged.
     */
    private List<NewMessageListBean.DataBean.ListBean> mListData = new ArrayList<>();

    private SystemMessageListAdapter mSystemMessageListAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_message_system;
    }

    @Override
    protected void prepare() {
        super.prepare();
        // The presenter is built here because create and every gesture callback call it; it has to
        // exist before create runs.
        mSystemMessagePresenter = new SystemMessagePresenter(this);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        addBack();
        addTitleName("系统消息");
        titleFunTv.setText("清空");
        SmartRefreshLayoutSysMessage.setOnRefreshLoadmoreListener(this);
        mSystemMessageListAdapter = new SystemMessageListAdapter(this, mListData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewSysMessage.setAdapter(mSystemMessageListAdapter);
        recyclerViewSysMessage.setLayoutManager(layoutManager);
        // A loader is shown before the first request, which is sent with the user id taken from
        // UserSp.
        showLoading();
        mSystemMessagePresenter.refresh(UserSp.getInstance().getKEY_USER_ID());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields and the title click handler are connected through
        // SystemMessageActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.title_fun_tv)
    public void onViewClicked() {
        // A loader is shown before asking the presenter to clear this user's messages. The rows
        // leave the screen only when cleanMessageList is called back.
        showLoading();
        mSystemMessagePresenter.cleanMessageList(UserSp.getInstance().getKEY_USER_ID());
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        mSystemMessagePresenter.loadMore(UserSp.getInstance().getKEY_USER_ID());
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Paging is turned back on before reloading, because setNotMore may have disabled it on an
        // earlier last page.
        SmartRefreshLayoutSysMessage.setEnableLoadmore(true);
        mSystemMessagePresenter.refresh(UserSp.getInstance().getKEY_USER_ID());
    }

    @Override
    public void refreshMessageList(List<NewMessageListBean.DataBean.ListBean> data) {
        // Hides the empty image and swaps in data as the complete row set. A presenter passing
        // only a new page would drop the rows already shown; with an empty list the screen is
        // blank and the image stays hidden.
        emptySysMessageImageView.setVisibility(View.GONE);
        mListData.clear();
        mListData.addAll(data);
        mSystemMessageListAdapter.notifyDataSetChanged();
    }

    @Override
    public void cleanMessageList() {
        // The empty image is shown and every row is removed, so the list and the image agree after
        // a successful clear.
        emptySysMessageImageView.setVisibility(View.VISIBLE);
        mListData.clear();
        mSystemMessageListAdapter.notifyDataSetChanged();
    }

    @Override
    public void setEmptyMessage() {
        // Only the image is shown; rows already in mListData remain visible.
        emptySysMessageImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setNotMore() {
        // Disables load-more until the next onRefresh re-enables it.
        SmartRefreshLayoutSysMessage.setEnableLoadmore(false);
    }

    @Override
    public void endEvent(Object flag) {
        super.endEvent(flag);
        // Both indicators are finished on every end event, so one callback covers a refresh and a
        // load-more alike.
        SmartRefreshLayoutSysMessage.finishRefresh();
        SmartRefreshLayoutSysMessage.finishLoadmore();
    }
}
