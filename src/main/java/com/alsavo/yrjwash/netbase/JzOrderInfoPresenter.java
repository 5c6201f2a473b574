/*
 * Requests details for one record by id from the Jz info endpoint and gives the parsed result to
 * the view's updatePersonInfo.
 */
package com.alsavo.yrjwash.netbase;

import com.alsavo.yrjwash.base.JzPresenter;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;
import com.alsavo.yrjwash.model.JzHttpModel;
import com.alsavo.yrjwash.netbase.bean.JzMsgBean;
import com.alsavo.yrjwash.netbase.iview.JzInfoView;

import java.util.HashMap;
import java.util.Map;

public class JzOrderInfoPresenter  extends JzPresenter<JzInfoView> {
  JzHttpModel<JzMsgBean>jzHttpModel=new JzHttpModel("https://appapi.washservice.example/Api/Hk/getInfo");
    public JzOrderInfoPresenter(JzInfoView jzInfoView) {
        super(jzInfoView);
    }

    @Override
    protected void onSuccess(String requestUrl, JzInfoView mView, JzNetData data) {
        // Reads the result stored on the model, ignoring the data argument. Every reply comes here
        // because the presenter makes only this one request.
        mView.updatePersonInfo(jzHttpModel.getData().getData());
    }

    public void requestJZInfo(String id){
        Map<String,String>map=new HashMap<>();
        map.put("id",id);
        jzHttpModel.postData(JzMsgBean.class,map,this);
    }

}
