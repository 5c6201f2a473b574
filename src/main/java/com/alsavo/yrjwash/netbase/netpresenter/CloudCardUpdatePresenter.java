/*
 * Updates a cloud card's class name, type, number and others value for a member and passes the
 * server's answer to the view. requestUpdate posts those fields with the card code, stored token
 * and a fixed source value through the model with this presenter as callback, and onSuccess hands
 * the model's parsed response to updateData.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.JzPresenter;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;
import com.alsavo.yrjwash.model.JzHttpModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.iview.CloudCardUpdateIView;

import java.util.HashMap;
import java.util.Map;

public class CloudCardUpdatePresenter extends JzPresenter<CloudCardUpdateIView> {

    private JzHttpModel<JzNetData> jzHttpModel;

    public CloudCardUpdatePresenter(CloudCardUpdateIView cloudCardUpdateIView) {
        super(cloudCardUpdateIView);
        jzHttpModel = new JzHttpModel<>("https://appapi.laundry-service.example/api/Yun/cardUpdate");

    }

    @Override
    protected void onSuccess(String requestUrl, CloudCardUpdateIView mView, JzNetData data) {

        mView.updateData(jzHttpModel.getData());

    }

    public void requestUpdate(String card_code,String m_id,String classname,String card_type,String card_no,String others){
        // All six arguments go into the map as given, so an empty value is posted as an empty
        // field.
        Map<String,String> map =new HashMap<>();
        map.put("card_code",card_code);
        map.put("m_id",m_id);
        map.put("classname",classname);
        map.put("card_type",card_type);
        map.put("card_no",card_no);
        map.put("others",others);
        map.put("tk",UserSp.getInstance().getToken());
        map.put("source","5");

        jzHttpModel.postData(JzNetData.class,map,this);

    }
}
