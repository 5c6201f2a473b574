/*
 * Lets the user request a refund to an account they type in. A three-item spinner picks the payout
 * channel; its position sets the hint label and, on submit, a numeric type code. After a
 * confirmation dialog, the stored user id, that code and the trimmed account go to
 * CashRefundPresenter. The presenter reports back through cashRefundSuccess, which closes the
 * screen. create builds the spinner adapter over the list that prepare fills.
 */
package com.alsavo.yrjwash.activity.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.othershe.nicedialog.XDialog;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.adapter.StringSpAdapter;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.httpPresenter.CashRefundPresenter;
import com.alsavo.yrjwash.httpPresenter.iview.CashRefundIView;
import com.alsavo.yrjwash.model.sp.UserSp;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import xhh.mvp.view.toast.XToast;

public class CashRefundActivity extends BaseActivity implements CashRefundIView{

    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.TvEnter)
    TextView TvEnter;
    @BindView(R.id.EditText)
    EditText EditText;
    @BindView(R.id.textView)
    TextView textView;
    /**
     * Spinner labels. Their index is the position that onItemSelected stores in mSelected and that
     * enter maps to a type code, so reordering them changes which code is sent for each label.
     */
    List<String> list = new ArrayList<>();
    private StringSpAdapter mStringSpAdapter;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_cash_refund;
    }

    @Override
    protected void prepare() {
        super.prepare();
        list.add("支付宝");
        list.add("微信");
        list.add("银行卡");
    }
    private CashRefundPresenter mCashRefundPresenter;
    /**
     * Last spinner position. It starts at 0, matching the first label, and enter reads it when the
     * submit button is tapped.
     */
    private int mSelected = 0;

    @Override
    protected void create(Bundle savedInstanceState) {
        addTitleName("申请退款");
        mCashRefundPresenter = new CashRefundPresenter(this);
        mStringSpAdapter = new StringSpAdapter(list, this);
        spinner.setAdapter(mStringSpAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stored here so that both the hint below and the later refund type code follow
                // the same position.
                mSelected = position;
                switch (position) {
                    case 0:
                        textView.setText("请输入支付宝退款账号");
                        break;
                    case 1:
                        textView.setText("请输入微信退款账号");
                        break;
                    case 2:
                        textView.setText("请输入银行卡退款账号");
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                textView.setText("请输入退款账号");
            }
        });
    }

    @OnClick({R.id.TvEnter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.TvEnter:
                enter();
                break;
        }
    }

    /**
     * Set by enter and read later, when the dialog's confirm button runs after enter has already
     * returned.
     */
    private String reback_type;
    private void  enter(){
        // Final so the dialog callback sends exactly the trimmed text shown in the dialog title;
        // an empty or blank entry stops here with an error toast.
        final String trim = EditText.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            XToast.makeImg("请输入退款账号").errorImg().show();
            return;
        }

        // Maps the position to a 1-based code, e.g. position 2 (the third label) becomes "3"; "0"
        // remains only for a position outside 0 to 2.
        reback_type  = "0";
        switch (mSelected){
            case 0:
                reback_type = "1";
                break;
            case 1:
                reback_type = "2";
                break;
            case 2:
                reback_type = "3";
                break;

        }

        XDialog.newDialog()
                .setTitle("退款账号：\n" + trim + "\n确认退款？")
                .setBtn1("确定", new XDialog.OnButtonClick() {
                    @Override
                    public void buttonClick(View v) {
                        // The request is sent only on confirm; the cancel button just dismisses
                        // the dialog.
                        mCashRefundPresenter.cashRefund(UserSp.getInstance().getKEY_USER_ID(),reback_type,trim);
                    }
                })
                .setBtn2("取消")
                .show2bNoMsg(getSupportFragmentManager());

    }

    @Override
    public void cashRefundSuccess() {
        // Called by the presenter once the refund request succeeds; the activity simply closes.
        finish();
    }
}
