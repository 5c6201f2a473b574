/*
 * Loads the saved address list. requestAddList posts the member id through jzHttpModel, and
 * onSuccess unwraps the inner data of the parsed GetAddressBean for updateAddList.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.JzPresenter;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;
import com.alsavo.yrjwash.model.JzHttpModel;
import com.alsavo.yrjwash.netbase.bean.GetAddressBean;
import com.alsavo.yrjwash.netbase.iview.GetAddListView;

import java.util.HashMap;
import java.util.Map;

public class GetAddListPresenter extends JzPresenter<GetAddListView> {

    public GetAddListPresenter(GetAddListView getAddListView) {
        super(getAddListView);
    }

    JzHttpModel<GetAddressBean> jzHttpModel=new JzHttpModel("https://appapi.washservice.example/Api/Hk/getAddressList");

    /**
     * The data argument has the base JzNetData type, so the typed address payload is read from
     * jzHttpModel instead.
     */
    @Override
    protected void onSuccess(String requestUrl, GetAddListView mView, JzNetData data) {
        mView.updateAddList(jzHttpModel.getData().getData());
    }

    public void requestAddList(String m_id){
        Map<String ,String> map=new HashMap<>();
        map.put("m_id",m_id);
        jzHttpModel.postData(GetAddressBean.class,map,this);
    }

}
