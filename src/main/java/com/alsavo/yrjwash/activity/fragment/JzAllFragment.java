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
import com.alsavo.yrjwash.netbase.bean.JzMsgBean;
import com.alsavo.yrjwash.netbase.bean.JzOrderListBean;
import com.alsavo.yrjwash.netbase.iview.JzCancerOrder;
import com.alsavo.yrjwash.netbase.iview.JzInfoView;
import com.alsavo.yrjwash.netbase.iview.JzorderListView;
import com.alsavo.yrjwash.netbase.netpresenter.JzCancerOrderPresenter;
import com.alsavo.yrjwash.netbase.netpresenter.JzOrderListPresenter;

import java.util.ArrayList;
import java.util.List;

import xhh.mvp.base.LifecycleCallBack;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link JzAllFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class JzAllFragment extends Fragment implements JzorderListView, JzInfoView, JzCancerOrder {

    private OnFragmentInteractionListener mListener;
    private JzOrderListPresenter jzOrderListPresenter;
    private JzFragmentAdapter jzFragmentAdapter;

    private ListView jz_all_listView;

    /**
     * Shared with the adapter by reference: updates must mutate this list in place (clear/addAll),
     * never reassign it, or the adapter keeps showing the old list.
     */
    private List<JzOrderListBean.DataBean> dataBeanList = new ArrayList<JzOrderListBean.DataBean>();
    private ConstraintLayout showNoOrder_bg_layout;
    /**
     * Static, so it is replaced by each tab as it becomes visible and answers the cancel there.
     */
    public static JzCancerOrderPresenter jzCancerOrderPresenter;

    public JzAllFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_jz_all, container, false);
        showNoOrder_bg_layout = view.findViewById(R.id.showNoOrder_bg_layout);
        jz_all_listView = view.findViewById(R.id.jz_all_listView);
        Button fragment_reservation_bottom = view.findViewById(R.id.fragment_reservation_bottom);
        fragment_reservation_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(),JzActivity.class));
            }
        });
        // The adapter is built over dataBeanList itself, so later changes reach it with only
        // notifyDataSetChanged.
        jzFragmentAdapter = new JzFragmentAdapter(getActivity(), dataBeanList);
        jz_all_listView.setAdapter(jzFragmentAdapter);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Created with the visible tab as the view, so updateCancerOrder reloads that tab's list
        // when a cancel request answers.
        if (isVisibleToUser) {
            jzCancerOrderPresenter = new JzCancerOrderPresenter(this);
        }
    }

    /**
     * The order states (JzFragmentAdapter.judgeState) this tab lists; all of them here.
     */
    protected boolean keeps(String state) {
        return true;
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        showLoading();
        // A new presenter is created on every onStart, so the order list is requested again each
        // time the fragment becomes visible.
        jzOrderListPresenter = new JzOrderListPresenter(this);
        jzOrderListPresenter.requestJzOrderlistByMid(UserSp.getInstance().getKEY_USER_ID());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement the listener fails immediately instead of
        // later at onButtonPressed.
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
        // Cleared so onButtonPressed does nothing after detach instead of calling into a released
        // activity.
        mListener = null;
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

    /**
     * Always reports zero lifecycle callbacks; the add and remove methods keep nothing.
     */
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
    public void updatePersonInfo(JzMsgBean.DataBean dataBean) {

    }

    /**
     * Replaces the whole list with the orders of the response this tab keeps; null dataBeans would
     * throw.
     */
    @Override
    public void updateOrderListData(List<JzOrderListBean.DataBean> dataBeans) {
        dataBeanList.clear();
        for (JzOrderListBean.DataBean dataBean : dataBeans) {
            if (keeps(jzFragmentAdapter.judgeState(dataBean.getStatus(), dataBean.getPay_status(), dataBean.getOrder_status()))) {
                dataBeanList.add(dataBean);
            }
        }
        // The empty-state layout is shown for an empty load and hidden again after a later
        // non-empty load.
        if (dataBeanList.size() == 0) {
            showNoOrder_bg_layout.setVisibility(View.VISIBLE);
        } else {
            showNoOrder_bg_layout.setVisibility(View.GONE);
        }
        jzFragmentAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateCancerOrder(JzNetData jzNetData) {
        // Only status "1" triggers a reload of the list; any other status leaves the list
        // unchanged. A null status would throw here.
        if (jzNetData.getStatus().equals("1")) {
            // Uses the presenter created in onStart, so this depends on onStart having run first.
            jzOrderListPresenter.requestJzOrderlistByMid(UserSp.getInstance().getKEY_USER_ID());
        }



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
