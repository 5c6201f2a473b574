/*
 * Submits a member's feedback text and, on success, shows a toast and closes the screen. feedback
 * shows loading, then posts the member id, content, stored token and a fixed source value. The URL
 * is held by the model built in onCreatePresenter.
 */
package com.alsavo.yrjwash.httpPresenter;

import com.alsavo.yrjwash.base.HttpPresenter;
import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;
import com.alsavo.yrjwash.httpPresenter.iview.FinishActivityView;
import com.alsavo.yrjwash.model.HttpModel;
import com.alsavo.yrjwash.model.sp.UserSp;

import java.util.HashMap;
import java.util.Map;

import xhh.mvp.view.toast.XToast;

public class FeedbackPresenter extends HttpPresenter<FinishActivityView> {
    private HttpModel<BaseDataBean> mModel;

    public FeedbackPresenter(FinishActivityView finishActivityView) {
        super(finishActivityView);
    }

    @Override
    public void onCreatePresenter(FinishActivityView finishActivityView) {
        mModel = new HttpModel<>("https://www.laundry-api.example/index.php/Api/Feedback/memberFeedback");
    }

    @Override
    protected void onSuccess(String requestUrl, FinishActivityView mView, BaseDataBean baseDataBean) {
        // Closing the screen here is the only step after showLoading in feedback; this class never
        // calls dismissLoading, so hiding the indicator is left to finishing the activity.
        XToast.makeImg("已提交您的反馈").smileImg().show();
        mView().finishActivity();
    }

    public void feedback(String m_id, String content) {
        mView().showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("content", content);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        // The plain BaseDataBean type is used because only the success of the request is needed,
        // not any reply fields.
        mModel.postData(BaseDataBean.class, map, this);
    }
}
