/*
 * Runs the first step of a password reset. It checks an account and its verification code with the
 * server and, if the reply carries a member id, passes that id to the view for the next step.
 */
package com.alsavo.yrjwash.httpPresenter;

import android.util.Log;

import com.alsavo.yrjwash.base.HttpPresenter;
import com.alsavo.yrjwash.entity.bean.ResetAccount;
import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;
import com.alsavo.yrjwash.httpPresenter.iview.ResetAccountView;
import com.alsavo.yrjwash.model.HttpModel;

import java.util.HashMap;
import java.util.Map;

/*
* 重置密码，验证有效性（获取的验证码是否有效）
*
* */
public class ResetAccountPresenter extends HttpPresenter<ResetAccountView> {

    private HttpModel<ResetAccount> mModel;

    public ResetAccountPresenter(ResetAccountView iView) {
        super(iView);
    }

    @Override
    public void onCreatePresenter(ResetAccountView resetAccountView) {
        mModel = new HttpModel<>();
    }

    @Override
    protected void onSuccess(String requestUrl, ResetAccountView mView, BaseDataBean data) {

        String m_id = mModel.getData().getData().getM_id();

        // A success reply without m_id is logged as an error together with the request URL and
        // stops here, so resetAccountNext is never called.
        if (m_id == null){
            Log.e("ResetAccountPresenter", "onSuccess: 粗大事了！快与后台人员联系，返回成功却没有m_id" + "\n接口地址：" + requestUrl);
            return;
        }

        mView.resetAccountNext(m_id);
    }

    public void ResetAccount(String account, String verify) {

        Map<String, String> map = new HashMap<>();
        map.put("account", account);
        map.put("verify", verify);
        // Only account and verify are sent; no token or source field goes with this request.
        mModel.postData(ResetAccount.class, "https://www.laundry-api.example/index.php/Api/RegisterLog/resetaccount", map, this);
    }
}
