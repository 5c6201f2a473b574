/*
 * Runs a two-tab shop screen: a two-column grid of mall goods, and a searchable list of outside
 * goods with a category strip. Mall goods come through ShopMallPresenter into updateMallList,
 * which fires on every onStart and on pull-to-refresh. Search results are fetched directly with an
 * xUtils POST in requestTbData. Tab switches, category clicks, the search button, refresh and
 * load-more all set requestKey and then call that method. It highlights the matching category,
 * resets or advances pageNo, and parses the JSON reply into tbJsonBeans. requestAuth checks the
 * user's authorization with a second POST, then opens the chosen result's link either directly or
 * in WebActivity.
 */
package com.alsavo.yrjwash.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.adapter.mainhome.ShopAdapter;
import com.alsavo.yrjwash.adapter.shop.SingleTextAdapter;
import com.alsavo.yrjwash.adapter.shop.TbDataAdapter;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.ShopAuthBean;
import com.alsavo.yrjwash.netbase.bean.ShopGetMallBean;
import com.alsavo.yrjwash.netbase.bean.ShopIsAuthorBean;
import com.alsavo.yrjwash.netbase.bean.TbDataBean;
import com.alsavo.yrjwash.netbase.bean.TbJsonBean;
import com.alsavo.yrjwash.netbase.iview.ShopClickRecordView;
import com.alsavo.yrjwash.netbase.iview.ShopGetMallIView;
import com.alsavo.yrjwash.netbase.iview.ShopIsAuthorView;
import com.alsavo.yrjwash.netbase.iview.ShopTBAuthView;
import com.alsavo.yrjwash.netbase.iview.ShopTbDataIVIew;
import com.alsavo.yrjwash.netbase.netpresenter.ShopClickPresenter;
import com.alsavo.yrjwash.netbase.netpresenter.ShopMallPresenter;
import com.alsavo.yrjwash.netbase.netpresenter.TbDataPresenter;
import com.alsavo.yrjwash.util.EnlargeReduceListener;
import com.alsavo.yrjwash.util.OnItemRecycleListener;
import com.alsavo.yrjwash.util.RecyclerViewSpacesItemDecoration;
import com.alsavo.yrjwash.util.Utils;
import com.alsavo.yrjwash.util.XLinnerManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import xhh.mvp.view.toast.XToast;

/**
 * The activity is handed to its presenters and adapter as their listener, so server replies arrive
 * through the update methods below and grid clicks arrive through onItemClick.
 */
public class ShopMainActivity extends BaseActivity implements OnRefreshLoadmoreListener, OnItemRecycleListener, ShopGetMallIView, ShopTbDataIVIew, ShopClickRecordView, ShopTBAuthView, ShopIsAuthorView {


    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycleView)
    RecyclerView recyclerView;
    /**
     * Grid adapter for the mall tab, built over dataBeans with this activity as its click
     * listener.
     */
    ShopAdapter adapter;


    private ShopMallPresenter shopMallPresenter;
    /**
     * updateMallList clears and refills this same list in place before notifying the adapter it
     * was given to; onItemClick indexes it by adapter position.
     */
    private List<ShopGetMallBean.DataBean> dataBeans = new ArrayList<>();

    TbDataPresenter tbDataPresenter;
    @BindView(R.id.recycleView_title)
    RecyclerView recyclerView_title;
    @BindView(R.id.recycleView_tb)
    RecyclerView recyclerView_tb;
    @BindView(R.id.tb_layout)
    LinearLayout tb_layout;
    @BindView(R.id.select_shop_text)
    TextView select_shop_text;
    @BindView(R.id.find_shop_text)
    TextView find_shop_text;
    @BindView(R.id.buy_search)
    EditText search_edit;
    @BindView(R.id.buy_record_text)
    TextView buy_record_text;

    @BindView(R.id.head_layout1)
    ConstraintLayout head_layout1;
    @BindView(R.id.head_layout2)
    ConstraintLayout head_layout2;
    @BindView(R.id.no_shopGoods_text)
    TextView no_shopGoods_text;

    /**
     * Category labels shown in the title strip; a label is also sent as the search keyword, and
     * requestTbData compares requestKey against them to decide which label to highlight.
     */
    private String[] strings = {"热门", "女装", "男装", "手机", "百货", "鞋包", "内衣", "食品", "电器", "水果", "美妆", "医药", "母婴", "家装", "家具", "海淘", "运动", "电脑", "车品"};
    SingleTextAdapter singleTextAdapter;

    /**
     * Page of the last search request; requestTbData sets it to 1 on refresh and increments it on
     * load-more before the reply arrives.
     */
    private int pageNo = 1;
    /**
     * Search results gathered across all loaded pages, in display order; requestAuth looks up a
     * row by its position here.
     */
    private List<TbJsonBean> tbJsonBeans = new ArrayList<>();
    private TbDataAdapter tbAdapter;
    private ShopClickPresenter shopClickPresenter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_shop_main;
    }

    @Override
    protected void prepare() {
        super.prepare();
    }

    /**
     * Position of the highlighted category, set by a category click or by a keyword that equals a
     * label.
     */
    private int index;

    @Override
    protected void create(Bundle savedInstanceState) {
        // Only wires the lists, listeners and presenters; mall data is first requested in onStart,
        // and search data only when the search tab or a category is chosen.
        initRecycleView();//初始化
        initRecycleViewTitle();
        showLoading();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
        shopMallPresenter = new ShopMallPresenter(this);
        tbDataPresenter = new TbDataPresenter(this);
        buy_record_text.setOnTouchListener(new EnlargeReduceListener());
        shopClickPresenter = new ShopClickPresenter(this);

    }

    private void initRecycleViewTitle() {
        HashMap<String, Integer> stringIntegerHashMap = new HashMap<>();
        // An empty map, so the category strip gets the decoration with no spacing entries.
        recyclerView_title.addItemDecoration(new RecyclerViewSpacesItemDecoration(stringIntegerHashMap));
        recyclerView_title.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // A category click highlights that label, redraws the whole strip and searches the label
        // from page 1.
        recyclerView_title.setAdapter(singleTextAdapter = new SingleTextAdapter(this, strings, new OnItemRecycleListener() {
            @Override
            public void onItemClick(View v, int pos) {
                singleTextAdapter.setCurrentPos(pos);
                singleTextAdapter.notifyDataSetChanged();
                index = pos;
                requestKey = strings[index];
                requestTbData(true);
            }

            @Override
            public void onItemClick(View v, int pos, int sign) {

            }
        }, tb_layout));

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including the return from the detail or record screen, so the mall
        // list is reloaded each time the activity becomes visible again.
        shopMallPresenter.requestMallByNull();
    }

    private void initRecycleView() {

        // Two columns, with 20 of right and bottom spacing from the map below; the same map is
        // reused for the search list.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        HashMap<String, Integer> stringIntegerHashMap = new HashMap<>();
        stringIntegerHashMap.put("right_decoration", 20);
        stringIntegerHashMap.put("bottom_decoration", 20);
        recyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(stringIntegerHashMap));
        adapter = new ShopAdapter(this, this, dataBeans);
        recyclerView.setAdapter(adapter);

        recyclerView_tb.setLayoutManager(new XLinnerManager(this, 2));
        recyclerView_tb.addItemDecoration(new RecyclerViewSpacesItemDecoration(stringIntegerHashMap));
        recyclerView_tb.setAdapter(tbAdapter);


    }


    /**
     * One handler for the two tab labels, the search button and the purchase-record link.
     */
    @OnClick({R.id.select_shop_text, R.id.find_shop_text, R.id.buy_search, R.id.buy_record_text})
    public void OnViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_shop_text:
                // Mall tab: shows the grid and head_layout1 and hides the search area. Search
                // results already loaded stay in memory.
                select_shop_text.setTextColor(getResources().getColor(R.color.blue19));
                find_shop_text.setTextColor(getResources().getColor(R.color.black));
                recyclerView.setVisibility(View.VISIBLE);
                tb_layout.setVisibility(View.GONE);
                head_layout1.setVisibility(View.VISIBLE);
                head_layout2.setVisibility(View.GONE);
                break;
            case R.id.find_shop_text:
                select_shop_text.setTextColor(getResources().getColor(R.color.black));
                find_shop_text.setTextColor(getResources().getColor(R.color.blue19));
                recyclerView.setVisibility(View.GONE);
                tb_layout.setVisibility(View.VISIBLE);
                head_layout1.setVisibility(View.GONE);
                head_layout2.setVisibility(View.VISIBLE);
                // Opening the search tab always restarts from the first category label at page 1,
                // whatever was searched before.
                requestKey = strings[0];
                requestTbData(true);
                break;
            case R.id.buy_record_text:
                startActivity(new Intent(this, ShopRecordActivity.class));
                break;
            case R.id.buy_search:
                // An empty or whitespace-only keyword stops here with a toast, so no request is
                // sent and the current results remain.
                if (search_edit.getText().toString().trim().equals("")) {
                    XToast.make("请输入搜索关键字").show();
                    return;
                }
                requestKey = search_edit.getText().toString().trim();
                requestTbData(true);

                break;

        }
    }

    /**
     * Current search keyword; every caller sets it before requestTbData, and load-more reuses it
     * for the next page.
     */
    private String requestKey = "";


    private void requestTbData(final boolean isRefresh) {

        // Highlights the label equal to the keyword; a free-text keyword that matches no label
        // leaves the previous highlight and index as they were.
        for (int i = 0; i < strings.length; i++) {
            if (strings[i].equals(requestKey)) {
                index = i;
                singleTextAdapter.setCurrentPos(i);
                singleTextAdapter.notifyDataSetChanged();
            }
        }

        RequestParams requestParams = new RequestParams("https://shopservice.example/api/Tbk/goodsSearch");
        requestParams.addBodyParameter("keyword", requestKey);
        // For example, after pages 1 and 2 have loaded, load-more sends page 3, while any refresh
        // sends page 1 again.
        if (isRefresh)
            pageNo = 1;
        else
            pageNo++;
        requestParams.addParameter("page", pageNo);
        x.http().post(requestParams, new Callback.CommonCallback<JSONObject>() {


            @Override
            public void onSuccess(JSONObject result) {
                // An empty reply returns with a toast before the list is touched; the load-more
                // indicator is then stopped only by onFinished.
                if (result.toString().equals("")) {

                    XToast.make("暂无数据").show();
                    return;
                }
                // On refresh the old rows are removed and notified first, so start becomes 0; on
                // load-more with 20 rows held and 20 parsed, rows 20 to 39 are inserted.
                int startSize = tbJsonBeans.size();

                if (isRefresh) {
                    tbJsonBeans.clear();
                    tbAdapter.notifyItemRangeRemoved(0, startSize);
                }
                // Rows added below are notified from this position onwards.
                int start = tbJsonBeans.size();

                try {
                    // The reply must hold result_list.map_data; a missing key or field throws and
                    // lands in the catch below with a toast.
                    JSONArray jsonArray = result.getJSONObject("result_list").getJSONArray("map_data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        TbJsonBean tbJsonBean = new TbJsonBean();
                        tbJsonBean.setImage(jsonArray.getJSONObject(i).getString("pict_url"));
                        tbJsonBean.setPrice(jsonArray.getJSONObject(i).getString("zk_final_price"));
                        tbJsonBean.setTitle(jsonArray.getJSONObject(i).getString("title"));
                        tbJsonBean.setItem_id(jsonArray.getJSONObject(i).getString("item_id"));
                        tbJsonBean.setOriginPrice(jsonArray.getJSONObject(i).getString("reserve_price"));
                        tbJsonBean.setClickToken(jsonArray.getJSONObject(i).getString("url"));
                        // coupon_share_url is optional: when absent the row keeps whatever the
                        // bean holds, and requestAuth treats null or empty as no coupon link.
                        try {
                        tbJsonBean.setCoupon_share_url(jsonArray.getJSONObject(i).getString("coupon_share_url"));
                        } catch (Exception e) {

                        }
                        tbJsonBeans.add(tbJsonBean);
                    }

                    // The empty-state label depends on the whole gathered list, so a later page
                    // that returns nothing does not show it.
                    if (tbJsonBeans.size()==0) {
                        no_shopGoods_text.setVisibility(View.VISIBLE);
                    }else {
                        no_shopGoods_text.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    // parsing failed: keep the page counter so the next load-more asks for the same page
                    if (!isRefresh)
                        pageNo--;
                    XToast.make("暂无数据").show();
                }
                // Notifies only the rows added by this response, also those added before a failure.
                tbAdapter.notifyItemRangeInserted(start, tbJsonBeans.size() - start);
                smartRefreshLayout.finishLoadmore();
            }

            // A network error or cancellation shows nothing to the user; these handlers only stop
            // the load-more indicator.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                smartRefreshLayout.finishLoadmore();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                smartRefreshLayout.finishLoadmore();
            }


            // Runs after success, error or cancellation alike, so the indicator stops even on the
            // early return for an empty reply.
            @Override
            public void onFinished() {
                smartRefreshLayout.finishLoadmore();

            }
        });
    }


    /**
     * Fetches the next page for the current keyword and appends it below the rows already shown.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        requestTbData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh reloads the mall list and page 1 of the current search together,
        // whichever tab is visible.
        shopMallPresenter.requestMallByNull();
        requestTbData(true);
    }

    @Override
    public void endEvent(Object flag) {
        super.endEvent(flag);
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void onItemClick(View v, int pos) {

        // The position indexes dataBeans, so it must match the grid adapter's rows; the goods id
        // is passed as a string extra.
        Intent intent = new Intent(this, ShopDetailActivity.class);
        intent.putExtra("goodsName", dataBeans.get(pos).getGoods_name());
        intent.putExtra("goodsId", String.valueOf(dataBeans.get(pos).getId()));
        startActivity(intent);
    }

    @Override
    public void onItemClick(View v, int pos, int sign) {

    }

    @OnClick(R.id.back_button)
    public void back_button(View view) {
        finish();
    }

    @Override
    public void updateMallList(List<ShopGetMallBean.DataBean> dataBeans) {
        smartRefreshLayout.finishRefresh();
        this.dataBeans.clear();
        this.dataBeans.addAll(dataBeans);
        adapter.notifyDataSetChanged();

        Log.d("所有商品列表是", dataBeans.toString());
    }

    @Override
    public void updateRecord(JzNetData data) {
        Log.d("上传记录成功", data.toString());
    }

    @Override
    public void updateAuthBean(ShopAuthBean shopAuthBean) {

        // Opens the authorization URL from the reply through the same helper used for goods links.
        Utils.gotoShop(this,shopAuthBean.getData().getAuthorization_url());

    }

    @Override
    public void updateIsAuthor(ShopIsAuthorBean isAuthorBean) {
    }

    /**
     * The position indexes tbJsonBeans. A status of 1 opens the row's coupon link, with the
     * returned relation_id appended, or the plain click link when there is no coupon link; both go
     * through the app-scheme prefix. Any other status opens both links in WebActivity. A JSON
     * error, network error or cancellation is ignored silently.
     */
    public void requestAuth(final int position) {

        RequestParams requestParams = new RequestParams("https://appapi.shopservice.example/api/Tbk/isAuthorization");
        requestParams.addBodyParameter("m_id", UserSp.getInstance().getKEY_USER_ID());
        x.http().post(requestParams, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    Log.d("授权返回数据是", result.toString());
                    if (result.getInt("status") == 1) {
                        if (tbJsonBeans.get(position).getCoupon_share_url()==null ||  tbJsonBeans.get(position).getCoupon_share_url().equals(""))
                        Utils.gotoShop(ShopMainActivity.this, "taobao:" + tbJsonBeans.get(position).getClickToken());
                        else
                            Utils.gotoShop(ShopMainActivity.this, "taobao:" + tbJsonBeans.get(position).getCoupon_share_url()+"&relation_id="+result.getString("relation_id"));
                    } else {

                        Intent intent = new Intent(ShopMainActivity.this, WebActivity.class);
                        intent.putExtra("clickUrl",tbJsonBeans.get(position).getClickToken());
                        intent.putExtra("sharedUrl",tbJsonBeans.get(position).getCoupon_share_url());
                        startActivity(intent);

                    }
                } catch (JSONException e) {

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    @Override
    public void updateTbData(List<TbDataBean.DataBean> list) {

    }
}
