/*
 * Serves a help or start page with two requests. hasadv posts the app version with the stored user
 * id and token, and PostUserAction posts phone and action details. Both reply into one onSuccess
 * that picks the view callback by endpoint string: an hasadv reply hands its inner data to goHome,
 * and a userAction reply only calls userActionInof.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.NetPresenter;
import com.alsavo.yrjwash.entity.netData.base.NetData;
import com.alsavo.yrjwash.model.NetModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.HasadvBean;
import com.alsavo.yrjwash.netbase.iview.HelpPageIvew;

import java.util.HashMap;
import java.util.Map;

public class HelpPagePresenter extends NetPresenter<HelpPageIvew> {
    NetModel<HasadvBean> hasadvBeanNetModel=new NetModel<>("https://www.washservice.example/index.php/Api/ApiIndex/hasadv");
    NetModel<HasadvBean> UserActionNetModel=new NetModel<>("https://www.washservice.example/index.php/Api/ApiIndex/userAction");
    public HelpPagePresenter(HelpPageIvew helpPageIvew) {
        super(helpPageIvew);
    }

    @Override
    protected void onSuccess(String requestUrl, HelpPageIvew mView, NetData data) {

        // Any other endpoint string matches no case and is ignored. The last case needs no break
        // because nothing follows it.
        switch (requestUrl){
            case "https://www.washservice.example/index.php/Api/ApiIndex/hasadv":
                HasadvBean.DataBean dataBean=hasadvBeanNetModel.getData().getData();
                mView.goHome(dataBean);
                break;
            case "https://www.washservice.example/index.php/Api/ApiIndex/userAction":
                mView.userActionInof();
        }

    }

    public void hasadv(String versionName){
        Map<String,String> map =new HashMap<>();
        map.put("version",versionName);
        map.put("m_id",UserSp.getInstance().getKEY_USER_ID());
        map.put("tk",UserSp.getInstance().getToken());
        map.put("source","5");
        hasadvBeanNetModel.postData(HasadvBean.class,map,this);

    }

    /**
     * The action reply is also parsed as HasadvBean, but only its arrival is reported to the view.
     */
    public void PostUserAction(String phone_info,String action_info){
        Map<String,String>  map =new HashMap<>();
        map.put("phone_info",phone_info);
        map.put("action_info",action_info);
        UserActionNetModel.postData(HasadvBean.class,map,this);
    }
}
