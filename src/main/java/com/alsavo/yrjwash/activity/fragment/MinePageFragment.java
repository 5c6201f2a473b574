/*
 * Deprecated member page with pull-to-refresh, built on a VirtualLayoutManager and a
 * DelegateAdapter that chains three section adapters. prepare creates MemberCenterPresenter and
 * takes the two function lists from it. create wires the refresh listener, the layout manager and
 * the adapters. Member data is requested on every resume and on every pull. The presenter returns
 * the data through refreshMineData, which feeds the header adapter, and ends each request through
 * endEvent, which stops the refresh animation.
 */
package com.alsavo.yrjwash.activity.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.adapter.minepage.MinePageFunAdapter;
import com.alsavo.yrjwash.adapter.minepage.MinePageHandAdapter;
import com.alsavo.yrjwash.base.BaseFragment;
import com.alsavo.yrjwash.entity.bean.MemberCenter;
import com.alsavo.yrjwash.entity.localdata.MineFunData;
import com.alsavo.yrjwash.httpPresenter.MemberCenterPresenter;
import com.alsavo.yrjwash.httpPresenter.iview.MemberCenterView;
import com.alsavo.yrjwash.model.sp.UserSp;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

@Deprecated
public class MinePageFragment extends BaseFragment implements MemberCenterView, OnRefreshListener {


    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout SmartRefreshLayout;
    @BindView(R.id.RecyclerViewMine)
    RecyclerView RecyclerViewMine;


    private MemberCenterPresenter mMemberCenterPresenter;
    private List<MineFunData> mFun1Data;
    private List<MineFunData> mFun2Data;
    private List<DelegateAdapter.Adapter> mAdapters;
    private MinePageHandAdapter mHandAdapter;
    private DelegateAdapter mDelegateAdapter;


    public MinePageFragment() {
        // Required empty public constructor
    }


    @Override
    protected void prepare() {
        mMemberCenterPresenter = new MemberCenterPresenter(this);
        // prepare must run before create, because create hands these lists to the function
        // adapters.
        mFun1Data = mMemberCenterPresenter.getFun1Data();
        mFun2Data = mMemberCenterPresenter.getFun2Data();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_mine_page;
    }

    @Override
    protected void create(Bundle savedInstanceState) {

        // The field shares its type's simple name; Java resolves the name to the field here, so
        // this call goes to the bound view.
        SmartRefreshLayout.setOnRefreshListener(this);

        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getActivity());
        RecyclerViewMine.setLayoutManager(virtualLayoutManager);

        mAdapters = new ArrayList<>();

        // The header adapter starts with no data; refreshMineData supplies it later.
        mHandAdapter = new MinePageHandAdapter(null, getActivity());
        MinePageFunAdapter funAdapter = new MinePageFunAdapter(mFun1Data, getActivity());
        MinePageFunAdapter fun2Adapter = new MinePageFunAdapter(mFun2Data, getActivity());

        // Sections are laid out in the order they are added: header first, then the two function
        // lists.
        mAdapters.add(mHandAdapter);
        mAdapters.add(funAdapter);
        mAdapters.add(fun2Adapter);

        mDelegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        mDelegateAdapter.setAdapters(mAdapters);
        RecyclerViewMine.setAdapter(mDelegateAdapter);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A pull sends the same member center request as onResume, keyed by the stored user id.
        mMemberCenterPresenter.memberCenter(UserSp.getInstance().getKEY_USER_ID());
    }

    @Override
    public void refreshMineData(MemberCenter.DataBean dataBeanbean) {

        // Only the header data changes, but the whole delegate adapter is notified, so every
        // section rebinds.
        mHandAdapter.setDataBean(dataBeanbean);

        mDelegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is fetched again on every resume.
        mMemberCenterPresenter.memberCenter(UserSp.getInstance().getKEY_USER_ID());
    }

    @Override
    public void endEvent(Object flag) {
        super.endEvent(flag);
        // Stops the refresh animation whenever an event ends, whether or not a pull started it.
        SmartRefreshLayout.finishRefresh();
    }
}
