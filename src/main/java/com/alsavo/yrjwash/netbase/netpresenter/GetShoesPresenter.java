/*
 * Fetches machine data for a member. requestShoesData posts the member id with the fixed source
 * value and the stored token. onSuccess forwards the model's parsed GetShoesMachineBean to
 * getMachineData.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.NetPresenter;
import com.alsavo.yrjwash.entity.netData.base.NetData;
import com.alsavo.yrjwash.model.NetModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.GetShoesMachineBean;
import com.alsavo.yrjwash.netbase.iview.GetShoesMachineIView;

import java.util.HashMap;
import java.util.Map;

public class GetShoesPresenter extends NetPresenter<GetShoesMachineIView> {
    public GetShoesPresenter(GetShoesMachineIView getShoesMachineIView) {
        super(getShoesMachineIView);
    }

    NetModel<GetShoesMachineBean> netModel = new NetModel("https://www.washservice.example/api/apiIndex/getWashShoesMachineIds");

    /**
     * The bean is passed whole, so the view unwraps any inner data itself.
     */
    @Override
    protected void onSuccess(String requestUrl, GetShoesMachineIView mView, NetData data) {
        mView.getMachineData(netModel.getData());
    }

    public void requestShoesData(String m_id){
        Map<String, String>          map           = new HashMap<>();
        map.put("m_id", m_id);
        map.put("source", "5");
        map.put("tk", UserSp.getInstance().getToken());
        netModel.postData(GetShoesMachineBean.class, map, this);
    }
}
