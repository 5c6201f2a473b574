/*
 * Requests goods price data with an empty parameter map and asks the model to parse a
 * ShopGetPriceBean.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.JzPresenter;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;
import com.alsavo.yrjwash.model.JzHttpModel;
import com.alsavo.yrjwash.netbase.bean.ShopGetPriceBean;
import com.alsavo.yrjwash.netbase.iview.ShopGetPriceView;

import java.util.HashMap;
import java.util.Map;

public class ShopGetPricePresenter extends JzPresenter<ShopGetPriceView> {
    JzHttpModel<ShopGetPriceBean> jzHttpModel = new JzHttpModel<>("https://appapi.laundry-service.example/api/Mall/getGoodPrice");

    public ShopGetPricePresenter(ShopGetPriceView shopGetPriceView) {
        super(shopGetPriceView);
    }

    /**
     * Nothing is passed to the view here. The parsed ShopGetPriceBean stays in the jzHttpModel
     * field.
     */
    @Override
    protected void onSuccess(String requestUrl, ShopGetPriceView mView, JzNetData response) {

    }

    /**
     * No user id, token or filter is sent.
     */
    public void requestPrice(){
        Map<String, String> map = new HashMap<>();
        jzHttpModel.postData(ShopGetPriceBean.class,map,this);
    }
}
