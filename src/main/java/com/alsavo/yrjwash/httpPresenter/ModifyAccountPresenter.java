/*
 * Changes the member's account. modifyAccount posts the member id, the new account and the verify
 * value with the stored token and a fixed source value. onSuccess tells the view through
 * modifyAccountSuccess without reading the reply body, so any successful reply counts as done.
 */
package com.alsavo.yrjwash.httpPresenter;

import com.alsavo.yrjwash.base.HttpPresenter;
import com.alsavo.yrjwash.entity.bean.ModifyAccountBean;
import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;
import com.alsavo.yrjwash.httpPresenter.iview.ModifyAccountIView;
import com.alsavo.yrjwash.model.HttpModel;
import com.alsavo.yrjwash.model.sp.UserSp;

import java.util.HashMap;
import java.util.Map;

public class ModifyAccountPresenter extends HttpPresenter<ModifyAccountIView> {
    private HttpModel<ModifyAccountBean> mModifyAccountBeanHttpModel;

    public ModifyAccountPresenter(ModifyAccountIView mView) {
        super(mView);
    }

    @Override
    public void onCreatePresenter(ModifyAccountIView modifyAccountIView) {
        mModifyAccountBeanHttpModel = new HttpModel<>("https://www.washapp.example/index.php/Api/Member/modifyAccount");
    }

    @Override
    protected void onSuccess(String url, ModifyAccountIView mView, BaseDataBean baseDataBean) {
        mView.modifyAccountSuccess();
    }

    /**
     * No field is checked before sending; null or empty values go into the map as given.
     */
    public void modifyAccount(String m_id, String account, String verify) {
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("account", account);
        map.put("verify", verify);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        mModifyAccountBeanHttpModel.postData(ModifyAccountBean.class, map, this);
    }
}
