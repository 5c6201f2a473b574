/*
 * Binds a cloud card to a member through either a home endpoint or a general one, chosen once at
 * construction. Both request methods build a form with the stored token and a fixed source value
 * and post it through the same model, so the endpoint the constructor picked serves both.
 * onSuccess passes the model's parsed result to the view, and onError forwards the message to the
 * view held in a field after the base handling.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.JzPresenter;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;
import com.alsavo.yrjwash.model.JzHttpModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.iview.BindCloudCardView;

import java.util.HashMap;
import java.util.Map;

public class  BindCardPresenter  extends JzPresenter<BindCloudCardView> {

    /**
     * Set in the constructor by ishome and never reassigned.
     */
    JzHttpModel<JzNetData> jzHttpModel;
    /**
     * Same object as the view given to super, kept so onError, which gets no view argument, can
     * reach it.
     */
    BindCloudCardView bindCloudCardView;

    public BindCardPresenter(BindCloudCardView bindCardBean,boolean ishome) {
        super(bindCardBean);
        // true selects the home binding endpoint, false the general one.
        if (ishome){
            jzHttpModel = new JzHttpModel<>("https://appapi.laundry-service.example/api/Yun/homeBand");

        }else {
            jzHttpModel = new JzHttpModel<>("https://appapi.laundry-service.example/api/Yun/band");

        }
        this.bindCloudCardView = bindCardBean;

    }

    @Override
    protected void onSuccess(String requestUrl, BindCloudCardView mView, JzNetData data) {
        mView.updateBind(jzHttpModel.getData());
    }

    @Override
    protected void onError(String requestUrl, String message) {
        super.onError(requestUrl, message);
        bindCloudCardView.updateError(message);
    }

    //绑定云卡
    public void requestCard(String m_id, String card_code, String card_type, String card_no, String others, String nickName, String eq_code, String className, String merchant_id) {
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("card_code", card_code);
        map.put("card_type", card_type);
        map.put("card_no", card_no);
        map.put("others", others);
        map.put("nickname", nickName);
        map.put("eq_code", eq_code);
        map.put("classname", className);
        map.put("merchant_id", merchant_id);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source","5");
        jzHttpModel.postData(JzNetData.class, map, this);
    }

    //绑定云卡（家庭）
    public void requestCardHome(String classname,String merchant_id,String m_id, String card_code, String card_type, String card_no, String others, String nickName) {
        // Same fields as requestCard minus eq_code; the endpoint is still the one picked at
        // construction, so a home binding needs the presenter built with ishome true.
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("classname", classname);
        map.put("card_code", card_code);
        map.put("card_type", card_type);
        map.put("card_no", card_no);
        map.put("others", others);
        map.put("nickname", nickName);
        map.put("merchant_id", merchant_id);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source","5");
        jzHttpModel.postData(JzNetData.class, map, this);
    }
}
