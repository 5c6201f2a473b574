/*
 * Loads a member's points history page by page and keeps the merged list. refreshData restarts at
 * page 1 and loadMore asks for the next page; both do nothing while a request is in flight.
 * memberPayLog sets the in-flight flag and posts the request, and endEvent clears the flag and
 * hides loading. onSuccess either replaces or extends the shared list, and it advances loadPage
 * only when a page brought entries.
 */
package com.alsavo.yrjwash.httpPresenter;

import com.alsavo.yrjwash.base.HttpPresenter;
import com.alsavo.yrjwash.entity.bean.IntegralCenterBean;
import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;
import com.alsavo.yrjwash.httpPresenter.iview.IntegralCenterIView;
import com.alsavo.yrjwash.model.HttpModel;
import com.alsavo.yrjwash.model.sp.UserSp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xhh.mvp.view.toast.XToast;

public class IntegralCenterPresenter extends HttpPresenter<IntegralCenterIView> {
    private HttpModel<IntegralCenterBean> mIntegralCenterBeanHttpModel;
    /**
     * Holds the entries accumulated across pages and is passed whole to the view on each refresh.
     * onSuccess shadows this name with a local variable, which is why it uses the this. prefix.
     */
    List<IntegralCenterBean.DataBean.IntegralListBean> integral_list = new ArrayList<>();
    private boolean isLoading = false;
    /**
     * The page number to request next. It starts at 1 and rises only after a non-empty page.
     */
    private int loadPage = 1;

    public IntegralCenterPresenter(IntegralCenterIView integralCenterIView) {
        super(integralCenterIView);
    }

    @Override
    public void onCreatePresenter(IntegralCenterIView integralCenterIView) {
        mIntegralCenterBeanHttpModel = new HttpModel<>("https://api.washapp.example/index.php/Api/Member/integralCenter");
    }

    @Override
    protected void onSuccess(String requestUrl, IntegralCenterIView mView, BaseDataBean data) {
        IntegralCenterBean.DataBean integralCenterBean = mIntegralCenterBeanHttpModel.getData().getData();
        List<IntegralCenterBean.DataBean.IntegralListBean> integral_list = integralCenterBean.getIntegral_list();
        // For example, a refresh sends p=1 and gets 10 entries, so the list is replaced and
        // loadPage becomes 2. A later loadMore sends p=2 and gets none, so a toast and setNotMore
        // follow and loadPage stays 2.
        if (loadPage == 1) {
            if (integral_list.size() == 0) {
                mView.setEmpty();
            } else {
                loadPage++;
            }
            this.integral_list.clear();
            this.integral_list.addAll(integral_list);
            mView.refreshdata(this.integral_list);
        } else {
            if (integral_list.size() == 0) {
                XToast.makeImg("没有更多了").show();
                mView.setNotMore();
            } else {
                loadPage++;
                this.integral_list.addAll(integral_list);
                mView.refreshdata(this.integral_list);
            }
        }
    }

    @Override
    protected void endEvent() {
        super.endEvent();
        isLoading = false;
        if (mView() != null) {
            mView().dismissLoading();
        }
    }

    /**
     * Synchronized with loadMore, so the isLoading check and the start of the request cannot
     * interleave between these two methods.
     */
    public synchronized void refreshData(String m_id) {
        if (!isLoading) {
            loadPage = 1;
            memberPayLog(m_id, loadPage + "");
        }
    }

    public synchronized void loadMore(String m_id) {
        if (!isLoading) {
            memberPayLog(m_id, loadPage + "");
        }
    }

    private void memberPayLog(String m_id, String p) {
        isLoading = true;
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("p", p);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        mIntegralCenterBeanHttpModel.postData(IntegralCenterBean.class, map, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mView().dismissLoading();
        mIntegralCenterBeanHttpModel.cancel();
    }
}
