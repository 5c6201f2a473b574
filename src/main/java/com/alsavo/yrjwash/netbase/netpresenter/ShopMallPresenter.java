/*
 * Loads the mall goods list with different sets of filters. Each of the four request methods
 * builds its own map holding only the fields it is given, and posts it through the single public
 * model. onSuccess unwraps the ShopGetMallBean held by the model and passes its inner data to
 * updateMallList. No token or source field is added.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.JzPresenter;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;
import com.alsavo.yrjwash.model.JzHttpModel;
import com.alsavo.yrjwash.netbase.bean.ShopGetMallBean;
import com.alsavo.yrjwash.netbase.iview.ShopGetMallIView;

import java.util.HashMap;
import java.util.Map;

public class ShopMallPresenter extends JzPresenter<ShopGetMallIView> {
    public JzHttpModel<ShopGetMallBean> jzHttpModel = new JzHttpModel<>("https://appapi.laundry-service.example/api/Mall/getMallList");

    public ShopMallPresenter(ShopGetMallIView getMallIView) {
        super(getMallIView);
    }

    @Override
    protected void onSuccess(String requestUrl, ShopGetMallIView mView, JzNetData response) {
        mView.updateMallList(jzHttpModel.getData().getData());

    }

    /**
     * @param limit          个数
     * @param goods_name     查询关键字
     * @param low_price      低价
     * @param high_price     高价格
     * @param have_coupon 是否有优惠券
     */
    public void requestMall(String goods_name, int low_price, int high_price, int have_coupon, int limit) {
        Map<String, String> map = new HashMap<>();
        map.put("goods_name", goods_name);
        // Numeric filters are sent as decimal strings. For example, low_price 10 and high_price
        // 200 are sent as "10" and "200".
        map.put("low_price", String.valueOf(low_price));
        map.put("high_price", String.valueOf(high_price));
        map.put("have_coupon", String.valueOf(have_coupon));
        map.put("limit", String.valueOf(limit));
        jzHttpModel.postData(ShopGetMallBean.class, map, this);
    }

    /**
     * Sends only the page size, for example limit 20 as "20", with no keyword or price filter.
     */
    public void requestMallByNum(int limit) {
        Map<String, String> map = new HashMap<>();
        map.put("limit", String.valueOf(limit));
        jzHttpModel.postData(ShopGetMallBean.class, map, this);
    }

    public void requestMallByName(String goods_name) {
        Map<String, String> map = new HashMap<>();
        // String.valueOf turns a null goods_name into the text "null", so the key is always sent
        // with a non-null value.
        map.put("goods_name", String.valueOf(goods_name));
        jzHttpModel.postData(ShopGetMallBean.class, map, this);
    }

    /**
     * Sends an empty map, with no filter, limit or keyword.
     */
    public void requestMallByNull() {
        Map<String, String> map = new HashMap<>();
        jzHttpModel.postData(ShopGetMallBean.class, map, this);
    }
}
