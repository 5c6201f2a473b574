/*
 * Requests the red packet list for a member and a receive id, and passes it to the view.
 * postRedPacketAPI posts the member id, receive_id, the stored token and source 5. On success,
 * onSuccess reads the list from the model's parsed body and hands it to updateListData.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.NetPresenter;
import com.alsavo.yrjwash.entity.netData.base.NetData;
import com.alsavo.yrjwash.model.NetModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.RedPacketListBean;
import com.alsavo.yrjwash.netbase.iview.RedPacketListIView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RedPacketListPresenter extends NetPresenter<RedPacketListIView> {

    private NetModel<RedPacketListBean> mRedPacketListBean = new NetModel<>("https://www.washhost.example/index.php/Api/RedShare/getRed");
    public RedPacketListPresenter(RedPacketListIView redPacketListIView) {
        super(redPacketListIView);
    }

    @Override
    protected void onSuccess(String requestUrl, RedPacketListIView mView, NetData data) {
        // There is no paging or merging here: each response's list is passed on as it came, with
        // no check for empty or null.
        List<RedPacketListBean.DataBean.ListBean> mListData = mRedPacketListBean.getData().getData().getList();
        mView.updateListData(mListData);
    }
    public void postRedPacketAPI(String m_id,String receive_id){
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("receive_id", receive_id);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source","5");
        mRedPacketListBean.postData(RedPacketListBean.class,map,this);
    }
}
