/*
 * Shows the member's orders in up to two titled groups, loaded page by page through pull gestures.
 * requestData and both pull directions call Order.orderList with m_id and page p. onComplete
 * rebuilds the groups when p is 1 and otherwise appends the new page to the matching group. Groups
 * live in status as OrderModel pairs of a label and an order list. MyAdapter draws each group as a
 * title plus a nested list backed by OrderContentAdapter, whose rows take a finished style in a
 * group labelled "已完成" and otherwise follow each order's "State" value.
 */
package com.alsavo.yrjwash.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zero.android.common.util.JSONUtils;
import cn.zero.android.common.view.pulltorefresh.PullToRefreshBase;
import cn.zero.android.common.view.pulltorefresh.PullToRefreshListView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.tianxund.widget.ListViewForScrollView;
import com.milatec.frame.tool.Toolkit;
import com.alsavo.yrjwash.BaseAty;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.dao.OrderModel;
import com.alsavo.yrjwash.http.Order;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <p>我的订单</p>
 */
public class Order_aty extends BaseAty {
    @ViewInject(R.id.title_tv)
    public TextView title_tv;
    @ViewInject(R.id.lv_order)
    private PullToRefreshListView lv_order;
    private MyAdapter myAdapter;
    private Order order;
    private String m_id;
    /**
     * Page number, starting at 1. onComplete uses p == 1 to tell a fresh load from an appended
     * page.
     */
    private int p = 1;
    /**
     * Orders of each group, added up across pages.
     */
    private List<Map<String, String>> order_one, order_two;
    /**
     * Group labels taken from the first page's "one" and "two" fields. Later pages use them to
     * find the group to update.
     */
    private String one, two;
    /**
     * The groups shown: zero, one or two entries, with order_one's group before order_two's.
     */
    private List<OrderModel> status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title_tv.setText("我的订单");
        lv_order.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pulling down restarts at page 1, which makes onComplete rebuild every group.
                p = 1;
                order.orderList(m_id, p, Order_aty.this);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pulling up requests the next page; for example, two pulls from page 1 leave p at
                // 3.
                p++;
                order.orderList(m_id, p, Order_aty.this);
            }
        });
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.aty_mine_order;
    }

    @Override
    protected void initialized() {
        order = new Order();
        m_id = application.getUserInfo().get("m_id");
        order_one = new ArrayList<>();
        order_two = new ArrayList<>();
        status = new ArrayList<>();
        myAdapter = new MyAdapter();
    }

    @Override
    protected void requestData() {
        showProgressDialog();
        order.orderList(m_id, p, this);
    }

    @Override
    public void onComplete(String requestUrl, String jsonStr) {
        System.out.println("jsonStrs" + jsonStr);

        super.onComplete(requestUrl, jsonStr);
        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(jsonStr);
        if (requestUrl.endsWith("orderList")) {
            Map<String, String> data = JSONUtils.parseKeyAndValueToMap(map.get("data"));
            // On the first page, the groups are cleared and one group is added for each list
            // present, so a reply with only "order_two" gives a single group.
            if (p == 1) {
                if (status != null && !status.isEmpty()) {
                    status.clear();
                }
                if (Toolkit.IsList(data, "order_one")) {
                    one = data.get("one");
                    order_one = JSONUtils.parseKeyAndValueToMapList(data.get("order_one"));
                    status.add(new OrderModel(one, order_one));
                }
                if (Toolkit.IsList(data, "order_two")) {
                    two = data.get("two");
                    order_two = JSONUtils.parseKeyAndValueToMapList(data.get("order_two"));
                    status.add(new OrderModel(two, order_two));
                }
                // Setting the adapter again redraws the rows from the rebuilt status.
                lv_order.setAdapter(myAdapter);

            } else {
                // Later pages add to the stored lists and hand the grown list to the group whose
                // label matches. A group that was absent on page 1 is not created here.
                if (Toolkit.IsList(data, "order_one")) {
                    order_one.addAll(JSONUtils.parseKeyAndValueToMapList(data.get("order_one")));
                    for (OrderModel order : status) {
                        if (order.getStatus().equals(one)) {
                            order.setData(order_one);
                        }
                    }
                }
                if (Toolkit.IsList(data, "order_two")) {
                    order_two.addAll(JSONUtils.parseKeyAndValueToMapList(data.get("order_two")));
                    for (OrderModel order : status) {
                        if (order.getStatus().equals(two)) {
                            order.setData(order_two);
                        }
                    }
                }
                myAdapter.notifyDataSetChanged();
            }
            // Ends the pull indicator after both a fresh load and an appended page.
            lv_order.onRefreshComplete();
        }
    }

    @Override
    public void onError(String requestUrl, Map<String, String> error) {
        super.onError(requestUrl, error);
        // Also stops the pull indicator when the request fails.
        lv_order.onRefreshComplete();
    }

    /**
     * Shows one row per group in status: the group label as its title and a nested list of that
     * group's orders.
     */
    class MyAdapter extends BaseAdapter {

        private Viewholder vh;

        @Override
        public int getCount() {
            return status.size();
        }

        @Override
        public OrderModel getItem(int position) {
            return status.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            OrderModel myOrder = getItem(position);
            View view = convertView;
            if (view == null) {
                view = View.inflate(Order_aty.this, R.layout.item_order, null);
                vh = new Viewholder();
                ViewUtils.inject(vh, view);
                view.setTag(vh);
            } else {
                vh = (Viewholder) view.getTag();
            }
            vh.tv_title.setText(myOrder.getStatus());
            // A new content adapter is made on each bind. It receives the group's label so its
            // rows can choose the finished style.
            vh.item_order_lv.setAdapter(new OrderContentAdapter(myOrder.getData(), myOrder.getStatus()));


            return view;
        }

        class Viewholder {
            @ViewInject(R.id.tv_title)
            public TextView tv_title;
            @ViewInject(R.id.item_order_lv)
            public ListViewForScrollView item_order_lv;
        }
    }

    /**
     * List Adapter content;
     */
    private class OrderContentAdapter extends BaseAdapter {
        /**
         * The group's order maps. Each row reads "recharge_title", "order_price", "NowT", "State",
         * "create_time" and "order_sn".
         */
        private List<Map<String, String>> order_data;
        private OrderViewHolder ovh;
        /**
         * The group label; "已完成" selects the finished style for every row in the group.
         */
        private String index = "";

        public OrderContentAdapter(List<Map<String, String>> order_data, String index) {
            this.order_data = order_data;
            this.index = index;
        }

        @Override
        public int getCount() {
            return order_data.size();
        }

        @Override
        public Map<String, String> getItem(int position) {
            return order_data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The first text joins title and price; for example, title "快洗" with price "5.00"
            // gives "快洗 ￥5.00".
            Map<String, String> map = getItem(position);
            if (convertView == null) {
                convertView = LayoutInflater.from(Order_aty.this).inflate(R.layout.item_order_lv_item, null);
                ovh = new OrderViewHolder();
                ViewUtils.inject(ovh, convertView);
                convertView.setTag(ovh);
            } else {
                ovh = (OrderViewHolder) convertView.getTag();
            }
            //orderTypeAndPriceTv
            ovh.order_type_and_price_tv.setText(new StringBuilder(map.get("recharge_title") + " " + "￥").append(map.get("order_price")).toString());
            ovh.tv_min.setText(map.get("NowT"));
            // Finished rows get the finish icon and grey time texts, without looking at "State".
            if (index.equals("已完成")) {
                ovh.tv_staus.setText("已完成");
                ovh.im_staus.setImageResource(R.drawable.icon_finish);
                ovh.tv_min.setTextColor(Color.parseColor("#777777"));
                ovh.time_unit.setTextColor(Color.parseColor("#777777"));
                ovh.haisheng.setTextColor(Color.parseColor("#777777"));
            } else {
                try {
                    // A missing "State" makes the switch on null throw NullPointerException. It is
                    // caught, so the creation time and order number below are still set.
                    switch (map.get("State")) {
                        case "0":
                        // "0" and "2" change neither the status icon nor the status text.
                        case "2":
                            break;
                        case "1":
                            //订单正在运行
                            ovh.im_staus.setImageResource(R.drawable.icon_runing);
                            // Running orders also turn the remaining-time text blue.
                            ovh.tv_staus.setText("运行中");
                            ovh.tv_min.setTextColor(Color.parseColor("#6AB1F4"));
                            break;
                        case "3":
                            //订单脱机
                            ovh.tv_staus.setText("离线");
                            break;
                        case "NG":
                            //获取失败
                            ovh.im_staus.setImageResource(R.drawable.icon_error_info);
                            ovh.tv_staus.setText("获取失败");
                            break;
                    }
                } catch (NullPointerException e) {

                }

            }

            ovh.tv_time.setText(map.get("create_time"));
            ovh.order_code.setText("订单编号：" + map.get("order_sn"));
            return convertView;
        }

        /**
         * order ViewHolder
         */
        private class OrderViewHolder {

            @ViewInject(R.id.order_type_and_price_tv)
            public TextView order_type_and_price_tv;
            @ViewInject(R.id.tv_min)
            public TextView tv_min;
            @ViewInject(R.id.im_staus)
            public ImageView im_staus;
            @ViewInject(R.id.tv_staus)
            public TextView tv_staus;
            @ViewInject(R.id.tv_time)
            public TextView tv_time;
            @ViewInject(R.id.time_unit)
            public TextView time_unit;
            @ViewInject(R.id.order_code)
            public TextView order_code;
            @ViewInject(R.id.haisheng)
            public TextView haisheng;
        }
    }
}
