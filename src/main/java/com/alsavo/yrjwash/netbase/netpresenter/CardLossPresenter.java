/*
 * Reports a cloud card as lost for a member and passes the server's answer to the view.
 * requestCardLoss posts the member id, card code, stored token and a fixed source value through
 * the model with this presenter as callback, and onSuccess passes the model's parsed response to
 * updateCardLoss.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.JzPresenter;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;
import com.alsavo.yrjwash.model.JzHttpModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.iview.CardLossIView;

import java.util.HashMap;
import java.util.Map;

public class CardLossPresenter extends JzPresenter<CardLossIView> {

    JzHttpModel<JzNetData> jzHttpModel;

    public CardLossPresenter(CardLossIView cardLossIView) {
        super(cardLossIView);
        jzHttpModel = new JzHttpModel<>("https://appapi.laundry-service.example/api/Yun/cardLoss");
    }
    @Override
    protected void onSuccess(String requestUrl, CardLossIView mView, JzNetData data) {
        mView.updateCardLoss(jzHttpModel.getData());
    }

    public void requestCardLoss(String m_id, String card_code){
        Map<String,String> map =new HashMap<>();
        map.put("m_id",m_id);
        map.put("card_code",card_code);
        map.put("tk",UserSp.getInstance().getToken());
        map.put("source","5");
        jzHttpModel.postData(JzNetData.class,map,this);
    }
}
