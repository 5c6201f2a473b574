/*
 * Fetches one order's details and submits a star rating with text for that order. Both requests
 * send the member id, the order number, the stored token and source 5. Each uses its own model, so
 * onSuccess can tell the two apart by request URL. A detail response goes to updateRefreshUI with
 * the parsed data; a comment response shows the server message and calls updateRefreshUI2.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.NetPresenter;
import com.alsavo.yrjwash.entity.netData.base.NetData;
import com.alsavo.yrjwash.model.NetModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.CommentOrderBean;
import com.alsavo.yrjwash.netbase.bean.NewOrderDetailBean;
import com.alsavo.yrjwash.netbase.iview.NewOrderDetailIView;

import java.util.HashMap;
import java.util.Map;

import xhh.mvp.view.toast.XToast;

public class NewOrderDetailPresenter extends NetPresenter<NewOrderDetailIView> {

    private NetModel<NewOrderDetailBean> mOrderDetailBean = new NetModel<>("https://www.washhost.example/index.php/Api/ApiOrder/orderDetail");
    /**
     * The case in onSuccess repeats this exact string, so the two must always change together.
     */
    private NetModel<CommentOrderBean> mCommentBean = new NetModel<>("https://www.washhost.example/Api/ApiOrder/commOrder");
    public NewOrderDetailPresenter(NewOrderDetailIView newOrderDetailIView) {
        super(newOrderDetailIView);
    }

    @Override
    protected void onSuccess(String requestUrl, NewOrderDetailIView mView, NetData data) {
        // A URL that matches neither case is ignored and the view is not touched.
        switch (requestUrl){
            case "https://www.washhost.example/index.php/Api/ApiOrder/orderDetail":
                NewOrderDetailBean.DataBean mData = mOrderDetailBean.getData().getData();
                mView.updateRefreshUI(mData);
                break;
            case "https://www.washhost.example/Api/ApiOrder/commOrder":
                XToast.make(data.getMsg()).show();
                mView.updateRefreshUI2();
                break;
        }
    }
    /**
     * 获取订单详情接口
     * */
    public void postOrderDetailAPI(String m_id,String order_sn){
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("order_sn", order_sn);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source","5");
        mOrderDetailBean.postData(NewOrderDetailBean.class,map,this);
    }
    /**
     * 评价
     * */
    public void submitComment(String m_id,String order_sn,int star,String cont){
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("order_sn", order_sn);
        // The int rating is sent as text; for example, 4 becomes "4".
        map.put("star",""+star);
        map.put("cont",cont);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source","5");
        mCommentBean.postData(CommentOrderBean.class,map,this);
    }
}
