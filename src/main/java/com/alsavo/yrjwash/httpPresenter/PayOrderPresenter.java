/*
 * Sends a pay-order request for an order and hands the returned payment details to the view.
 * payOrder builds the form fields and posts them through mModel with this presenter as callback.
 * onSuccess then reads the parsed PayOrder back from that same model rather than from its data
 * argument.
 */
package com.alsavo.yrjwash.httpPresenter;

import com.alsavo.yrjwash.base.HttpPresenter;
import com.alsavo.yrjwash.entity.bean.PayOrder;
import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;
import com.alsavo.yrjwash.httpPresenter.iview.PayOrderView;
import com.alsavo.yrjwash.model.HttpModel;
import com.alsavo.yrjwash.model.sp.UserSp;

import java.util.HashMap;
import java.util.Map;

/*
* 支付订单，请求后台支付生成信息
*
* */
public class PayOrderPresenter extends HttpPresenter<PayOrderView> {

    /**
     * Built in onCreatePresenter without an address, so every postData call on it must pass the
     * endpoint explicitly; payOrder must not run before that hook has created it.
     */
    private HttpModel<PayOrder> mModel;

    public PayOrderPresenter(PayOrderView finishActivityView) {
        super(finishActivityView);
    }

    @Override
    public void onCreatePresenter(PayOrderView payOrderView) {
        mModel = new HttpModel<>();
    }

    @Override
    protected void onSuccess(String requestUrl, PayOrderView mView, BaseDataBean data) {

        PayOrder.DataBean payOrderData = mModel.getData().getData();

        mView.showPayOrderMessage(payOrderData);

    }

    public void payOrder(String m_id, String order_id, String money) {


        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("order_id", order_id);
        map.put("money", money);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        mModel.postData(PayOrder.class, "https://www.laundry-api.example/index.php/Api/Order/payOrder", map, this);
    }
}
