/*
 * Shows the user's bound devices in a pull-to-refresh list, where a tap rebinds a device and a
 * confirmed long press unbinds it. create reads a comma-separated list from preferences for the
 * adapter, asks HistoryMachinePresenter for the first page, and wires up the adapter and refresh
 * callbacks. The presenter answers through updateAdapterData, setNotMore, updateReBindingMachine,
 * updateUnBindingMachine and endEvent. mHistoryData is the one list shared with the adapter, so
 * every update edits it in place.
 */
package com.alsavo.yrjwash.activity.unuse;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.othershe.nicedialog.XDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.adapter.HistoryMachineAdapter;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.HistoryMachineBean;
import com.alsavo.yrjwash.netbase.iview.HistoryMachineIView;
import com.alsavo.yrjwash.netbase.netpresenter.HistoryMachinePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 已绑定设备功能界面
 */
public class HistoryMachineActivity extends BaseActivity implements HistoryMachineIView, OnRefreshLoadmoreListener {
    @BindView(R.id.RecyclerView)
    RecyclerView  RecyclerView;
    @BindView(R.id.no_dateimg)
    ImageView  noDateimg;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private HistoryMachineAdapter mHistoryMachineAdapter;
    private HistoryMachinePresenter mHistoryMachinePresenter;
    /**
     * This same instance is handed to the adapter in create, so it must be changed with
     * clear/addAll and never reassigned, or the adapter would keep showing the old rows.
     */
    List<HistoryMachineBean.DataBean> mHistoryData = new ArrayList<>();

    private  SharedPreferences sharedPreferences;            //运行参数
    /**
     * Filled once in create from the "shoes" preference and passed to the adapter as-is.
     */
    private List<String> shoesList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_machine_history;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        addTitleName("已绑定设备");
        mHistoryMachinePresenter = new HistoryMachinePresenter(this);
        if(sharedPreferences == null){
            sharedPreferences =  getSharedPreferences("yrj_notic",Context.MODE_PRIVATE);
        }
        // Only a value holding at least one comma is split. A value such as "a" with no comma
        // leaves shoesList empty, while "a,b," yields ["a","b"] because String.split drops
        // trailing empty pieces.
        if(sharedPreferences.getString("shoes","")!=null&&!sharedPreferences.getString("shoes","").equals("")&&sharedPreferences.getString("shoes","").contains(",")){
            String[] shoesString = sharedPreferences.getString("shoes","").split(",");
            for (int i=0;i<shoesString.length;i++){
                shoesList.add(shoesString[i]);
            }
        }

        showLoading();
        // The first page is requested for the stored user id, and its rows arrive later through
        // updateAdapterData.
        mHistoryMachinePresenter.getHistoryMachine(UserSp.getInstance().getKEY_USER_ID());
        mHistoryMachineAdapter = new HistoryMachineAdapter(this,mHistoryData,shoesList);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.setAdapter(mHistoryMachineAdapter);
        mHistoryMachineAdapter.setOnClickListener(new HistoryMachineAdapter.OnShortItemClickListener() {  //重新绑定设备
            @Override
            public void onItemClick(View view, int position) {
                // Rebinds the goods id of the tapped row; on success the presenter calls
                // updateReBindingMachine, which closes this screen.
                mHistoryMachinePresenter.reBindingMachine(UserSp.getInstance().getKEY_USER_ID(),mHistoryData.get(position).getGoods_id());
            }
        });
        mHistoryMachineAdapter.setOnItemLongClickListener(new HistoryMachineAdapter.OnItemLongClickListener() { //解除已绑定设备
            @Override
            public void onItemLongClick(View view, final int position) {
                // position is captured final so the confirm button unbinds the row that was
                // long-pressed; on success updateUnBindingMachine reloads the list.
                new XDialog().setTitle("解除绑定").setBtn1("确定", new XDialog.OnButtonClick() {
                    @Override
                    public void buttonClick(View v) {
                        mHistoryMachinePresenter.unBindingMachine(UserSp.getInstance().getKEY_USER_ID(),mHistoryData.get(position).getGoods_id());
                    }
                }).setBtn2("取消").show2bNoMsg(getSupportFragmentManager());

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields once super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    public void updateAdapterData(List<HistoryMachineBean.DataBean> historyListBean) {
        // Re-enables load-more after each result, undoing any earlier setNotMore.
        smartRefreshLayout.setEnableLoadmore(true);
        // An empty result only swaps the list for the no-data image, and mHistoryData and the
        // adapter keep whatever they held before.
        if(historyListBean.size()==0)
        {
            noDateimg.setVisibility(View.VISIBLE);
            RecyclerView.setVisibility(View.GONE);
        }else{
            mHistoryData.clear();
            mHistoryData.addAll(historyListBean);
            mHistoryMachineAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateReBindingMachine() {
        finish();
    }

    @Override
    public void updateUnBindingMachine() {
        // Reloads the first page so the unbound device drops out of the list.
        showLoading();
        mHistoryMachinePresenter.getHistoryMachine(UserSp.getInstance().getKEY_USER_ID());
    }

    @Override
    public void setNotMore() {
        smartRefreshLayout.setEnableLoadmore(false);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Asks the presenter for more rows for the same user id through aDdgetHistoryMachine.
        mHistoryMachinePresenter.aDdgetHistoryMachine(UserSp.getInstance().getKEY_USER_ID());
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mHistoryMachinePresenter.getHistoryMachine(UserSp.getInstance().getKEY_USER_ID());
    }

    @Override
    public void endEvent(Object flag) {
        super.endEvent(flag);
        // Both indicators are stopped because endEvent does not say whether it ends a refresh or a
        // load-more.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }
}
