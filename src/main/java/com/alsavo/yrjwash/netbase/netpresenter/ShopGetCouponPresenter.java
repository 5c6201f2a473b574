/*
 * Asks the server for a coupon on a product and reports the result. requestCoupon posts the user
 * id, goods id, stored token and fixed source value, parsed as a ShopCouponBean. onSuccess passes
 * that bean from the model to updateCoupon.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.JzPresenter;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;
import com.alsavo.yrjwash.model.JzHttpModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.ShopCouponBean;
import com.alsavo.yrjwash.netbase.iview.ShopCouponView;

import java.util.HashMap;
import java.util.Map;

public class ShopGetCouponPresenter extends JzPresenter<ShopCouponView> {
    public JzHttpModel<ShopCouponBean> jzHttpModel = new JzHttpModel<>("https://appapi.laundry-service.example/api/Mall/getCoupon");

    public ShopGetCouponPresenter(ShopCouponView shopCouponView) {
        super(shopCouponView);
    }

    @Override
    protected void onSuccess(String requestUrl, ShopCouponView mView, JzNetData response) {
        mView.updateCoupon(jzHttpModel.getData());

    }

    /**
     * The userId parameter is sent under the key m_id, the same key the other presenters use for
     * the user.
     */
    public void requestCoupon(String userId, String goods_id) {
        Map<String, String> map = new HashMap<>();
        map.put("m_id", userId);
        map.put("goods_id", goods_id);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        jzHttpModel.postData(ShopCouponBean.class, map, this);

    }
}
