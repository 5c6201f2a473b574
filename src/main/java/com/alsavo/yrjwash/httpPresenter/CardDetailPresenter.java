/*
 * Serves a card detail screen through two endpoints: fetchCardDetail loads the card's data, and
 * payCardOrder creates an order for that card whose payment data goes to the view. Both posts send
 * the member id, the card id, the stored token and a fixed source value. onSuccess picks the model
 * to read by the request URL. Both models are built in onCreatePresenter, so that hook must run
 * before either call.
 */
package com.alsavo.yrjwash.httpPresenter;

import com.alsavo.yrjwash.base.HttpPresenter;
import com.alsavo.yrjwash.entity.bean.CardDetailBean;
import com.alsavo.yrjwash.entity.bean.CardOrderAddBean;
import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;
import com.alsavo.yrjwash.httpPresenter.iview.CardDetailIView;
import com.alsavo.yrjwash.model.HttpModel;
import com.alsavo.yrjwash.model.sp.UserSp;

import java.util.HashMap;
import java.util.Map;

public class CardDetailPresenter extends HttpPresenter<CardDetailIView> {


    public CardDetailPresenter(CardDetailIView cardDetailIView) {
        super(cardDetailIView);
    }

    private HttpModel<CardDetailBean> mCardDetailBeanHttpModel;
    private HttpModel<CardOrderAddBean> mCardOrderAddBeanHttpModel;

    @Override
    public void onCreatePresenter(CardDetailIView cardDetailIView) {
        mCardDetailBeanHttpModel = new HttpModel<>("https://www.laundry-api.example/index.php/Api/DiscountAct/cardDetail");
        mCardOrderAddBeanHttpModel = new HttpModel<>("https://www.laundry-api.example/index.php/Api/DiscountAct/cardOrderAdd");
    }

    @Override
    protected void onSuccess(String requestUrl, CardDetailIView mView, BaseDataBean baseDataBean) {

        // Each case string must equal the URL its model was built with, or the reply reaches no
        // branch and the view stays unchanged.
        switch (requestUrl) {
            case "https://www.laundry-api.example/index.php/Api/DiscountAct/cardDetail":
                CardDetailBean.DataBean dataBean = mCardDetailBeanHttpModel.getData().getData();
                // Only the nested card_data part is passed on; the rest of the detail reply is
                // left unused.
                CardDetailBean.DataBean.CardDataBean card_data = dataBean.getCard_data();
                mView.refreshCardDetail(card_data);

                break;

            case "https://www.laundry-api.example/index.php/Api/DiscountAct/cardOrderAdd":
                CardOrderAddBean.DataBean pay_data = mCardOrderAddBeanHttpModel.getData().getData();
                // The order reply goes straight to the view as payment data; this presenter keeps
                // none of it.
                mView.goToPay(pay_data);
                break;
        }

    }


    public void fetchCardDetail(String m_id, String dis_id) {
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("dis_id", dis_id);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        mCardDetailBeanHttpModel.postData(CardDetailBean.class, map, this);
    }


    /**
     * The parameters are the same as fetchCardDetail's, so the endpoint alone decides whether
     * details are fetched or an order is created.
     */
    public void payCardOrder(String m_id, String dis_id) {

        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("dis_id", dis_id);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        mCardOrderAddBeanHttpModel.postData(CardOrderAddBean.class, map, this);
    }
}
