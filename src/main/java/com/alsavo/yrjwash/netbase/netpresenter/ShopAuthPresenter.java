/*
 * Sends a shop authorization request to an external affiliate service host rather than to the
 * app's own API host. requestAuthTb puts the caller's key, inviter code, callback URL, note and
 * type into a map and posts it, asking the model to parse a ShopAuthBean.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.JzPresenter;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;
import com.alsavo.yrjwash.model.JzHttpModel;
import com.alsavo.yrjwash.netbase.bean.ShopAuthBean;
import com.alsavo.yrjwash.netbase.iview.ShopTBAuthView;

import java.util.HashMap;
import java.util.Map;

public class ShopAuthPresenter extends JzPresenter<ShopTBAuthView> {
    private JzHttpModel<ShopAuthBean> jzHttpModel = new JzHttpModel<>("https://api.tbk.dingdanxia.com/tbk/publisher_save_exclusive");

    public ShopAuthPresenter(ShopTBAuthView shopTBAuthView) {
        super(shopTBAuthView);
    }

    //淘宝授权
    public void requestAuthTb(String apikey,  String inviter_code, String callback_url, String note, String type){
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("apikey", apikey);
        map.put("inviter_code", inviter_code);
        map.put("callback_url", callback_url);
        map.put("note", note);

        jzHttpModel.postData(ShopAuthBean.class, map, this);
    }

    @Override
    protected void onSuccess(String requestUrl, ShopTBAuthView mView,  JzNetData response) {
        // The view receives the ShopAuthBean held by the model field. The JzNetData response
        // argument is not read.
        mView.updateAuthBean(jzHttpModel.getData());
    }
}
