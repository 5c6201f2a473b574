/*
 * Marks one saved address as the default for a user. requestSetDefault posts only the user id and
 * the address id, with no token or source field. onSuccess then passes the JzNetData parsed by the
 * model to updateDefault.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.JzPresenter;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;
import com.alsavo.yrjwash.model.JzHttpModel;
import com.alsavo.yrjwash.netbase.iview.JzSetAddDefultView;

import java.util.HashMap;
import java.util.Map;

public class SetJzAddDefaultPresenter extends JzPresenter<JzSetAddDefultView> {
    JzHttpModel<JzNetData> jzHttpModel = new JzHttpModel<>("https://appapi.laundry-service.example/Api/Hk/setAddressDefault");

    public SetJzAddDefaultPresenter(JzSetAddDefultView deleteAddView) {
        super(deleteAddView);
    }

    @Override
    protected void onSuccess(String requestUrl, JzSetAddDefultView mView, JzNetData response) {
        mView.updateDefault(jzHttpModel.getData());
    }

    public void requestSetDefault(String m_id,String id ){
        Map<String,String> map = new HashMap<>();
        map.put("m_id",m_id);
        map.put("id", id);
        jzHttpModel.postData(JzNetData.class,map,this);
    }
}
