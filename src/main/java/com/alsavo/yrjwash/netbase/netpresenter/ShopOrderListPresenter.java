/*
 * Loads a user's shop order list. Both request methods post through the one model with the stored
 * token and a fixed source value. onSuccess passes the ShopOrderListBean parsed by that model to
 * updateListView.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.JzPresenter;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;
import com.alsavo.yrjwash.model.JzHttpModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.ShopOrderListBean;
import com.alsavo.yrjwash.netbase.iview.ShopOrderListView;

import java.util.HashMap;
import java.util.Map;

public class ShopOrderListPresenter extends JzPresenter<ShopOrderListView> {
    JzHttpModel<ShopOrderListBean> jzHttpModel = new JzHttpModel<>("https://appapi.laundry-service.example/api/Mall/getOrderList");

    public ShopOrderListPresenter(ShopOrderListView shopOrderListView) {
        super(shopOrderListView);
    }

    @Override
    protected void onSuccess(String requestUrl, ShopOrderListView mView, JzNetData response) {
        mView.updateListView(jzHttpModel.getData());
    }
    //订单列表
    public void requestInfoList(String m_id){
        Map<String,String> map = new HashMap<>();
        map.put("m_id",m_id);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        jzHttpModel.postData(ShopOrderListBean.class,map,this);
    }
    /**
     * Narrows the list by mall, goods and page size. The three filter keys are sent alongside
     * m_id, tk and source, and the int limit goes into the map as it is, not turned into a string.
     */
    public void requestInfoListBy(String m_id,String mall_id, String goods_id, int limit){
        Map map = new HashMap<>();
        map.put("m_id",m_id);
        map.put("mall_id",mall_id);
        map.put("goods_id",goods_id);
        map.put("limit",limit);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        jzHttpModel.postData(ShopOrderListBean.class,map,this);
    }
}
