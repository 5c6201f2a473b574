/*
 * Looks up card details by school, name, phone number and current class and passes the list to the
 * view. requestCard posts the four fields without token or source through the model; onSuccess
 * stores the parsed list in dataBeans, logs it at error level and hands the same list to
 * updateCardInfo.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import android.util.Log;

import com.alsavo.yrjwash.base.NetPresenter;
import com.alsavo.yrjwash.entity.netData.base.NetData;
import com.alsavo.yrjwash.model.NetModel;
import com.alsavo.yrjwash.netbase.bean.CardInfoBean;
import com.alsavo.yrjwash.netbase.iview.CardInfoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardInfoPresenter extends NetPresenter<CardInfoView> {

    /**
     * Starts as an empty list and is replaced, not appended to, by each successful response.
     */
    List<CardInfoBean.DataBean> dataBeans = new ArrayList<>();
    NetModel<CardInfoBean> netModel;

    public CardInfoPresenter(CardInfoView cardInfoBean) {
        super(cardInfoBean);
        netModel = new NetModel<>("https://www.laundry-service.example/Api/Card/select_card");

    }

    @Override
    protected void onSuccess(String requestUrl, CardInfoView mView, NetData data) {
        dataBeans = netModel.getData().getData();
        Log.e("CardPresenter",""+netModel.getData().getData().toString());
        mView.updateCardInfo(netModel.getData().getData());
    }

    public  void requestCard(String school,String name,String tel,String current_class){
            Map<String,String> map =new HashMap<>();
            map.put("school",school);
            map.put("name",name);
            map.put("tel",tel);
            map.put("current_class",current_class);
            netModel.postData(CardInfoBean.class,map,this);



    }
}
