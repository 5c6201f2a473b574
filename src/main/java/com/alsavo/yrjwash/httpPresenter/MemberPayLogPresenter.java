/*
 * Loads the member's payment log page by page. refreshData and loadMore post the page number held
 * in loadPage. Both are synchronized and check isLoading, so the check and the flag set in
 * memberPayLog happen under one lock. onSuccess replaces or extends dataBeen and advances
 * loadPage, and both onSuccess and endEvent clear isLoading and dismiss loading.
 */
package com.alsavo.yrjwash.httpPresenter;

import com.alsavo.yrjwash.base.HttpPresenter;
import com.alsavo.yrjwash.entity.bean.MemberPayLogBean;
import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;
import com.alsavo.yrjwash.httpPresenter.iview.MemberPayLogIView;
import com.alsavo.yrjwash.model.HttpModel;
import com.alsavo.yrjwash.model.sp.UserSp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xhh.mvp.view.toast.XToast;

public class MemberPayLogPresenter extends HttpPresenter<MemberPayLogIView> {

    private HttpModel<MemberPayLogBean> mMemberPayLogBeanHttpModel;
    List<MemberPayLogBean.DataBean> dataBeen = new ArrayList<>();
    private boolean isLoading = false;
    /**
     * Next page to request; it stays 0 until the first refresh sets it to 1.
     */
    private int loadPage = 0;

    public MemberPayLogPresenter(MemberPayLogIView memberPayLogIView) {
        super(memberPayLogIView);
    }

    @Override
    public void onCreatePresenter(MemberPayLogIView memberPayLogIView) {
        mMemberPayLogBeanHttpModel = new HttpModel<>("https://www.washapp.example/index.php/Api/Member/payLog");
    }

    @Override
    protected void onSuccess(String url, MemberPayLogIView mView, BaseDataBean baseDataBean) {
        List<MemberPayLogBean.DataBean> data = mMemberPayLogBeanHttpModel.getData().getData();
        // Page 1 always replaces the list, even when the reply is empty, and loadPage moves on
        // only when data arrived. For example, refresh gets 10 entries and loadPage goes to 2;
        // loadMore then gets 5, loadPage goes to 3 and dataBeen holds 15.
        if (loadPage == 1) {//刷新结果
            if (data.size() == 0) {
                mView.setEmpty();
            } else {
                loadPage++;
            }
            dataBeen.clear();
            dataBeen.addAll(data);
            mView.refreshdata(dataBeen);
        } else {//加载更多
            // An empty later page leaves loadPage unchanged, so a repeated loadMore asks for the
            // same page again.
            if (data.size() == 0) {
                XToast.makeImg("没有更多了").show();
                mView.setNotMore();
            } else {
                loadPage++;
                dataBeen.addAll(data);
                mView.refreshdata(dataBeen);
            }
        }
        isLoading = false;
        mView.dismissLoading();
    }

    @Override
    protected void endEvent() {
        super.endEvent();
        isLoading = false;
        // mView() is checked for null before it is used here.
        if (mView() != null)
            mView().dismissLoading();
    }

    public synchronized void refreshData(String m_id) {
        if (!isLoading) {
            loadPage = 1;
            memberPayLog(m_id, "" + loadPage);
        }
    }

    public synchronized void loadMore(String m_id) {
        if (!isLoading)
            memberPayLog(m_id, "" + loadPage);
    }

    private void memberPayLog(String m_id, String p) {
        isLoading = true;
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("p", p);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        mMemberPayLogBeanHttpModel.postData(MemberPayLogBean.class, map, this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mView().dismissLoading();
        mMemberPayLogBeanHttpModel.cancel();
    }
}
