/*
 * Sends a card identification form for the logged-in user and hands the parsed NetData response to
 * the view. The constructor flag fixes, once, which endpoint the single model posts to, and both
 * request methods share that model.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import android.util.Log;

import com.alsavo.yrjwash.base.NetPresenter;
import com.alsavo.yrjwash.entity.netData.base.NetData;
import com.alsavo.yrjwash.model.NetModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.iview.IdefyView;

import java.util.HashMap;
import java.util.Map;

public class IdefyInfoPresenter extends NetPresenter<IdefyView> {
    private NetModel<NetData> mModel;

    /**
     * isKK picks the endpoint for the lifetime of this presenter. Both identifyCard and
     * identifyCardByLoss post to whichever endpoint was chosen here.
     */
    public IdefyInfoPresenter(IdefyView idefyView, boolean isKK) {
        super(idefyView);
        if (isKK) {
            mModel = new NetModel<>("https://wechat.washapp.example/Api/member/activate_card");
            Log.d("IdefyPrsenter", "idefy");
        } else
            mModel = new NetModel<>("https://wechat.washapp.example/Api/member/va_info");

    }


    @Override
    protected void onSuccess(String url, IdefyView mView, NetData data) {
        // There is only one model, so the URL is not checked. Every success forwards the model's
        // parsed result.
        mView.updateIdefyData(mModel.getData());
    }

    /**
     * Sends the card and student details with m_id, the session token and a fixed source value.
     * Every argument goes out under its own parameter name.
     */
    public void identifyCard(String card_code, String balance, String m_id, String school,
                             String name, String student_id, String current_class, String desc, String tel) {
        Map<String, String> params = new HashMap<>();
        params.put("card_code", card_code);
        params.put("balance", balance);
        params.put("m_id", m_id);
        params.put("school", school);
        params.put("name", name);
        params.put("student_id", student_id);
        params.put("current_class", current_class);
        params.put("desc", desc);
        params.put("tel", tel);
        params.put("tk", UserSp.getInstance().getToken());
        params.put("source", "5");
        mModel.postData(NetData.class, params, this);
    }

    /**
     * Same form as identifyCard, except loss_sn is sent in place of m_id.
     */
    public void identifyCardByLoss(String card_code, String balance, String loss_sn, String school,
                                   String name, String student_id, String current_class, String desc, String tel) {
        Map<String, String> params = new HashMap<>();
        params.put("card_code", card_code);
        params.put("balance", balance);
        params.put("loss_sn", loss_sn);
        params.put("school", school);
        params.put("name", name);
        params.put("student_id", student_id);
        params.put("current_class", current_class);
        params.put("desc", desc);
        params.put("tel", tel);
        params.put("tk", UserSp.getInstance().getToken());
        params.put("source", "5");
        mModel.postData(NetData.class, params, this);
    }

}
