/*
 * Searches orders between a start time and an end time by posting them, with the stored login
 * token and a fixed source of "5", to one JzHttpModel. It passes the data inside the parsed reply
 * to the view's updateOrderList.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.JzPresenter;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;
import com.alsavo.yrjwash.model.JzHttpModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.ShopTBBean;
import com.alsavo.yrjwash.netbase.iview.ShopTbOrderSearchIView;

import java.util.HashMap;
import java.util.Map;

public class TBPresenter extends JzPresenter<ShopTbOrderSearchIView> {
    public JzHttpModel<ShopTBBean> jzHttpModel ;

    public TBPresenter(ShopTbOrderSearchIView shopTbOrderSearchIView) {
        super(shopTbOrderSearchIView);
        jzHttpModel = new JzHttpModel<>("https://appapi.washapp.example/api/Tbk/search");
    }


    @Override
    protected void onSuccess(String requestUrl, ShopTbOrderSearchIView mView, JzNetData data) {
            // requestUrl is not checked because this presenter drives only the one model.
            mView.updateOrderList(jzHttpModel.getData().getData());
    }

    public void requestOrderList(String start_time, String end_time){
        Map<String, String> map = new HashMap<>();
        map.put("start_time",start_time);
        map.put("end_time",end_time);

        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        jzHttpModel.postData(ShopTBBean.class,map,this);
    }
}
