/*
 * Fetches and modifies the member's profile (birth date, nickname, sex, password, style) through
 * two network models, one per endpoint. personal posts a lookup and Birthday posts a change; both
 * add the stored token and a fixed source value. Replies come back through onSuccess, which tells
 * them apart by request address. It hands the view either the parsed member data or a plain
 * completion signal.
 */
package com.alsavo.yrjwash.netbase;

import com.alsavo.yrjwash.base.NetPresenter;
import com.alsavo.yrjwash.entity.netData.base.NetData;
import com.alsavo.yrjwash.model.NetModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.BirthdayBean;
import com.alsavo.yrjwash.netbase.iview.BirthdayIvew;

import java.util.HashMap;
import java.util.Map;

public class BirthdayPresenter extends NetPresenter<BirthdayIvew> {
    NetModel<BirthdayBean>birthdayBeanNetModel=new NetModel("https://www.washservice.example/index.php/Api/Member/memberInfoNew");
    NetModel<BirthdayBean>mbirthdayBeanNetModel=new NetModel("https://www.washservice.example/index.php/Api/Member/modifyMemberInfoNew");
    public BirthdayPresenter(BirthdayIvew birthdayIvew) {
        super(birthdayIvew);
    }

    @Override
    protected void onSuccess(String requestUrl, BirthdayIvew mView, NetData data) {
        // The case labels must match the addresses the two models were built with; a reply from
        // any other address falls through and is ignored.
        switch (requestUrl) {
            case "https://www.washservice.example/index.php/Api/Member/memberInfoNew":
                // Takes the parsed reply held by the lookup model, not the data argument.
                BirthdayBean.DataBean dataBean=birthdayBeanNetModel.getData().getData();
                mView.updataMemberInfoBean(dataBean);
                break;
            case "https://www.washservice.example/index.php/Api/Member/modifyMemberInfoNew":
                mView.upDataBirthday();
                break;
        }

    }
    public void personal(String m_id){
        Map<String,String>map=new HashMap<>();
        map.put("m_id",m_id);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source","5");
        // Passes this presenter as the receiver so the reply reaches onSuccess.
        birthdayBeanNetModel.postData(BirthdayBean.class,map,this);
    }
    public void Birthday(String m_id,String birth,String nickname,String sex,String passwd,String style){
        Map<String,String>map=new HashMap<>();
        map.put("m_id",m_id);
        map.put("birth",birth);
        map.put("nickname",nickname);
        map.put("sex",sex);
        map.put("passwd",passwd);
        map.put("style",style);
        map.put("safe_flag","2");
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source","5");
        mbirthdayBeanNetModel.postData(BirthdayBean.class,map,this);
    }
}
