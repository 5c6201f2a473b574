/*
 * Fetches the current user's points tasks and shows them. postIntegralmission takes no arguments:
 * it reads the member id and token from UserSp and posts them with source 5. On success, onSuccess
 * forwards the inner data to upMyIntegralTaskDate.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.NetPresenter;
import com.alsavo.yrjwash.entity.netData.base.NetData;
import com.alsavo.yrjwash.model.NetModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.MyIntegralTaskBean;
import com.alsavo.yrjwash.netbase.iview.MyIntegralTaskIvew;

import java.util.HashMap;
import java.util.Map;

/**
 *我的积分任务抽取类
 * */
public class MyIntegralTaskPresenter extends NetPresenter<MyIntegralTaskIvew> {
    NetModel<MyIntegralTaskBean> myIntegralTaskBeanNetModel = new NetModel<>("https://www.washhost.example/index.php/Api/Event/integralMission");
    public MyIntegralTaskPresenter(MyIntegralTaskIvew myIntegralTaskIvew) {
        super(myIntegralTaskIvew);
    }

    @Override
    protected void onSuccess(String requestUrl, MyIntegralTaskIvew mView, NetData data) {
        MyIntegralTaskBean.DataBean dataBean = myIntegralTaskBeanNetModel.getData().getData();
        // When a response has no inner data, the view is left unchanged instead of being passed
        // null.
        if (dataBean!=null) {
            mView.upMyIntegralTaskDate(dataBean);
        }
    }
    public void postIntegralmission(){
        Map<String,String> map = new HashMap<>();
        // The id comes from the stored session rather than from the caller, so it is whatever
        // UserSp currently holds.
        map.put("m_id", UserSp.getInstance().getKEY_USER_ID());
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source","5");
        myIntegralTaskBeanNetModel.postData(MyIntegralTaskBean.class,map,this);
    }


}
