/*
 * Deletes a saved address. requestDelete posts the member id and address id through jzHttpModel,
 * and onSuccess hands the model's parsed JzNetData to updateDelete.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.JzPresenter;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;
import com.alsavo.yrjwash.model.JzHttpModel;
import com.alsavo.yrjwash.netbase.iview.JzDeleteAddView;

import java.util.HashMap;
import java.util.Map;

public class DeleteAddressPresenter extends JzPresenter<JzDeleteAddView> {

    public DeleteAddressPresenter(JzDeleteAddView deleteAddView) {
        super(deleteAddView);
    }

    JzHttpModel<JzNetData> jzHttpModel=new JzHttpModel("https://appapi.washservice.example/Api/Hk/delAddress");
    @Override
    protected void onSuccess(String requestUrl, JzDeleteAddView mView, JzNetData data) {
        mView.updateDelete(jzHttpModel.getData());
    }
    /**
     * No token or source field is sent; the request carries only these two ids.
     */
    public void requestDelete( String m_id, String id){
        Map<String,String>  map =new HashMap<>();
        map.put("m_id",m_id);
        map.put("id",id);
        jzHttpModel.postData(JzNetData.class,map,this);
    }
}
