/*
 * Shows the red packets available to the user, lets them pick one usable packet or choose none,
 * and returns the choice to the caller through the activity result. The currently chosen id comes
 * in as the "receive_id" extra and is sent to RedPacketListPresenter with the user id. The
 * presenter replies through updateListData, which refills the list shared with RedPacketAdapter. A
 * tap on a usable row returns "receive_id" and "receive_money". The "not used" row calls
 * onViewClicked, which returns an empty "receive_id".
 */
package com.alsavo.yrjwash.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.adapter.RedPacketAdapter;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.base.BaseAdapter;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.RedPacketListBean;
import com.alsavo.yrjwash.netbase.iview.RedPacketListIView;
import com.alsavo.yrjwash.netbase.netpresenter.RedPacketListPresenter;
import com.alsavo.yrjwash.util.Utils;

import java.util.ArrayList;
import java.util.List;

import xhh.mvp.view.toast.XToast;

public class RedPacketListActivity extends BaseActivity implements RedPacketListIView {

    ImageView ivSelect;
    LinearLayout llNotUsed;
    RecyclerView recyclerRedPacket;

    /**
     * Backing list handed to RedPacketAdapter; updateListData clears and refills this same
     * instance instead of replacing it, so the adapter keeps seeing current data.
     */
    private List<RedPacketListBean.DataBean.ListBean> mListBeanData = new ArrayList<>();
    private RedPacketAdapter mRedPacketAdapter;
    private RedPacketListPresenter mRedPacketListPresenter;
    private String mRedPacketId;
    /**
     * Position of the last tapped row, read by onViewClicked to clear that row's mark; it stays 0
     * until a row is tapped.
     */
    private int index;


    @Override
    protected int setLayoutId() {
        return R.layout.acitivity_red_packet_list;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        addTitleName("使用红包");
        // Id of the packet already chosen by the caller, passed on to the request and used below
        // to decide which icon the "not used" row shows.
        mRedPacketId = getIntent().getStringExtra("receive_id");
        mRedPacketListPresenter = new RedPacketListPresenter(this);
        showLoading();
        // The request only starts loading; rows appear later when the presenter calls
        // updateListData.
        mRedPacketListPresenter.postRedPacketAPI(UserSp.getInstance().getKEY_USER_ID(), mRedPacketId);
        mRedPacketAdapter = new RedPacketAdapter(RedPacketListActivity.this, mListBeanData);
        recyclerRedPacket.setLayoutManager(new LinearLayoutManager(RedPacketListActivity.this));
        recyclerRedPacket.setAdapter(mRedPacketAdapter);
        mRedPacketAdapter.setOnItemClick(new BaseAdapter.OnItemClick() {
            @Override
            public void itemClick(View v, int position) {
                index = position;
                // Only rows whose is_user value is 1 can be chosen; any other value shows the
                // expired toast and keeps the screen open.
                if (mListBeanData.get(position).getIs_user()==1) {
                    // Leaves exactly one row with user_type 1, e.g. tapping position 2 of four
                    // rows gives 0, 0, 1, 0.
                    for (int i = 0; i < mListBeanData.size(); i++) {
                        if (position == i) {
                            mListBeanData.get(i).setUser_type(1);
                        } else {
                            mListBeanData.get(i).setUser_type(0);
                        }
                    }
                    mRedPacketAdapter.notifyDataSetChanged();
                    // A packet is now chosen, so the "not used" icon switches to its unselected
                    // look.
                    ivSelect.setImageDrawable(getResources().getDrawable(R.drawable.ic_red_packet_normal));
                    String receive_id = mListBeanData.get(position).getReceive_id();
                    String receive_money = mListBeanData.get(position).getReceive_money();

                    Intent intent = new Intent();
                    intent.putExtra("receive_id", receive_id);
                    intent.putExtra("receive_money", receive_money);
                    // The caller reads both the packet id and its amount from this result.
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    XToast.makeImg("您选择的红包已过期,请重新选择!").show();
                }
            }
        });
        // With no incoming id, "not used" counts as the current choice and gets the pressed icon.
        if (Utils.isEmpty(mRedPacketId)) {
            ivSelect.setImageDrawable(getResources().getDrawable(R.drawable.ic_red_packet_press));
        } else {
            ivSelect.setImageDrawable(getResources().getDrawable(R.drawable.ic_red_packet_normal));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Runs from the binding's click listener on ll_not_used; the result carries an empty
     * "receive_id" and no "receive_money".
     */
    public void onViewClicked() {
        Intent intent = new Intent();
        intent.putExtra("receive_id", "");
        setResult(RESULT_OK, intent);
        ivSelect.setImageDrawable(getResources().getDrawable(R.drawable.ic_red_packet_press));
        // The size check keeps get(index) from being called on an empty list.
        if (mListBeanData.size() > 0) {
            if (mListBeanData != null) {
                mListBeanData.get(index).setUser_type(0);
                mRedPacketAdapter.notifyDataSetChanged();
            }
        }
        finish();
    }

    @Override
    public void updateListData(List<RedPacketListBean.DataBean.ListBean> data) {
        // An empty reply hides the list and leaves earlier rows in memory; a non-empty one
        // replaces every row.
        if (data.size() == 0) {
            recyclerRedPacket.setVisibility(View.GONE);
        } else {
            mListBeanData.clear();
            mListBeanData.addAll(data);
            mRedPacketAdapter.notifyDataSetChanged();
        }
    }
}
