/*
 * Binds an account to a member using a verification code, and on success saves the bound account
 * in UserSp and tells the view. bindAccount builds the request from its arguments plus the stored
 * token and the fixed type and source values. It posts to the URL held by the model created in
 * onCreatePresenter. onSuccess reads the reply from the model.
 */
package com.alsavo.yrjwash.httpPresenter;

import android.util.Log;

import com.alsavo.yrjwash.base.NetPresenter;
import com.alsavo.yrjwash.entity.bean.BindAccountBean;
import com.alsavo.yrjwash.entity.netData.base.NetData;
import com.alsavo.yrjwash.httpPresenter.iview.BindAccountIView;
import com.alsavo.yrjwash.model.NetModel;
import com.alsavo.yrjwash.model.sp.UserSp;

import java.util.HashMap;
import java.util.Map;

public class BindAccountPresenter extends NetPresenter<BindAccountIView> {

    private NetModel<BindAccountBean> mBindAccountBeanHttpModel;

    public BindAccountPresenter(BindAccountIView bindAccountIView) {
        super(bindAccountIView);
    }

    @Override
    protected void onSuccess(String requestUrl, BindAccountIView mView, NetData data) {
        BindAccountBean.DataBean dataBean = mBindAccountBeanHttpModel.getData().getData();
        UserSp.getInstance().setKEY_USER_ACCOUNT(dataBean.getAccount());
        // The account style is written as the fixed value 1 here, unlike login, which stores the
        // style the server returns.
        UserSp.getInstance().setACCOUNT_STYLE(1);

        mView.BindSuccess();
    }

    @Override
    public void onCreatePresenter(BindAccountIView bindAccountIView) {
        mBindAccountBeanHttpModel = new NetModel<>("https://www.laundry-api.example/index.php/Api/ApiRegisterLog/bindAccount");
    }

    public void bindAccount(String m_id, String account, String verify) {
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("account", account);
        map.put("verify", verify);
        // "type" and "source" are constants sent on every bind request; the token comes from what
        // login stored.
        map.put("type", "3");
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");

        // only the parameter names are logged, the values hold the token and verify code
        Log.d("请求参数是", map.keySet().toString());
        mBindAccountBeanHttpModel.postData(BindAccountBean.class, map, this);
    }
}
