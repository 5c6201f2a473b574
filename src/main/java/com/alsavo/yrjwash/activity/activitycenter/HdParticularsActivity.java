/*
 * Two adapters share one RecyclerView through vlayout's DelegateAdapter: the head adapter gets the
 * introduction object, and the post adapter reads mShareList. The refresh layout drives loading:
 * onRefresh asks for the introduction and page one under the current panking, onLoadmore asks for
 * the following page, and endEvent closes both spinners whichever request ended. A like or dislike
 * keeps the tapped post's index in mLikePosition until the presenter reports success, then changes
 * that post in place without a reload. The head's sort control flips panking and reloads page one.
 */
package com.alsavo.yrjwash.activity.activitycenter;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.adapter.DynamicAdapter;
import com.alsavo.yrjwash.adapter.HdParticularsAdapter;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.DynamicBean;
import com.alsavo.yrjwash.netbase.bean.HdParticularsBean;
import com.alsavo.yrjwash.netbase.iview.HdParticularsIview;
import com.alsavo.yrjwash.netbase.netpresenter.HdParticularsPresenter;

import java.util.ArrayList;
import java.util.List;

import xhh.mvp.view.toast.XToast;

/**
 * 活动详情: one event of the activity centre, given by the "events_id" extra. The head
 * (HdParticularsAdapter) shows the event's introduction (EventShare/eventsIntroduction); below it
 * the members' shared posts (DynamicAdapter, EventShare/eventsShare) page with pull-to-refresh and
 * load-more, newest first or, after the sort button, by ranking ("panking"). Posts are liked or
 * disliked with EventShare/giveLike; pictures open large on a tap.
 */
public class HdParticularsActivity extends BaseActivity implements HdParticularsIview, OnRefreshLoadmoreListener,
        HdParticularsAdapter.OnItemChildClick, DynamicAdapter.ViewHolder.OnItemChildClick {

    /**
     * "panking" values: newest first, or by ranking.
     */
    private static final String PANKING_NEW = "0";
    private static final String PANKING_RANK = "1";

    RecyclerView hdRecyclerView;
    SmartRefreshLayout hdRefreshLayout;

    /**
     * Stays "" when the screen was opened without an "events_id" extra.
     */
    private String eventsId = "";
    /**
     * Sent with every page request; only the head's sort control flips it.
     */
    private String panking = PANKING_NEW;
    /**
     * Shared with DynamicAdapter by reference: refilled in place, never reassigned.
     */
    private List<DynamicBean.DataBean.ListBean> mShareList = new ArrayList<>();
    /**
     * The event's introduction, null until it is answered.
     */
    private HdParticularsBean.DataBean mHeadData;
    private HdParticularsAdapter mHeadAdapter;
    private DynamicAdapter mDynamicAdapter;
    private HdParticularsPresenter mHdParticularsPresenter;
    /**
     * Post whose like or dislike request is on its way, -1 when none.
     */
    private int mLikePosition = -1;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_hd_particulars;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        addBack();
        addTitleName("活动详情");
        if (getIntent().getStringExtra("events_id") != null) {
            eventsId = getIntent().getStringExtra("events_id");
        }
        hdRecyclerView = (RecyclerView) findViewById(R.id.hd_particulars_recycler_view);
        hdRefreshLayout = (SmartRefreshLayout) findViewById(R.id.hd_particulars_refresh_layout);

        // DelegateAdapter works only with a VirtualLayoutManager, which lays out each part through
        // that part's own layout helper.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        hdRecyclerView.setLayoutManager(layoutManager);
        // Both parts use view type 0, so the types are kept apart per adapter.
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);
        mHeadAdapter = new HdParticularsAdapter(null, this);
        mHeadAdapter.setOnItemChildClick(this);
        mDynamicAdapter = new DynamicAdapter(mShareList, this);
        mDynamicAdapter.setOnItemChildClick(this);
        List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
        // The head is added first, so posts come after the head's rows in the shared positions;
        // itemChildClick converts back with findOffsetPosition.
        adapters.add(mHeadAdapter);
        adapters.add(mDynamicAdapter);
        delegateAdapter.setAdapters(adapters);
        hdRecyclerView.setAdapter(delegateAdapter);

        mHdParticularsPresenter = new HdParticularsPresenter(this);
        // The listener is set before autoRefresh so that the first refresh reaches onRefresh.
        hdRefreshLayout.setOnRefreshLoadmoreListener(this);
        // autoRefresh runs onRefresh, which asks for the introduction and the first page.
        hdRefreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        String m_id = UserSp.getInstance().getKEY_USER_ID();
        // A refresh turns load-more back on, since setNotMoreCoupon may have turned it off at the
        // previous last page.
        hdRefreshLayout.setEnableLoadmore(true);
        mHdParticularsPresenter.eventsIntroduction(m_id, eventsId);
        // The introduction and page one are two separate requests; each answer lands in its own
        // update method.
        mHdParticularsPresenter.getFirstPageCoupon(m_id, eventsId, panking);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // No page number is passed, so which page comes next is settled inside the presenter.
        mHdParticularsPresenter.getMoreCoupon(UserSp.getInstance().getKEY_USER_ID(), eventsId, panking);
    }

    @Override
    public void endEvent(Object flag) {
        super.endEvent(flag);
        // Both are closed, since the call does not say whether a refresh or a load-more started
        // the request.
        hdRefreshLayout.finishRefresh();
        hdRefreshLayout.finishLoadmore();
    }

    @Override
    public void updaeventsIntroduction(HdParticularsBean.DataBean data) {
        // Kept for the head's picture taps, which do nothing while it is null.
        mHeadData = data;
        mHeadAdapter.setDataBean(data);
        mHeadAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateventsShare(List<DynamicBean.DataBean.ListBean> list, int flag) {
        // The list given replaces all shown posts, so after a load-more it has to hold every page
        // loaded so far.
        mShareList.clear();
        if (list != null) {
            mShareList.addAll(list);
        }
        mDynamicAdapter.notifyDataSetChanged();
    }

    @Override
    public void setNotMoreCoupon() {
        // Stays off until the next refresh or sort switch turns it on again.
        hdRefreshLayout.setEnableLoadmore(false);
    }

    @Override
    public void updatdgiveLike() {
        // The list may have been refilled between the tap and this answer; an index beyond it, say
        // 5 after a refresh left 3 posts, is ignored.
        if (mLikePosition < 0 || mLikePosition >= mShareList.size()) {
            return;
        }
        DynamicBean.DataBean.ListBean item = mShareList.get(mLikePosition);
        // like_type "1" makes a second tap show the already-liked toast instead of sending again.
        item.setLike_type("1");
        item.setShare_like(item.getShare_like() + 1);
        // Reset so that a later answer with no new tap changes nothing.
        mLikePosition = -1;
        mDynamicAdapter.notifyDataSetChanged();
    }

    @Override
    public void updadisLiks() {
        if (mLikePosition < 0 || mLikePosition >= mShareList.size()) {
            return;
        }
        DynamicBean.DataBean.ListBean item = mShareList.get(mLikePosition);
        // Same as updatdgiveLike, but for the dislike flag and count.
        item.setDislike_type("1");
        item.setShare_dislike(item.getShare_dislike() + 1);
        mLikePosition = -1;
        mDynamicAdapter.notifyDataSetChanged();
    }

    /**
     * Head taps: the sort button and its text switch newest / ranking and load the first page
     * again; the pictures open large.
     */
    @Override
    public void headitemChildClick(View view, int position, int childs, TextView state) {
        switch (view.getId()) {
            case R.id.arrange_img:
            case R.id.list_status_tv:
                // Flips between the two: "0" becomes "1" and "1" becomes "0"; any other value
                // becomes "0".
                panking = PANKING_NEW.equals(panking) ? PANKING_RANK : PANKING_NEW;
                if (state != null) {
                    // state is the head's label, set to 排行 for ranking and 最新 for newest.
                    state.setText(PANKING_RANK.equals(panking) ? "排行" : "最新");
                }
                // Old posts are cleared first, so posts in the previous order never mix with the
                // new page one.
                mShareList.clear();
                mDynamicAdapter.notifyDataSetChanged();
                // Load-more is reopened, as the new order starts again from page one.
                hdRefreshLayout.setEnableLoadmore(true);
                showLoading();
                mHdParticularsPresenter.getFirstPageCoupon(UserSp.getInstance().getKEY_USER_ID(), eventsId, panking);
                break;
            case R.id.head_img_url:
                // Both picture taps do nothing until the introduction has arrived.
                if (mHeadData != null) {
                    showBigImage(mHeadData.getDesc_img());
                }
                break;
            case R.id.head_url_item:
                if (mHeadData != null) {
                    showBigImage(mHeadData.getHead_pic());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Post taps: like, dislike (each once per post), or the post's picture.
     */
    @Override
    public void itemChildClick(View view, int position, int status, TextView textView) {
        // The holder reports its place in the whole list, head included: make it the post's index.
        position = ((DelegateAdapter) hdRecyclerView.getAdapter()).findOffsetPosition(position);
        // With a head of one row, a tap at shared position 3 gives post index 2; a negative or too
        // large index is ignored.
        if (position < 0 || position >= mShareList.size()) {
            return;
        }
        DynamicBean.DataBean.ListBean item = mShareList.get(position);
        String m_id = UserSp.getInstance().getKEY_USER_ID();
        switch (view.getId()) {
            case R.id.like_bt:
                // The once-only rule rests on the local flag, which updatdgiveLike sets after the
                // server accepts.
                if ("1".equals(item.getLike_type())) {
                    XToast.make("您已经赞过了").show();
                    return;
                }
                // Like and dislike share mLikePosition, so when an answer comes only the latest
                // tapped post is counted.
                mLikePosition = position;
                mHdParticularsPresenter.giveLike(m_id, item.getShare_id());
                break;
            case R.id.dislike_bt:
                if ("1".equals(item.getDislike_type())) {
                    XToast.make("您已经踩过了").show();
                    return;
                }
                mLikePosition = position;
                mHdParticularsPresenter.givedislike(m_id, item.getShare_id());
                break;
            case R.id.photo_id_imgv:
                showBigImage(item.getPhoto_id());
                break;
            default:
                break;
        }
    }

    /**
     * The picture on a full-width dialog; a tap on it closes it.
     */
    private void showBigImage(String url) {
        // No dialog for an empty or null address.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final Dialog dialog = new Dialog(this, R.style.custom_dialog);
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setAdjustViewBounds(true);
        // Glide loads the picture into the view and ties the load to this activity's life.
        Glide.with(this).load(url).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialog is final so this listener can close it.
                dialog.dismiss();
            }
        });
        dialog.setContentView(imageView);
        // The window size is set after setContentView: full width, with the height following the
        // picture.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }
}
