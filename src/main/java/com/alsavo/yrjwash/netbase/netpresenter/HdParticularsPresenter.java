/*
 * Drives an event details page with four requests: the introduction, a paged list of shares, a
 * share action, and a like or dislike on a share. Each request goes through its own model, but all
 * replies arrive in one onSuccess, which tells them apart by endpoint string. Two fields carry
 * state from a request to its reply: pageIndex decides whether a page of shares replaces or
 * extends the list, and doInFetch picks the like or dislike callback.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.NetPresenter;
import com.alsavo.yrjwash.entity.netData.base.NetData;
import com.alsavo.yrjwash.model.NetModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.DataBeandata;
import com.alsavo.yrjwash.netbase.bean.DynamicBean;
import com.alsavo.yrjwash.netbase.bean.HdParticularsBean;
import com.alsavo.yrjwash.netbase.iview.HdParticularsIview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xhh.mvp.view.toast.XToast;

public class HdParticularsPresenter extends NetPresenter<HdParticularsIview> {

    /**
     * Page of the latest eventsShare request; a value of 1 means a fresh first page.
     */
    private int pageIndex = 0;
    /**
     * True after giveLike and false after givedislike, so the shared reply reflects whichever of
     * the two was called last.
     */
    private boolean doInFetch = false;
    /**
     * Shares accumulated across pages and handed to the view in full each time.
     */
    private List<DynamicBean.DataBean.ListBean> listdataBeen = new ArrayList<>();
    private NetModel<HdParticularsBean> hdParticularsBeanNetModel = new NetModel<>("https://www.washservice.example/index.php/Api/EventShare/eventsIntroduction");
    private NetModel<DynamicBean> dynamicBeanNetModel = new NetModel<>("https://www.washservice.example/index.php/Api/EventShare/eventsShare");
    private NetModel<DataBeandata> dataBeandataNetModel = new NetModel<>("https://www.washservice.example/index.php/Api/EventShare/shareAct");
    private NetModel<DataBeandata> datagiveLikeNetModel = new NetModel<>("https://www.washservice.example/index.php/Api/EventShare/giveLike");

    public HdParticularsPresenter(HdParticularsIview hdParticularsIview) {
        super(hdParticularsIview);

    }

    @Override
    protected void onSuccess(String requestUrl, HdParticularsIview mView, NetData data) {

        // The case labels repeat the four models' endpoint strings, so an endpoint change must be
        // made in both places, or its reply falls to default and is dropped.
        switch (requestUrl) {
            case "https://www.washservice.example/index.php/Api/EventShare/eventsIntroduction":
                HdParticularsBean.DataBean dataBean = hdParticularsBeanNetModel.getData().getData();
                mView.updaeventsIntroduction(dataBean);
                break;
            case "https://www.washservice.example/index.php/Api/EventShare/eventsShare":
                List<DynamicBean.DataBean.ListBean> listBeen = dynamicBeanNetModel.getData().getData().getList();
                // pageIndex is read when the reply arrives, so it is the page of the most recent
                // eventsShare call; page 1 discards the shares collected so far.
                if (pageIndex == 1) {
                    listdataBeen.clear();
                } else {
                    // On later pages an empty reply marks the end. After pages 1 and 2, an empty
                    // page 3 shows the "no more" toast and tells the view, leaving the list
                    // unchanged.
                    if (listBeen.size() == 0) {
                        XToast.makeImg("没有更多...").smileImg().show();
                        mView.setNotMoreCoupon();
                        return;
                    }
                }
                listdataBeen.addAll(listBeen);
                // Returns only when page 1 came back empty, so an empty first page leaves the view
                // without any update.
                if (listdataBeen.size() == 0) return;
                mView.updateventsShare(listdataBeen, pageIndex);
                break;
            // The share action's reply is not forwarded to the view.
            case "https://www.washservice.example/index.php/Api/EventShare/shareAct":
                break;
            case "https://www.washservice.example/index.php/Api/EventShare/giveLike":
                if (doInFetch) {
                    mView.updatdgiveLike();
                } else {
                    mView.updadisLiks();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sets pageIndex to p before posting, so a direct call jumps to page p, and any p other than 1
     * appends to the current list.
     */
    public void eventsShare(String events_id, String m_id, String panking, int p) {
        pageIndex = p;
        Map<String, String> map = new HashMap<>();
        map.put("events_id", events_id);
        map.put("m_id", m_id);
        map.put("panking", panking);
        map.put("p", p + "");      //p 页码
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        dynamicBeanNetModel.postData(DynamicBean.class, map, this);
    }

    public void eventsIntroduction(String m_id, String events_id) {
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("events_id", events_id);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        hdParticularsBeanNetModel.postData(HdParticularsBean.class, map, this);
    }

    public void shareAct(String m_id, String events_id, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("events_id", events_id);
        map.put("type", type);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        dataBeandataNetModel.postData(DataBeandata.class, map, this);
    }

    public void giveLike(String m_id, String share_id) {
        // Set before posting so the shared reply handler calls updatdgiveLike.
        this.doInFetch = true;
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("share_like", "1");
        map.put("share_id", share_id);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        datagiveLikeNetModel.postData(DataBeandata.class, map, this);
    }

    public void givedislike(String m_id, String share_id) {
        this.doInFetch = false;
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("share_dislike", "1");
        map.put("share_id", share_id);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        datagiveLikeNetModel.postData(DataBeandata.class, map, this);
    }

    /**
     * Starts over at page 1, so the next reply replaces the list.
     */
    public void getFirstPageCoupon(String m_id, String events_id, String panking) {
        pageIndex = 1;
        eventsShare(events_id, m_id, panking, pageIndex);
    }

    /**
     * Advances from the last requested page, for example from 1 to 2.
     */
    public void getMoreCoupon(String m_id, String events_id, String panking) {
        pageIndex++;
        eventsShare(events_id, m_id, panking, pageIndex);
    }
}
