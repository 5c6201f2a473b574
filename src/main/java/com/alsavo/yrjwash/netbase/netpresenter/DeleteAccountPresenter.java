/*
 * Requests account cancellation. requestDelete posts the member id, a time value and a token
 * through jzDeleteModel. onSuccess passes the model's parsed JzNetData to updateData.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.JzPresenter;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;
import com.alsavo.yrjwash.model.JzHttpModel;
import com.alsavo.yrjwash.netbase.iview.DeleteAccoutIView;

import java.util.HashMap;
import java.util.Map;

public class DeleteAccountPresenter extends JzPresenter<DeleteAccoutIView> {


    private JzHttpModel<JzNetData> jzDeleteModel =new JzHttpModel<>("https://www.washservice.example/merchant/login/cancellation");

    public DeleteAccountPresenter(DeleteAccoutIView deleteAccoutIView) {
        super(deleteAccoutIView);
    }

    @Override
    protected void onSuccess(String requestUrl, DeleteAccoutIView mView, JzNetData data) {
        mView.updateData(jzDeleteModel.getData());
    }

    /**
     * The token comes from the caller rather than from UserSp, and time is sent under the key
     * rstTime.
     */
    public void requestDelete(String mid,String time,String tk){

        Map<String, String>	        map                  = new HashMap<>();
        map.put("m_id",mid);
        map.put("tk",tk);
        map.put("rstTime",time);
        jzDeleteModel.postData(JzNetData.class,map,this);
    }
}
