/*
 * Asks the server whether a user has completed shop authorization. requestAuthor posts only the
 * user id, with no token. onSuccess passes the ShopIsAuthorBean parsed by the model to
 * updateIsAuthor.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.JzPresenter;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;
import com.alsavo.yrjwash.model.JzHttpModel;
import com.alsavo.yrjwash.netbase.bean.ShopIsAuthorBean;
import com.alsavo.yrjwash.netbase.iview.ShopIsAuthorView;

import java.util.HashMap;
import java.util.Map;

public class ShopIsAuthorPresenter extends JzPresenter<ShopIsAuthorView> {
    /**
     * The model is private, so code outside this presenter gets the result only through the view
     * callback.
     */
    private JzHttpModel<ShopIsAuthorBean> jzHttpModel = new JzHttpModel<>("https://appapi.laundry-service.example/api/Tbk/isAuthorization");


    public ShopIsAuthorPresenter(ShopIsAuthorView shopIsAuthorView) {
        super(shopIsAuthorView);
    }

    //授权查状态
    public void requestAuthor(String m_id) {
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        jzHttpModel.postData(ShopIsAuthorBean.class, map, this);

    }

    @Override
    protected void onSuccess(String requestUrl, ShopIsAuthorView mView, JzNetData response) {
        mView.updateIsAuthor(jzHttpModel.getData());
    }
}
