/*
 * Requests pages of the yyList endpoint through one shared NetModel and passes each parsed
 * DataBean to the view's updataYyList. yyList starts over from the first page and sends no p
 * field, while addyyList asks for the next page. Both requests share the same model and the same
 * onSuccess, so the view gets first-page and later-page results through the same callback.
 */
package com.alsavo.yrjwash.httpPresenter;

import com.alsavo.yrjwash.base.NetPresenter;
import com.alsavo.yrjwash.entity.bean.YyListBean;
import com.alsavo.yrjwash.entity.netData.base.NetData;
import com.alsavo.yrjwash.httpPresenter.iview.YyListIview;
import com.alsavo.yrjwash.model.NetModel;
import com.alsavo.yrjwash.model.sp.UserSp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YyListPresenter extends NetPresenter<YyListIview> {

    List<YyListBean.DataBean.List1Bean> dataBeanList = new ArrayList<>();

    /**
     * Page counter shared by both request methods. After yyList, the first addyyList sends p=2 and
     * the next sends p=3.
     */
    private int mPage = 1;

    NetModel<YyListBean> yyListBeanNetModel = new NetModel<>("https://www.laundry-service.example/index.php/Api/ApiIndex/yyList");

    public YyListPresenter(YyListIview iView) {super(iView);}

    @Override
    protected void onSuccess(String requestUrl, YyListIview mView, NetData data) {

        // Takes the parsed bean from the shared model, not from the data argument.
        YyListBean.DataBean dataBean = yyListBeanNetModel.getData().getData();

        mView.updataYyList(dataBean);

    }

    //预约列表
    public void yyList(String m_id){
        // Resetting here makes the next addyyList send p=2.
        mPage = 1;
        Map<String,String> map = new HashMap<>();
        map.put("m_id",m_id);
        // The token is read from UserSp each time a request is built.
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source","5");
        yyListBeanNetModel.postData(YyListBean.class,map,this);
    }

    //预约列表加载更多
    public void addyyList(String m_id){
            // Advances mPage and sends it as the page number; yyList resets it to 1.
            Map<String, String> map = new HashMap<>();
            map.put("m_id",m_id);
            map.put("p", ++mPage + "");
            map.put("tk", UserSp.getInstance().getToken());
            map.put("source","5");
            yyListBeanNetModel.postData(YyListBean.class, map, this);
    }
}
