/*
 * Fetches and updates the member's profile. memberInfo shows loading and posts to the member info
 * endpoint through a model kept for the presenter's lifetime. modify_member_info posts an edit
 * through a new model built for each call, and the inner Builder collects the fields to send. Both
 * replies come to onSuccess, which branches on the request URL and then dismisses loading in
 * either case.
 */
package com.alsavo.yrjwash.httpPresenter;

import com.alsavo.yrjwash.base.HttpPresenter;
import com.alsavo.yrjwash.entity.bean.MemberInfoBean;
import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;
import com.alsavo.yrjwash.httpPresenter.iview.MemberInfoIView;
import com.alsavo.yrjwash.model.HttpModel;
import com.alsavo.yrjwash.model.sp.UserSp;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import xhh.mvp.view.toast.XToast;

public class MemberInfoPresenter extends HttpPresenter<MemberInfoIView> {
    private HttpModel<MemberInfoBean> mMemberInfoBeanHttpModel;

    public MemberInfoPresenter(MemberInfoIView mView) {
        super(mView);
    }

    @Override
    public void onCreatePresenter(MemberInfoIView memberInfoIView) {
        mMemberInfoBeanHttpModel = new HttpModel<>("https://www.washapp.example/index.php/Api/Member/memberInfo");
    }

    @Override
    protected void onSuccess(String url, MemberInfoIView mView, BaseDataBean baseDataBean) {
        // The URL tells which request finished: an edit reply only shows its server message, while
        // a profile reply is read, typed, from the kept model and handed to the view.
        switch (url) {
            case "https://www.washapp.example/index.php/Api/Member/modifyMemberInfoNew":
                XToast.makeImg(baseDataBean.getMessage()).show();
                break;
            case "https://www.washapp.example/index.php/Api/Member/memberInfo":
                MemberInfoBean.DataBean bean = mMemberInfoBeanHttpModel.getData().getData();
                mView.updataMemberInfoBean(bean);
                break;
        }
        mView.dismissLoading();
    }

    public void memberInfo(String m_id) {
        mView().showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");

        mMemberInfoBeanHttpModel.postData(MemberInfoBean.class, map, this);
    }

    /**
     * This model is local and not stored, so the cancel in onDestroy covers only the profile
     * request.
     */
    public void modify_member_info(Map map) {
        HttpModel<BaseDataBean> model =
                new HttpModel("https://www.washapp.example/index.php/Api/Member/modifyMemberInfoNew");
        model.postData(BaseDataBean.class, map, this);
    }

    @Override
    public void onDestroy() {
        mView().dismissLoading();
        super.onDestroy();
        mMemberInfoBeanHttpModel.cancel();
    }

    public Builder createBuilder() {
        return new Builder();
    }

    /**
     * A non-static inner class, so modify can call the enclosing presenter's modify_member_info
     * and return the presenter for chaining.
     */
    public class Builder {
        String m_id;
        String nickname;
        File head_pic;
        String sex;

        public Builder m_id(String m_id) {
            this.m_id = m_id;
            return this;
        }

        public Builder nickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public Builder head_pic(File head_pic) {
            this.head_pic = head_pic;
            return this;
        }

        /**
         * Display values are mapped to codes: "男" becomes "1" and "女" becomes "2". Any other
         * value, including one that is already a code, is kept as given.
         */
        public Builder sex(String sex) {
            if ("男".equals(sex)) {
                sex = "1";
            } else if ("女".equals(sex)) {
                sex = "2";
            }
            this.sex = sex;
            return this;
        }

        /**
         * m_id is required and is checked only here, throwing IllegalArgumentException when unset.
         * Other fields go in only when set, so setting just m_id and sex "女" yields m_id plus sex
         * "2". The picture stays a File object in the map.
         */
        public Map<String, Object> build() {
            Map<String, Object> params = new HashMap<>();
            if (this.m_id == null) throw new IllegalArgumentException("m_id不能为空");
            params.put("m_id", m_id);
            if (this.nickname != null) params.put("nickname", nickname);
            if (this.head_pic != null) params.put("head_pic", head_pic);
            if (this.sex != null) params.put("sex", sex);
            return params;
        }

        public MemberInfoPresenter modify() {
            Map<String, Object> params = build();
            modify_member_info(params);
            return MemberInfoPresenter.this;
        }
    }
}
