/*
 * Sends a password reset request and reports the result. resetPassword packs the account,
 * verification code, new password and its confirmation into a form map with a fixed type value,
 * then posts it through mForgetPasw. On success the server's message is shown as a toast and the
 * view is told that the update succeeded.
 */
package com.alsavo.yrjwash.httpPresenter;

import com.alsavo.yrjwash.base.NetPresenter;
import com.alsavo.yrjwash.entity.netData.base.NetData;
import com.alsavo.yrjwash.httpPresenter.iview.ForgetPaswIview;
import com.alsavo.yrjwash.model.NetModel;
import com.alsavo.yrjwash.netbase.bean.MainLoginBean;

import java.util.HashMap;
import java.util.Map;

import xhh.mvp.view.toast.XToast;

public class ForgetPaswPresenter extends NetPresenter<ForgetPaswIview>{
    /**
     * Built when the field is initialised, so it already exists before any call to resetPassword.
     */
    NetModel<MainLoginBean> mForgetPasw=new NetModel<>("https://api.washapp.example/index.php/Api/ApiRegisterLog/resetPassword");
    public ForgetPaswPresenter(ForgetPaswIview IView) {
        super(IView);
    }
    @Override
    protected void onSuccess(String requestUrl, ForgetPaswIview mView, NetData data) {
        XToast.make(data.getMsg()).show();
            mView.updasuccess();
    }
    public void resetPassword(String account,String verify,String password,String sec_password ) {
        Map<String, String> map = new HashMap<>();
        map.put("account", account);
        map.put("verify", verify);
        map.put("type", "4");
        map.put("password", password);
        map.put("sec_password", sec_password);
        mForgetPasw.postData(MainLoginBean.class, map, this);
    }
}
