/*
 * Loads the evaluation list for one item from the Jz endpoint and passes the parsed list to the
 * view when the reply succeeds.
 */
package com.alsavo.yrjwash.netbase;

import com.alsavo.yrjwash.base.JzPresenter;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;
import com.alsavo.yrjwash.model.JzHttpModel;
import com.alsavo.yrjwash.netbase.bean.JzEvaluateBean;
import com.alsavo.yrjwash.netbase.iview.EvaluateView;

import java.util.HashMap;
import java.util.Map;

public class EvaluatePresenter  extends JzPresenter<EvaluateView> {
    JzHttpModel<JzEvaluateBean>jzHttpModel=new JzHttpModel("https://appapi.washservice.example/Api/Hk/getEvaluateList");
    public EvaluatePresenter(EvaluateView evaluateView) {
        super(evaluateView);
    }


    @Override
    protected void onSuccess(String requestUrl, EvaluateView mView, JzNetData data) {
        mView.updateEvaluateData(jzHttpModel.getData().getData());
    }

    public void getEvaluateList() {


    }
    public void getEvaluateList(String id) {
        Map<String,String>map=new HashMap<>();
        // The id is sent under the k_id parameter. onSuccess then reads the result from
        // jzHttpModel rather than from its data argument.
        map.put("k_id",id);
        jzHttpModel.postData(JzEvaluateBean.class,map,this);

    }

}
