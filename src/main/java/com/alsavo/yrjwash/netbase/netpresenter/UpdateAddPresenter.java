/*
 * Sends one service-address update as a form post through a JzHttpModel bound to
 * HttpInfo.ADD_JZ_UPDATE, with the presenter itself as the listener. onSuccess then hands the
 * model's reply to the view. Every field of the address travels in each call.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.JzPresenter;
import com.alsavo.yrjwash.config.HttpInfo;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;
import com.alsavo.yrjwash.model.JzHttpModel;
import com.alsavo.yrjwash.netbase.iview.UpdateAddView;

import java.util.HashMap;
import java.util.Map;

/**
 * Updates one housekeeping (Hk) service address by its id; the result goes to the view unchanged.
 */
public class UpdateAddPresenter extends JzPresenter<UpdateAddView> {

    /**
     * Created with the presenter and reused for every update it sends.
     */
    private JzHttpModel<JzNetData> jzHttpModel = new JzHttpModel<>(HttpInfo.ADD_JZ_UPDATE);

    public UpdateAddPresenter(UpdateAddView updateAddView) {
        super(updateAddView);
    }

    @Override
    protected void onSuccess(String requestUrl, UpdateAddView mView, JzNetData data) {
        // Reads the reply from the model instead of the data argument.
        mView.updateAddInfo(jzHttpModel.getData());
    }

    /**
     * Named like the delete request it was made from, but it sends the address update.
     *
     * @param id      地址id
     * @param account 联系电话
     */
    public void requestDelete(String m_id, String id, String province, String city, String area, String address, String name, String account) {
        // Keys are the form names the request sends; HashMap accepts null values, so a null
        // argument reaches postData as it is.
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("id", id);
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);
        map.put("address", address);
        map.put("name", name);
        map.put("account", account);
        // JzNetData is the type the reply is parsed into, and this presenter is the listener.
        jzHttpModel.postData(JzNetData.class, map, this);
    }
}
