/*
 * Sends a card supplement request built from member id, loss code and card code. requestSupplement
 * adds the stored token and a fixed source value and posts the form through the model, with this
 * presenter as callback, parsing the reply as the supplement bean.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.JzPresenter;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;
import com.alsavo.yrjwash.model.JzHttpModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.CardSupplementBean;
import com.alsavo.yrjwash.netbase.iview.CardSupplementView;

import java.util.HashMap;
import java.util.Map;

public class CardSuppletmentPresenter extends JzPresenter<CardSupplementView>{

    JzHttpModel<CardSupplementBean> jzHttpModel;

    public CardSuppletmentPresenter(CardSupplementView cardSupplementView) {
        super(cardSupplementView);
        jzHttpModel = new JzHttpModel<>("https://appapi.laundry-service.example/api/Yun/supplement");
    }

    @Override
    protected void onSuccess(String requestUrl, CardSupplementView mView, JzNetData data) {
    }
    /**
     * The token is read from stored user data at each call, so a token changed after construction
     * is still the one sent.
     */
    public void requestSupplement(String m_id, String loss_code, String card_code){
        Map<String,String> map =new HashMap<>();
        map.put("m_id",m_id);
        map.put("loss_code",loss_code);
        map.put("card_code",card_code);
        map.put("tk",UserSp.getInstance().getToken());
        map.put("source","5");
        jzHttpModel.postData(CardSupplementBean.class,map,this);
    }
}
