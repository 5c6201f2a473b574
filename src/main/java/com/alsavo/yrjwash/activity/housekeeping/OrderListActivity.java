/*
 * Shows the user's orders in a pull-to-refresh list, loaded through NewOrderListPresenter with the
 * stored user id. create starts the first load, pull-down calls the presenter's refreshData and
 * pull-up calls its loadMore. The presenter reports back through refreshData, setNotMore and
 * endEvent. Each delivered list replaces the contents of order_one, which the adapter reads
 * directly, so a tapped position indexes that same list to build the detail intent.
 */
package com.alsavo.yrjwash.activity.housekeeping;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.adapter.OrderListAdapter;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.base.BaseAdapter;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.NewMyOrderBean;
import com.alsavo.yrjwash.netbase.iview.NewOrderListIView;
import com.alsavo.yrjwash.netbase.netpresenter.NewOrderListPresenter;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActivity implements
        OnRefreshLoadmoreListener, NewOrderListIView,
        BaseAdapter.OnItemClick {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.no_dateimg)
    ImageView no_dateimg;

    private OrderListAdapter mOrderListAdapter;
    /**
     * The adapter holds this list by reference, so it must be changed in place with clear and
     * addAll rather than reassigned, or the adapter keeps showing the old list.
     */
    private List<NewMyOrderBean.DataBean.OrderBean> order_one = new ArrayList<>();
    private NewOrderListPresenter mOrderListPresenter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void prepare() {
        super.prepare();
        // Created in prepare so that it exists before create issues the first load.
        mOrderListPresenter = new NewOrderListPresenter(this);
    }

    @Override
    public void itemClick(View view, int position) {
        Intent intent = new Intent(this, OrderDetailActivity.class);
        // position indexes order_one, the same list the adapter displays.
        String order_sn = order_one.get(position).getOrder_sn();
        String my_num = order_one.get(position).getMy_num();

        String my_num1 = order_one.get(position).getMy_num();
        int caseIndex = -1;
        // Matches my_num against "1": the hash narrows the case and equals confirms it; "1" hashes
        // to 49, so only that exact string gives index 0.
        switch (my_num1.hashCode()) {
            case 49:
                if (my_num1.equals("1")) {
                    caseIndex = 0;
                }
                break;
        }
        // The "trouble" extra is "1" when my_num is "1" and "0" for any other value, such as "2"
        // or "".
        switch (caseIndex) {
            case 0: {
                intent.putExtra("trouble", "1");
            }
            break;
            default: {
                intent.putExtra("trouble", "0");
            }
            break;
        }
        intent.putExtra("my_num", my_num);
        intent.putExtra("order_sn", order_sn);
        startActivity(intent);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        addTitleName("我的订单");
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        showLoading();

        // The first page is requested through loadMore, the same call used for pull-up.
        mOrderListPresenter.loadMore(UserSp.getInstance().getKEY_USER_ID());

        mOrderListAdapter = new OrderListAdapter(order_one, this);
        mOrderListAdapter.setOnItemClick(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mOrderListAdapter);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        mOrderListPresenter.loadMore(UserSp.getInstance().getKEY_USER_ID());
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-down asks the presenter for fresh data; the list itself is replaced only when
        // refreshData is called back.
        mOrderListPresenter.refreshData(UserSp.getInstance().getKEY_USER_ID());

    }

    @Override
    public void refreshData(List<NewMyOrderBean.DataBean.OrderBean> mOrderOne) {
        // Replaces rather than appends the displayed orders; whether the list holds one page or
        // all loaded pages is decided by the presenter.
        order_one.clear();
        order_one.addAll(mOrderOne);
        mOrderListAdapter.notifyDataSetChanged();
        // Turns pull-up back on in case an earlier setNotMore had turned it off.
        smartRefreshLayout.setEnableLoadmore(true);

        // Shows the empty-state image when the delivered list has no items.
        if (mOrderOne.size() < 1 || mOrderOne == null) {
            no_dateimg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setEmpty() {
    }

    @Override
    public void setNotMore() {
        // Disables pull-up once the presenter reports there are no more pages; the next
        // refreshData turns it on again.
        smartRefreshLayout.setEnableLoadmore(false);
    }

    @Override
    public void endEvent(Object flag) {
        super.endEvent(flag);
        // Ends both indicators because the flag does not say which request finished.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }
}
