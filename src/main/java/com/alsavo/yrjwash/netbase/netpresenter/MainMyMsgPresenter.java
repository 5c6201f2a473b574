/*
 * Asks the server whether the member has new messages and hands the answer to the view. getMessage
 * posts the member id, the stored login token and source 5 through one model. When the request
 * succeeds, the base class calls onSuccess, which reads the parsed body from that same model and
 * passes its inner data to updateRefreshUI.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.NetPresenter;
import com.alsavo.yrjwash.entity.netData.base.NetData;
import com.alsavo.yrjwash.model.NetModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.MainMyMsgBean;
import com.alsavo.yrjwash.netbase.iview.MainMyMsgIView;

import java.util.HashMap;
import java.util.Map;

/**
 * 判断是否有新消息的抽取类
 * */
public class MainMyMsgPresenter extends NetPresenter<MainMyMsgIView> {
    private NetModel<MainMyMsgBean> mMainMyMsgBean = new NetModel<>("https://www.washhost.example/index.php/Api/Message/msgHasRed");
    public MainMyMsgPresenter(MainMyMsgIView mainMyMsgIView) {
        super(mainMyMsgIView);
    }
    @Override
    protected void onSuccess(String requestUrl, MainMyMsgIView mView, NetData data) {
        // The result is read from the model rather than from the data argument, so it relies on
        // the model still holding the body of the request that just finished.
        MainMyMsgBean.DataBean  mdata = mMainMyMsgBean.getData().getData();
        mView.updateRefreshUI(mdata);
    }
    public void getMessage(String m_id){
        Map<String,String> map = new HashMap<>();
        map.put("m_id",m_id);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source","5");
        mMainMyMsgBean.postData(MainMyMsgBean.class,map,this);
    }


}
