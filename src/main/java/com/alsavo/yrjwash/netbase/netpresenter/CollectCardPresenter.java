/*
 * Loads card information for an order and shows it in a dialog. getCollectCardApi posts the order
 * number with the stored user id and token. onSuccess digs the list object out of the model's
 * parsed response and passes it to refreshDialog.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.NetPresenter;
import com.alsavo.yrjwash.entity.netData.base.NetData;
import com.alsavo.yrjwash.model.NetModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.CollectCardBean;
import com.alsavo.yrjwash.netbase.iview.CollectCardIView;

import java.util.HashMap;
import java.util.Map;

/**
 * 采集卡
 */

public class CollectCardPresenter extends NetPresenter<CollectCardIView> {



    private NetModel<CollectCardBean> mCollectCardBean=new NetModel<>("https://wechat.washservice.example/Api/member/get_card_info");

    public CollectCardPresenter(CollectCardIView collectCardIView) {
        super(collectCardIView);
    }

    @Override
    protected void onSuccess(String requestUrl, CollectCardIView mView, NetData data) {
        // The chain goes two levels into the response, so a reply missing the data level would
        // fail here with a NullPointerException before the dialog is refreshed.
        CollectCardBean.DataBean.ListBean mListBean=mCollectCardBean.getData().getData().getList();
        mView.refreshDialog(mListBean);
    }
    public void getCollectCardApi(String order_sn){
        Map<String, String>          map           = new HashMap<>();
        map.put("m_id", UserSp.getInstance().getKEY_USER_ID());
        map.put("order_sn",order_sn);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source","5");
        mCollectCardBean.postData(CollectCardBean.class, map, this);
    }
}
