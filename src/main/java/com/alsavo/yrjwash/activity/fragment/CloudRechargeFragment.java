/*
 * Lists the top-up orders of one cloud card. It posts the order-list request with type 1 and shows
 * the rows through a CloudAllAdapter built with 1. Views are bound in initView before initData
 * sets the adapter and the refresh listener and sends the first request, and a pull to refresh
 * sends it again. The reply is parsed before the list is cleared. The adapter notification and the
 * empty-state update sit inside the try, so a parse failure changes nothing on screen.
 */
package com.alsavo.yrjwash.activity.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.adapter.cloudcard.CloudAllAdapter;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.CloudOrderListBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 云卡充值界面
 */

public class CloudRechargeFragment extends Fragment implements OnRefreshLoadmoreListener {

    private View view;
    private static final String TAG = "CloudRechargeFragment" ;

    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private CloudAllAdapter cloudAllAdapter;//卡片的适配器
    /**
     * The adapter keeps this same list object, so updates clear and refill it rather than
     * reassigning it.
     */
    private List<CloudOrderListBean.DataBean> listbeans = new ArrayList<>();//订单列表
    /**
     * Empty unless the arguments supply a cardCode, and sent as card_code on every request.
     */
    private String cardCode = "";

    private ImageView no_card_imageView;
    private TextView no_card_text ;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_cloud_all, container, false);

        //得到传过来的卡号
        Bundle bundle = getArguments();
        // Requires the creator of this fragment to supply a non-null arguments bundle.
        if (bundle.getString("cardCode") != null) {
            cardCode = bundle.getString("cardCode");
        }
        // initView runs first because every later step uses the views it looks up.
        initView();

        initData();


        return view;
    }



    private void initData() {

        // 给recyclerView添加适配器
        cloudAllAdapter = new CloudAllAdapter(listbeans, 1);
        recyclerView.setAdapter(cloudAllAdapter);

        smartRefreshLayout.setOnRefreshLoadmoreListener(this);

        requstListByX();

    }

    public void requstListByX() {
        final RequestParams params = new RequestParams("https://api.example/api/Yun/orderList");

        params.addBodyParameter("m_id", UserSp.getInstance().getKEY_USER_ID());
        params.addBodyParameter("type", "1");//订单类型  1充值订单，2消费订单
        params.addBodyParameter("card_code", cardCode);
        params.addBodyParameter("tk", UserSp.getInstance().getToken());
        params.addBodyParameter("source","5");

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // The raw reply, or the text null, is logged before any check.
                Log.e(TAG,String.valueOf(result));

                //服务器未返回任何数据
                if (result == null) {
                    return;
                }

                try {
                    // Parsed before clearing, so a malformed body leaves the shown list untouched.
                    Gson gson = new Gson();
                    CloudOrderListBean cloudOrderListBean = gson.fromJson(result, CloudOrderListBean.class);
                    listbeans.clear();
                    // Gson returns null for an empty body. That case, or a missing data field,
                    // leaves the list empty without throwing, so the no-card views show.
                    if (cloudOrderListBean != null && cloudOrderListBean.getData() != null) {
                        listbeans.addAll(cloudOrderListBean.getData());
                    }
                    //服务器请求数据成功，通知适配器刷新
                    cloudAllAdapter.notifyDataSetChanged();


                    // This point is reached only when parsing succeeded. A JSON error jumps to the
                    // catch and skips both the adapter notification and the visibility change.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // For example, one recharge order hides the empty image and text,
                            // while none shows them.
                            if(listbeans.size()>0){
                                no_card_imageView.setVisibility(View.GONE);
                                no_card_text.setVisibility(View.GONE);
                            }else{
                                no_card_imageView.setVisibility(View.VISIBLE);
                                no_card_text.setVisibility(View.VISIBLE);
                            }
                        }
                    });

                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network errors are only logged, and whatever list was shown stays.
                Log.e(TAG, ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {


            }
        });
    }


    private void initView() {

        no_card_imageView = view.findViewById(R.id.no_card_imageView);
        no_card_text =  view.findViewById(R.id.no_card_text);
        smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        recyclerView = view.findViewById(R.id.recyclerView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(linearLayoutManager);


    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {

        // Load-more fetches nothing and only closes its indicator.
        smartRefreshLayout.finishLoadmore();

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {

        // The spinner stops immediately, and the list updates when the reply arrives.
        smartRefreshLayout.finishRefresh();
        requstListByX();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
