package com.alsavo.yrjwash.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.housekeeping.JzActivity;
import com.alsavo.yrjwash.adapter.JzFragmentAdapter;
import com.alsavo.yrjwash.entity.netData.push.PushDetailBean;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.JzOrderListBean;
import com.alsavo.yrjwash.netbase.iview.JzorderListView;
import com.alsavo.yrjwash.netbase.netpresenter.JzOrderListPresenter;

import java.util.ArrayList;
import java.util.List;

import xhh.mvp.base.LifecycleCallBack;

/**
 * 待评价 tab of JzOrderListActivity: the member's housekeeping orders (Hk/getOrder) whose
 * service is done and not yet rated (paid, order_status 6); each row's 评价 button opens
 * OrderAppraiseActivity.
 * Activities that contain this fragment must implement the
 * {@link JzAppraiseFragment.OnFragmentInteractionListener} interface.
 */
public class JzAppraiseFragment extends Fragment implements JzorderListView {

    /**
     * The state (JzFragmentAdapter.judgeState) this tab shows.
     */
    private static final String STATE = "待评价";

    private OnFragmentInteractionListener mListener;
    private JzOrderListPresenter jzOrderListPresenter;
    private JzFragmentAdapter jzFragmentAdapter;
    private ListView jz_appraise_listView;
    private ConstraintLayout showNoOrder_bg_layout;

    /**
     * Shared with the adapter by reference: refilled in place, never reassigned.
     */
    private List<JzOrderListBean.DataBean> dataBeanList = new ArrayList<JzOrderListBean.DataBean>();

    public JzAppraiseFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jz_appraise, container, false);
        showNoOrder_bg_layout = view.findViewById(R.id.showNoOrder_bg_layout);
        jz_appraise_listView = view.findViewById(R.id.jz_appraise_listView);
        Button fragment_reservation_bottom = view.findViewById(R.id.fragment_reservation_bottom);
        fragment_reservation_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), JzActivity.class));
            }
        });
        jzFragmentAdapter = new JzFragmentAdapter(getActivity(), dataBeanList);
        jz_appraise_listView.setAdapter(jzFragmentAdapter);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Asked again each time the tab starts, e.g. back from the appraisal screen, so an appraised order leaves this tab.
        jzOrderListPresenter = new JzOrderListPresenter(this);
        jzOrderListPresenter.requestJzOrderlistByMid(UserSp.getInstance().getKEY_USER_ID());
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void updateOrderListData(List<JzOrderListBean.DataBean> dataBeans) {
        dataBeanList.clear();
        if (dataBeans != null) {
            for (JzOrderListBean.DataBean dataBean : dataBeans) {
                if (STATE.equals(jzFragmentAdapter.judgeState(dataBean.getStatus(), dataBean.getPay_status(), dataBean.getOrder_status()))) {
                    dataBeanList.add(dataBean);
                }
            }
        }
        showNoOrder_bg_layout.setVisibility(dataBeanList.size() == 0 ? View.VISIBLE : View.GONE);
        jzFragmentAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showLoading(String tip) {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void endEvent(Object flag) {
    }

    @Override
    public int getLifecycleSize() {
        return 0;
    }

    @Override
    public void addLificycle(LifecycleCallBack lifecycle) {
    }

    @Override
    public void removeLificycle(LifecycleCallBack lifecycle) {
    }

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

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
