/*
 * Loads the business-area list and passes it to the view. requestMerchantList posts through a
 * JzHttpModel, and on success onSuccess hands that model's whole parsed result to
 * updateMerchantList.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.JzPresenter;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;
import com.alsavo.yrjwash.model.JzHttpModel;
import com.alsavo.yrjwash.netbase.bean.MerchantBean;
import com.alsavo.yrjwash.netbase.iview.MerchantView;

/**
 * 获取商圈列表信息的抽取类
 * */
public class MerchantListPresenter extends JzPresenter<MerchantView> {
    private JzHttpModel<MerchantBean> jzHttpModel = new JzHttpModel<>("https://appapi.washhost.example/api/Yun/getBaseInfo");
    public MerchantListPresenter(MerchantView merchantView) {
        super(merchantView);
    }

    @Override
    protected void onSuccess(String requestUrl, MerchantView mView, JzNetData data) {
        mView.updateMerchantList(jzHttpModel.getData());
    }

    public void requestMerchantList(){
        // No member id, token or other parameter is sent with this request, unlike the
        // NetModel-based presenters.
        jzHttpModel.postData(MerchantBean.class, this);
    }
}
