/*
 * Collects student details either to open a new laundry card or to replace a lost one, and sends
 * them through IdefyInfoPresenter. onCreate reads the "isKK" extra first, because it decides both
 * the presenter's mode and which intent extras are loaded; in replace mode the text fields are
 * prefilled. The two spinners only record the chosen grade and class positions, and OnClickView
 * joins them into one class string for the request. The presenter reports back through
 * updateIdefyData: on success, open mode starts RechangeActivity, while replace mode returns the
 * card code to the caller with result code 9 and closes.
 */
package com.alsavo.yrjwash.activity.laundrycard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatSpinner;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.others.RechangeActivity;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.entity.netData.base.NetData;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.iview.IdefyView;
import com.alsavo.yrjwash.netbase.netpresenter.IdefyInfoPresenter;

import java.util.ArrayList;
import java.util.List;

import xhh.mvp.view.toast.XToast;

/**
 *开卡、补卡信息填写界面
 * */
public class ModeifyKKActivity extends BaseActivity implements IdefyView {

    @BindView(R.id.school_edit_text)
    EditText school_edit_text;
    @BindView(R.id.name_edit_text)
    EditText name_edit_text;
    @BindView(R.id.student_id_edit_text)
    EditText student_id_edit_text;
    @BindView(R.id.phone_number_edit_text)
    EditText phone_number_edit_text;
    @BindView(R.id.tips_edit_text)
    EditText tips_edit_text;
    @BindView(R.id.mo_button_submit)
    Button mo_button_submit;
    @BindView(R.id.classSpinner)
    AppCompatSpinner cSpinner;
    @BindView(R.id.gradeSpinner)
    AppCompatSpinner gSpinner;


    IdefyInfoPresenter idefyInfoPresenter;

    private String school = "";// 校区
    private String name = "";// 姓名
    private String studentId = "";// 学号
    private String phone = "";// 手机
    private String currentClass = "";// 班级
    private String orderMsg = "";// 补卡时需要传递
    private String myCardCode= "";// 补卡时需要传递
    private String cardCode= "";// 开卡时需要传递
    private String balance = "";// 开卡、补卡时需要传递
    private boolean isKK;//判断是否开卡

    /**
     * Adapter for the class spinner, backed by cSpinnerList.
     */
    private ArrayAdapter arrayAdapter;
    private String[] gradelist;
    /**
     * Holds "1班" to "49班", filled in onCreate, so spinner position p maps to class p + 1.
     */
    private List<String> cSpinnerList = new ArrayList<>();
    private BaseAdapter adapter;
    /**
     * gPosition indexes gradelist and sPosition indexes cSpinnerList; both start at 0, so
     * submitting without touching a spinner sends the first grade and "1班".
     */
    private int gPosition = 0;
    private int sPosition = 0;

    /**
     * Returns 0 and create is empty; the layout and all setup are done in the onCreate override
     * below.
     */
    @Override
    protected int setLayoutId() {
        return 0;
    }

    @Override
    protected void create(Bundle savedInstanceState) {

    }

    /**
     * The back key closes the screen; true is returned for every key code, so every key event is
     * treated as handled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == event.KEYCODE_BACK) {
            finish();
        }
        return true;
    }

    /**
     * 提交开卡或补卡请求
     */
    public void OnClickView(View view) {
        if (view.getId() == R.id.mo_button_submit) {
            // Logs the joined class string, e.g. the first grade entry followed by "3班" when
            // sPosition is 2.
            Log.d("modifyActivity", gradelist[gPosition] + cSpinnerList.get(sPosition));
            if (isKK) {//开卡
                // The open request is sent only when both balance and cardCode are non-empty;
                // otherwise the click does nothing and shows no message.
                if (!balance.equals("") && !cardCode.equals("")){
                    // Sends the current user id from UserSp and an empty string after the class;
                    // the tips field is not read.
                    idefyInfoPresenter.identifyCard(cardCode, balance, UserSp.getInstance().getKEY_USER_ID(), school_edit_text.getText().toString(), name_edit_text.getText().toString(),
                            student_id_edit_text.getText().toString(), gradelist[gPosition] + cSpinnerList.get(sPosition), "",
                            phone_number_edit_text.getText().toString());
                }
            } else {
                // The replace path has no empty checks and sends myCardCode and orderMsg as they
                // came from the intent.
                idefyInfoPresenter.identifyCardByLoss(myCardCode, balance, orderMsg, school_edit_text.getText().toString(), name_edit_text.getText().toString(), student_id_edit_text.getText().toString(),
                        gradelist[gPosition] + cSpinnerList.get(sPosition), "", phone_number_edit_text.getText().toString());
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modeify_kk);
        ButterKnife.bind(this);

        // Read before anything else because both the presenter mode and the extras loaded below
        // depend on it.
        isKK = getIntent().getBooleanExtra("isKK", false);

        // The loop runs for i = 1 to 49, giving 49 entries.
        for (int i = 1; i < 50; i++) {
            cSpinnerList.add(i + "班");
        }

        // Grade names come from a resource array; gSpinner positions index this array, so its
        // entries must line up with the spinner's.
        gradelist = getResources().getStringArray(R.array.gradeSpinner);
        cSpinner.setDropDownHorizontalOffset(200);
        cSpinner.setDropDownVerticalOffset(100);
        cSpinner.setDropDownWidth(100);
        gSpinner.setDropDownHorizontalOffset(200);
        gSpinner.setDropDownVerticalOffset(100);
        gSpinner.setDropDownWidth(100);
        // Each row uses the item_spinner_class layout.
        arrayAdapter = new ArrayAdapter<String>(ModeifyKKActivity.this, R.layout.item_spinner_class, cSpinnerList);

        cSpinner.setAdapter(arrayAdapter);
        cSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the index is kept; the text is looked up again at submit time.
                sPosition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        gSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                gPosition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Open mode takes the balance from "balance" and the card code from the "result" extra.
        if (isKK) {
            idefyInfoPresenter = new IdefyInfoPresenter(this, true);
            balance = getIntent().getStringExtra("balance");
            cardCode = getIntent().getStringExtra("result");

        } else {
            // Replace mode reads the existing card details and prefills school, student id, name
            // and phone so the user only corrects them.
            idefyInfoPresenter = new IdefyInfoPresenter(this, false);
            school = getIntent().getStringExtra("school");
            orderMsg = getIntent().getStringExtra("orderMsg");
            name = getIntent().getStringExtra("name");
            studentId = getIntent().getStringExtra("studentId");
            currentClass = getIntent().getStringExtra("class");
            phone = getIntent().getStringExtra("phone");
            myCardCode = getIntent().getStringExtra("cardCode");
            balance = getIntent().getStringExtra("balance");
            school_edit_text.setText(school);
            student_id_edit_text.setText(studentId);
            name_edit_text.setText(name);
            phone_number_edit_text.setText(phone);
        }
    }

    @Override
    public void updateIdefyData(NetData dataBean) {
        Log.d("ModifyKKactivity", dataBean.toString());
        // Only code "1" counts as success; any other code gives no feedback here.
        if (dataBean.getCode().equals("1")) {
            if (isKK) {
                XToast.make("开卡成功").show();
                // RechangeActivity gets "Card" = true and the card code under two keys; this
                // screen is not finished.
                Intent intent = new Intent(this, RechangeActivity.class);
                intent.putExtra("Card", true);
                intent.putExtra("cardCode", cardCode);
                intent.putExtra("cardCodeString", cardCode);
                startActivity(intent);
            } else {
                XToast.make("补卡成功").show();
                // The caller receives result code 9 with the card code under "card_code".
                Intent intent = new Intent();
                intent.putExtra("card_code", myCardCode);
                setResult(9, intent);
                finish();


            }

        }
    }

    /**
     * 返回上一级页面
     *
     * @param view
     */
    public void back_button(View view) {
        // Click handler for the back button; closes this screen.
        finish();
    }
}
