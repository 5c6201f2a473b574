/*
 * Loads a merchant's recharge options and creates an order, with two models on one presenter. Each
 * request method posts its map through its own NetModel. onSuccess tells the replies apart by
 * request URL: a recharge reply sends its inner data bean to updataSelectWash, and an order reply
 * sends the order number and status to upDatamonthStart. Both request methods add the stored token
 * and a fixed source value.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.NetPresenter;
import com.alsavo.yrjwash.entity.netData.base.NetData;
import com.alsavo.yrjwash.model.NetModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.MealBean;
import com.alsavo.yrjwash.netbase.bean.SelectWashBean;
import com.alsavo.yrjwash.netbase.iview.SelectWashIview;

import java.util.HashMap;
import java.util.Map;

public class SelectWashPresenter extends NetPresenter<SelectWashIview> {
    public SelectWashPresenter(SelectWashIview selectWashIview) {
        super(selectWashIview);
    }

    NetModel<SelectWashBean> selectWashBeanNetModel = new NetModel<>("https://www.laundry-service.example/index.php/Api/ApiIndex/getMerchantRecharge");
    NetModel<MealBean> beanNetModel = new NetModel<>("https://www.laundry-service.example/Api/ApiOrder/createOrder");

    @Override
    protected void onSuccess(String requestUrl, SelectWashIview mView, NetData response) {
        // The case strings must stay identical to the URLs the two models are built with. A reply
        // whose URL matches neither case falls through the switch, and the view gets no call.
        switch (requestUrl) {
            case "https://www.laundry-service.example/index.php/Api/ApiIndex/getMerchantRecharge":
                SelectWashBean.DataBean dataBean = selectWashBeanNetModel.getData().getData();
                mView.updataSelectWash(dataBean);
                break;
            case "https://www.laundry-service.example/Api/ApiOrder/createOrder":
                MealBean.DataBean data = beanNetModel.getData().getData();
                mView.upDatamonthStart(data.getOrder_sn(), data.getSTATS());
                break;
        }
    }

    public void getMerchantRecharge(String m_id) {
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        selectWashBeanNetModel.postData(SelectWashBean.class, map, this);
    }

    /**
     * The arguments go into the map unchanged, so optional fields such as coupon_id or nopay are
     * sent exactly as the caller passes them.
     */
    public void monthStart(String m_id, String m_r_id, String coupon_id, String reservation_time, String nopay,String order_type) {
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("order_type", order_type);
        map.put("m_r_id", m_r_id);
        map.put("coupon_id", coupon_id);
        map.put("nopay", nopay);
        map.put("reservation_time", reservation_time);/*预订时间*/
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        beanNetModel.postData(MealBean.class, map, this);
    }


}
