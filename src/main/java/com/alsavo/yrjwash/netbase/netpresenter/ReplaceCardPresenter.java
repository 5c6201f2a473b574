/*
 * Submits a card replacement request and passes the server's answer to the view. requestSupplement
 * packs the caller's card details, the login token held by UserSp and a fixed source value into a
 * form map, then posts it through the model field. onSuccess reads the parsed JzNetData back from
 * that same model, not from its response argument, and hands it to replaceCard.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.JzPresenter;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;
import com.alsavo.yrjwash.model.JzHttpModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.iview.ReplaceCardView;

import java.util.HashMap;
import java.util.Map;

public class ReplaceCardPresenter extends JzPresenter<ReplaceCardView> {
    public ReplaceCardPresenter(ReplaceCardView replaceCardView) {
        super(replaceCardView);
    }

    JzHttpModel<JzNetData> jzNetDataJzHttpModel = new JzHttpModel<>("https://appapi.laundry-service.example/api/Yun/supplement");

    @Override
    protected void onSuccess(String requestUrl, ReplaceCardView mView, JzNetData response) {
        System.out.println("-----------------ReplaceCardPresenter 判断卡号是否存在 url:" + requestUrl);
        mView.replaceCard(jzNetDataJzHttpModel.getData());
    }

    public void requestSupplement(String m_id, String loss_code, String card_code, String card_type, String card_no, String others, String nickname){
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("loss_code", loss_code);
        map.put("card_code", card_code);
        map.put("card_type", card_type);
        map.put("card_no", card_no);
        map.put("others", others);
        map.put("nickname", nickname);
        // The token is read from the UserSp singleton when the method runs, so each request
        // carries whatever token is stored at that moment.
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");

        jzNetDataJzHttpModel.postData(JzNetData.class,map,this);
    }
}
