/*
 * Loads the user's points summary, using the stored user id and token, and hands it to the view.
 */
package com.alsavo.yrjwash.netbase;

import com.alsavo.yrjwash.base.NetPresenter;
import com.alsavo.yrjwash.entity.netData.base.NetData;
import com.alsavo.yrjwash.model.NetModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.MyIntegralBean;
import com.alsavo.yrjwash.netbase.iview.MyIntegralIvew;

import java.util.HashMap;
import java.util.Map;

public class MyIntegralPresenter extends NetPresenter<MyIntegralIvew> {
    NetModel<MyIntegralBean>myIntegralBeanNetModel=new NetModel("https://www.washservice.example/index.php/Api/Event/integralCenter");
    public MyIntegralPresenter(MyIntegralIvew myIntegralIvew) {
        super(myIntegralIvew);
    }

    @Override
    protected void onSuccess(String requestUrl, MyIntegralIvew mView, NetData data) {
        MyIntegralBean.DataBean dataBean=myIntegralBeanNetModel.getData().getData();
        // A reply with no data part is dropped, leaving the view as it was.
        if (dataBean!=null){
            mView.updateMyintegra(dataBean);
        }
    }

    /**
     * The user id and token are read from UserSp at call time. Before login they are the
     * empty-string fallbacks.
     */
    public void postIntegralcenter() {
        Map<String, String> map = new HashMap<>();
        map.put("m_id", UserSp.getInstance().getKEY_USER_ID());
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        myIntegralBeanNetModel.postData(MyIntegralBean.class, map, this);
    }
}
