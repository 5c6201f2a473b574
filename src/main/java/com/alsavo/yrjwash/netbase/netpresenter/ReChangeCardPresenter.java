/*
 * Sends a card code and shows the recharge data the server returns. createCardOreder posts only
 * card_code, with no member id or token. On success, onSuccess passes the recharge part of the
 * parsed response to updateRechangeCradData.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import android.util.Log;

import com.alsavo.yrjwash.base.NetPresenter;
import com.alsavo.yrjwash.entity.netData.base.NetData;
import com.alsavo.yrjwash.model.NetModel;
import com.alsavo.yrjwash.netbase.bean.RechangeCardBean;
import com.alsavo.yrjwash.netbase.iview.ReChangeCardView;

import java.util.HashMap;
import java.util.Map;

/**
 *充值卡界面请求网络抽取类
 * */
public class ReChangeCardPresenter extends NetPresenter<ReChangeCardView> {
    NetModel<RechangeCardBean> netModel = new NetModel<>("https://wechat.washhost.example/Api/member/rechangepage2");
    public ReChangeCardPresenter(ReChangeCardView reChangeCardView) {
        super(reChangeCardView);
    }

    @Override
    protected void onSuccess(String requestUrl, ReChangeCardView mView, NetData data) {
        // Reads from the model's parsed body, so it depends on the model holding the result of the
        // request that just finished.
        mView.updateRechangeCradData(netModel.getData().getData().getRecharge());
        // Logs the whole parsed response under the tag rechargelist after the view has been
        // updated.
        Log.d("rechargelist",netModel.getData().toString());
    }
    public void createCardOreder(String cardCode){
        Map<String,String> map = new HashMap<>();
        map.put("card_code",cardCode);
        netModel.postData(RechangeCardBean.class,map,this);
    }
}
