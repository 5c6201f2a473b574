/*
 * Four TextViews, tvL1 to tvR2, show the fault names. MalfunctionMachine handles their ticking and
 * reports back through machineDataIsComplete, with the number ticked, and
 * onStateChangenotification, to redraw. submit() reads the checked codes from the helper, maps
 * them to the shown words and hands a form map to TroublePresenter. The presenter answers through
 * the TroubleView methods showFaults and finishActivity.
 */
package com.alsavo.yrjwash.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.entity.bean.Trouble;
import com.alsavo.yrjwash.httpPresenter.TroublePresenter;
import com.alsavo.yrjwash.httpPresenter.iview.TroubleView;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.viewHelper.MalfunctionMachine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xhh.mvp.view.toast.XToast;

/**
 * 故障反馈 of the bound machine (machine page): the user ticks one or more of the four fixed machine
 * faults (MalfunctionMachine, views tv_l1, tv_l2, tv_r1, tv_r2), may add a description, and sends
 * them to Api/trouble/submit; the screen closes once the server has them. The merchant's name comes
 * from Api/trouble/index.
 */
public class TroubleSubmitActivity extends BaseActivity implements TroubleView, MalfunctionMachine.MalfunctionMachineCallBack {

    TextView tvL1;
    TextView tvL2;
    TextView tvR1;
    TextView tvR2;
    TextView troubleMerchantTv;
    EditText troubleContentEt;
    TextView troubleSubmitTv;

    /**
     * Created in prepare(). create() and submit() both use it.
     */
    private TroublePresenter mTroublePresenter;
    /**
     * Built with this activity and reports ticks back to it through the callback set in create().
     */
    private MalfunctionMachine mMalfunctionMachine;
    /**
     * Number of ticked faults last reported by the helper, 0 until it reports.
     */
    private int mSelectNum = 0;

    @Override
    protected void prepare() {
        super.prepare();
        mTroublePresenter = new TroublePresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_trouble_submit;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        addBack();
        addTitleName("故障反馈");
        tvL1 = (TextView) findViewById(R.id.tv_l1);
        tvL2 = (TextView) findViewById(R.id.tv_l2);
        tvR1 = (TextView) findViewById(R.id.tv_r1);
        tvR2 = (TextView) findViewById(R.id.tv_r2);
        troubleMerchantTv = (TextView) findViewById(R.id.trouble_merchant_tv);
        troubleContentEt = (EditText) findViewById(R.id.trouble_content_et);
        troubleSubmitTv = (TextView) findViewById(R.id.trouble_submit_tv);
        mMalfunctionMachine = new MalfunctionMachine(this);
        mMalfunctionMachine.setMalfunctionMachineCallBack(this);
        troubleSubmitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // With mSelectNum still 0, this first call draws the button at half opacity.
        onStateChangenotification();
        // Only the merchant name of the answer is used: the faults of this screen are fixed.
        mTroublePresenter.getTrouble();
    }

    private void submit() {
        List<String> checked = mMalfunctionMachine.getCheckedMachineList();
        if (checked.isEmpty()) {
            // Stops here, so the server is never sent an empty faults value.
            XToast.makeImg("请选择故障类型").errorImg().show();
            return;
        }
        // The helper gives the checked options in no fixed order; they are sent in screen order,
        // by the words the user saw.
        StringBuilder faults = new StringBuilder();
        // Codes as the helper returns them, paired by index with the views that show their words.
        String[] types = {"L1", "L2", "R1", "R2"};
        TextView[] views = {tvL1, tvL2, tvR1, tvR2};
        for (int i = 0; i < types.length; i++) {
            if (checked.contains(types[i])) {
                if (faults.length() > 0) {
                    faults.append(",");
                }
                // Example: if L1 and R1 are checked, the value is the text of tvL1, a comma, then
                // the text of tvR1.
                faults.append(views[i].getText().toString());
            }
        }
        Map<String, String> map = new HashMap<>();
        // The account id and token from the stored login go with the request, and source is the
        // fixed "5".
        map.put("m_id", UserSp.getInstance().getKEY_USER_ID());
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        map.put("faults", faults.toString());
        // The description is trimmed and may be empty.
        map.put("content", troubleContentEt.getText().toString().trim());
        showLoading();
        mTroublePresenter.submitTrouble(map);
    }

    @Override
    public void machineDataIsComplete(int selectNum) {
        // Only stores the count. The button's look changes when onStateChangenotification runs.
        mSelectNum = selectNum;
    }

    @Override
    public void onStateChangenotification() {
        // The send button looks active once a fault is ticked.
        troubleSubmitTv.setAlpha(mSelectNum > 0 ? 1f : 0.5f);
    }

    /**
     * Shows whose machines the report goes to; the server's fault list is for the customer-service
     * report (NetTroubleSubmitActivity).
     */
    @Override
    public void showFaults(List<Trouble.DataBean.FaultsBean> mFaultsBeanList, String orderMsg) {
        // A null or empty merchant name leaves the label blank.
        troubleMerchantTv.setText(TextUtils.isEmpty(orderMsg) ? "" : orderMsg);
    }

    @Override
    public void finishActivity() {
        // Part of TroubleView, and the only place this screen closes itself after a send.
        finish();
    }
}
