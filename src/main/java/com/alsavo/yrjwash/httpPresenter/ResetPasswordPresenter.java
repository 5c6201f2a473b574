/*
 * Submits a new password and its confirmation for a member, and closes the screen once the server
 * reports success. The reply body is never read; any success simply calls finishActivity.
 */
package com.alsavo.yrjwash.httpPresenter;

import com.alsavo.yrjwash.base.HttpPresenter;
import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;
import com.alsavo.yrjwash.httpPresenter.iview.FinishActivityView;
import com.alsavo.yrjwash.model.HttpModel;
import com.alsavo.yrjwash.model.sp.UserSp;

import java.util.HashMap;
import java.util.Map;

public class ResetPasswordPresenter extends HttpPresenter<FinishActivityView> {

    /**
     * Typed to BaseDataBean because only the success outcome is used, not any returned data.
     */
    private HttpModel<BaseDataBean> mModel;

    public ResetPasswordPresenter(FinishActivityView finishActivityView) {
        super(finishActivityView);
    }

    @Override
    public void onCreatePresenter(FinishActivityView finishActivityView) {
        mModel = new HttpModel<>();
    }

    @Override
    protected void onSuccess(String requestUrl, FinishActivityView mView, BaseDataBean data) {
        mView.finishActivity();
    }

    public void resetPassword(String m_id, String password, String sec_password) {

        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("password", password);
        // sec_password is sent as given; no comparison with password happens in this class.
        map.put("sec_password", sec_password);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        mModel.postData(BaseDataBean.class, "https://www.laundry-api.example/index.php/Api/RegisterLog/resetPassword", map, this);
    }
}
