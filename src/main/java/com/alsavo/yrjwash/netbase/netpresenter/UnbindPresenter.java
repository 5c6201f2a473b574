/*
 * Sends an unbind request for a member and card code through one JzHttpModel. It hands the whole
 * parsed JzNetData reply, not an inner field, to the view's updateUnbind.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.JzPresenter;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;
import com.alsavo.yrjwash.model.JzHttpModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.iview.UnbindView;

import java.util.HashMap;
import java.util.Map;

public class UnbindPresenter extends JzPresenter<UnbindView> {
    public JzHttpModel<JzNetData> jzHttpModel;


    public UnbindPresenter(UnbindView unbindView) {
        super(unbindView);
        jzHttpModel=new JzHttpModel<>("https://appapi.washapp.example/api/Yun/unBand");
    }

    @Override
    protected void onSuccess(String requestUrl, UnbindView mView, JzNetData data) {
        mView.updateUnbind(jzHttpModel.getData());
    }

    public void requestUnbind(String m_id, String Card_code) {

        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("card_code", Card_code);
        // Unlike the other presenters in this document, this one sends the token under the key
        // token rather than tk.
        map.put("token", UserSp.getInstance().getToken());
        map.put("source ", "5");
        jzHttpModel.postData(JzNetData.class,map,this);
    }
}
