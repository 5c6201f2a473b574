/*
 * Shows a list of records for one card, using the card code that the starting intent passes in.
 * BudengPresenter is asked for the data on create and again on every pull-to-refresh. It answers
 * through reFreshBudengData, which replaces the list contents, and endEvent, which stops the
 * refresh indicator. An anonymous BaseAdapter builds each row from the shared list, and keeps a
 * holder of the row's views in the row's tag so recycled rows skip the lookups.
 */
package com.alsavo.yrjwash.activity.laundrycard;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.netbase.bean.BudengBean;
import com.alsavo.yrjwash.netbase.iview.BudengView;
import com.alsavo.yrjwash.netbase.netpresenter.BudengPresenter;

import java.util.ArrayList;
import java.util.List;

public class BudengActivity extends BaseActivity implements BudengView, OnRefreshListener {


    @BindView(R.id.listRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;//刷新控件
    @BindView(R.id.bd_list_view)
    ListView listView;
    /**
     * This is the adapter's only data source, read on every getCount and getView. Any change must
     * be followed by notifyDataSetChanged.
     */
    private List<BudengBean.DataBean>dataBean = new ArrayList<>();
    private BudengPresenter budengPresenter;
    private BaseAdapter adapter;
    /**
     * A single scratch reference reused by each getView call. It points at the holder of whichever
     * row is being bound at that moment.
     */
    private MyViewHolder myViewHolder;
    private LayoutInflater inflater;
    /**
     * The empty default is overwritten in onCreate, and getStringExtra yields null when the intent
     * has no "card_code" extra.
     */
    private String card_code = "";

    @Override
    protected int setLayoutId() {
        return 0;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_budeng);
        ButterKnife.bind(this);
        inflater = LayoutInflater.from(this);
        card_code = getIntent().getStringExtra("card_code");
        smartRefreshLayout.setOnRefreshListener(this);
        // Created with this activity as its view, so its callbacks arrive in reFreshBudengData and
        // endEvent.
        budengPresenter = new BudengPresenter(this);
        adapter =new BaseAdapter() {
            @Override
            public int getCount() {
                return dataBean.size();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A new row is inflated only when there is none to recycle, and its four views are
                // stored in the tag for reuse.
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.budeng_item_layout, null, false);
                    myViewHolder = new MyViewHolder();
                    myViewHolder.pd_state_button = convertView.findViewById(R.id.bd_state_button);
                    myViewHolder.pd_card_text = convertView.findViewById(R.id.pd_card_text);
                    myViewHolder.pd_money_text = convertView.findViewById(R.id.pd_money_text);
                    myViewHolder.pd_time_text = convertView.findViewById(R.id.pd_time_text);
                    convertView.setTag(myViewHolder);
                } else {
                    myViewHolder = (MyViewHolder) convertView.getTag();
                }
                myViewHolder.pd_time_text.setText(dataBean.get(position).getCreate_time());
                // For a money value of 50 the row shows 充值50元. The card row prefixes 卡号 to the
                // card id in the same way.
                myViewHolder.pd_money_text.setText("充值"+dataBean.get(position).getMoney()+"元");
                myViewHolder.pd_card_text.setText("卡号"+dataBean.get(position).getCard_id());
                myViewHolder.pd_state_button.setText(dataBean.get(position).getStatus());
                // Rows whose status equals this fixed string get a white background and gray text.
                // Other statuses keep the layout's styling.
                if(dataBean.get(position).getStatus().equals("\u672a\u535f\u5654")){
                    myViewHolder.pd_state_button.setBackgroundResource(R.drawable.shape_button_background_white);
                    myViewHolder.pd_state_button.setTextColor(getResources().getColor(R.color.budengGray));
                }
                return convertView;
            }
        };
        listView.setAdapter(adapter);
       // Initial load. It runs after the adapter is attached, so the callback has an adapter to
       // notify.
       budengPresenter.requestBudengData(card_code);
    }

    @Override
    protected void create(Bundle savedInstanceState) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Requests the same card code again, and the reply replaces the whole list instead of
        // adding to it.
        budengPresenter.requestBudengData(card_code);
    }

    @Override
    public void endEvent(Object flag) {
        super.endEvent(flag);
        // Both finish calls run, so the indicator stops whether a refresh or a load-more started
        // the request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }
    @Override
    public void reFreshBudengData(List<BudengBean.DataBean> dataBean) {
        // The list is cleared before the empty check, so an empty response still empties the
        // backing data. notifyDataSetChanged is called in both cases.
        this.dataBean.clear();
        // Here dataBean is the parameter, which hides the field. A null list would throw before
        // the empty check.
        Log.d("BudengActivity",dataBean.toString());
        if (dataBean.isEmpty()){
            adapter.notifyDataSetChanged();
            return;
        }
        // this.dataBean is the adapter's list, and the parameter's items are copied into it.
        this.dataBean.addAll(dataBean);
        adapter.notifyDataSetChanged();
    }
    /**
     * Caches one row's four views. Stored in the row's tag, it lets a recycled row be filled
     * without new findViewById calls.
     */
    public class MyViewHolder{
        private TextView pd_time_text;//时间
        private TextView pd_money_text;//充值多少钱
        private TextView pd_card_text;//卡号
        private Button pd_state_button;//按钮字符
    }
    //返回按钮的点击事件
    public void back_button(View view) {
        // Closes the screen with no result set.
        finish();
    }
}
