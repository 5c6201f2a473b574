/*
 * Loads a member's discount list and shows either the list or an empty state. fetchDiscountList
 * posts the member id, the stored token and a fixed source value. onSuccess reads the list from
 * the model and decides which view method to call.
 */
package com.alsavo.yrjwash.httpPresenter;

import com.alsavo.yrjwash.base.HttpPresenter;
import com.alsavo.yrjwash.entity.bean.DiscountList;
import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;
import com.alsavo.yrjwash.httpPresenter.iview.DiscountListIView;
import com.alsavo.yrjwash.model.HttpModel;
import com.alsavo.yrjwash.model.sp.UserSp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscountListPresenter extends HttpPresenter<DiscountListIView> {

    public DiscountListPresenter(DiscountListIView discountListIView) {
        super(discountListIView);
    }

    private HttpModel<DiscountList> mDiscountListHttpModel;

    @Override
    public void onCreatePresenter(DiscountListIView discountListIView) {
        mDiscountListHttpModel = new HttpModel<>("https://www.laundry-api.example/index.php/Api/DiscountAct/discountList");
    }

    @Override
    protected void onSuccess(String requestUrl, DiscountListIView mView, BaseDataBean baseDataBean) {
        List<DiscountList.DataBean> dataBeen = mDiscountListHttpModel.getData().getData();
        // A list of size zero goes to setEmptyDiscountList; for example, a reply with three items
        // calls refreshDiscountList with all three.
        if (dataBeen.size() > 0){
            mView.refreshDiscountList(dataBeen);
        }else {
            mView.setEmptyDiscountList();
        }

    }

    public void fetchDiscountList(String m_id) {
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        mDiscountListHttpModel.postData(DiscountList.class, map, this);
    }

}
