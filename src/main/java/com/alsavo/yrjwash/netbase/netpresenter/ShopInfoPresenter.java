/*
 * Loads the details of one product for a user. requestInfo posts the user id and goods id without
 * a token and asks the model to parse a ShopGoodsInfoBean. onSuccess gives that bean from the
 * model to updateInfo.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.JzPresenter;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;
import com.alsavo.yrjwash.model.JzHttpModel;
import com.alsavo.yrjwash.netbase.bean.ShopGoodsInfoBean;
import com.alsavo.yrjwash.netbase.iview.ShopGetInfoView;

import java.util.HashMap;
import java.util.Map;

public class ShopInfoPresenter extends JzPresenter<ShopGetInfoView> {
    JzHttpModel<ShopGoodsInfoBean> jzHttpModel = new JzHttpModel<>("https://appapi.laundry-service.example/api/Mall/goodInfo");

    public ShopInfoPresenter(ShopGetInfoView shopGetInfoView) {
        super(shopGetInfoView);
    }

    @Override
    protected void onSuccess(String requestUrl, ShopGetInfoView mView, JzNetData response) {

        // Reads the result from the model field, not from the response parameter.
        mView.updateInfo(jzHttpModel.getData());
    }

    public void requestInfo(String m_id, String goods_id) {
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("goods_id", goods_id);
        jzHttpModel.postData(ShopGoodsInfoBean.class, map, this);

    }
}
