/*
 * Checks whether a user already holds a coupon for a product. requestHasCoupon posts the user id,
 * goods id, stored token and fixed source value, and asks the model for a ShopHasBean. onSuccess
 * passes the parsed bean from the model to updateHas.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import android.util.Log;

import com.alsavo.yrjwash.base.JzPresenter;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;
import com.alsavo.yrjwash.model.JzHttpModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.ShopHasBean;
import com.alsavo.yrjwash.netbase.iview.ShopGetHasCouponView;

import java.util.HashMap;
import java.util.Map;

public class ShopGetHasCouponPresenter extends JzPresenter<ShopGetHasCouponView> {
    public JzHttpModel<ShopHasBean> jzHttpModel = new JzHttpModel<>("https://appapi.laundry-service.example/api/Mall/hadGetCoupon");

    public ShopGetHasCouponPresenter(ShopGetHasCouponView shopGetHasCouponView) {
        super(shopGetHasCouponView);
    }

    @Override
    protected void onSuccess(String requestUrl, ShopGetHasCouponView mView, JzNetData response) {
        mView.updateHas(jzHttpModel.getData());
    }

    /**
     * Builds the same ids, token and source fields as the coupon request. Only the endpoint and
     * the result type differ.
     */
    public void requestHasCoupon(String m_id, String goods_id) {
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("goods_id", goods_id);

        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        Log.d("goodsId", goods_id);
        jzHttpModel.postData(ShopHasBean.class, map, this);

    }
}
