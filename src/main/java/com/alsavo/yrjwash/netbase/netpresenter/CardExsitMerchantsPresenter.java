/*
 * Checks whether a card exists for a member and device code and passes the result to the view.
 * requestCard posts card code, member id, eq_code, the stored token and a fixed source value
 * through the model, logging a copy of the body first; onSuccess passes the model's parsed result
 * to updateExsit, and onError defers to the base handling.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.JzPresenter;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;
import com.alsavo.yrjwash.model.JzHttpModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.CardExsitMerchantBean;
import com.alsavo.yrjwash.netbase.iview.CardExsitMerchantsView;

import java.util.HashMap;
import java.util.Map;

public class CardExsitMerchantsPresenter extends JzPresenter<CardExsitMerchantsView> {

    private JzHttpModel<CardExsitMerchantBean> jzHttpModel;

    public CardExsitMerchantsPresenter(CardExsitMerchantsView cardExsitMerchantsView) {
        super(cardExsitMerchantsView);
        jzHttpModel = new JzHttpModel<>("https://appapi.laundry-service.example/api/Yun/cardExsits");
    }

    @Override
    protected void onSuccess(String requestUrl, CardExsitMerchantsView mView, JzNetData data) {
        mView.updateExsit(jzHttpModel.getData());
    }

    @Override
    protected void onError(String requestUrl, CardExsitMerchantsView mView, String message) {
        super.onError(requestUrl, mView, message);
    }

    public  void requestCard(String m_id, String cardCode, String erCode){
        Map map = new HashMap<>();
        map.put("card_code",cardCode);
        map.put("m_id",m_id);
        map.put("eq_code",erCode);
        map.put("tk",UserSp.getInstance().getToken());
        map.put("source","5");

        // 日志中不输出token
        Map logMap = new HashMap<>(map);
        logMap.remove("tk");
        System.out.println("------------------CardExsitMerchantsPresenter body:"+logMap);
        jzHttpModel.postData(CardExsitMerchantBean.class,map,this);

    }

}
