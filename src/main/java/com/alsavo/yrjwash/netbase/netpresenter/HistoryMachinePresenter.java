/*
 * Loads the user's bound-machine history one page at a time, and rebinds or unbinds a machine.
 * getHistoryMachine starts again at page 1. aDdgetHistoryMachine asks for the page held in
 * pageIndex. onSuccess either replaces or grows mHistoryData and pushes it to the view. The three
 * NetModels share one callback, and onSuccess tells their responses apart by matching the request
 * URL.
 */
package com.alsavo.yrjwash.netbase.netpresenter;

import com.alsavo.yrjwash.base.NetPresenter;
import com.alsavo.yrjwash.entity.netData.base.NetData;
import com.alsavo.yrjwash.model.NetModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.DataBeandata;
import com.alsavo.yrjwash.netbase.bean.HistoryMachineBean;
import com.alsavo.yrjwash.netbase.iview.HistoryMachineIView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xhh.mvp.view.toast.XToast;

public class HistoryMachinePresenter extends NetPresenter<HistoryMachineIView> {
    /**
     * The accumulated rows across all loaded pages. The same list object is passed to the view on
     * every update.
     */
    private List<HistoryMachineBean.DataBean> mHistoryData = new ArrayList<>();

    /**
     * The page number to send next. getHistoryMachine sets it to 1, and it moves forward only
     * after a successful load.
     */
    private int pageIndex;

    private NetModel<HistoryMachineBean> mHistoryMachineBean = new NetModel<>("https://www.washapp.example/index.php/Api/ApiIndex/getBindMachineList");
    private NetModel<DataBeandata> mReDataBeandata = new NetModel<>("https://www.washapp.example/index.php/Api/ApiIndex/chooseMachineList");
    private NetModel<DataBeandata> mUnDataBeandata = new NetModel<>("https://www.washapp.example/index.php/Api/ApiIndex/unBindMachine");
    public HistoryMachinePresenter(HistoryMachineIView historyMachineIView) {
        super(historyMachineIView);
    }

    @Override
    protected void onSuccess(String url, HistoryMachineIView mView, NetData data) {
        // Each case string must equal the URL given to the matching NetModel, or that response is
        // ignored. Results are read from the model, not from data.
        switch (url) {
            case "https://www.washapp.example/index.php/Api/ApiIndex/getBindMachineList":
                List<HistoryMachineBean.DataBean> historyData = mHistoryMachineBean.getData().getData();
                // First page: the index becomes 2 and old rows are cleared. The view is updated
                // even when historyData is null, so a refresh with no results shows an empty list.
                if (pageIndex == 1) {
                    pageIndex++;
                    mHistoryData.clear();
                    if (historyData != null) {
                        mHistoryData.addAll(historyData);
                    }
                    mView.updateAdapterData(mHistoryData);
                } else {
                    // Later pages: a non-empty page 2 is appended and the index becomes 3. A null
                    // or empty page leaves the index unchanged, so the next aDdgetHistoryMachine
                    // asks for the same page again.
                    if (historyData != null && historyData.size() != 0) {
                        pageIndex++;
                        mHistoryData.addAll(historyData);
                        mView.updateAdapterData(mHistoryData);
                    } else {

                        XToast.makeImg("没有更多咯").show();
                        mView.setNotMore();
                    }
                }
                break;
            case "https://www.washapp.example/index.php/Api/ApiIndex/chooseMachineList":
                mView.updateReBindingMachine();
                break;
            case "https://www.washapp.example/index.php/Api/ApiIndex/unBindMachine":
                XToast.makeImg("解绑成功").show();
                mView.updateUnBindingMachine();
                break;
        }
    }

    /**
     * Resets paging before sending, so the response is handled as a fresh first page.
     */
    public void getHistoryMachine(String m_id) {

        pageIndex = 1;
        Map<String, String> params = new HashMap<>();
        params.put("m_id", m_id);
        params.put("p", pageIndex + "");
        params.put("tk", UserSp.getInstance().getToken());
        params.put("source", "5");
        mHistoryMachineBean.postData(HistoryMachineBean.class, params, this);
    }

    /**
     * Sends the current pageIndex without changing it. Run getHistoryMachine first; otherwise the
     * index is still 0 and the reply is treated as a later page.
     */
    public void aDdgetHistoryMachine(String m_id) {
        Map<String, String> params = new HashMap<>();
        params.put("m_id", m_id);
        params.put("p", pageIndex + "");
        params.put("tk", UserSp.getInstance().getToken());
        params.put("source", "5");
        mHistoryMachineBean.postData(HistoryMachineBean.class, params, this);
    }

    /**
     * On success the view is only told to refresh. The response body is not read.
     */
    public void reBindingMachine(String m_id, String goods_id) {
        Map<String, String> params = new HashMap<>();
        params.put("m_id", m_id);
        params.put("goods_id", goods_id);
        params.put("tk", UserSp.getInstance().getToken());
        params.put("source", "5");
        mReDataBeandata.postData(DataBeandata.class, params, this);

    }

    /**
     * Success shows a toast and then tells the view to refresh its unbound state.
     */
    public void unBindingMachine(String m_id, String goods_id) {
        Map<String, String> params = new HashMap<>();
        params.put("m_id", m_id);
        params.put("goods_id", goods_id);
        params.put("tk", UserSp.getInstance().getToken());
        params.put("source", "5");
        mUnDataBeandata.postData(DataBeandata.class, params, this);

    }
}
