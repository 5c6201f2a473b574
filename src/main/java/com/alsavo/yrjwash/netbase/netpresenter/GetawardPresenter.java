/*
 * Sends two unrelated requests that share one outcome. winnersReceive posts a member and event id
 * with the stored token, and faultRestartNew posts an order number alone; both use this presenter
 * as callback. onSuccess does not look at requestUrl, so either reply only shows its message as a
 * toast and the view is not called.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.NetPresenter;
import com.alsavo.yrjwash.entity.netData.base.NetData;
import com.alsavo.yrjwash.model.NetModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.DataBeandata;
import com.alsavo.yrjwash.netbase.iview.GetawardIvew;

import java.util.HashMap;
import java.util.Map;

import xhh.mvp.view.toast.XToast;

public class GetawardPresenter extends NetPresenter<GetawardIvew> {


    private NetModel<DataBeandata> GetawardModel=new NetModel<>("https://www.washservice.example/index.php/Api/EventShare/winnersReceive");
    private NetModel<DataBeandata> dataBeandataNetModel=new NetModel<>("https://www.washservice.example/index.php/Api/Machine/faultRestartNew");
    public GetawardPresenter(GetawardIvew getawardIvew) {
        super(getawardIvew);
    }

    @Override
    protected void onSuccess(String requestUrl, GetawardIvew mView, NetData data) {
        XToast.make(data.getMsg()).show();
    }

    public void winnersReceive(String m_id,String events_id){
        Map<String, String>	        map                  = new HashMap<>();
        map.put("m_id",m_id);
        map.put("events_id",events_id);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source","5");
        GetawardModel.postData(DataBeandata.class,map,this);
    }


    /**
     * Only the order number is sent, without token or source.
     */
    public void faultRestartNew(String order_sn){
        Map<String, String>	        map                  = new HashMap<>();
        map.put("order_sn",order_sn);
        dataBeandataNetModel.postData(DataBeandata.class,map,this);
    }

}
