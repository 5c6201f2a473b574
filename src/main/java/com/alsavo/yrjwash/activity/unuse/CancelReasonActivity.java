/*
 * Cancels a reservation. It loads the cancellation reasons through CancelReasonPresenter and lets
 * the user pick one and optionally type extra text. After the user confirms in a dialog, it posts
 * the cancellation for the order_sn passed in the intent. create shows loading and requests the
 * reasons, updateRefreshUI fills the list and preselects the first reason, and row taps change the
 * selection. onViewClicked checks the input and opens the dialog, and updateUI closes the screen
 * once the cancel succeeds.
 */
package com.alsavo.yrjwash.activity.unuse;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.othershe.nicedialog.XDialog;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.adapter.ReasonAdapter;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.entity.bean.AllReasonBean;
import com.alsavo.yrjwash.httpPresenter.CancelReasonPresenter;
import com.alsavo.yrjwash.httpPresenter.iview.CancelReasonIView;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.util.Utils;
import com.alsavo.yrjwash.view.BaseListView;

import java.util.ArrayList;
import java.util.List;

import xhh.mvp.view.toast.XToast;

/*取消预约 的理由*/
public class CancelReasonActivity extends BaseActivity implements CancelReasonIView {

    BaseListView baseListView;
    EditText etContent;
    TextView submit;
    /**
     * The same list object is passed to ReasonAdapter, so rows are appended here rather than the
     * list being replaced. The adapter shows new rows after notifyDataSetChanged.
     */
    private List<AllReasonBean.DataBean.ListBean> mListData=new ArrayList<>();
    private ReasonAdapter mReasonAdapter;
    private int selectIndex;
    /**
     * Message text from the reason response, shown in the confirm dialog. It stays null until
     * updateRefreshUI runs.
     */
    private String desc;
    private CancelReasonPresenter mCancelReasonPresenter;
    /**
     * reason_id and reason hold the current selection and are always assigned together. Both stay
     * null until the list arrives or a row is tapped.
     */
    private String reason_id;
    private String order_sn;
    private String reason;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_reason_cancel;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        addTitleName("取消预约");
        baseListView = (BaseListView) findViewById(R.id.base_list_view);
        etContent = (EditText) findViewById(R.id.et_content);
        submit = (TextView) findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked();
            }
        });
        mCancelReasonPresenter=new CancelReasonPresenter(this);
        mReasonAdapter = new ReasonAdapter(this,mListData);
        baseListView.setAdapter(mReasonAdapter);
        baseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //选中当前条目
                mReasonAdapter.setChangePosition(position);
                mReasonAdapter.notifyDataSetChanged();
                selectIndex=position;

                // position indexes mListData directly because the adapter shows this same list.
                reason_id = mListData.get(position).getReason_id();
                reason = mListData.get(position).getReason();
            }
        });

        showLoading();
        mCancelReasonPresenter.postReason();
    }

    /**
     * order_sn is read here, after super.onCreate. It is used only when the dialog's confirm
     * button posts the cancel.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        order_sn = getIntent().getStringExtra("order_sn");
        ButterKnife.bind(this);
    }

    public void onViewClicked() {
        String content = etContent.getText().toString();
        // This runs first because reason is set together with reason_id. Once a reason id exists,
        // the comparison below has a value.
        if (Utils.isEmpty(reason_id)){
            XToast.make("请选择原因!").show();
            return;
        }
        // Typed text is required only when the chosen reason is "其他". For any other reason the
        // text box may stay empty.
        if (reason.equals("其他") && Utils.isEmpty(content)){
            XToast.make("请填写原因!").show();
            return;
        }

        // Nothing is sent until the second dialog button is pressed. The first button has no
        // callback here.
        XDialog.newDialog()
                .setTitle("提示")
                .setBtn1("取消")
                .setBtn2("确定", new XDialog.OnButtonClick() {//按钮二的文字
                    @Override
                    public void buttonClick(View v) {
                            // Empty text is sent as "" and anything else as typed, untrimmed.
                            // content is the value read when submit was tapped.
                            if (Utils.isEmpty(content)){
                                showLoading();
                                mCancelReasonPresenter.postCancel(UserSp.getInstance().getKEY_USER_ID(),order_sn,reason_id,"");
                            }else {
                                showLoading();
                                mCancelReasonPresenter.postCancel(UserSp.getInstance().getKEY_USER_ID(),order_sn,reason_id,content);
                            }
                        }
                })
                .setMsg(desc)
                .show2b(getSupportFragmentManager());



    }

    /**
     * Called after the cancellation succeeds; the screen just closes.
     */
    @Override
    public void updateUI() {
        finish();
    }

    @Override
    public void updateRefreshUI(List<AllReasonBean.DataBean.ListBean> data, String desc) {
        this.desc = desc;
        // The rows are appended and the first one is preselected. For example, three returned
        // reasons give three rows with row 0's id and text selected, even before any tap.
        mListData.addAll(data);
        mReasonAdapter.notifyDataSetChanged();

        // Preselects the first reason when the list is not empty.
        if (!data.isEmpty()) {
            reason_id = data.get(0).getReason_id();
            reason = data.get(0).getReason();
        }
    }
}
