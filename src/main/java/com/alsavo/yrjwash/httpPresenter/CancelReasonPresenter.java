/*
 * Handles the order-cancel screen with two requests on one presenter: postReason loads the list of
 * cancel reasons plus a description, and postCancel submits the chosen reason. Both models report
 * back to the same onSuccess, which uses the request URL to decide which model's data to read.
 * Each case string must equal the URL its model was built with.
 */
package com.alsavo.yrjwash.httpPresenter;

import com.alsavo.yrjwash.base.NetPresenter;
import com.alsavo.yrjwash.entity.bean.AllReasonBean;
import com.alsavo.yrjwash.entity.bean.SuccessBean;
import com.alsavo.yrjwash.entity.netData.base.NetData;
import com.alsavo.yrjwash.httpPresenter.iview.CancelReasonIView;
import com.alsavo.yrjwash.model.NetModel;
import com.alsavo.yrjwash.model.sp.UserSp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xhh.mvp.view.toast.XToast;

public class CancelReasonPresenter extends NetPresenter<CancelReasonIView> {
    private NetModel<SuccessBean> mSuccessBean;
    private NetModel<AllReasonBean> mAllReasonBean;

    public CancelReasonPresenter(CancelReasonIView cancelReasonIView) {
        super(cancelReasonIView);
        // Both models are created in the constructor, so the post methods can be called as soon as
        // the presenter exists.
        mSuccessBean = new NetModel<>("https://www.laundry-api.example/index.php/Api/ApiOrder/cancelyy");
        mAllReasonBean = new NetModel<>("https://www.laundry-api.example/index.php/Api/ApiOrder/cancelReason");
    }

    @Override
    protected void onSuccess(String requestUrl, CancelReasonIView mView, NetData data) {
        // If the URL matches neither case, nothing happens, so changing an endpoint means changing
        // both its model and its case label.
        switch (requestUrl) {
            case "https://www.laundry-api.example/index.php/Api/ApiOrder/cancelyy":
                XToast.make(mSuccessBean.getData().getMsg()).show();
                mView.updateUI();
                break;
            case "https://www.laundry-api.example/index.php/Api/ApiOrder/cancelReason":
                List<AllReasonBean.DataBean.ListBean> mData = mAllReasonBean.getData().getData().getList();
                // The reason list and the description come from the same reply and reach the view
                // in a single call.
                mView.updateRefreshUI(mData,mAllReasonBean.getData().getData().getDesc());
                break;
        }


    }

    public void postCancel(String m_id, String order_sn, String reason_id, String desc) {
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("order_sn", order_sn);
        map.put("reason_id", reason_id);
        map.put("desc", desc);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        // The reply's msg field is shown to the user as a toast before the view updates.
        mSuccessBean.postData(SuccessBean.class, map, this);
    }

    public void postReason() {
        mAllReasonBean.postData(AllReasonBean.class, this);
    }
}
