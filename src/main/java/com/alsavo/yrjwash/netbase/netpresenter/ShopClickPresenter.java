/*
 * Reports a click on a shop item to the server. requestRecord posts the user id, the item id and
 * the clicked URL through the model, without a token. onSuccess forwards the model's parsed
 * JzNetData to updateRecord so the view gets the server's answer.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.JzPresenter;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;
import com.alsavo.yrjwash.model.JzHttpModel;
import com.alsavo.yrjwash.netbase.iview.ShopClickRecordView;

import java.util.HashMap;
import java.util.Map;

public class ShopClickPresenter extends JzPresenter<ShopClickRecordView> {
    JzHttpModel<JzNetData> jzHttpModel = new JzHttpModel<>("https://appapi.laundry-service.example/api/Tbk/clickRecord");

    public ShopClickPresenter(ShopClickRecordView shopClickRecordView) {
        super(shopClickRecordView);
    }

    @Override
    protected void onSuccess(String requestUrl, ShopClickRecordView mView, JzNetData response) {
        mView.updateRecord(jzHttpModel.getData());
    }

    public void requestRecord(String m_id, String item_id, String click_url){
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("item_id", item_id);
        map.put("click_url", click_url);
        jzHttpModel.postData(JzNetData.class, map, this);
    }
}
