/*
 * Shows the evaluation list for the id passed in the fragment arguments. onCreateView inflates the
 * layout, builds EvaluatePresenter and an adapter over dataBeanList, sets a vertical layout with
 * dividers, clears the list and sends the request. The presenter delivers results to
 * updateEvaluateData, which appends them and refreshes the adapter. The other view callbacks do
 * nothing.
 */
package com.alsavo.yrjwash.activity.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.adapter.AppraiseRecycleAdapter;
import com.alsavo.yrjwash.entity.netData.push.PushDetailBean;
import com.alsavo.yrjwash.netbase.EvaluatePresenter;
import com.alsavo.yrjwash.netbase.bean.JzEvaluateBean;
import com.alsavo.yrjwash.netbase.iview.EvaluateView;
import com.alsavo.yrjwash.util.DividerItemDecorations;

import java.util.ArrayList;
import java.util.List;

import xhh.mvp.base.LifecycleCallBack;

public class PingjiaFragment extends Fragment implements EvaluateView {
    /**
     * Static, so every instance shares it, and each onCreateView replaces it with the newest
     * view's list.
     */
    public static RecyclerView recyclerView;
    private EvaluatePresenter evaluatePresenter;
    private AppraiseRecycleAdapter appraiseAdpter;
    private String id = "";
    private List<JzEvaluateBean.DataBean> dataBeanList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_two, container, false);
        recyclerView = (RecyclerView)view. findViewById(R.id.pingjia_listView);
        evaluatePresenter=new EvaluatePresenter(this);
        appraiseAdpter = new AppraiseRecycleAdapter(getActivity(), dataBeanList);
        Bundle bundle=getArguments();
        if (bundle != null) {
            // With no arguments, id stays empty; with arguments that lack the key, it becomes
            // null.
            id = bundle.getString("id");

        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // The decoration is added to the freshly inflated list each time the view is created.
        recyclerView.addItemDecoration(new DividerItemDecorations(getActivity()));
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(appraiseAdpter);
        // The request is sent on every view creation; dataBeanList is kept across view
        // recreation, so it is emptied before the results are appended again.
        dataBeanList.clear();
        evaluatePresenter.getEvaluateList(id);
        return view;
    }

    @Override
    public void updateEvaluateData(List<JzEvaluateBean.DataBean> dataBean) {
        // Null results are ignored. Otherwise items are appended to the same list the adapter
        // holds, so notifyDataSetChanged is enough to show them.
        if(dataBean==null){
            return;
        }
        dataBeanList.addAll(dataBean);
        appraiseAdpter.notifyDataSetChanged();
    }

    /**
     * This callback and the ones below satisfy the view interface and do nothing; this fragment
     * shows no dialogs or loading and registers no lifecycle hooks.
     */
    @Override
    public void showImgDialog(PushDetailBean.DataBean PushDetail) {

    }

    @Override
    public void showContentDialog(PushDetailBean.DataBean PushDetail) {

    }

    @Override
    public void showFuncDialog(PushDetailBean.DataBean PushDetail) {

    }

    @Override
    public void showCarousel(PushDetailBean.DataBean PushDetail) {

    }

    @Override
    public void endEvent(Object flag) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public int getLifecycleSize() {
        // Reports no lifecycle callbacks, because add and remove keep none.
        return 0;
    }

    @Override
    public void addLificycle(LifecycleCallBack lifecycle) {

    }

    @Override
    public void removeLificycle(LifecycleCallBack lifecycle) {

    }
}
