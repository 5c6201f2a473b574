/*
 * Fetches prices for a member's cloud card and passes them to the view. requestPrice posts member
 * id, card code, the stored token and a fixed source value through the model; onSuccess reads the
 * data field of the model's parsed CloudGetPrices and passes only that part to updateGetPrice.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.JzPresenter;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;
import com.alsavo.yrjwash.model.JzHttpModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.CloudGetPrices;
import com.alsavo.yrjwash.netbase.iview.CloudGetPricesView;

import java.util.HashMap;
import java.util.Map;

public class CloudGetPricesPresenter extends JzPresenter<CloudGetPricesView> {

    JzHttpModel<CloudGetPrices> jzHttpModel;

    public CloudGetPricesPresenter(CloudGetPricesView getPricesView) {
        super(getPricesView);
        jzHttpModel = new JzHttpModel<>("https://appapi.laundry-service.example/api/Yun/getPrices");
    }

    @Override
    protected void onSuccess(String requestUrl, CloudGetPricesView mView, JzNetData data) {
        // The data field is read directly, without a getter.
        mView.updateGetPrice(jzHttpModel.getData().data);
    }

    public void requestPrice(String m_id,String card_code){
        Map<String,String> map =new HashMap<>();
        map.put("m_id",m_id);
        map.put("card_code",card_code);
        map.put("tk",UserSp.getInstance().getToken());
        map.put("source","5");
        jzHttpModel.postData(CloudGetPrices.class,map,this);

    }

}
