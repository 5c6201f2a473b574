/*
 * Collects a fault report against the user's merchant and sends it. create builds the
 * MalfunctionAppTip grid over the shared mFaults list, dims the send button and asks
 * TroublePresenter for the faults. showFaults fills the list and the merchant line and resets the
 * tick count. The grid reports ticks through appTipDataIsComplete and asks for a button refresh
 * through onStateChangenotification. submit reads the ticked faults back from the grid and puts
 * them into one request map for the presenter, which closes the screen through finishActivity.
 */
package com.alsavo.yrjwash.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.entity.bean.Trouble;
import com.alsavo.yrjwash.httpPresenter.TroublePresenter;
import com.alsavo.yrjwash.httpPresenter.iview.TroubleView;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.viewHelper.MalfunctionAppTip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xhh.mvp.view.toast.XToast;

/**
 * 故障反馈 from customer service: the faults the server offers for the user's merchant
 * (Api/trouble/index) as a grid to tick (MalfunctionAppTip), a description, and sending them to
 * Api/trouble/submit; the screen closes once the server has them.
 */
public class NetTroubleSubmitActivity extends BaseActivity implements TroubleView, MalfunctionAppTip.MalfunctionAppTipCallBack {

    TextView troubleMerchantTv;
    EditText troubleContentEt;
    TextView troubleSubmitTv;

    private TroublePresenter mTroublePresenter;
    private MalfunctionAppTip mMalfunctionAppTip;
    /**
     * Held by the grid helper, so it is refilled in place and never replaced.
     */
    private List<Trouble.DataBean.FaultsBean> mFaults = new ArrayList<>();
    /**
     * The tick count the grid reported last. Only the send button's alpha reads it; submit checks
     * the grid's own ticked list instead.
     */
    private int mSelectNum = 0;

    @Override
    protected void prepare() {
        super.prepare();
        mTroublePresenter = new TroublePresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_net_trouble_submit;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        addBack();
        addTitleName("故障反馈");
        troubleMerchantTv = (TextView) findViewById(R.id.trouble_merchant_tv);
        troubleContentEt = (EditText) findViewById(R.id.trouble_content_et);
        troubleSubmitTv = (TextView) findViewById(R.id.trouble_submit_tv);
        // Made now, with the empty list: the grid is filled at its first layout, or at once by
        // showFaults when it has been laid out already.
        mMalfunctionAppTip = new MalfunctionAppTip(this, mFaults, R.id.trouble_fault_grid);
        mMalfunctionAppTip.setMalfunctionAppTipCallBack(this);
        troubleSubmitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // Run before any data arrives, so the button starts at half alpha.
        onStateChangenotification();
        showLoading();
        mTroublePresenter.getTrouble();
    }

    @Override
    public void showFaults(List<Trouble.DataBean.FaultsBean> mFaultsBeanList, String orderMsg) {
        troubleMerchantTv.setText(orderMsg);
        mFaults.clear();
        if (mFaultsBeanList != null) {
            mFaults.addAll(mFaultsBeanList);
        }
        // Reset together with the new list, so the button dims until the grid reports ticks on it.
        mSelectNum = 0;
        mMalfunctionAppTip.notifyDataSetChanged();
        onStateChangenotification();
    }

    private void submit() {
        List<Trouble.DataBean.FaultsBean> checked = mMalfunctionAppTip.getCheckedFaultsBeanList();
        if (checked.isEmpty()) {
            XToast.makeImg("请选择故障类型").errorImg().show();
            return;
        }
        StringBuilder faults = new StringBuilder();
        for (Trouble.DataBean.FaultsBean bean : checked) {
            // A comma goes only between items: descriptions A and B give A,B, and a single C gives
            // C.
            if (faults.length() > 0) {
                faults.append(",");
            }
            faults.append(bean.getDescr());
        }
        Map<String, String> map = new HashMap<>();
        map.put("m_id", UserSp.getInstance().getKEY_USER_ID());
        map.put("tk", UserSp.getInstance().getToken());
        // source is sent as the fixed value 5, next to the user id and token read from UserSp.
        map.put("source", "5");
        map.put("faults", faults.toString());
        // The description is optional; an empty or blank one is sent as an empty string.
        map.put("content", troubleContentEt.getText().toString().trim());
        showLoading();
        mTroublePresenter.submitTrouble(map);
    }

    @Override
    public void appTipDataIsComplete(int selectNum, int position) {
        // Only stores the count and ignores position; the button changes only when
        // onStateChangenotification is called.
        mSelectNum = selectNum;
    }

    @Override
    public void onStateChangenotification() {
        // The send button looks active once a fault is ticked.
        troubleSubmitTv.setAlpha(mSelectNum > 0 ? 1f : 0.5f);
    }

    @Override
    public void finishActivity() {
        finish();
    }
}
