/*
 * Registers an account with a verification code. On success it stores the returned user data in
 * UserSp and sends the view to the home screen. register posts the fields through
 * mRegisterHttpModel, and onSuccess reads the parsed Register reply back from that model.
 */
package com.alsavo.yrjwash.httpPresenter;

import com.alsavo.yrjwash.base.HttpPresenter;
import com.alsavo.yrjwash.entity.bean.Register;
import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;
import com.alsavo.yrjwash.httpPresenter.iview.AccountLoginView;
import com.alsavo.yrjwash.model.HttpModel;
import com.alsavo.yrjwash.model.sp.UserSp;

import java.util.HashMap;
import java.util.Map;

/*
* 注册账号，成功后保存用户信息并进入首页
*
* */
public class RegisterPresenter extends HttpPresenter<AccountLoginView> {

    private HttpModel<Register> mRegisterHttpModel;

    public RegisterPresenter(AccountLoginView finishActivityView) {
        super(finishActivityView);
    }

    @Override
    public void onCreatePresenter(AccountLoginView finishActivityView) {
        mRegisterHttpModel = new HttpModel<>();
    }

    @Override
    protected void onSuccess(String requestUrl, AccountLoginView mView, BaseDataBean data) {
        Register.DataBean register = mRegisterHttpModel.getData().getData();

        UserSp userSp = UserSp.getInstance();

        // The data is stored before toHome is called, so it is already in UserSp when the home
        // screen is requested. The first argument is true and the two middle arguments are fixed
        // at 1.
        userSp.setData(true,register.getM_id(), register.getAccount(), 1, 1, register.getHead_pic(), register.getToken());
        mView.toHome();
        // Prints the whole reply bean to standard output after navigation has been requested.
        System.out.println("------------------RegisterPresenter 登录成功 register : " + register);

    }

    public void register(String account, String verify, String password) {

        Map<String, String> map = new HashMap<>();
        map.put("account", account);
        map.put("verify", verify);
        map.put("password", password);
        // Sends whatever token UserSp holds at the moment of registration.
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        mRegisterHttpModel.postData(Register.class, "https://www.laundry-api.example/index.php/Api/RegisterLog/register", map, this);
    }
}
