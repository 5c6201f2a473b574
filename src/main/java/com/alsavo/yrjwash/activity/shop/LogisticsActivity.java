/*
 * prepare() reads the order number. create() shows it, wires the RecyclerView to OrderTraceAdapter
 * and asks ShopLogisticPresenter for the steps with the stored user id. The answer arrives in
 * updateLogistics, which refills the shared list and shows a no-data text when it is empty.
 */
package com.alsavo.yrjwash.activity.shop;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.adapter.shop.OrderTraceAdapter;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.ShopLogisticsBean;
import com.alsavo.yrjwash.netbase.iview.ShopLogisticsView;
import com.alsavo.yrjwash.netbase.netpresenter.ShopLogisticPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流信息: the tracking steps of one mall order ("orderSn" extra) from Mall/getLogistic, shown as a
 * timeline in the order the server sends them.
 */
public class LogisticsActivity extends BaseActivity implements ShopLogisticsView {

    RecyclerView logisticsRecyclerView;
    TextView orderSnText;
    TextView noDataText;

    /**
     * Stays empty when the intent has no "orderSn" extra, so neither the label nor the request
     * gets null.
     */
    private String orderSn = "";
    /**
     * Shared with the adapter, so it is refilled in place and never replaced.
     */
    private List<ShopLogisticsBean.DataBean> dataBeans = new ArrayList<>();
    private OrderTraceAdapter orderTraceAdapter;
    private ShopLogisticPresenter shopLogisticPresenter;

    @Override
    protected void prepare() {
        super.prepare();
        if (getIntent().getStringExtra("orderSn") != null) {
            orderSn = getIntent().getStringExtra("orderSn");
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_shop_logistics;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        addBack();
        addTitleName("物流信息");
        logisticsRecyclerView = (RecyclerView) findViewById(R.id.logistics_recycler_view);
        orderSnText = (TextView) findViewById(R.id.logistics_order_sn_text);
        noDataText = (TextView) findViewById(R.id.logistics_no_data_text);
        orderSnText.setText("订单编号：  " + orderSn);
        orderTraceAdapter = new OrderTraceAdapter(this, dataBeans);
        logisticsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        logisticsRecyclerView.setAdapter(orderTraceAdapter);
        shopLogisticPresenter = new ShopLogisticPresenter(this);
        showLoading();
        shopLogisticPresenter.requestLogistics(UserSp.getInstance().getKEY_USER_ID(), orderSn);
    }

    @Override
    public void updateLogistics(ShopLogisticsBean logisticsBean) {
        // Cleared first, so a repeated answer replaces the steps instead of adding to them.
        dataBeans.clear();
        // A null answer or null data leaves the list empty, and then the no-data text is shown.
        if (logisticsBean != null && logisticsBean.getData() != null) {
            dataBeans.addAll(logisticsBean.getData());
        }
        // Needed because the adapter holds this same list object and is not told otherwise.
        orderTraceAdapter.notifyDataSetChanged();
        noDataText.setVisibility(dataBeans.size() == 0 ? View.VISIBLE : View.GONE);
    }
}
