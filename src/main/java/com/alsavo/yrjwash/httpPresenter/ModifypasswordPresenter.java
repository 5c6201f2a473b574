/*
 * Sends a change-password request and, on success, shows the server's message in a smiling toast
 * and tells the view. onCreatePresenter builds the HttpModel for the change-password endpoint.
 * modifypassword posts the form through that model with this presenter as the callback, and the
 * result comes back through the HttpPresenter callbacks, of which only onSuccess is overridden
 * here.
 */
package com.alsavo.yrjwash.httpPresenter;

import com.alsavo.yrjwash.base.HttpPresenter;
import com.alsavo.yrjwash.entity.bean.ModifypasswordBean;
import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;
import com.alsavo.yrjwash.httpPresenter.iview.ModifypasswordIView;
import com.alsavo.yrjwash.model.HttpModel;
import com.alsavo.yrjwash.model.sp.UserSp;

import java.util.HashMap;
import java.util.Map;

import xhh.mvp.view.toast.XToast;

public class ModifypasswordPresenter extends HttpPresenter<ModifypasswordIView>{

    private HttpModel<ModifypasswordBean> mModifypasswordBeanHttpModel;

    public ModifypasswordPresenter(ModifypasswordIView modifypasswordIView) {
        super(modifypasswordIView);
    }

    @Override
    public void onCreatePresenter(ModifypasswordIView modifypasswordIView) {
        // modifypassword posts through this model, so it must be created before that method is
        // called.
        mModifypasswordBeanHttpModel = new HttpModel<>("https://www.laundry-app.example/index.php/Api/Member/Modifypassword");
    }

    @Override
    protected void onSuccess(String requestUrl, ModifypasswordIView mView, BaseDataBean data) {
        //修改密码 成功
        XToast.makeImg(data.getMessage()).smileImg().show();
        // Only the success path notifies the view; failures get only the inherited onError
        // handling, since it is not overridden here.
        mView.modifypasswordSuccess();
    }

    /**
     * 修改密码
     * @param m_id 用户id
     * @param password 旧密码
     * @param new_password 新密码
     */
    public void modifypassword(String m_id,String password,String new_password){
        Map<String,String> map = new HashMap<>();
        map.put("m_id",m_id);
        map.put("password",password);
        map.put("new_password",new_password);
        // Along with the user and password fields, each request carries the stored login token as
        // tk and the fixed source value 5.
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source","5");
        mModifypasswordBeanHttpModel.postData(ModifypasswordBean.class,map,this);
    }


}
