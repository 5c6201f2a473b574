/*
 * Loads the member's laundry coupons page by page and keeps the merged list for the view.
 * getFirstPageCoupon and getMoreCoupon both go through getMemberCoupon, which refuses to start
 * while doInFetch is set, records the requested page and posts the query. onSuccess then either
 * replaces the list (page 1) or appends to it, and endEvent clears doInFetch so the next request
 * can go out. onDestroy cancels the model.
 */
package com.alsavo.yrjwash.httpPresenter;

import com.alsavo.yrjwash.base.NetPresenter;
import com.alsavo.yrjwash.entity.bean.MemberCoupon;
import com.alsavo.yrjwash.entity.netData.base.NetData;
import com.alsavo.yrjwash.httpPresenter.iview.MemberCouponView;
import com.alsavo.yrjwash.model.NetModel;
import com.alsavo.yrjwash.model.sp.UserSp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xhh.mvp.view.toast.XToast;

public class MemberCouponPresenter extends NetPresenter<MemberCouponView> {

    private NetModel<MemberCoupon> mMemberCouponHttpModel;
    /**
     * Page last requested: in onSuccess, 1 marks a refresh and any other value marks an append.
     */
    private int pageIndex = 0;
    /**
     * Busy flag, set when a request is posted and cleared only in endEvent.
     */
    private boolean doInFetch = false;
    /**
     * Coupons accumulated across pages, passed whole to the view on each update.
     */
    private List<MemberCoupon.DataBean.ListBean> mMemberCouponData = new ArrayList<>();

    public MemberCouponPresenter(MemberCouponView mView) {
        super(mView);
    }

    @Override
    public void onCreatePresenter(MemberCouponView memberCouponView) {
        mMemberCouponHttpModel = new NetModel<>();
    }

    @Override
    protected void endEvent() {
        doInFetch = false;
    }

    @Override
    protected void onSuccess(String url, MemberCouponView mView, NetData netData) {
        mView().dismissLoading();
        List<MemberCoupon.DataBean.ListBean> data =
                mMemberCouponHttpModel.getData().getData().getList();
        // On page 1 the old list is dropped, so an empty first page reaches setEmptyCoupon below
        // instead of the "no more" branch.
        if (pageIndex == 1) {
            mMemberCouponData.clear();
        } else {//加载模式,判断是否已加载完毕
            // An empty later page returns before addAll and leaves the list as it was. For
            // example, if pages 1 and 2 gave 10 and 3 coupons, an empty page 3 shows the toast and
            // all 13 are kept.
            if (data.size() == 0) {
                XToast.makeImg("没有更多洗衣券了").smileImg().show();
                mView.setNotMoreCoupon();
                return;
            }
        }
        mMemberCouponData.addAll(data);
        if (mMemberCouponData.size() == 0) {
            mView.setEmptyCoupon();
        } else {
            // The total from the reply goes to the view along with the merged list.
            mView.refreshMemberCouponData(mMemberCouponData, mMemberCouponHttpModel.getData().getData().getTotal());
        }
    }

    public void getFirstPageCoupon(String m_id, String m_r_id, String merchant_id, String expire) {
        pageIndex = 1;
        getMemberCoupon(m_id, pageIndex, m_r_id, merchant_id, expire);
    }

    public void getMoreCoupon(String m_id, String m_r_id, String merchant_id, String expire) {
        // pageIndex only moves forward once the request is accepted past the busy check.
        getMemberCoupon(m_id, pageIndex + 1, m_r_id, merchant_id, expire);
    }

    private void getMemberCoupon(String m_id, int p, String m_r_id, String merchant_id, String expire) {
        if (doInFetch) {
            XToast.makeImg("正在加载中，别心急哦").smileImg().show();
            return;
        }
        doInFetch = true;
        pageIndex = p;
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("p", p + "");

        map.put("m_r_id", m_r_id);
        map.put("merchant_id", merchant_id);
        map.put("expire", expire);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        mMemberCouponHttpModel.postData(MemberCoupon.class,
                "https://www.washapp.example/index.php/Api/Member/userCoupon", map, this);//获取洗衣券
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMemberCouponHttpModel.cancel();
    }
}
