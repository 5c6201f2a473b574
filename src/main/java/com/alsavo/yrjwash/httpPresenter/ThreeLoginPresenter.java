/*
 * Sends a third-party login (WeChat, QQ or Weibo) and, on success, saves the returned session and
 * routes the view. Every public login method ends in threeLogin(String, String, String, String).
 * That method builds a four-field form map and posts it through the one NetModel created in
 * onCreatePresenter. onSuccess then reads the parsed ThreeLoginBean back from that same model, not
 * from its NetData argument. It writes login state to UserSp, registers push alias and tag, and
 * chooses a navigation target. The model must be created in onCreatePresenter before any login
 * call, because threeLogin dereferences it.
 */
package com.alsavo.yrjwash.httpPresenter;

import com.alsavo.yrjwash.base.NetPresenter;
import com.alsavo.yrjwash.entity.bean.ThreeLoginBean;
import com.alsavo.yrjwash.entity.localdata.ThreeLoginDeta;
import com.alsavo.yrjwash.entity.netData.base.NetData;
import com.alsavo.yrjwash.httpPresenter.iview.ThreeLoginIView;
import com.alsavo.yrjwash.model.NetModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.threeApi.JPush.JpushUtil;

import java.util.HashMap;
import java.util.Map;

import xhh.mvp.view.toast.XToast;

public class ThreeLoginPresenter extends NetPresenter<ThreeLoginIView> {
    /**
     * Used by every login variant; onSuccess takes the parsed response from its getData() rather
     * than from the callback argument.
     */
    private NetModel<ThreeLoginBean> mThreeLoginBeanHttpModel;

    public ThreeLoginPresenter(ThreeLoginIView mMVPView) {
        super(mMVPView);
    }

    @Override
    public void onCreatePresenter(ThreeLoginIView mMVPView) {
        mThreeLoginBeanHttpModel = new NetModel<>("https://www.washservice.example/index.php/Api/ApiRegisterLog/threeLoginTest");
    }

    @Override
    protected void onSuccess(String requestUrl, ThreeLoginIView mView, NetData data) {
        // The typed bean comes from the model; the NetData parameter is not read.
        ThreeLoginBean.DataBean dataBean = mThreeLoginBeanHttpModel.getData().getData();
        String perfect = dataBean.getPerfect();
        int account_style = dataBean.getAccount_style();

        // Login flag, user id and token are stored before any navigation, so the screen opened
        // below already sees a logged-in user.
        UserSp.getInstance().setKEY_IS_LOGIN(true);
        UserSp.getInstance().setKEY_USER_ID(dataBean.getM_id());
        UserSp.getInstance().setToken(dataBean.getToken());

        //设置推送别名与标签
        JpushUtil.setAlias(dataBean.getM_id());
        // Alias and tag are both set to the member id.
        JpushUtil.addTag(dataBean.getM_id());

        UserSp.getInstance().setACCOUNT_STYLE(account_style); //账号类型
        // The account is saved only when account_style is 1; for any other style the previously
        // stored account value is left untouched.
        if (account_style == 1) {
            UserSp.getInstance().setKEY_USER_ACCOUNT(dataBean.getAccount());
        }
        UserSp.getInstance().setPASSWORD_STYLE(dataBean.getPassword_style()); //密码类型
        UserSp.getInstance().setHEAD_PIC_URL(dataBean.getHead_pic());//头像
        // perfect "1" takes precedence: updaperfection runs whatever account_style is. Any other
        // perfect value falls through to account_style. 0 asks for phone binding, 1 shows the
        // server message and goes home, and other values neither toast nor navigate. Example:
        // perfect "0" with account_style 1 shows getMsg() and calls toHome().
        switch (perfect) {
            case "1":
                mView.updaperfection();
                XToast.make(mThreeLoginBeanHttpModel.getData().getMsg()).show();
                break;
            default:
                switch (account_style) {
                    case 0:
                        XToast.makeImg("请绑定手机号").show();
                        mView.toBindPhone();
                        break;
                    case 1:
                        XToast.make(mThreeLoginBeanHttpModel.getData().getMsg()).show();
                        mView.toHome();
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * 微博登录
     * @param open_id    用户id
     * @param nickname   用户昵称
     * @param head_pic   用户头像
     * */
    public void weiboLogin(String open_id, String nickname, String head_pic) {
        // The open_type codes used are "3" here, "2" for QQ and "1" for WeChat, sent as strings.
        String open_type = "3";
        threeLogin(open_id, open_type, nickname, head_pic);
    }

    /**
     * QQ登录
     * @param loginDeta   登录实体类
     * */
    public void QQLogin(ThreeLoginDeta loginDeta) {
        // Unpacks the entity but ignores its open_type, always sending QQ's "2".
        QQLogin(loginDeta.getOpen_id(), loginDeta.getNickname(), loginDeta.getHead_pic());
    }

    /**
     * QQ登录
     * @param open_id    用户id
     * @param nickname   用户昵称
     * @param head_pic   用户头像
     * */
    public void QQLogin(String open_id, String nickname, String head_pic) {
        String open_type = "2";
        threeLogin(open_id, open_type, nickname, head_pic);
    }

    /**
     * 微信登录
     * @param open_id    用户id
     * @param nickname   用户昵称
     * @param head_pic   用户头像
     * */
    public void wxLogin(String open_id, String nickname, String head_pic) {
        String open_type = "1";
        threeLogin(open_id, open_type, nickname, head_pic);
    }

    /**
     * 第三方登录
     * @param loginDeta   登录实体类
     * */
    public void threeLogin(ThreeLoginDeta loginDeta) {
        // Unlike QQLogin(ThreeLoginDeta), this overload forwards the entity's own open_type.
        threeLogin(loginDeta.getOpen_id(), loginDeta.getOpen_type(), loginDeta.getNickname(), loginDeta.getHead_pic());
    }

    /**
     * 第三方登录
     * @param open_id    用户id
     * @param open_type  登录类型
     * @param nickname   用户昵称
     * @param head_pic   用户头像
     * */
    public void threeLogin(String open_id, String open_type, String nickname, String head_pic) {
        // HashMap accepts null values, so a missing nickname or head_pic is stored as null; how it
        // is then sent depends on NetModel.
        Map<String, String> map = new HashMap<>();
        map.put("open_id", open_id);
        map.put("open_type", open_type);
        map.put("nickname", nickname);
        map.put("head_pic", head_pic);

        // Passes this presenter as the callback, so the response comes back into onSuccess.
        mThreeLoginBeanHttpModel.postData(ThreeLoginBean.class, map, this);
    }


}
