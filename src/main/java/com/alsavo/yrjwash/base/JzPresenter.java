/*
 * Receives JzHttpModel results that carry JzNetData, using the same order as the other base
 * presenters. First the view's event is ended unless mIsNotifyEndEvent is false. Then the
 * view-free hook runs, and the view-bound hook runs only while mView() is non-null. The default
 * view-free success hook is empty, so no push check happens in this class.
 */
package com.alsavo.yrjwash.base;

import android.util.Log;

import com.alsavo.yrjwash.entity.JzNetData.JzNetData;
import com.alsavo.yrjwash.entity.netData.push.PushDetailBean;
import com.alsavo.yrjwash.model.JzHttpModel;
import com.alsavo.yrjwash.model.NetModel;

import java.util.Map;

import xhh.mvp.MvpPresenter;

public abstract class JzPresenter<V extends BaseIView> extends MvpPresenter<V> implements JzHttpModel.CallBack {

    protected boolean mIsNotifyEndEvent = true;

    public JzPresenter(V v) {
        super(v);
    }


    /**
     * Final, so endEvent always runs before the subclass error hooks.
     */
    @Override
    public final void error(String url, String msg) {
        endEvent();
        onError(url,msg);
        if (mView()!=null)
            onError(url,mView(),msg);
    }

    protected void onError(String url,String msg){}

    /**
     * Skipped when notification is off or when no view is attached.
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
     * Unlike error, this can be overridden; an override without super skips endEvent.
     */
    @Override
    public void success(String url, JzNetData data) {
        Log.d("NetPresenter success ", data.toString());
        endEvent();
        onSuccess(url,data);
        if (mView()!=null)
            onSuccess(url,mView(),data);
    }

    protected abstract void onSuccess(String url, V v,JzNetData data);

    /**
     * Empty by default; override it for work that must run even after the view detaches.
     */
    protected void onSuccess(String url, JzNetData data) {
    }

    /**
     * Logs push_type and then chooses a dialog among four types; other types show nothing, and a
     * failed detail request is only logged.
     */
    private void showImgAndContent(Map<String, String> map, final String push_type) {
        NetModel<PushDetailBean> pushDetailBeanNetModel = new NetModel<>("https://api.example/index.php/Api/Message/getPushDetail");
        pushDetailBeanNetModel.postData(PushDetailBean.class, map, new NetModel.CallBack<PushDetailBean>() {
            @Override
            public void success(String url, PushDetailBean data) {
                Log.d("NetPresenter push_type", push_type);
                if (mView() == null)
                    return;
                switch (push_type) {
                    case "img":
                        mView().showImgDialog(data.getData());
                        break;
                    case "content":
                        mView().showContentDialog(data.getData());
                        break;
                    case "func":
                        mView().showFuncDialog(data.getData());
                        break;
                    case "carousel":
                        mView().showCarousel(data.getData());
                        break;
                }
            }

            @Override
            public void error(String url, String Msg) {
                Log.d("HttpPresenter", "error: " + Msg);
            }

        });
    }
}
