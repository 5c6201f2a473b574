/*
 * Reports an order event to the server's push endpoint. push sends the member id, order type, send
 * type, wash type and order number, together with the stored token and a fixed source value. The
 * reply is not used, and the presenter passes no result to its view.
 */
package com.alsavo.yrjwash.httpPresenter;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.base.HttpPresenter;
import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;
import com.alsavo.yrjwash.model.HttpModel;
import com.alsavo.yrjwash.model.sp.UserSp;

import java.util.HashMap;
import java.util.Map;

public class MesPushJiGpushPresenter extends HttpPresenter<BaseIView> {
    private HttpModel<BaseDataBean> mModel;

    public MesPushJiGpushPresenter(BaseIView mView) {
        super(mView);
    }

    @Override
    public void onCreatePresenter(BaseIView iView) {
        mModel = new HttpModel<>("https://www.washapp.example/index.php/Api/MesPush/jiGpush");
    }

    /**
     * Left empty, so a successful push gives the caller no feedback.
     */
    @Override
    protected void onSuccess(String url, BaseIView mView, BaseDataBean baseDataBean) {
    }

    public void push(String m_id, String order_type, String send_type, String wash_type, String order_sn) {
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("order_type", order_type);
        map.put("send_type", send_type);
        map.put("wash_type", wash_type);
        map.put("order_sn", order_sn);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        mModel.postData(BaseDataBean.class, map, this);
    }
}
