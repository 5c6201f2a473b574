/*
 * Requests data for one card code and passes it to the view. requestBudengData posts only the
 * card_code field, without the token or source fields, through the model with this presenter as
 * callback, and onSuccess hands the model's parsed data bean to reFreshBudengData.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.NetPresenter;
import com.alsavo.yrjwash.entity.netData.base.NetData;
import com.alsavo.yrjwash.model.NetModel;
import com.alsavo.yrjwash.netbase.bean.BudengBean;
import com.alsavo.yrjwash.netbase.iview.BudengView;

import java.util.HashMap;
import java.util.Map;

public class BudengPresenter extends NetPresenter<BudengView> {

    private NetModel<BudengBean> netModel;

    public BudengPresenter(BudengView budengView) {
        super(budengView);
        netModel = new NetModel<>("http://wechat.laundry-service.example/Api/member/get_porphyrin");
    }

    @Override
    protected void onSuccess(String requestUrl, BudengView mView, NetData data) {
        mView.reFreshBudengData(netModel.getData().getDataBean());
    }
    public void requestBudengData(String card_code){
        Map<String,String> map = new HashMap<>();
        map.put("card_code",card_code);
        netModel.postData(BudengBean.class,map,this);

    }
}
