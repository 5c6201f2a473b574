/*
 * Checks a phone number against a verification code. It shows loading, then posts member id,
 * phone, code, stored token and a source value to a fixed endpoint. On success it calls
 * verificationSuccess on the view.
 */
package com.alsavo.yrjwash.httpPresenter;

import com.alsavo.yrjwash.base.HttpPresenter;
import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;
import com.alsavo.yrjwash.httpPresenter.iview.VerificationAccountIView;
import com.alsavo.yrjwash.model.HttpModel;
import com.alsavo.yrjwash.model.sp.UserSp;

import java.util.HashMap;
import java.util.Map;

/**
 * 校验手机号
 * */
public class VerificationAccountPresenter extends HttpPresenter<VerificationAccountIView> {
    private HttpModel<BaseDataBean> mModel;

    public VerificationAccountPresenter(VerificationAccountIView mMVPView) {
        super(mMVPView);
    }

    @Override
    public void onCreatePresenter(VerificationAccountIView mMVPView) {
        mModel = new HttpModel<>("https://www.washservice.example/index.php/Api/Member/verificationAccount");
    }

    @Override
    protected void onSuccess(String requestUrl, VerificationAccountIView mView, BaseDataBean data) {
        // Only success is handled here; the loading state started in verificationAccount is not
        // cleared in this method.
        mView.verificationSuccess();
    }

    /**
     * 校验手机号
     * @param m_id      用户id
     * @param account   手机号
     * @param verify    验证码
     * */
    public void verificationAccount(String m_id, String account, String verify){
        // mView() is used without a null check, so this must run while a view is attached.
        mView().showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("account", account);
        map.put("verify", verify);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        mModel.postData(BaseDataBean.class, map, this);
    }
}
