/*
 * Loads the details of one shop order. requestOrderInfo posts the user id, the order key, the
 * stored token and a fixed source value, and asks for a ShopOrderBean. onSuccess gives the parsed
 * bean from the model to updateShopInfo.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.JzPresenter;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;
import com.alsavo.yrjwash.model.JzHttpModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.ShopOrderBean;
import com.alsavo.yrjwash.netbase.iview.ShopOrderView;

import java.util.HashMap;
import java.util.Map;

public class ShopOrderInfoPresenter extends JzPresenter<ShopOrderView> {
    JzHttpModel<ShopOrderBean> jzHttpModel = new JzHttpModel<>("https://appapi.laundry-service.example/api/Mall/orderInfo");

    public ShopOrderInfoPresenter(ShopOrderView orderView) {
        super(orderView);
    }

    @Override
    protected void onSuccess(String requestUrl, ShopOrderView mView, JzNetData response) {
        mView.updateShopInfo(jzHttpModel.getData());
    }
    //订单编号id
    public void requestOrderInfo(String m_id, String goods_id){
        Map<String,String> map = new HashMap<>();
        map.put("m_id",m_id);
        // The second parameter, named goods_id, is sent under the key order_sn, so callers pass
        // the order number here.
        map.put("order_sn",goods_id);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        jzHttpModel.postData(ShopOrderBean.class,map,this);
    }



}
