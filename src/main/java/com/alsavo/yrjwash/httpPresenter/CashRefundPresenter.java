/*
 * Submits a deposit refund request and, on success, shows the server's message and notifies the
 * view. cashRefund sends only the member id, refund type and refund account, with no token or
 * source value.
 */
package com.alsavo.yrjwash.httpPresenter;

import com.alsavo.yrjwash.base.HttpPresenter;
import com.alsavo.yrjwash.entity.bean.CashRefundBean;
import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;
import com.alsavo.yrjwash.httpPresenter.iview.CashRefundIView;
import com.alsavo.yrjwash.model.HttpModel;

import java.util.HashMap;
import java.util.Map;

import xhh.mvp.view.toast.XToast;

public class CashRefundPresenter extends HttpPresenter<CashRefundIView> {


    public CashRefundPresenter(CashRefundIView cashRefundIView) {
        super(cashRefundIView);
    }

    private HttpModel<CashRefundBean> mCashRefundBeanHttpModel;

    @Override
    public void onCreatePresenter(CashRefundIView cashRefundIView) {
        mCashRefundBeanHttpModel = new HttpModel<>("https://www.laundry-api.example/index.php/Api/CashPledge/cashRefund");
    }

    @Override
    protected void onSuccess(String requestUrl, CashRefundIView mView, BaseDataBean baseDataBean) {

        // The toast text is the message carried in the reply, not a fixed string, so whatever the
        // server returns is shown.
        XToast.makeImg(baseDataBean.getMessage()).show();
        mView.cashRefundSuccess();


    }


    public void cashRefund(String m_id, String reback_type, String reback_account) {
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("reback_type", reback_type);
        map.put("reback_account", reback_account);
        // The three arguments are sent as given; the shown code does not check them.
        mCashRefundBeanHttpModel.postData(CashRefundBean.class, map, this);
    }
}
