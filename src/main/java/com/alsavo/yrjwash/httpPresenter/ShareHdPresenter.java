/*
 * Fetches the current share campaign for a member and records which share type the member used.
 * fetch and submitShareType each post through their own model. onSuccess switches on requestUrl
 * and handles only the shareHd reply, turning it into a ShareData for the view when sharing is
 * switched on. onDestroy cancels the fetch model after the base cleanup.
 */
package com.alsavo.yrjwash.httpPresenter;

import com.alsavo.yrjwash.base.HttpPresenter;
import com.alsavo.yrjwash.entity.bean.ShareHdBean;
import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;
import com.alsavo.yrjwash.entity.localdata.ShareData;
import com.alsavo.yrjwash.httpPresenter.iview.ShareHdIView;
import com.alsavo.yrjwash.model.HttpModel;
import com.alsavo.yrjwash.model.sp.UserSp;

import java.util.HashMap;
import java.util.Map;

public class ShareHdPresenter extends HttpPresenter<ShareHdIView> {
    private HttpModel<ShareHdBean> mShareHdBeanHttpModel;
    private HttpModel<BaseDataBean> mSubmitShareTypeModel;

    public ShareHdPresenter(ShareHdIView shareHdIView) {
        super(shareHdIView);
    }

    @Override
    public void onCreatePresenter(ShareHdIView shareHdIView) {
        mShareHdBeanHttpModel = new HttpModel<>("https://www.laundry-api.example/index.php/Api/ThirdParty/shareHd");
        mSubmitShareTypeModel = new HttpModel<>("https://www.laundry-api.example/index.php/Api/ThirdParty/shareRec");
    }

    @Override
    protected void onSuccess(String requestUrl, ShareHdIView mView, BaseDataBean data) {
        // The shareRec address has no case, so a successful submitShareType produces no view call.
        switch (requestUrl) {
            case "https://www.laundry-api.example/index.php/Api/ThirdParty/shareHd":
                ShareHdBean.DataBean shareHdPBean = mShareHdBeanHttpModel.getData().getData();

                String share = shareHdPBean.getShare();

                // Comparing from the literal side means a null share value just skips the block;
                // any value other than "1" also shows nothing.
                if ("1".equals(share)) {
                    String title = shareHdPBean.getTitle();
                    String description = shareHdPBean.getDescription();
                    String pic = shareHdPBean.getPic();
                    // trim strips surrounding whitespace before the value becomes the share
                    // target; url must be non-null here, since trim is called on it.
                    String url = shareHdPBean.getUrl().trim();
                    String smallpic = shareHdPBean.getSmallpic();
                    // The builder chain maps description to summary and marks the data with share
                    // type "1".
                    ShareData shareData = new ShareData()
                            .title(title)
                            .summary(description)
                            .imageUrl(pic)
                            .goToUrl(url)
                            .smallimageUrl(smallpic)
                            .ShareType("1");
                    String share_img = shareHdPBean.getShare_img();
                    // share_img is passed alongside the ShareData rather than inside it.
                    mView.updataSharehHd(shareData, share_img);
                }
                break;
        }
    }


    public void fetch(String m_id) {
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        mShareHdBeanHttpModel.postData(ShareHdBean.class, map, this);
    }

    public void submitShareType(String m_id, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("type",type);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        mSubmitShareTypeModel.postData(BaseDataBean.class, map, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the fetch model is cancelled; a pending submitShareType request is left to run.
        mShareHdBeanHttpModel.cancel();
    }
}
