/*
 * Loads the details of one cloud card for a member and passes them to the view. requestCardInfo
 * posts member id, card code, the stored token and a fixed source value through the model, and
 * onSuccess hands the model's parsed CloudCardInfo to updateCardInfo rather than the data argument
 * it receives.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.JzPresenter;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;
import com.alsavo.yrjwash.model.JzHttpModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.CloudCardInfo;
import com.alsavo.yrjwash.netbase.iview.CloudCardInfoView;

import java.util.HashMap;
import java.util.Map;

public class CloudCardInfoPresenter extends JzPresenter<CloudCardInfoView> {


    JzHttpModel<CloudCardInfo> jzHttpModel;

    public CloudCardInfoPresenter(CloudCardInfoView cloudCardInfo) {
        super(cloudCardInfo);
        jzHttpModel = new JzHttpModel<>("https://appapi.laundry-service.example/api/Yun/cardInfo");

    }

    @Override
    protected void onSuccess(String requestUrl, CloudCardInfoView mView, JzNetData data) {
        mView.updateCardInfo(jzHttpModel.getData());

    }

    /**
     * Both ids are sent as given, without checks for null or empty.
     */
    public  void requestCardInfo(String m_id,String card_code){
        Map<String,String> map = new HashMap<>();
        map.put("m_id",m_id);
        map.put("card_code",card_code);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source","5");
        jzHttpModel.postData(CloudCardInfo.class,map,this);


    }
}
