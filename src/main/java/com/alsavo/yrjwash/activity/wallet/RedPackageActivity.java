/*
 * Lists the user's red packets. create sets up the adapter over listBeen, shows loading and
 * requests the packets for the stored user id with an empty second argument. updateListData
 * replaces the list contents and shows the no-data image when nothing comes back.
 */
package com.alsavo.yrjwash.activity.wallet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.adapter.RedPackageAdapter;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.RedPacketListBean;
import com.alsavo.yrjwash.netbase.iview.RedPacketListIView;
import com.alsavo.yrjwash.netbase.netpresenter.RedPacketListPresenter;

import java.util.ArrayList;
import java.util.List;

public class RedPackageActivity extends BaseActivity implements RedPacketListIView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.noDateimg)
    ImageView noDateimg;
    private RedPackageAdapter redPackageAdapter;
    /**
     * The adapter holds this same list instance, so updateListData changes its contents in place
     * rather than swapping the list.
     */
    List<RedPacketListBean.DataBean.ListBean> listBeen = new ArrayList<>();
    private RedPacketListPresenter mRedPacketListPresenter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_red_package;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        addTitleName("红包");
        mRedPacketListPresenter = new RedPacketListPresenter(this);
        redPackageAdapter = new RedPackageAdapter(listBeen, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(redPackageAdapter);
        showLoading();
        // The second argument is sent as an empty string; the reply arrives in updateListData.
        mRedPacketListPresenter.postRedPacketAPI(UserSp.getInstance().getKEY_USER_ID(), "");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void updateListData(List<RedPacketListBean.DataBean.ListBean> data) {
        listBeen.clear();
        listBeen.addAll(data);
        redPackageAdapter.notifyDataSetChanged();
        // The no-data image is only made visible here and is never hidden again on this screen.
        if (data.size() < 1 || data == null) {
            noDateimg.setVisibility(View.VISIBLE);
        }
    }
}
