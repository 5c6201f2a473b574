/*
 * Fetches an info list with no request parameters and passes the inner data of the parsed
 * JzSelectListBean to the view.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.JzPresenter;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;
import com.alsavo.yrjwash.model.JzHttpModel;
import com.alsavo.yrjwash.netbase.bean.JzSelectListBean;
import com.alsavo.yrjwash.netbase.iview.JzListView;

import java.util.HashMap;

public class JzSelectListPresenter extends JzPresenter<JzListView> {

    private JzHttpModel<JzSelectListBean> model = new JzHttpModel<>("https://appapi.washapp.example/Api/Hk/getInfoList");
    public JzSelectListPresenter(JzListView jzListView) {
        super(jzListView);
    }

    @Override
    protected void onSuccess(String url, JzListView mView, JzNetData data) {
        mView.updataJzList(model.getData().getData());
    }


    public void requestJZInfoList(){
        HashMap<String, String> params = new HashMap<>();

        // Uses the postData overload that takes no parameter map.
        model.postData(JzSelectListBean.class,this);
    }
}
