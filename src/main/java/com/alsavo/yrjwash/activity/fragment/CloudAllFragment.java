/*
 * Shows every cloud-card order for one card in a vertical list with pull-to-refresh. onCreateView
 * reads the card code from the arguments and binds the views in initView. initData then attaches
 * the adapter and the refresh listener and fires the first request. requstListByX posts the card
 * code with the stored user id and token, parses the JSON reply into listbeans, notifies the
 * adapter, and shows or hides the empty-state image and text. listbeans is shared with the
 * adapter, so it is only cleared and refilled in place, and a pull to refresh repeats the same
 * request.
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
 * 云卡全部界面
 */

public class CloudAllFragment extends Fragment implements OnRefreshLoadmoreListener {

    private View view;
    private static final String TAG = "CloudAllFragment" ;

    private ImageView no_card_imageView;
    private TextView no_card_text ;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private CloudAllAdapter cloudAllAdapter;//卡片的适配器
    /**
     * The adapter receives this list by reference in initData, so it must be changed in place and
     * never reassigned; assigning a new list would leave the adapter showing the old one.
     */
    private List<CloudOrderListBean.DataBean> listbeans = new ArrayList<>();//订单列表
    /**
     * Stays empty unless the arguments carry a cardCode, and is sent as card_code on every
     * request.
     */
    private String cardCode = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_cloud_all, container, false);

        //得到传过来的卡号
        Bundle bundle = getArguments();
        // getArguments() is used directly, so the fragment must be created with an arguments
        // bundle; a bundle without a cardCode entry keeps the empty default.
        if (bundle.getString("cardCode") != null) {
            cardCode = bundle.getString("cardCode");
        }

        // initView must run first because initData uses recyclerView and smartRefreshLayout, which
        // stay null until they are found here.
        initView();

        initData();


        return view;
    }

    private void initData() {

        // 给recyclerView添加适配器
        cloudAllAdapter = new CloudAllAdapter(listbeans);
        recyclerView.setAdapter(cloudAllAdapter);

        smartRefreshLayout.setOnRefreshLoadmoreListener(this);

        requstListByX();

    }

    public void requstListByX() {
        final RequestParams params = new RequestParams("https://api.example/api/Yun/orderList");
        params.addBodyParameter("card_code", cardCode);
        // The user id and token are read from UserSp on each call, so a refresh sends whatever is
        // stored at that moment.
        params.addBodyParameter("m_id", UserSp.getInstance().getKEY_USER_ID());
        params.addBodyParameter("tk", UserSp.getInstance().getToken());
        params.addBodyParameter("source","5");

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {

                //服务器未返回任何数据
                if (result == null) {
                    return;
                }

                try {
                    // The list is cleared before parsing. If the body is malformed, or getData()
                    // returns null so that addAll throws, the catch leaves the list empty and the
                    // empty-state views appear.
                    listbeans.clear();
                    Gson gson = new Gson();
                    CloudOrderListBean cloudOrderListBean = gson.fromJson(result, CloudOrderListBean.class);

                    listbeans.addAll(cloudOrderListBean.getData());
                }catch (Exception e){
                    e.printStackTrace();
                }
                //服务器请求数据成功，通知适配器刷新
                cloudAllAdapter.notifyDataSetChanged();
                // getActivity() returns null once the fragment is detached, and the update is
                // skipped then.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // For example, a reply with three orders hides the image and text, while
                        // zero orders or a failed parse shows both.
                        if(listbeans.size()>0){
                            no_card_imageView.setVisibility(View.GONE);
                            no_card_text.setVisibility(View.GONE);
                        }else{
                            no_card_imageView.setVisibility(View.VISIBLE);
                            no_card_text.setVisibility(View.VISIBLE);
                        }
                    }
                });

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures are only logged, and the list and the empty-state views keep their
                // previous state.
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
        smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        no_card_imageView = view.findViewById(R.id.no_card_imageView);
        no_card_text =  view.findViewById(R.id.no_card_text);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {

        // No further page is requested here; load-more only closes its indicator and fetches
        // nothing.
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {

        // The indicator closes at once, before the request answers, and the list changes later
        // when onSuccess runs.
        smartRefreshLayout.finishRefresh();
        requstListByX();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
