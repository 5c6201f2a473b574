/*
 * Requests goods data for a member by posting the member id, the stored login token and a fixed
 * source of "5" to a single JzHttpModel. On success, the inner data of the parsed reply goes to
 * the view's updateTbData.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.JzPresenter;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;
import com.alsavo.yrjwash.model.JzHttpModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.TbDataBean;
import com.alsavo.yrjwash.netbase.iview.ShopTbDataIVIew;

import java.util.HashMap;
import java.util.Map;

public class TbDataPresenter extends JzPresenter<ShopTbDataIVIew> {
    private JzHttpModel<TbDataBean> jzHttpModel;


    public TbDataPresenter(ShopTbDataIVIew tbDataIVIew) {
        super(tbDataIVIew);
        jzHttpModel = new JzHttpModel<>("https://appapi.washapp.example/api/Tbk/wellGoods");
    }

    @Override
    protected void onSuccess(String requestUrl, ShopTbDataIVIew mView, JzNetData data) {
        // Reads the reply from the model, not from the data argument.
        mView.updateTbData(jzHttpModel.getData().getData());
    }

    public void requestTbData(String m_id){
        Map<String, String> map = new HashMap<>();
        map.put("m_id",m_id);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        jzHttpModel.postData(TbDataBean.class,map,this);
    }
}
