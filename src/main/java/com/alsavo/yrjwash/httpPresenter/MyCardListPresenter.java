/*
 * Loads the user's single-use cards and feeds them to the card list screen. fetchMyCardList posts
 * the user id together with the stored token. When the request succeeds, onSuccess reads the
 * parsed body back from the same HttpModel rather than from the data argument and hides the
 * loading indicator. It then either shows the cards with their total remaining days or switches
 * the screen to its empty state.
 */
package com.alsavo.yrjwash.httpPresenter;

import com.alsavo.yrjwash.base.HttpPresenter;
import com.alsavo.yrjwash.entity.bean.MyCardListBean;
import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;
import com.alsavo.yrjwash.httpPresenter.iview.MyCardListIView;
import com.alsavo.yrjwash.model.HttpModel;
import com.alsavo.yrjwash.model.sp.UserSp;

import java.util.HashMap;
import java.util.List;

public class MyCardListPresenter extends HttpPresenter<MyCardListIView>{

    private HttpModel<MyCardListBean> mMyCardListBeanHttpModel ;


    public MyCardListPresenter(MyCardListIView myCardListIView) {
        super(myCardListIView);

    }

    @Override
    public void onCreatePresenter(MyCardListIView myCardListIView) {
        mMyCardListBeanHttpModel = new HttpModel<>("https://www.laundry-app.example/index.php/Api/DiscountAct/myCardList");
    }

    @Override
    protected void onSuccess(String requestUrl, MyCardListIView mView, BaseDataBean data) {

        //我的单次卡 成功
        MyCardListBean.DataBean dataBean = mMyCardListBeanHttpModel.getData().getData();

        mView().dismissLoading();
        List<MyCardListBean.DataBean.CardListBean> card_list = dataBean.getCard_list();
        // A null list and an empty list are treated alike: the empty UI is shown and the remaining
        // days are reset to 0, so an earlier total does not stay on screen.
        if (card_list!=null && card_list.size()>0) {
            mView.refreshMyCardList(card_list);
            // The total of left days is applied only when at least one card exists.
            int total_left_days = dataBean.getTotal_left_days();
            mView.setTotalLeftDays(total_left_days);
        }else {
            mView.setEmptyUI();
            mView.setTotalLeftDays(0);
        }
    }


    /**
     * 加载我的单次卡
     * @param m_id 用户id
     */
    public void fetchMyCardList(String m_id) {
        HashMap<String,String> map = new HashMap<>();
        map.put("m_id",m_id);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source","5");
        mMyCardListBeanHttpModel.postData(MyCardListBean.class,map,this);
    }
}
