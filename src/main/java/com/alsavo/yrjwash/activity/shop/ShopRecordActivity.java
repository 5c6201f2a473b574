/*
 * Lists the user's shop orders in a vertical RecyclerView with pull-to-refresh. The list is
 * requested through ShopOrderListPresenter on every start and on each refresh. The presenter calls
 * back updateListView with the data and endEvent when a request ends, which stops the refresh
 * spinner. The adapter is built once over dataBeans, so each update replaces that list's contents
 * in place rather than swapping in a new list.
 */
package com.alsavo.yrjwash.activity.shop;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.adapter.shop.ShopRecordAdapter;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.ShopOrderListBean;
import com.alsavo.yrjwash.netbase.iview.ShopOrderListView;
import com.alsavo.yrjwash.netbase.netpresenter.ShopOrderListPresenter;
import com.alsavo.yrjwash.util.OnItemRecycleListener;
import com.alsavo.yrjwash.util.RecyclerViewSpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopRecordActivity extends BaseActivity implements OnRefreshLoadmoreListener, OnItemRecycleListener ,ShopOrderListView{
    ShopRecordAdapter adapter;
    /**
     * Shared with ShopRecordAdapter; it must be changed in place and followed by
     * notifyDataSetChanged, never reassigned.
     */
    private List<ShopOrderListBean.DataBean> dataBeans = new ArrayList<>();
    ShopOrderListPresenter shopOrderListPresenter;

    @Override
    protected void prepare() {
        super.prepare();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_shop_record;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // These views are looked up by hand rather than through a binding class, so the layout
        // must contain the recyclerView and smart_refresh_layout ids.
        recyclerView = findViewById(R.id.recyclerView);
        smartRefreshLayout = findViewById(R.id.smart_refresh_layout);
        initRecycleView();
        // Only the refresh listener is registered here, so pull-to-refresh reaches onRefresh.
        smartRefreshLayout.setOnRefreshListener(this);
        showLoading();
        // The presenter is built here, and its first request is made in onStart, which runs after
        // create.
        shopOrderListPresenter = new ShopOrderListPresenter(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back to this screen reloads the whole order list.
        shopOrderListPresenter.requestInfoList(UserSp.getInstance().getKEY_USER_ID());
    }

    private void initRecycleView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        HashMap<String, Integer> hashMap = new HashMap<>();
        // Passes 5 under the key bottom_decoration; RecyclerViewSpacesItemDecoration receives its
        // settings as this map.
        hashMap.put("bottom_decoration", 5);
        recyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(hashMap));
        adapter = new ShopRecordAdapter(this, this, dataBeans);
        recyclerView.setAdapter(adapter);
    }

    RecyclerView recyclerView;

    SmartRefreshLayout smartRefreshLayout;


    public void OnViewClicked(View v) {
        int id = v.getId();

    }

    public void onLoadmore(RefreshLayout refreshlayout) {

    }

    public void onRefresh(RefreshLayout refreshlayout) {
        // Makes the same request as onStart; the spinner is stopped when the presenter calls
        // updateListView or endEvent.
        shopOrderListPresenter.requestInfoList(UserSp.getInstance().getKEY_USER_ID());


    }

    @Override
    public void endEvent(Object inter) {
        super.endEvent(inter);
        // Finishes both refresh and load-more so that whichever indicator is running stops when a
        // request ends.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    public void onItemClick(View v, int pos) {

    }

    @Override
    public void onItemClick(View v, int pos, int sign) {

    }

    public void back_button(View v) {
        finish();
    }

    @Override
    public void updateListView(ShopOrderListBean listBean) {
        // Clearing before addAll makes each response replace the list instead of appending to it,
        // so a refresh never duplicates rows.
        dataBeans.clear();
        smartRefreshLayout.finishRefresh();
        dataBeans.addAll(listBean.getData());
        adapter.notifyDataSetChanged();
    }
}
