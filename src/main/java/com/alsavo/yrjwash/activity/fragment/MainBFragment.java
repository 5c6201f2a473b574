/*
 * Fills a product list from two sources: a presenter request keyed by the stored user id, used for
 * the first title tab, and a direct HTTP keyword search, used for the other tabs and for the
 * search box. Title clicks, pull-to-refresh, load-more and the search button all go to either
 * requestTbData or the presenter, depending on index, which holds the selected tab. requestKey
 * carries the keyword and pageNo the page. Both sources write into tbJsonBeans, the list shared
 * with the grid adapter, and hasCoupon records which source filled it last; requestAuth reads both
 * to choose the link it opens.
 */
package com.alsavo.yrjwash.activity.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.shop.ShopDetailActivity;
import com.alsavo.yrjwash.activity.shop.WebActivity;
import com.alsavo.yrjwash.adapter.shop.SingleTextAdapter;
import com.alsavo.yrjwash.adapter.shop.TbDataAdapter;
import com.alsavo.yrjwash.base.BaseFragment;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.ShopAuthBean;
import com.alsavo.yrjwash.netbase.bean.ShopGetMallBean;
import com.alsavo.yrjwash.netbase.bean.ShopIsAuthorBean;
import com.alsavo.yrjwash.netbase.bean.TbDataBean;
import com.alsavo.yrjwash.netbase.iview.ShopClickRecordView;
import com.alsavo.yrjwash.netbase.iview.ShopIsAuthorView;
import com.alsavo.yrjwash.netbase.iview.ShopTBAuthView;
import com.alsavo.yrjwash.netbase.iview.ShopTbDataIVIew;
import com.alsavo.yrjwash.netbase.netpresenter.ShopClickPresenter;
import com.alsavo.yrjwash.netbase.netpresenter.TbDataPresenter;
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
 * Serves as its own refresh and load-more listener and as the view callback for both presenters it
 * creates in create.
 */
public class MainBFragment extends BaseFragment implements OnRefreshLoadmoreListener, OnItemRecycleListener, ShopTbDataIVIew, ShopClickRecordView, ShopTBAuthView, ShopIsAuthorView {
    /**
     * These view fields are filled by MainBFragment_ViewBinding and set back to null on unbind, so
     * they are valid only between the two.
     */
    LinearLayout tb_layout;
    ConstraintLayout head_layout2;
    TextView select_shop_text;
    TextView find_shop_text;
    TextView no_shopGoods_text;
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView recyclerView_tb;
    RecyclerView recyclerView_title;
    EditText search_edit;
    /**
     * Supplies the goods name and id that onItemClick passes to ShopDetailActivity.
     */
    private List<ShopGetMallBean.DataBean> dataBeans = new ArrayList<>();
    private TbDataAdapter tbAdapter;
    /**
     * Tab titles for the title strip. Position 0 loads through the presenter, the others are sent
     * as search keywords, and requestTbData matches requestKey against these to highlight a tab.
     */
    private String[] strings = new String[]{"精选好物", "吃货福利", "生活优选", "女神专属", "型男必备"};
    /**
     * Selected tab. 0 sends refresh and load-more to the presenter, anything above 0 to
     * requestTbData; it starts at 0.
     */
    private int index;
    /**
     * Page sent with the keyword search: reset to 1 on refresh, incremented on load-more, stepped
     * back when a load-more response fails to parse.
     */
    private int pageNo = 1;
    private List<TbDataBean.DataBean> tbJsonBeans = new ArrayList<>();
    private String requestKey = "";
    /**
     * True after updateTbData fills the list from the presenter, false as soon as requestTbData
     * starts; requestAuth then prefers each item's coupon share url.
     */
    private boolean hasCoupon;
    TbDataPresenter tbDataPresenter;
    SingleTextAdapter singleTextAdapter;
    private ShopClickPresenter shopClickPresenter;

    @Override
    protected void prepare() {
        super.prepare();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_main_b;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // Both adapters are created before any request is made, because responses notify tbAdapter
        // and requestTbData updates singleTextAdapter.
        initRecycleView();
        initRecycleViewTitle();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
        tbDataPresenter = new TbDataPresenter(this);
        shopClickPresenter = new ShopClickPresenter(this);
        // index is still 0 here, so requestKey becomes the first title while the initial load goes
        // through the presenter with the stored user id.
        requestKey = strings[index];
        tbDataPresenter.requestTbData(UserSp.getInstance().getKEY_USER_ID());
    }

    private void initRecycleViewTitle() {
        HashMap<String, Integer> stringIntegerHashMap = new HashMap<>();
        // The title strip's decoration gets an empty map, unlike the grid, which sets 20 for the
        // right and bottom keys.
        recyclerView_title.addItemDecoration(new RecyclerViewSpacesItemDecoration(stringIntegerHashMap));
        recyclerView_title.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView_title.setAdapter(singleTextAdapter = new SingleTextAdapter(getActivity(), strings, new OnItemRecycleListener() {
            @Override
            public void onItemClick(View v, int pos) {
                singleTextAdapter.setCurrentPos(pos);
                singleTextAdapter.notifyDataSetChanged();
                index = pos;
                // Tab 0 reloads through the presenter and ignores requestKey; any other tab uses
                // its own title as the keyword and restarts from page 1.
                if (pos == 0)
                    tbDataPresenter.requestTbData(UserSp.getInstance().getKEY_USER_ID());
                else {
                    requestKey = strings[index];
                    requestTbData(true);
                }
            }

            @Override
            public void onItemClick(View v, int pos, int sign) {

            }
        }, tb_layout));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initRecycleView() {
        HashMap<String, Integer> stringIntegerHashMap = new HashMap<>();
        stringIntegerHashMap.put("right_decoration", 20);
        stringIntegerHashMap.put("bottom_decoration", 20);
        recyclerView_tb.setLayoutManager(new XLinnerManager(getActivity(), 2));
        recyclerView_tb.addItemDecoration(new RecyclerViewSpacesItemDecoration(stringIntegerHashMap));
        // The adapter holds tbJsonBeans itself, so every later clear or add on that list must be
        // followed by a notify call to keep the grid in step.
        tbAdapter = new TbDataAdapter(getActivity(), tbJsonBeans, smartRefreshLayout, new OnItemRecycleListener() {
            @Override
            public void onItemClick(View v, int pos) {
                System.out.println("-------------------MainBFragment 图片点击");
                // The item opens in the external app only if that package is installed; otherwise
                // a toast is shown and nothing else happens.
                boolean isInstalled = Utils.isPkgInstalled(getActivity(), "com.taobao.taobao");
                if (isInstalled) {
                    // Only the text between the first and second colon is kept: an item_url such
                    // as "http:X" splits into "http" and "X" and becomes the fixed prefix plus
                    // "X". A url with no colon gives one part, and the click does nothing.
                    String[] ids = tbJsonBeans.get(pos).getItem_url().split(":");
                    if (ids.length > 1) {
                        String newUrl = "taobao:" + ids[1];
                        System.out.println("-----------------------MainBFragment newUrl：" + newUrl);
                        Intent intent = new Intent();
                        Uri uri = Uri.parse(newUrl);//newUrl为淘宝相关商品详情链接
                        intent.setData(uri);

                        startActivity(intent);
                    }
                } else {
                    XToast.make("请安装淘宝app").show();
                }
            }

            @Override
            public void onItemClick(View v, int pos, int sign) {

            }
        });
        recyclerView_tb.setAdapter(tbAdapter);
    }

    /**
     * The view binding attaches this to three views, but only the search button leads to a
     * request.
     */
    public void OnViewClicked(View view) {
        if (view.getId() == R.id.buy_search) {
            // A keyword that is empty or only whitespace is refused with a toast and sends no
            // request.
            if (search_edit.getText().toString().trim().equals("")) {
                XToast.make("请输入搜索关键字").show();
                return;
            }
            requestKey = search_edit.getText().toString().trim();
            // Setting index to 1 sends later refresh and load-more calls to the keyword search;
            // requestTbData moves index to another tab if the keyword equals one of the titles.
            index = 1;
            requestTbData(true);
        }
    }

    private void requestTbData(boolean isRefresh) {
        // The list is about to come from the keyword search, so requestAuth must stop assuming
        // every item has a coupon link.
        hasCoupon = false;
        // A keyword equal to a title, for example strings[2], makes index 2 and highlights that
        // tab. A keyword matching no title leaves index and the highlight as they were.
        for (int i = 0; i < strings.length; i++) {
            if(strings[i].equals(requestKey)){
                index = i;
                singleTextAdapter.setCurrentPos(i);
                singleTextAdapter.notifyDataSetChanged();
            }
        }
        RequestParams requestParams = new RequestParams("https://api.example/api//Tbk/goodsSearch");
        requestParams.addBodyParameter("keyword", requestKey);

        // Example: a refresh sends page 1, and two load-mores after it send pages 2 and 3.
        if(isRefresh)
            pageNo = 1;
        else pageNo++;

        requestParams.addParameter("page", pageNo);
        x.http().post(requestParams, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                System.out.println("----------------------MainBFragment 购省 url : https://api.example/api//Tbk/goodsSearch");
                System.out.println("----------------------MainBFragment 购省 body：keyword=" + requestKey);
                // A response whose text is empty only shows a toast; the list is left untouched
                // and the callbacks below still close the indicators.
                if (result.toString().equals("")) {
                    XToast.make("暂无数据").show();
                    return;
                }
                // The size is read before clearing so the removal notice covers exactly the rows
                // that were shown.
                int size = tbJsonBeans.size();
                if (isRefresh) {
                    tbJsonBeans.clear();
                    tbAdapter.notifyItemRangeRemoved(0, size);
                }
                // Rows added below are notified from this position onwards.
                int start = tbJsonBeans.size();
                try {
                    // The expected shape is result_list.map_data as an array of objects. Any
                    // missing required key throws, which skips the rest of the loop but keeps the
                    // rows already added.
                    JSONArray jsonArray = result.getJSONObject("result_list").getJSONArray("map_data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        TbDataBean.DataBean tbJsonBean = new TbDataBean.DataBean();
                        tbJsonBean.setPict_url(jsonArray.getJSONObject(i).getString("pict_url"));
                        tbJsonBean.setZk_final_price(jsonArray.getJSONObject(i).getString("zk_final_price"));
                        tbJsonBean.setTitle(jsonArray.getJSONObject(i).getString("title"));
                        tbJsonBean.setItem_id(jsonArray.getJSONObject(i).getString("item_id"));
                        tbJsonBean.setReserve_price(jsonArray.getJSONObject(i).getString("reserve_price"));
                        tbJsonBean.setItem_url(jsonArray.getJSONObject(i).getString("item_url"));
                        // The coupon fields are optional: a missing key or a non-integer amount
                        // leaves that bean's value unset without dropping the item.
                        try {
                            tbJsonBean.setCoupon_amount(Integer.parseInt(jsonArray.getJSONObject(i).getString("coupon_amount")));
                        } catch (Exception e) {
                        }
                        try {
                            tbJsonBean.setCoupon_share_url(jsonArray.getJSONObject(i).getString("coupon_share_url"));
                        } catch (Exception e) {
                        }
                        tbJsonBeans.add(tbJsonBean);
                    }
                    // The empty-state text depends on the whole list, so an empty load-more page
                    // leaves it hidden when earlier rows exist.
                    if (tbJsonBeans.size() == 0) {
                        no_shopGoods_text.setVisibility(View.VISIBLE);
                    } else {
                        no_shopGoods_text.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("请求失败再次请求", "");
                    // On load-more the page number is stepped back so the next load-more asks
                    // for the same page again.
                    if (!isRefresh)
                        pageNo--;
                }
                // Notifies only the rows added by this response, also those added before a failure.
                tbAdapter.notifyItemRangeInserted(start, tbJsonBeans.size() - start);
                // The same callback serves refresh and load-more, so both indicators are closed
                // whichever one started the request.
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onFinished() {
                // Closes both indicators again once the request ends, whichever callback came
                // first.
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Load-more at tab 0 calls the presenter again, and updateTbData then replaces the whole
        // list instead of appending a page.
        if (index > 0)
            requestTbData(false);
        else tbDataPresenter.requestTbData(UserSp.getInstance().getKEY_USER_ID());
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        if (index > 0)
            requestTbData(true);
        else tbDataPresenter.requestTbData(UserSp.getInstance().getKEY_USER_ID());
    }

    @Override
    public void endEvent(Object flag) {
        super.endEvent(flag);
        // The null check covers a call that arrives after unbind has cleared the view fields.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onItemClick(View v, int pos) {
        Intent intent = new Intent(getActivity(), ShopDetailActivity.class);
        intent.putExtra("goodsName", dataBeans.get(pos).getGoods_name());
        intent.putExtra("goodsId", String.valueOf(dataBeans.get(pos).getId()));
        startActivity(intent);
    }

    @Override
    public void onItemClick(View v, int pos, int sign) {

    }

    @Override
    public void updateRecord(JzNetData jzNetData) {
        Log.d("上传记录成功", jzNetData.toString());
    }

    @Override
    public void updateAuthBean(ShopAuthBean shopAuthBean) {
        // Opens the authorization url that the auth presenter returned.
        Utils.gotoShop(getActivity(), shopAuthBean.getData().getAuthorization_url());
    }

    /**
     * Asks the server whether the user is authorized, then opens the item at position. If the
     * status is 1, the app link is opened with relation_id appended; otherwise the plain url is
     * loaded in WebActivity. The coupon share url is chosen when hasCoupon is true or that url is
     * non-empty. For example, with hasCoupon false and an empty coupon url, item_url is opened.
     */
    public void requestAuth(final int position) {
        RequestParams requestParams = new RequestParams("https://api.example/api/Tbk/isAuthorization");
        requestParams.addBodyParameter("m_id", UserSp.getInstance().getKEY_USER_ID());
        x.http().post(requestParams, new Callback.CommonCallback<JSONObject>() {

            @Override
            public void onSuccess(JSONObject result) {
                try {
                    // A response without status, or with status 1 but no relation_id, throws
                    // JSONException; it is swallowed and nothing opens.
                    if (result.getInt("status") == 1) {
                        if (hasCoupon)
                            Utils.gotoShop(getActivity(), "taobao:" + tbJsonBeans.get(position).getCoupon_share_url() + "&relation_id=" + result.getString("relation_id"));
                        else if (tbJsonBeans.get(position).getCoupon_share_url() != null && !tbJsonBeans.get(position).getCoupon_share_url().equals("")) {
                            Utils.gotoShop(getActivity(), "taobao:" + tbJsonBeans.get(position).getCoupon_share_url() + "&relation_id=" + result.getString("relation_id"));
                        } else
                            Utils.gotoShop(getActivity(), "taobao:" + tbJsonBeans.get(position).getItem_url() + "&relation_id=" + result.getString("relation_id"));
                    } else {
                        if (hasCoupon) {
                            Intent intent = new Intent(getActivity(), WebActivity.class);
                            intent.putExtra("sharedUrl", tbJsonBeans.get(position).getCoupon_share_url());
                            startActivity(intent);
                        } else if (tbJsonBeans.get(position).getCoupon_share_url() != null && !tbJsonBeans.get(position).getCoupon_share_url().equals("")) {
                            Intent intent = new Intent(getActivity(), WebActivity.class);
                            intent.putExtra("sharedUrl", tbJsonBeans.get(position).getCoupon_share_url());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), WebActivity.class);
                            intent.putExtra("sharedUrl", tbJsonBeans.get(position).getItem_url());
                            startActivity(intent);
                        }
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
    public void updateIsAuthor(ShopIsAuthorBean isAuthorBean) {

    }

    @Override
    public void updateTbData(List<TbDataBean.DataBean> list) {
        tbJsonBeans.clear();
        tbJsonBeans.addAll(list);
        hasCoupon = true;
        tbAdapter.notifyDataSetChanged();
    }
}
