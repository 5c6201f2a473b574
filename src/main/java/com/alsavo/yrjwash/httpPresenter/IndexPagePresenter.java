/*
 * Loads the home page state for a member and fetches a repair link. indexPage and getRepairUrl
 * each post the member id, the stored token and a fixed source value through their own HTTP model.
 * onSuccess routes on the request URL, so each response goes to its own handler. The index path
 * stores the parsed page, then pushes to the view, in this order: machine state, school or brand
 * name, discount info, deposit, the free flag, recharge options and adverts.
 */
package com.alsavo.yrjwash.httpPresenter;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.alsavo.yrjwash.base.HttpPresenter;
import com.alsavo.yrjwash.entity.bean.GetRepairUrl;
import com.alsavo.yrjwash.entity.bean.IndexPage;
import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;
import com.alsavo.yrjwash.httpPresenter.iview.IndexPageView;
import com.alsavo.yrjwash.model.HttpModel;
import com.alsavo.yrjwash.model.sp.UserSp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xhh.mvp.view.toast.XToast;

public class IndexPagePresenter extends HttpPresenter<IndexPageView> {
    private HttpModel<IndexPage> mIndexPageHttpModel;
    /**
     * Holds the last parsed home page response and is replaced on each successful indexPage
     * request.
     */
    private IndexPage indexPageData;
    private HttpModel<GetRepairUrl> mGetRepairUrlHttpModel;


    public IndexPagePresenter(IndexPageView indexPageView) {
        super(indexPageView);
    }

    @Override
    public void onCreatePresenter(IndexPageView indexPageView) {
        mIndexPageHttpModel = new HttpModel<>("https://api.washapp.example/index.php/Api/Index/indexPage");
        mGetRepairUrlHttpModel = new HttpModel<>("https://api.washapp.example/index.php/Api/Trouble/GetRepairUrl");
    }

    @Override
    protected void onSuccess(String requestUrl, IndexPageView mView, BaseDataBean data) {
        // The case labels must match the URLs given to the models in onCreatePresenter exactly; a
        // response from any other URL falls through and is ignored.
        switch (requestUrl) {
            case "https://api.washapp.example/index.php/Api/Index/indexPage":
                index(mView);
                break;
            case "https://api.washapp.example/index.php/Api/Trouble/GetRepairUrl":
                // The repair link is read from the model's stored result and handed to the view's
                // toWeb.
                mView.toWeb(mGetRepairUrlHttpModel.getData().getData().getRepair_url());
                break;
        }
    }

    public void getRepairUrl(String m_id) {
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        mGetRepairUrlHttpModel.postData(GetRepairUrl.class, map, this);
    }

    private void index(IndexPageView mView) {
        indexPageData = mIndexPageHttpModel.getData();
        IndexPage.DataBean.MachineStateBean machineStateBean = indexPageData.getData().getMachine_state();
        mView.refreshMachineState(machineStateBean);

        // No bound machine: show the default brand name instead of a school
        String goods_id = machineStateBean.getGoods_id();
        // A goods id that is null, empty or "0" counts as no bound machine.
        if (TextUtils.isEmpty(goods_id) || "0".equals(goods_id)) {
            mView.updataSchool("示例品牌");
        } else {
            // The school field is re-parsed with Gson from its string form into SchoolBeanX. That
            // only happens when a machine is bound.
            IndexPage.DataBean.MachineStateBean.SchoolBeanX schoolBeanX = new Gson().fromJson(machineStateBean.getSchool().toString(), IndexPage.DataBean.MachineStateBean.SchoolBeanX.class);
            String school_name = schoolBeanX.getSchool_name();
            Log.e("IndexPagePresenter", "index: 修改地址"  );
            mView.updataSchool(school_name);
        }

        IndexPage.DataBean.DisInfoBean dis_info = indexPageData.getData().getDis_info();
        mView.refreshDisInfo(dis_info);

        IndexPage.DataBean.CashPledgeBean cash_pledge = indexPageData.getData().getCash_pledge();
        mView.refreshCashPledge(cash_pledge);

        int is_free = indexPageData.getData().getIs_free();
        // The flag arrives as an int. Only 1 counts as free; any other value counts as not free.
        mView.refreshIsFree(is_free == 1);

        List<IndexPage.DataBean.MerchantRechargeBean> merchant_recharge = indexPageData.getData().getMerchant_recharge();
        // When the recharge list is null or empty, a toast is shown and the view's recharge
        // options are left untouched.
        if (merchant_recharge == null || merchant_recharge.size() <= 0) {
            XToast.makeImg("未绑定洗衣机").show();
        } else {
            mView.refreshMerchantRecharge(merchant_recharge);
        }


        List<IndexPage.DataBean.AdvertBean> advert = indexPageData.getData().getAdvert();
        mView.refreshAdvert(advert);
    }

    public void indexPage(String m_id) {
        Map<String, String> map = new HashMap<>();
        map.put("m_id", m_id);
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        mIndexPageHttpModel.postData(IndexPage.class, map, this);
    }
}
