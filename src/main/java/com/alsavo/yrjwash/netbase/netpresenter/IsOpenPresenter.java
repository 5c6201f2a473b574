/*
 * Asks the server whether the feature behind IsOpenJZBean is open for a member. The parsed result
 * goes to the view through the JzPresenter success callback.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.JzPresenter;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;
import com.alsavo.yrjwash.model.JzHttpModel;
import com.alsavo.yrjwash.netbase.bean.IsOpenJZBean;
import com.alsavo.yrjwash.netbase.iview.IsOpenJzView;

import java.util.HashMap;
import java.util.Map;

public class IsOpenPresenter extends JzPresenter<IsOpenJzView> {

    private JzHttpModel<IsOpenJZBean> jzBeanJzHttpModel = new JzHttpModel<>("https://appapi.washapp.example/Api/Hk/isOpenHk");


    public IsOpenPresenter(IsOpenJzView isOpenJzView) {
        super(isOpenJzView);
    }


    @Override
    protected void onSuccess(String url, IsOpenJzView mView, JzNetData data) {
        // Forwards the model's parsed IsOpenJZBean, not the raw data argument.
        mView.updateOpen(jzBeanJzHttpModel.getData());
    }

    /**
     * Only m_id is sent; this model takes no token or source values.
     */
    public void requestIsOpenHk(String m_id) {
        Map<String, String> params = new HashMap<>();
        params.put("m_id", m_id);
        jzBeanJzHttpModel.postData(IsOpenJZBean.class, params, this);

    }
}
