/*
 * Fetches product comments for a user, looked up either by goods id or by order number. Each
 * request method builds a map with the user id, one lookup key, the stored token and a fixed
 * source value, and posts it through the one shared model. onSuccess gives the view the
 * ShopCommentListBean parsed by that model.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.JzPresenter;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;
import com.alsavo.yrjwash.model.JzHttpModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.ShopCommentListBean;
import com.alsavo.yrjwash.netbase.iview.ShopCommentListView;

import java.util.HashMap;
import java.util.Map;

public class ShopCommentPresenter extends JzPresenter<ShopCommentListView> {
    public JzHttpModel<ShopCommentListBean> jzHttpModel = new JzHttpModel<>("https://appapi.laundry-service.example/api/Mall/getCommentList");

    public ShopCommentPresenter(ShopCommentListView shopCommentListView) {
        super(shopCommentListView);
    }


    @Override
    protected void onSuccess(String requestUrl, ShopCommentListView mView, JzNetData response) {
        mView.updateCommentList(jzHttpModel.getData());
    }

    public void requestComments( String m_id, String goods_id) {
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("goods_id", goods_id);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");

        jzHttpModel.postData(ShopCommentListBean.class, map, this);
    }

    /**
     * Uses the same model and the same view callback as requestComments. The callback itself
     * carries no sign of which lookup produced the list.
     */
    public void requestCommentsBySn( String m_id, String order_sn) {
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("order_sn", order_sn);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");

        jzHttpModel.postData(ShopCommentListBean.class, map, this);
    }
}
