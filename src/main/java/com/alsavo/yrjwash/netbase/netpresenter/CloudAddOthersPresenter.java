/*
 * Sends the others value for a member's cloud card and passes the server's answer to the view.
 * RequestAddOthers posts member id, card code, others, the stored token and a fixed source value
 * through the model with this presenter as callback; onSuccess hands the model's parsed response
 * to updateAddOthers.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.JzPresenter;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;
import com.alsavo.yrjwash.model.JzHttpModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.iview.CloudAddOthersView;

import java.util.HashMap;
import java.util.Map;

public class CloudAddOthersPresenter extends JzPresenter<CloudAddOthersView> {

    JzHttpModel<JzNetData> jzHttpModel;

    public CloudAddOthersPresenter(CloudAddOthersView cloudAddOthersView) {
        super(cloudAddOthersView);
        jzHttpModel = new JzHttpModel<>("https://appapi.laundry-service.example/api/Yun/addOthers");
    }

    @Override
    protected void onSuccess(String requestUrl, CloudAddOthersView mView, JzNetData data) {
        mView.updateAddOthers(jzHttpModel.getData());

    }

    /**
     * The token is fetched at each call rather than cached in the presenter.
     */
    public void RequestAddOthers(String m_id,String card_code,String others){
        Map<String,String> map =new HashMap<>();
        map.put("m_id",m_id);
        map.put("card_code",card_code);
        map.put("others",others);
        map.put("tk",UserSp.getInstance().getToken());
        map.put("source","5");
        jzHttpModel.postData(JzNetData.class,map,this);



    }

}
