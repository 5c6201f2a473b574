/*
 * Looks up an order's payment status, and can ask the server to restart a faulted machine for that
 * order. Each of the two models is built with its own endpoint. onSuccess tells the replies apart
 * by matching requestUrl against those same addresses, so an address change has to be made in both
 * places. A status reply refreshes the payment view only when the status is "1"; a restart reply
 * is shown as a toast.
 */
package com.alsavo.yrjwash.httpPresenter;

import android.text.TextUtils;

import com.alsavo.yrjwash.base.HttpPresenter;
import com.alsavo.yrjwash.entity.bean.FindStatusBean;
import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;
import com.alsavo.yrjwash.httpPresenter.iview.PayVerifyIView;
import com.alsavo.yrjwash.model.HttpModel;

import java.util.HashMap;
import java.util.Map;

import xhh.mvp.view.toast.XToast;

/*
* 支付界面，请求获取页面数据内容
*
* */
public class PayVerifyPresenter extends HttpPresenter<PayVerifyIView> {

    private HttpModel<FindStatusBean> mFindStatusBeanHttpModel;
    private HttpModel<BaseDataBean> mModel;

    public PayVerifyPresenter(PayVerifyIView payVerifyIView) {
        super(payVerifyIView);
    }

    @Override
    public void onCreatePresenter(PayVerifyIView payVerifyIView) {
        mFindStatusBeanHttpModel = new HttpModel<>("https://www.laundry-api.example/index.php/Api/Order/findStatus");
        mModel = new HttpModel<>("https://www.laundry-api.example/index.php/Api/Machine/faultRestart");
    }

    @Override
    protected void onSuccess(String requestUrl, PayVerifyIView mView, BaseDataBean data) {


        // Each case string must equal the address given to its model in onCreatePresenter; any
        // other URL falls through with no effect.
        switch (requestUrl) {
            case "https://www.laundry-api.example/index.php/Api/Order/findStatus":
                FindStatusBean.DataBean findStatusBean = mFindStatusBeanHttpModel.getData().getData();

                String status = findStatusBean.getStatus();

                // status must be non-null because equals is called on it; any value other than "1"
                // leaves the view untouched.
                if (status.equals("1")) {
                    String order_price = findStatusBean.getOrder_price();
                    String olkey = findStatusBean.getOLKEY();
                    String pay_name = findStatusBean.getPay_name();
                    String integral = findStatusBean.getIntegral();
                    String collect = findStatusBean.getCollect();
                    String discount_name = findStatusBean.getDiscount_name();
                    String discount_price = findStatusBean.getDiscount_price();
                    String total_price = findStatusBean.getTotal_price();
                    String pay_type = findStatusBean.getPay_type();

                    // TextUtils.isEmpty covers both null and "", so a missing key is replaced with
                    // a message telling the user to call customer service.
                    if (TextUtils.isEmpty(olkey)) olkey = "：还是打客服电话吧！";


                    // The argument order differs from the getter order above: pay type and the
                    // discount fields come first, then the totals, the key, pay name, integral and
                    // collect.
                    mView.updatapay(pay_type, discount_name, discount_price,total_price,order_price, olkey, pay_name, integral, collect);

                }
                break;

            case "https://www.laundry-api.example/index.php/Api/Machine/faultRestart":
                String message = data.getMessage();
                XToast.makeImg(message).smileImg().show();
                break;
        }


    }

    public void payverify(String order_sn) {

        Map<String, String> map = new HashMap<>();
        map.put("order_sn", order_sn);
        mFindStatusBeanHttpModel.postData(FindStatusBean.class, map, this);
    }

    public void faultRestart(String order_sn) {
        Map<String, String> map = new HashMap<>();
        map.put("order_sn", order_sn);
        mModel.postData(BaseDataBean.class, map, this);

    }
}
