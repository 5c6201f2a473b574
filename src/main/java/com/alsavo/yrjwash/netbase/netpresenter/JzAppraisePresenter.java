/*
 * Holds a JzHttpModel whose parsed response, on success, is handed to the view's
 * updateAppraiseAdd.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.JzPresenter;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;
import com.alsavo.yrjwash.model.JzHttpModel;
import com.alsavo.yrjwash.netbase.iview.JzAppraiseIView;

public class JzAppraisePresenter extends JzPresenter<JzAppraiseIView> {
    private JzHttpModel<JzNetData> jzHttpModel = new JzHttpModel<>("https://appapi.washapp.example/Api/Hk/addEvaluate");

    public JzAppraisePresenter(JzAppraiseIView jzAppraiseIView) {
        super(jzAppraiseIView);
    }

    @Override
    protected void onSuccess(String url, JzAppraiseIView mView, JzNetData data) {
        // The model's parsed result is forwarded without checking the URL, because there is only
        // one model.
        mView.updateAppraiseAdd(jzHttpModel.getData());

    }

    public void requestAddAppraise(String m_id, String score_effect, String score_person,
                                   String orderId, String content) {

    }
}
