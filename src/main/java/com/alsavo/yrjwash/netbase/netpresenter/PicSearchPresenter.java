/*
 * Loads one shared post's details and sends like or unlike actions on it. searchShare posts
 * through its own model. givedislike and giveLike share a second model and differ only in the flag
 * they send, share_dislike or share_like set to 1. doInFetch records which of the two was sent
 * last, and onSuccess uses it to call either updadisLiks or updatdgiveLike when a response from
 * the shared URL arrives.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.NetPresenter;
import com.alsavo.yrjwash.entity.netData.base.NetData;
import com.alsavo.yrjwash.model.NetModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.DataBeandata;
import com.alsavo.yrjwash.netbase.bean.PicSearchBean;
import com.alsavo.yrjwash.netbase.iview.PicSearchIvew;

import java.util.HashMap;
import java.util.Map;

/**
 * 活动详情抽取类
 * */
public class PicSearchPresenter extends NetPresenter<PicSearchIvew> {
    /**
     * True after givedislike and false after giveLike. Responses are matched to the latest call,
     * not to what the server returns.
     */
    private boolean doInFetch = true;
    NetModel<PicSearchBean> picSearchBeanNetModel  = new NetModel<>("https://www.washhost.example/index.php/Api/EventShare/searchShare");
    private NetModel<DataBeandata> datagiveLikeNetModel = new NetModel<>("https://www.washhost.example/index.php/Api/EventShare/giveLike");
    public PicSearchPresenter(PicSearchIvew picSearchIvew) {
        super(picSearchIvew);
    }

    @Override
    protected void onSuccess(String requestUrl, PicSearchIvew mView, NetData data) {
        // The case strings must equal the URLs passed to the two models, or a response reaches no
        // branch.
        switch (requestUrl){
            case "https://www.washhost.example/index.php/Api/EventShare/searchShare":
              PicSearchBean.DataBean dataBean = picSearchBeanNetModel.getData().getData();
                mView.updaSearchShare(dataBean);
                break;
            case "https://www.washhost.example/index.php/Api/EventShare/giveLike":
                // Example: giveLike sets the flag to false, so its response calls updatdgiveLike;
                // givedislike sets it to true, which leads to updadisLiks.
                if (doInFetch){
                    mView.updadisLiks();
                }else {
                    mView.updatdgiveLike();
                }

                break;

        }

    }

    /**
     * 查看分享详情
     * @param m_id
     * @param share_id
     */
    public void searchShare(String m_id, String share_id){
        Map<String,String> map = new HashMap<>();
        map.put("m_id",m_id);
        map.put("share_id",share_id);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source","5");
        picSearchBeanNetModel.postData(PicSearchBean.class,map,this);
    }
    /**
     * 点赞取消点赞
     * @param m_id
     * @param share_id*/
    public void givedislike(String m_id, String share_id){
        // Set before posting, so the flag already names this action when the response comes back.
        doInFetch = true;
        Map<String,String> map = new HashMap<>();
        map.put("m_id",m_id);
        map.put("share_dislike","1");
        map.put("share_id",share_id);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source","5");
        datagiveLikeNetModel.postData(DataBeandata.class,map,this);
    }
    /**
     * 点赞取消点赞
     * @param m_id
     * @param share_id*/
    public void giveLike(String m_id, String share_id){
        // Cleared before posting, so the shared response is handled as a like.
        doInFetch = false;
        Map<String,String> map = new HashMap<>();
        map.put("m_id",m_id);
        map.put("share_like","1");
        map.put("share_id",share_id);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source","5");
        datagiveLikeNetModel.postData(DataBeandata.class,map,this);
    }
}
