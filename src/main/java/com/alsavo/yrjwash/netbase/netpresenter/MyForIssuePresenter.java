/*
 * Loads the activities a member has released and deletes one of them. Both requests are POSTs that
 * carry the member id, the stored token and source 5. Each request has its own model, and both
 * report back to a single onSuccess, which picks a branch by request URL. A load passes the inner
 * data to upDataMyForIssueBean; a delete shows the server's message as a toast and then calls
 * upDataDelete.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.NetPresenter;
import com.alsavo.yrjwash.entity.netData.base.NetData;
import com.alsavo.yrjwash.model.NetModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.DeleteBran;
import com.alsavo.yrjwash.netbase.bean.MyForIssueBean;
import com.alsavo.yrjwash.netbase.iview.MyForIssueIvew;

import java.util.HashMap;
import java.util.Map;

import xhh.mvp.view.toast.XToast;

/**
 * 个人发布活动抽取类
 * */
public class MyForIssuePresenter extends NetPresenter<MyForIssueIvew> {
     NetModel<MyForIssueBean> myForIssueBeanNetModel = new NetModel<>("https://www.washhost.example/index.php/Api/EventShare/eventsMemberRelease");
    NetModel<DeleteBran> mDeleteBranNetModel = new NetModel<>("https://www.washhost.example/index.php/Api/EventShare/eventsReleaseDelete");
    public MyForIssuePresenter(MyForIssueIvew myForIssueIvew) {
        super(myForIssueIvew);
    }

    @Override
    protected void onSuccess(String requestUrl, MyForIssueIvew mView, NetData data) {

        // The case strings must stay identical to the URLs given to the two models above, or a
        // response reaches no branch and the view is not updated.
        switch (requestUrl){

            case "https://www.washhost.example/index.php/Api/EventShare/eventsMemberRelease":
                MyForIssueBean.DataBean dataBean = myForIssueBeanNetModel.getData().getData();
                mView.upDataMyForIssueBean(dataBean);
                break;
            case "https://www.washhost.example/index.php/Api/EventShare/eventsReleaseDelete":
                // The toast text comes from the generic NetData message, not from the DeleteBran
                // model.
                XToast.make(data.getMsg()).show();
                mView.upDataDelete();
                break;
        }

    }
    public void eventsMemberRelease(String m_id, String events_id ){
        Map<String,String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("events_id", events_id);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source","5");
        myForIssueBeanNetModel.postData(MyForIssueBean.class,map,this);
    }
    public void eventsReleaseDelete(String m_id, String share_id){
        Map<String,String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("share_id", share_id);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source","5");
        mDeleteBranNetModel.postData(DeleteBran.class,map,this);
    }
}
