/*
 * Fetches shipping status for a shop order. requestLogistics posts the user id, order number,
 * stored token and fixed source value, and asks the model for a ShopLogisticsBean. onSuccess
 * forwards the bean held by the model to updateLogistics.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.JzPresenter;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;
import com.alsavo.yrjwash.model.JzHttpModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.ShopLogisticsBean;
import com.alsavo.yrjwash.netbase.iview.ShopLogisticsView;

import java.util.HashMap;
import java.util.Map;

public class ShopLogisticPresenter extends JzPresenter<ShopLogisticsView> {
    JzHttpModel<ShopLogisticsBean> jzHttpModel = new JzHttpModel<>("https://appapi.laundry-service.example/api/Mall/getLogistic");

    public ShopLogisticPresenter(ShopLogisticsView shopLogisticsView) {
        super(shopLogisticsView);
    }

    @Override
    protected void onSuccess(String requestUrl, ShopLogisticsView mView, JzNetData response) {
        mView.updateLogistics(jzHttpModel.getData());
    }

    public void requestLogistics(String m_id, String order_sn){
        Map<String,String> map = new HashMap<>();
        map.put("m_id",m_id);
        map.put("order_sn", order_sn);
        // The token is taken from the UserSp singleton when the call runs, so each request uses
        // the login token stored at that moment.
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        jzHttpModel.postData(ShopLogisticsBean.class,map,this);
    }
}
