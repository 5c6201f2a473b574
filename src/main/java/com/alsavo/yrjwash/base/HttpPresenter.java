/*
 * Receives HttpModel results, ends the view's busy event, and then passes each result to the
 * subclass hooks. It calls the view-free hook first and calls the view-bound hook only while
 * mView() is non-null. A successful response can also carry a push block: when need_push is "1"
 * and the type is img or content, a second request fetches the push detail and a dialog shows it.
 */
package com.alsavo.yrjwash.base;

import android.util.Log;

import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;
import com.alsavo.yrjwash.entity.netData.push.PushDetailBean;
import com.alsavo.yrjwash.model.HttpModel;
import com.alsavo.yrjwash.model.NetModel;
import com.alsavo.yrjwash.model.sp.UserSp;

import java.util.HashMap;
import java.util.Map;

import xhh.mvp.MvpPresenter;

public abstract class HttpPresenter<V extends BaseIView> extends MvpPresenter<V> implements HttpModel.CallBack {

    /**
     * When false, endEvent leaves the view alone; the default of true ends the view's event after
     * each response.
     */
    protected boolean mIsNotifyEndEvent = true;

    public HttpPresenter(V v) {
        super(v);
    }

    /**
     * Final, so every failure runs endEvent before any subclass hook; subclasses override the
     * onError hooks instead.
     */
    @Override
    public final void error(String url, String msg) {
        Log.d("HttpPresenter11 error", msg);
        endEvent();
        onError(url,msg);
        if (mView()!=null)
            onError(url,mView(),msg);
    }

    protected void onError(String url,String msg){}

    /**
     * Passes this presenter so the view can tell which presenter finished.
     */
    protected void endEvent(){
        if (mIsNotifyEndEvent&&mView()!=null)
            mView().endEvent(this);
    }

    protected void onError(String url,V v,String msg){}

    public void setIsNotifyEndEvent(boolean notify){
        mIsNotifyEndEvent = notify;
    }

    /**
     * Not final, so an override that skips super also loses endEvent and the push check.
     */
    @Override
    public void success(String url, BaseDataBean data) {
        Log.d("HttpPresenter Success", data.toString());
        endEvent();
        onSuccess(url,data);
        if (mView()!=null)
            onSuccess(url,mView(),data);
    }

    protected abstract void onSuccess(String url, V v,BaseDataBean data);

    /**
     * The default view-free hook handles the push payload, so an override without super shows no
     * push dialog.
     */
    protected void onSuccess(String url, BaseDataBean data){
//        推送的
        Log.d("HttpPresenter onSuccess", data.toString());
        if (mView() == null)
            return;

        BaseDataBean.PushBean push = data.getPush();
        if (push == null)
            return;
        String need_push = push.getNeed_push();
        // Only the exact string "1" continues; a null or any other value stops here.
        if (!"1".equals(need_push))
            return;

        BaseDataBean.PushBean.PushDataBean push_data = push.getPush_data();
        String p_id = push_data.getP_id();

//        获取ID，得到推送详情
        Map<String, String> map = new HashMap<>();
        // The detail request is keyed by the push id, the stored user id and the token; source is
        // always sent as "5".
        map.put("p_id", p_id);
        map.put("m_id", UserSp.getInstance().getKEY_USER_ID());
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        String push_type = push_data.getPush_type();
        switch (push_type) {
            case "img":
            case "content":
                showImgAndContent(map, push_type);
                break;
        }
    }

    /**
     * A new NetModel is made for each call, and the callback checks mView() again because the view
     * may detach while the request runs.
     */
    private void showImgAndContent(Map<String, String> map, final String push_type) {
        NetModel<PushDetailBean> pushDetailBeanNetModel = new NetModel<>("https://api.example/index.php/Api/Message/getPushDetail");
        pushDetailBeanNetModel.postData(PushDetailBean.class, map, new NetModel.CallBack<PushDetailBean>() {
            @Override
            public void success(String url, PushDetailBean data) {
                if (mView() == null)
                    return;
                switch (push_type) {
                    case "img":
                        mView().showImgDialog(data.getData());
                        break; 
                    case "content":
                        mView().showContentDialog(data.getData());
                        break;
                }
            }

            @Override
            public void error(String url, String Msg) {
                Log.e("HttpPresenter 11", "error: " + Msg);
            }
        });
    }
}
