/*
 * Edit form for one cloud card: prepare reads the card from the extras and makes the presenter,
 * and create fills the form from the card or closes when none came. The submit tap sends the edits
 * with the card code and the stored user id. typeButtonId and checkedType map type codes 1 to 4 to
 * the radio buttons and back, and the presenter's answer arrives in updateData.
 */
package com.alsavo.yrjwash.activity.cloudcard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.CloudCardBean;
import com.alsavo.yrjwash.netbase.iview.CloudCardUpdateIView;
import com.alsavo.yrjwash.netbase.netpresenter.CloudCardUpdatePresenter;

import xhh.mvp.view.toast.XToast;

/**
 * 修改卡片信息: edits the class, card type, card end number and remarks of the cloud card passed in
 * "cardInfo" and saves them (Yun/cardUpdate); the screen closes once the server accepts them.
 */
public class UpDateActivity extends BaseActivity implements CloudCardUpdateIView {

    TextView cardCodeTv;
    TextView nicknameTv;
    EditText classnameEdit;
    RadioGroup cardTypeGroup;
    EditText cardNoEdit;
    EditText othersEdit;
    TextView submitTv;

    /**
     * Null when no "cardInfo" extra came; the extra must be a CloudCardBean.DataBean, or the cast
     * in prepare throws.
     */
    private CloudCardBean.DataBean mCardInfo;
    private CloudCardUpdatePresenter mCloudCardUpdatePresenter;

    @Override
    protected void prepare() {
        super.prepare();
        mCardInfo = (CloudCardBean.DataBean) getIntent().getSerializableExtra("cardInfo");
        mCloudCardUpdatePresenter = new CloudCardUpdatePresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_card_update;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        addBack();
        addTitleName("修改卡片信息");
        cardCodeTv = (TextView) findViewById(R.id.update_card_code_tv);
        nicknameTv = (TextView) findViewById(R.id.update_nickname_tv);
        classnameEdit = (EditText) findViewById(R.id.update_classname_edit);
        cardTypeGroup = (RadioGroup) findViewById(R.id.update_card_type_group);
        cardNoEdit = (EditText) findViewById(R.id.update_card_no_edit);
        othersEdit = (EditText) findViewById(R.id.update_others_edit);
        submitTv = (TextView) findViewById(R.id.update_submit_tv);
        // Without a card there is nothing to edit.
        if (mCardInfo == null) {
            XToast.make("数据获取失败").show();
            // return keeps the lines below from reading the null card.
            finish();
            return;
        }
        cardCodeTv.setText(mCardInfo.getCard_code());
        nicknameTv.setText(mCardInfo.getNickname());
        classnameEdit.setText(mCardInfo.getClassname());
        cardNoEdit.setText(mCardInfo.getCard_no());
        othersEdit.setText(mCardInfo.getOthers());
        // A type outside 1 to 4 maps to -1, and RadioGroup.check(-1) clears the choice, so submit
        // then asks for a type; for example, type 0 leaves all four buttons unchecked.
        cardTypeGroup.check(typeButtonId(mCardInfo.getCard_type()));
        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * Card types as the bind screens send them: 1 bank card, 2 e-card, 3 campus card, 4 other.
     */
    private int typeButtonId(int cardType) {
        switch (cardType) {
            case 1:
                return R.id.update_card_type_1;
            case 2:
                return R.id.update_card_type_2;
            case 3:
                return R.id.update_card_type_3;
            case 4:
                return R.id.update_card_type_4;
        }
        // -1 for any other value, which is the RadioGroup's "no choice".
        return -1;
    }

    private String checkedType() {
        int checkedId = cardTypeGroup.getCheckedRadioButtonId();
        if (checkedId == R.id.update_card_type_1) {
            return "1";
        } else if (checkedId == R.id.update_card_type_2) {
            return "2";
        } else if (checkedId == R.id.update_card_type_3) {
            return "3";
        } else if (checkedId == R.id.update_card_type_4) {
            return "4";
        }
        // "" when no button is checked, which submit rejects.
        return "";
    }

    private void submit() {
        String cardType = checkedType();
        if (TextUtils.isEmpty(cardType)) {
            XToast.make("请选择卡类型").show();
            return;
        }
        showLoading();
        // The card code comes from the passed card and cannot be edited; text fields are trimmed,
        // so an emptied field is sent as an empty string.
        mCloudCardUpdatePresenter.requestUpdate(mCardInfo.getCard_code(),
                UserSp.getInstance().getKEY_USER_ID(),
                classnameEdit.getText().toString().trim(),
                cardType,
                cardNoEdit.getText().toString().trim(),
                othersEdit.getText().toString().trim());
    }

    @Override
    public void updateData(JzNetData data) {
        // A null answer is ignored.
        if (data == null) {
            return;
        }
        XToast.make(data.getMsg()).show();
        // Only status "1" closes the screen; on any other status the message is shown and the form
        // stays for another try.
        if ("1".equals(data.getStatus())) {
            finish();
        }
    }
}
