/*
 * Places a card order from caller-supplied fields. requestGs posts member id, card code, order
 * head, pay type and address, plus the stored token and the fixed source value. onSuccess passes
 * the inner data of the parsed GsBean to updateGSData.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.NetPresenter;
import com.alsavo.yrjwash.entity.netData.base.NetData;
import com.alsavo.yrjwash.model.NetModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.GsBean;
import com.alsavo.yrjwash.netbase.iview.GsView;

import java.util.HashMap;
import java.util.Map;

public class GsPresenter extends NetPresenter<GsView> {
    public GsPresenter(GsView gsView) {
        super(gsView);
    }

    NetModel<GsBean> netModel = new NetModel<>("https://www.washservice.example/Api/ApiOrder/createOrder_card");

    @Override
    protected void onSuccess(String requestUrl, GsView mView, NetData data) {
        mView.updateGSData(netModel.getData().getData());
    }

    /**
     * All five arguments go out as given. Passing order_head "lo", pay_type "2" and address ""
     * reproduces what GSOrderPresenter sends, apart from tk and source.
     */
    public void requestGs(String m_id, String card_code,String order_head,String pay_type,String address){
        Map<String, String>          map           = new HashMap<>();
        map.put("m_id", m_id);
        map.put("card_code", card_code);
        map.put("order_head", order_head);
        map.put("pay_type", pay_type);
        map.put("address", address);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source","5");
        netModel.postData(GsBean.class, map, this);

    }

}
