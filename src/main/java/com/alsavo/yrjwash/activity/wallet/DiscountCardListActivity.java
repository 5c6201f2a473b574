/*
 * Lists the discount cards offered for purchase on a screen titled "立即购卡". create builds the
 * presenter and an adapter over the shared dataBeen list, then asks for the current user's cards.
 * The presenter answers through refreshDiscountList with data or setEmptyDiscountList with none.
 * Tapping a card opens CardDetailActivity with that card's dis_id.
 */
package com.alsavo.yrjwash.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.laundrycard.CardDetailActivity;
import com.alsavo.yrjwash.adapter.DiscountListAdapter;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.base.BaseAdapter;
import com.alsavo.yrjwash.entity.bean.DiscountList;
import com.alsavo.yrjwash.httpPresenter.DiscountListPresenter;
import com.alsavo.yrjwash.httpPresenter.iview.DiscountListIView;
import com.alsavo.yrjwash.model.sp.UserSp;

import java.util.ArrayList;
import java.util.List;

/**
 * 立即购卡列表
 */

public class DiscountCardListActivity extends BaseActivity implements DiscountListIView, BaseAdapter.OnItemClick {

    RecyclerView lvDiscountList;
    ImageView noCardbg;
    private DiscountListPresenter mDiscountListPresenter;
    /**
     * The adapter holds this same list instance, so it must be changed in place and never
     * reassigned.
     */
    List<DiscountList.DataBean> dataBeen = new ArrayList<>();
    private DiscountListAdapter mAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_discount_list;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        addTitleName("立即购卡");
        mDiscountListPresenter = new DiscountListPresenter(DiscountCardListActivity.this);
        mAdapter = new DiscountListAdapter(dataBeen, DiscountCardListActivity.this);
        lvDiscountList.setLayoutManager(new LinearLayoutManager(DiscountCardListActivity.this, LinearLayoutManager.VERTICAL, false));
        lvDiscountList.setAdapter(mAdapter);
        mDiscountListPresenter.fetchDiscountList(UserSp.getInstance().getKEY_USER_ID());
        mAdapter.setOnItemClick(this);
    }

    @Override
    public void refreshDiscountList(List<DiscountList.DataBean> dataBeen) {
        // clear and addAll keep the instance the adapter holds; notifyDataSetChanged then redraws
        // the rows.
        this.dataBeen.clear();
        this.dataBeen.addAll(dataBeen);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setEmptyDiscountList() {
        // Only the empty background is shown; the list and adapter are left as they are.
        noCardbg.setVisibility(View.VISIBLE);
    }

    @Override
    public void itemClick(View v, int position) {
        // The position indexes dataBeen, the list the adapter draws from, so the row and the id
        // match.
        String dis_id = dataBeen.get(position).getDis_id();
        Intent intent = new Intent(DiscountCardListActivity.this, CardDetailActivity.class);
        intent.putExtra("dis_id", dis_id);
        startActivity(intent);
    }
}
