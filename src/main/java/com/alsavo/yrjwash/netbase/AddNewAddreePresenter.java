/*
 * Posts a new housekeeping address and hands the result to an AddJzAddressView. requestAddress
 * packs the seven form values into a map and posts it through the model. The model then calls back
 * onSuccess on this presenter.
 */
package com.alsavo.yrjwash.netbase;

import com.alsavo.yrjwash.base.JzPresenter;
import com.alsavo.yrjwash.config.HttpInfo;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;
import com.alsavo.yrjwash.model.JzHttpModel;
import com.alsavo.yrjwash.netbase.iview.AddJzAddressView;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds a housekeeping (Hk) service address; the field names are those getAddressList returns.
 */
public class AddNewAddreePresenter extends JzPresenter<AddJzAddressView> {

    /**
     * One model per presenter, bound to the add-address URL; onSuccess reads the reply back from
     * it.
     */
    private JzHttpModel<JzNetData> jzHttpModel = new JzHttpModel<>(HttpInfo.ADD_JZ_ADDRESS);

    public AddNewAddreePresenter(AddJzAddressView addJzAddressView) {
        super(addJzAddressView);
    }

    @Override
    protected void onSuccess(String requestUrl, AddJzAddressView mView, JzNetData data) {
        // Gives the view the reply held by jzHttpModel rather than the data argument.
        mView.updateAddressState(jzHttpModel.getData());
    }

    /**
     * @param account 联系电话
     */
    public void requestAddress(String m_id, String province, String city, String area, String address, String name, String account) {
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);
        map.put("address", address);
        map.put("name", name);
        map.put("account", account);
        jzHttpModel.postData(JzNetData.class, map, this);
    }
}
