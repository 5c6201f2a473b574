/*
 * Posts the caller's login form and, on success, copies the returned member profile and token into
 * the UserSp preferences, registers the member id with JPush, and opens the home screen. login and
 * onDestroy both use the model created in onCreatePresenter, so that hook must have run before
 * either is called. onSuccess reads the parsed Login held by the model rather than its
 * baseDataBean argument.
 */
package com.alsavo.yrjwash.httpPresenter;

import com.alsavo.yrjwash.base.HttpPresenter;
import com.alsavo.yrjwash.entity.bean.Login;
import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;
import com.alsavo.yrjwash.httpPresenter.iview.AccountLoginView;
import com.alsavo.yrjwash.model.HttpModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.threeApi.JPush.JpushUtil;

import java.util.Map;

public class AccountLoginPresenter extends HttpPresenter<AccountLoginView> {
    public AccountLoginPresenter(AccountLoginView accountLoginView) {
        super(accountLoginView);
    }

    private HttpModel<Login> mLoginHttpModel;

    @Override
    protected void onSuccess(String requestUrl, AccountLoginView mView, BaseDataBean baseDataBean) {

        Login.DataBean dataBean = mLoginHttpModel.getData().getData();
        UserSp.getInstance().setKEY_IS_LOGIN(true);
        UserSp.getInstance().setKEY_USER_ID(dataBean.getM_id());
        UserSp.getInstance().setKEY_USER_ACCOUNT(dataBean.getAccount());
        UserSp.getInstance().setACCOUNT_STYLE(dataBean.getAccount_style());
        UserSp.getInstance().setPASSWORD_STYLE(dataBean.getPassword_style());
        UserSp.getInstance().setHEAD_PIC_URL(dataBean.getHead_pic());
        // This stored token is what the other presenters read back through getToken for their "tk"
        // request parameter.
        UserSp.getInstance().setToken(dataBean.getToken());

        // The same member id is registered both as the push alias and as a tag.
        JpushUtil.setAlias(dataBean.getM_id());
        JpushUtil.addTag(dataBean.getM_id());

        mView.toHome();
    }

    @Override
    public void onCreatePresenter(AccountLoginView accountLoginView) {
        mLoginHttpModel = new HttpModel<>();
    }

    public void login(Map<String, String> userMap) {
        // The map is posted unchanged, so the caller must supply every field the login endpoint
        // expects.
        mLoginHttpModel.postData(Login.class, "https://www.laundry-api.example/index.php/Api/RegisterLog/Login", userMap, this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mLoginHttpModel.cancel();
    }
}
