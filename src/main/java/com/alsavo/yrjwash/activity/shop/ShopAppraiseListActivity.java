/*
 * prepare() reads the item id. create() binds the list to ShopAppraiseAdapter and asks
 * ShopCommentPresenter for the comments with the stored user id. updateCommentList takes the
 * answer, refills the shared list and shows the empty picture when nothing came back.
 */
package com.alsavo.yrjwash.activity.shop;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.adapter.shop.ShopAppraiseAdapter;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.ShopCommentListBean;
import com.alsavo.yrjwash.netbase.iview.ShopCommentListView;
import com.alsavo.yrjwash.netbase.netpresenter.ShopCommentPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户评价: every comment of one mall item ("goodsId" extra) from Mall/getCommentList, each with
 * its pictures, unlike the detail page, which hides them.
 */
public class ShopAppraiseListActivity extends BaseActivity implements ShopCommentListView {

    RecyclerView appraiseRecyclerView;
    ImageView noDataImageView;

    private int goodsId;
    /**
     * Shared with the adapter, so it is refilled in place and never replaced.
     */
    private List<ShopCommentListBean.DataBean> comments = new ArrayList<>();
    private ShopAppraiseAdapter shopAppraiseAdapter;
    private ShopCommentPresenter shopCommentPresenter;

    @Override
    protected void prepare() {
        super.prepare();
        // 0 when the extra is missing, and sent to the server as text.
        goodsId = getIntent().getIntExtra("goodsId", 0);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_shop_appraise_list;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        addBack();
        addTitleName("用户评价");
        appraiseRecyclerView = (RecyclerView) findViewById(R.id.appraise_recycler_view);
        noDataImageView = (ImageView) findViewById(R.id.appraise_no_data_iv);
        // Sign 2 shows each comment's picture strip.
        shopAppraiseAdapter = new ShopAppraiseAdapter(this, 2, comments);
        appraiseRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        appraiseRecyclerView.setAdapter(shopAppraiseAdapter);
        shopCommentPresenter = new ShopCommentPresenter(this);
        showLoading();
        shopCommentPresenter.requestComments(UserSp.getInstance().getKEY_USER_ID(), String.valueOf(goodsId));
    }

    @Override
    public void updateCommentList(ShopCommentListBean commentListBean) {
        // Cleared first, so a second answer replaces the comments rather than appending to them.
        comments.clear();
        // A null answer or missing data leaves the list empty, which shows the no-data picture.
        if (commentListBean != null && commentListBean.getData() != null) {
            comments.addAll(commentListBean.getData());
        }
        // The adapter holds this same list, so it only needs telling that the list changed.
        shopAppraiseAdapter.notifyDataSetChanged();
        noDataImageView.setVisibility(comments.size() == 0 ? View.VISIBLE : View.GONE);
    }
}
