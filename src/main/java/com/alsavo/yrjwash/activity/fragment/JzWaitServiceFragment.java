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
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;
import com.alsavo.yrjwash.entity.netData.push.PushDetailBean;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.JzOrderListBean;
import com.alsavo.yrjwash.netbase.iview.JzCancerOrder;
import com.alsavo.yrjwash.netbase.iview.JzorderListView;
import com.alsavo.yrjwash.netbase.netpresenter.JzCancerOrderPresenter;
import com.alsavo.yrjwash.netbase.netpresenter.JzOrderListPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import xhh.mvp.base.LifecycleCallBack;

/**
 * 待服务 tab of JzOrderListActivity: the member's housekeeping orders (Hk/getOrder) that are paid
 * and not yet served, i.e. whose state is 待服务, 已接单, 已派单, 已上门 or 开始服务. The rows are
 * JzFragmentAdapter's, whose cancel button (待服务 rows) calls the static
 * JzAllFragment.jzCancerOrderPresenter; while this tab is the visible one that presenter answers
 * here, so the cancelled order leaves this list.
 * Activities that contain this fragment must implement the
 * {@link JzWaitServiceFragment.OnFragmentInteractionListener} interface.
 */
public class JzWaitServiceFragment extends Fragment implements JzorderListView, JzCancerOrder {

    /**
     * The states (JzFragmentAdapter.judgeState) this tab shows.
     */
    private static final List<String> STATES = Arrays.asList("待服务", "已接单", "已派单", "已上门", "开始服务");

    private OnFragmentInteractionListener mListener;
    private JzOrderListPresenter jzOrderListPresenter;
    private JzFragmentAdapter jzFragmentAdapter;
    private ListView jz_wait_service_listView;
    private ConstraintLayout showNoOrder_bg_layout;

    /**
     * Shared with the adapter by reference: refilled in place, never reassigned.
     */
    private List<JzOrderListBean.DataBean> dataBeanList = new ArrayList<JzOrderListBean.DataBean>();

    /**
     * This tab's own cancel presenter, and the one it replaced in JzAllFragment while visible.
     */
    private JzCancerOrderPresenter ownCancerOrderPresenter;
    private JzCancerOrderPresenter replacedCancerOrderPresenter;

    public JzWaitServiceFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jz_wait_service, container, false);
        showNoOrder_bg_layout = view.findViewById(R.id.showNoOrder_bg_layout);
        jz_wait_service_listView = view.findViewById(R.id.jz_wait_service_listView);
        Button fragment_reservation_bottom = view.findViewById(R.id.fragment_reservation_bottom);
        fragment_reservation_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), JzActivity.class));
            }
        });
        jzFragmentAdapter = new JzFragmentAdapter(getActivity(), dataBeanList);
        jz_wait_service_listView.setAdapter(jzFragmentAdapter);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The pager may make this tab visible before its view exists, so the cancel presenter is
        // taken over here too (JzAllFragment sets its own in onCreateView).
        if (getUserVisibleHint()) {
            takeCancelPresenter();
        }
        jzOrderListPresenter = new JzOrderListPresenter(this);
        jzOrderListPresenter.requestJzOrderlistByMid(UserSp.getInstance().getKEY_USER_ID());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isAdded()) {
            return;
        }
        if (isVisibleToUser) {
            takeCancelPresenter();
        } else {
            giveBackCancelPresenter();
        }
    }

    private void takeCancelPresenter() {
        if (ownCancerOrderPresenter == null) {
            ownCancerOrderPresenter = new JzCancerOrderPresenter(this);
        }
        if (JzAllFragment.jzCancerOrderPresenter != ownCancerOrderPresenter) {
            replacedCancerOrderPresenter = JzAllFragment.jzCancerOrderPresenter;
            JzAllFragment.jzCancerOrderPresenter = ownCancerOrderPresenter;
        }
    }

    private void giveBackCancelPresenter() {
        if (ownCancerOrderPresenter != null && JzAllFragment.jzCancerOrderPresenter == ownCancerOrderPresenter
                && replacedCancerOrderPresenter != null) {
            JzAllFragment.jzCancerOrderPresenter = replacedCancerOrderPresenter;
        }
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
        giveBackCancelPresenter();
        mListener = null;
    }

    @Override
    public void updateOrderListData(List<JzOrderListBean.DataBean> dataBeans) {
        dataBeanList.clear();
        if (dataBeans != null) {
            for (JzOrderListBean.DataBean dataBean : dataBeans) {
                if (STATES.contains(jzFragmentAdapter.judgeState(dataBean.getStatus(), dataBean.getPay_status(), dataBean.getOrder_status()))) {
                    dataBeanList.add(dataBean);
                }
            }
        }
        showNoOrder_bg_layout.setVisibility(dataBeanList.size() == 0 ? View.VISIBLE : View.GONE);
        jzFragmentAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateCancerOrder(JzNetData jzNetData) {
        // Status "1" is a done cancel: the list is asked for again, so the order leaves this tab.
        if ("1".equals(jzNetData.getStatus()) && jzOrderListPresenter != null) {
            jzOrderListPresenter.requestJzOrderlistByMid(UserSp.getInstance().getKEY_USER_ID());
        }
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
