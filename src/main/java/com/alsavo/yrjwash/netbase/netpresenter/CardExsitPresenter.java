/*
 * Checks whether a card code exists for the logged-in member and reports success or failure to the
 * view. requestCardExist takes the member id and token from stored user data, posts through the
 * model and then logs the body without the token. onSuccess passes the parsed result to
 * updateExist; onError passes the message plus the model's vcCode to updateExistError through the
 * view kept in a field.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.JzPresenter;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;
import com.alsavo.yrjwash.model.JzHttpModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.CardExistBean;
import com.alsavo.yrjwash.netbase.iview.CardExistView;

import java.util.HashMap;
import java.util.Map;

public class CardExsitPresenter extends JzPresenter<CardExistView> {
    JzHttpModel<CardExistBean> jzHttpModel;
    /**
     * Kept because onError has no view argument.
     */
    CardExistView cardExistView;

    public CardExsitPresenter(CardExistView cardExistView) {
        super(cardExistView);
        jzHttpModel = new JzHttpModel<>("https://appapi.laundry-service.example/api/Yun/cardExsitsRecord");
        this.cardExistView=cardExistView;
    }

    @Override
    protected void onSuccess(String requestUrl, CardExistView mView, JzNetData data) {
        mView.updateExist(jzHttpModel.getData());
        System.out.println("----------------CardExsitPresenter 判断卡号是否存在 success url:"+requestUrl);
    }

    @Override
    protected void onError(String requestUrl, String message) {
        super.onError(requestUrl, message);
        // vcCode is read from the model at error time and sent alongside the message.
        int code = jzHttpModel.vcCode;
        cardExistView.updateExistError(message,code);

        System.out.println("----------------CardExsitPresenter 判断卡号是否存在 error url:"+requestUrl);
    }

    public void requestCardExist(String card_code){
        Map map = new HashMap<>();
        map.put("m_id", UserSp.getInstance().getKEY_USER_ID());
        map.put("card_code",card_code);
        map.put("tk",UserSp.getInstance().getToken());
        map.put("source","5");
        jzHttpModel.postData(CardExistBean.class,map,this);
        // 日志中不输出token
        Map logMap = new HashMap<>(map);
        logMap.remove("tk");
        System.out.println("----------------CardExsitPresenter 判断卡号是否存在 body:"+logMap);
    }
}
