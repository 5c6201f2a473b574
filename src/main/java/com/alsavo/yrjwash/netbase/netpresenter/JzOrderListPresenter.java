/*
 * Fetches order lists through one model, either all orders for a member or one order by id. On
 * success it hands the inner data of the parsed JzOrderListBean to the view.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.JzPresenter;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;
import com.alsavo.yrjwash.model.JzHttpModel;
import com.alsavo.yrjwash.netbase.bean.JzOrderListBean;
import com.alsavo.yrjwash.netbase.iview.JzorderListView;

import java.util.HashMap;
import java.util.Map;

public class JzOrderListPresenter extends JzPresenter<JzorderListView> {
    JzHttpModel<JzOrderListBean> jzHttpModel = new JzHttpModel<>("https://appapi.washapp.example/Api/Hk/getOrder");

    public JzOrderListPresenter(JzorderListView listView) {

        super(listView);
    }

    @Override
    protected void onSuccess(String url, JzorderListView mView, JzNetData data) {
        // Both request methods share this model, so the view receives the same kind of list
        // whether one order or all of them were asked for.
        mView.updateOrderListData(jzHttpModel.getData().getData());
    }


    /**
     * Sends m_id only.
     */
    public void requestJzOrderlistByMid(String m_id) {
        Map<String, String> params = new HashMap<>();
        params.put("m_id", m_id);
        jzHttpModel.postData(JzOrderListBean.class, params, this);

    }

    /**
     * Adds order_id to m_id to narrow the result.
     */
    public void requestJzOrderlistByOrderId(String m_id, String order_id) {
        Map<String, String> params = new HashMap<>();
        params.put("m_id", m_id);
        params.put("order_id", order_id);
        jzHttpModel.postData(JzOrderListBean.class, params, this);

    }
}
