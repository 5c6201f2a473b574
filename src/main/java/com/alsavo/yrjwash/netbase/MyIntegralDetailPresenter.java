/*
 * Pages through the user's points history and keeps every loaded row in one list, which the view
 * receives whole after each page. mPage holds the next page to fetch: refreshData resets it to 1,
 * loadMore sends it unchanged, and onSuccess advances it only when a page is accepted. The first
 * page replaces the list and later pages append to it; an empty later page ends paging.
 */
package com.alsavo.yrjwash.netbase;

import com.alsavo.yrjwash.base.NetPresenter;
import com.alsavo.yrjwash.entity.bean.MyIntegralDetailBean;
import com.alsavo.yrjwash.entity.netData.base.NetData;
import com.alsavo.yrjwash.model.NetModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.iview.MyIntegralDetailIvew;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xhh.mvp.view.toast.XToast;

public class MyIntegralDetailPresenter extends NetPresenter<MyIntegralDetailIvew> {
    List<MyIntegralDetailBean.DataBean.IntegralListBean>listBeen=new ArrayList<>();
    private int mPage = 1;
    NetModel<MyIntegralDetailBean>myIntegralDetailBeanNetModel=new NetModel("https://www.washservice.example/index.php/Api/Event/integralDetail");
    public MyIntegralDetailPresenter(MyIntegralDetailIvew myIntegralDetailIvew) {
        super(myIntegralDetailIvew);
    }

    @Override
    protected void onSuccess(String requestUrl, MyIntegralDetailIvew mView, NetData data) {
        List<MyIntegralDetailBean.DataBean.IntegralListBean> listBeens = myIntegralDetailBeanNetModel.getData().getData().getIntegral_list();
        // Example: refresh posts p=1 and 10 rows arrive, so the list holds 10 and mPage becomes 2.
        // loadMore then posts p=2; 10 more rows make 20 and mPage becomes 3. An empty p=3 shows
        // the notice and calls setNotMore, leaving mPage at 3. An empty first page still reaches
        // the view as an empty list.
        if (mPage == 1) {
            mPage++;
            this.listBeen.clear();
            this.listBeen.addAll(listBeens);
            mView.uodateIntegraldetail(this.listBeen);
        } else {
            if (listBeens.size() == 0) {
                XToast.makeImg("没有更多了").show();
                mView.setNotMore();
            } else {
                mPage++;
                this.listBeen.addAll(listBeens);
                mView.uodateIntegraldetail( this.listBeen);
            }
        }
    }

    public synchronized void refreshData(String type) {
        mPage = 1;
        postIntegraldetail(type,mPage + "");
    }

    public synchronized void loadMore(String type) {
        postIntegraldetail(type,mPage + "");
    }

    public void postIntegraldetail(String type,String p) {
        Map<String, String> map = new HashMap<>();
        map.put("m_id", UserSp.getInstance().getKEY_USER_ID());
        map.put("p", p);
        map.put("type",type);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        myIntegralDetailBeanNetModel.postData(MyIntegralDetailBean.class, map, this);
    }
}
