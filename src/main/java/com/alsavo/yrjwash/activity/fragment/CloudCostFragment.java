/*
 * Lists the consumption orders of one cloud card. It sends the same order-list request as the
 * all-orders fragment plus a type of 2, and shows the rows through a CloudAllAdapter built with 2.
 * onCreateView reads the card code and binds the views, then initData attaches the adapter and the
 * refresh listener and sends the first request. onSuccess logs the raw reply, replaces listbeans
 * with the parsed data, notifies the adapter, and shows the empty-state views when the list is
 * empty. It inflates the same fragment_cloud_all layout as the other two cloud order fragments.
 */
package com.alsavo.yrjwash.activity.fragment;

import android.os.Bundle;
import android.os.Message;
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
 * 云卡消费界面
 */

public class CloudCostFragment extends Fragment implements OnRefreshLoadmoreListener {

    private View view;
    /**
     * Raw replies are logged under this tag, which is the same string the all-orders fragment
     * uses.
     */
    private static final String TAG = "CloudAllFragment" ;

    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private CloudAllAdapter cloudAllAdapter;//卡片的适配器
    /**
     * The adapter shares this list by reference, so it is cleared and refilled in place rather
     * than replaced.
     */
    private List<CloudOrderListBean.DataBean> listbeans = new ArrayList<>();//订单列表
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
        // Needs a non-null arguments bundle; without a cardCode entry, card_code is sent as the
        // empty string.
        if (bundle.getString("cardCode") != null) {
            cardCode = bundle.getString("cardCode");
        }
        // Order matters here: initData reads recyclerView and smartRefreshLayout, and initView
        // assigns them.
        initView();

        initData();


        return view;
    }



    private void initData() {

        // 给recyclerView添加适配器
        cloudAllAdapter = new CloudAllAdapter(listbeans, 2);
        // The adapter was built with 2, which matches the type value this fragment sends in its
        // request.
        recyclerView.setAdapter(cloudAllAdapter);

        smartRefreshLayout.setOnRefreshLoadmoreListener(this);

        requstListByX();

    }

    public void requstListByX() {
        final RequestParams params = new RequestParams("https://api.example/api/Yun/orderList");
        params.addBodyParameter("card_code", cardCode);
        params.addBodyParameter("m_id", UserSp.getInstance().getKEY_USER_ID());
        params.addBodyParameter("type", "2");//订单类型  1充值订单，2消费订单
        params.addBodyParameter("tk", UserSp.getInstance().getToken());
        params.addBodyParameter("source","5");

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // String.valueOf turns a null reply into the text null, so this log call cannot
                // throw before the null check below.
                Log.e(TAG,String.valueOf(result));

                //服务器未返回任何数据
                if (result == null) {
                    return;
                }

                try {
                    // The list is emptied before parsing. If fromJson throws or getData() is null,
                    // the list stays empty and the no-card views appear.
                    listbeans.clear();
                    Gson gson = new Gson();
                    CloudOrderListBean cloudOrderListBean = gson.fromJson(result, CloudOrderListBean.class);

                    listbeans.addAll(cloudOrderListBean.getData());
                }catch (Exception e){
                    e.printStackTrace();
                }
                //服务器请求数据成功，通知适配器刷新
                cloudAllAdapter.notifyDataSetChanged();

                Message message = new Message();
                message.what = 1;
                message.obj = result;
                // This update runs outside the try, so it follows a failed parse too; a null
                // getActivity() after detach is checked before it is used.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // For example, two orders hide the no-card image and text, while an empty
                        // data array shows them.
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
                // Errors are only logged, and the current list stays on screen.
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

        // No further page is fetched; the load-more indicator is simply closed.
        smartRefreshLayout.finishLoadmore();


    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {

        // Closing the indicator first means the spinner does not wait for the reply, and the list
        // updates when onSuccess runs.
        smartRefreshLayout.finishRefresh();
        requstListByX();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
