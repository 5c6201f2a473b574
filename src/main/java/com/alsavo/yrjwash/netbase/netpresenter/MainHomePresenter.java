/*
 * Drives the main home screen through five NetModels: home data, order comments, sharing, a
 * forced-update check and a fault restart. All of them report through one onSuccess, which matches
 * the request URL to decide what to show. A request whose URL has no case, such as shareAct, gets
 * no visible result on success.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.NetPresenter;
import com.alsavo.yrjwash.entity.bean.MainHomeBean;
import com.alsavo.yrjwash.entity.netData.base.NetData;
import com.alsavo.yrjwash.model.NetModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.AppUpdateBean;
import com.alsavo.yrjwash.netbase.bean.CommentOrderBean;
import com.alsavo.yrjwash.netbase.iview.MainHomeIview;

import java.util.HashMap;
import java.util.Map;

import xhh.mvp.view.toast.XToast;

public class MainHomePresenter extends NetPresenter<MainHomeIview> {
    private NetModel<MainHomeBean> mainHomeBeanNetModel = new NetModel<>("https://www.washapp.example/Api/apiIndex/apiIndexNew");
    private NetModel<CommentOrderBean> mCommentBean = new NetModel<>("https://www.washapp.example/Api/ApiOrder/commOrder");
    private NetModel<CommentOrderBean> mMmCommentBean = new NetModel<>("https://www.washapp.example/Api/RedShare/shareAct");
    private NetModel<AppUpdateBean> mAppUpdateBean = new NetModel<>("https://www.washapp.example/Api/ApiIndex/forceUpdate");
    /**
     * The fault restart reply is parsed as CommentOrderBean, and only its message is used.
     */
    private NetModel<CommentOrderBean> mfaultRestartIndex = new NetModel<CommentOrderBean>("https://www.washapp.example/Api/Machine/faultRestartIndex");

    public MainHomePresenter(MainHomeIview mainHomeIview) {
        super(mainHomeIview);
    }

    @Override
    protected void onSuccess(String url, MainHomeIview mView, NetData data) {
        // Each case string must equal the matching model's URL exactly; a reply whose URL matches
        // no case is dropped.
        switch (url) {
            case "https://www.washapp.example/Api/apiIndex/apiIndexNew":
                // Only the inner DataBean of the home response reaches the view.
                MainHomeBean.DataBean mainHomeBean = mainHomeBeanNetModel.getData().getData();
                mView.updataMainHome(mainHomeBean);
                break;
            case "https://www.washapp.example/Api/ApiOrder/commOrder":
                // The comment case shows the message from the raw data argument. The other cases
                // read their model's parsed result.
                XToast.make(data.getMsg()).show();
                break;
            case "https://www.washapp.example/Api/ApiIndex/forceUpdate":
                AppUpdateBean appUpdateData = mAppUpdateBean.getData();

                mView.isUpdateApp(appUpdateData);
                break;
            case "https://www.washapp.example/Api/Machine/faultRestartIndex":
                // The toast is shown before the view is called back.
                XToast.make(mfaultRestartIndex.getData().getMsg()).show();
                mView.Backfaultrestartindex();
                break;
        }
    }

    /**
     * Takes m_id from the stored user rather than from an argument, so a login must already have
     * saved it.
     */
    public void PostAultrestartindex() {
        Map<String, String> map = new HashMap<>();
        map.put("m_id", UserSp.getInstance().getKEY_USER_ID());
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        mfaultRestartIndex.postData(CommentOrderBean.class, map, this);
    }


    public void apiIndex(String m_id, String login_catch) {
        Map<String, String> params = new HashMap<>();
        params.put("m_id", m_id);
        params.put("login_catch", login_catch);
        params.put("tk", UserSp.getInstance().getToken());
        params.put("source", "5");
        mainHomeBeanNetModel.postData(MainHomeBean.class, params, this);
    }


    /**
     * star is sent as its decimal text, so 4 becomes "4".
     */
    public void submitComment(String m_id, String order_sn, int star, String cont) {
        Map<String, String> params = new HashMap<>();
        params.put("m_id", m_id);
        params.put("order_sn", order_sn);
        params.put("star", star + "");
        params.put("cont", cont);
        params.put("tk", UserSp.getInstance().getToken());
        params.put("source", "5");
        mCommentBean.postData(CommentOrderBean.class, params, this);
    }

    /**
     * period is always sent as "1". The success for this model matches no case in onSuccess.
     */
    public void shareAct(String m_id, String type, String order_sn) {
        Map<String, String> params = new HashMap<>();
        params.put("m_id", m_id);
        params.put("period", "1");
        params.put("type", type);
        params.put("order_sn", order_sn);
        params.put("tk", UserSp.getInstance().getToken());
        params.put("source", "5");
        mMmCommentBean.postData(CommentOrderBean.class, params, this);
    }

    /**
     * Sends no parameters, not even the token. The reply reaches the view through isUpdateApp.
     */
    public void updateApp() {
        mAppUpdateBean.postData(AppUpdateBean.class, this);
    }
}
