/*
 * Runs a form that binds a cloud card to a student, or, when the intent's cardMode is 1, replaces
 * the card named by the old_card extra. The school, card type, grade and class are picked from
 * dialogs. The grade, class and school lists are loaded through MerchantListPresenter into shared
 * lists that the dialog adapters display. Typing an 8-character card number posts an existence
 * check that can fill in the school or offer a parent binding. Submit validates the fields and
 * hands them to ReplaceCardPresenter or BindCardPresenter, whose callbacks open the next screen.
 */
package com.alsavo.yrjwash.activity.cloudcard;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.others.RechangeActivity;
import com.alsavo.yrjwash.adapter.RecycleClickListener;
import com.alsavo.yrjwash.adapter.cloudcard.School_Adapter;
import com.alsavo.yrjwash.adapter.cloudcard.Student_Adapter;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.CardExistBean;
import com.alsavo.yrjwash.netbase.bean.CloudCardInfo;
import com.alsavo.yrjwash.netbase.bean.MerchantBean;
import com.alsavo.yrjwash.netbase.iview.BindCloudCardView;
import com.alsavo.yrjwash.netbase.iview.CardExistView;
import com.alsavo.yrjwash.netbase.iview.CloudCardInfoView;
import com.alsavo.yrjwash.netbase.iview.MerchantView;
import com.alsavo.yrjwash.netbase.iview.ReplaceCardView;
import com.alsavo.yrjwash.netbase.netpresenter.BindCardPresenter;
import com.alsavo.yrjwash.netbase.netpresenter.CardExsitPresenter;
import com.alsavo.yrjwash.netbase.netpresenter.CloudCardInfoPresenter;
import com.alsavo.yrjwash.netbase.netpresenter.MerchantListPresenter;
import com.alsavo.yrjwash.netbase.netpresenter.ReplaceCardPresenter;
import com.alsavo.yrjwash.three.MyRequest;
import com.alsavo.yrjwash.three.MyUrl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONObject;

import xhh.mvp.view.toast.XToast;

/**
 * Acts as the view for five presenters through the callback interfaces it implements. It also
 * serves as the click listener for the school and card-type dialog buttons and as the item
 * listener for the school list.
 */
public class StudentBindCardActivity extends BaseActivity implements MerchantView, CardExistView, RecycleClickListener, View.OnClickListener, BindCloudCardView, ReplaceCardView, CloudCardInfoView {
    @BindView(R.id.school_text)
    TextView school_text;
    @BindView(R.id.edit_cardType)
    TextView edit_cardType;
    @BindView(R.id.number_edit)
    EditText number_edit;
    @BindView(R.id.name_edit)
    EditText name_edit;
    @BindView(R.id.others_edit)
    EditText others_edit;
    @BindView(R.id.edit_grade)
    TextView edit_grade;
    @BindView(R.id.edit_class)
    TextView edit_class;
    @BindView(R.id.card_end_number_edit)
    EditText card_end_number_edit;
    /**
     * These presenters are only assigned in create(). onCreate calls cloudCardInfoPresenter and
     * merchantListPresenter right after super.onCreate, so they must exist by then.
     */
    private MerchantListPresenter merchantListPresenter;
    private BindCardPresenter bindCardPresenter;
    private ReplaceCardPresenter cardSuppletmentPresenter;
    private CloudCardInfoPresenter cloudCardInfoPresenter;
    @BindView(R.id.submit_card_recharge)
    Button submit_card_recharge;

    /**
     * dialog1 picks the school and dialog3 the card type. dialog4 and dialog5 pick the grade and
     * class. dialog6 and dialog7 show a message from textView1 and textView2. dialog2 is a message
     * box that is created and dismissed here.
     */
    private Dialog dialog1, dialog2, dialog3, dialog4, dialog5, dialog6, dialog7;
    private RecyclerView school_recycle_view;
    /**
     * listBeans is what the school adapter displays and may be a filtered subset. listBeansSign
     * keeps the full list from the last load, so every search filters from the complete set.
     */
    private List<MerchantBean.Merchants> listBeans = new ArrayList<>();
    private List<MerchantBean.Merchants> listBeansSign = new ArrayList<>();
    private Student_Adapter school_adapter;
    private School_Adapter school_adapter1, school_adapter2;
    private EditText edit_merchants;
    /**
     * Sent as the school id on a new binding. It stays 0 until a school is tapped in the list or
     * filled in from a card lookup.
     */
    private int merchantId;
    private CardExsitPresenter cardExsitPresenter;
    /**
     * The message views inside dialog6 and dialog7, written by the error and existence callbacks
     * before those dialogs are shown.
     */
    private TextView textView1, textView2;

    /**
     * Holds "1" to "4" once a type is picked in dialog3 or loaded from the old card. If neither
     * happens, the empty string is submitted.
     */
    private String cardType = "";
    /**
     * old_card is filled only when the intent carries it. cardMode 1 sends submit down the
     * replacement path and also changes how dialog6 and updateError behave.
     */
    private String old_card = "";
    private int cardMode = 0;
    /**
     * The same list objects are handed to the grade and class adapters. Updates therefore clear
     * and refill them in place and then notify the adapter, rather than replacing the references.
     */
    private List<String> grades = new ArrayList<>();
    private List<String> classes = new ArrayList<>();

    @OnClick({R.id.school_text, R.id.edit_cardType, R.id.edit_grade,
            R.id.submit_card_recharge, R.id.edit_class})
    public void OnViewClicked(View view) {
        switch (view.getId()) {
            case R.id.school_text:
                // Reloads the merchant list each time the school picker opens, so the dialog and
                // the search base stay current.
                dialog1.show();
                merchantListPresenter.requestMerchantList();
                break;
            case R.id.edit_cardType:
                dialog3.show();
                break;
            case R.id.edit_grade:
                dialog4.show();
                break;
            case R.id.edit_class:
                dialog5.show();
                break;
            case R.id.submit_card_recharge:
                // Fields are checked in this order: name, class, grade, card number, school. The
                // first empty one stops submission with a toast.
                if (name_edit.getText().toString().trim().equals("")) {
                    XToast.make("请输入姓名").show();
                    return;
                }
                if (edit_class.getText().toString().trim().equals("")) {
                    XToast.make("请输入班级").show();
                    return;
                }
                if (edit_grade.getText().toString().trim().equals("")) {
                    XToast.make("请输入班级").show();
                    return;
                }
                if (number_edit.getText().toString().trim().equals("")) {
                    XToast.make("请输入云刷卡编号").show();
                    return;
                }
                if (school_text.getText().toString().trim().equals("")) {
                    XToast.make("请输入学校").show();
                    return;
                }
                // Empty input was already rejected above, so this in effect rejects numbers of 1
                // to 7 characters. Eight or more pass.
                if (number_edit.getText().length() < 8 && number_edit.getText().length() > 0) {
                    XToast.make("请输入8位云刷卡编号").show();
                    return;
                }

                showLoading();
                // A replacement sends the old and new card numbers but no school, grade or class.
                // A new binding sends grade and class joined into one string, e.g. "初一" + "1班"
                // gives "初一1班", together with merchantId as text.
                if (cardMode == 1) {
                    //补卡
                    cardSuppletmentPresenter.requestSupplement(UserSp.getInstance().getKEY_USER_ID(),
                            old_card,
                            number_edit.getText().toString().trim(),
                            cardType,
                            card_end_number_edit.getText().toString().trim(),
                            others_edit.getText().toString().trim(),
                            name_edit.getText().toString().trim()
                    );
                } else {
                    bindCardPresenter.requestCardHome(edit_grade.getText().toString().trim() + edit_class.getText().toString().trim(),
                            String.valueOf(merchantId),
                            UserSp.getInstance().getKEY_USER_ID(),
                            number_edit.getText().toString().trim(),
                            cardType,
                            card_end_number_edit.getText().toString().trim(),
                            others_edit.getText().toString().trim(),
                            name_edit.getText().toString().trim());
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The old card's details are requested before the dialogs exist and before the merchant
        // list loads. If that answer arrives first, updateCardInfo splits the class name without
        // any loaded grades.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_bind_card);
        ButterKnife.bind(this);
        if (getIntent().getStringExtra("old_card") != null) {
            old_card = getIntent().getStringExtra("old_card");
            cloudCardInfoPresenter.requestCardInfo(UserSp.getInstance().getKEY_USER_ID(), old_card);
        }
        // Defaults to 0, which selects a new binding. Only 1 selects replacement.
        cardMode = getIntent().getIntExtra("cardMode", 0);
        initData();
        // The dialogs must be built before requestMerchantList below, because updateMerchantList
        // notifies the adapters created in initDialog1, initDialog4 and initDialog5.
        initDialog1();
        initDialog2();
        initDialog3();
        initDialog4();
        initDialog5();
        initDialog6();
        initDialog7();
        merchantListPresenter.requestMerchantList();

    }

    /**
     * Builds the centred message dialog that reports card check and binding errors. It can only be
     * closed by its button, and that button also resets the form.
     */
    private void initDialog6() {
        dialog6 = new Dialog(this, R.style.custom_dialog);
        dialog6.setContentView(R.layout.item_check_exsit);
        textView1 = (TextView) dialog6.findViewById(R.id.title_text);
        TextView button = (TextView) dialog6.findViewById(R.id.text_submit);
        Window window = dialog6.getWindow();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        DisplayMetrics outMetrics = new DisplayMetrics();
        d.getMetrics(outMetrics);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog6.setCanceledOnTouchOutside(false);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog6.dismiss();
                // For a new binding, pressing the button clears every field and puts the grade and
                // class back to fixed default entries. In replacement mode only the new card
                // number is cleared, keeping the prefilled details of the old card.
                if (cardMode != 1) {
                    school_text.setText("");
                    number_edit.setText("");
                    name_edit.setText("");
                    edit_cardType.setText("");
                    card_end_number_edit.setText("");
                    others_edit.setText("");
                    edit_grade.setText("初一");
                    edit_class.setText("1班");

                } else {
                    number_edit.setText("");
                }

            }
        });
    }

    /**
     * Same layout as dialog6, but its button only closes it. updateExist uses it to show the
     * existence message.
     */
    private void initDialog7() {
        dialog7 = new Dialog(this, R.style.custom_dialog);
        dialog7.setContentView(R.layout.item_check_exsit);
        textView2 = (TextView) dialog7.findViewById(R.id.title_text);
        TextView button = (TextView) dialog7.findViewById(R.id.text_submit);
        Window window = dialog7.getWindow();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        DisplayMetrics outMetrics = new DisplayMetrics();
        d.getMetrics(outMetrics);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog7.setCanceledOnTouchOutside(false);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog7.dismiss();
            }
        });
    }


    /**
     * A plain centred message dialog whose button only dismisses it.
     */
    private void initDialog2() {
        dialog2 = new Dialog(this, R.style.custom_dialog);
        dialog2.setContentView(R.layout.item_check_exsit);
        TextView button = (TextView) dialog2.findViewById(R.id.text_submit);
        Window window = dialog2.getWindow();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        DisplayMetrics outMetrics = new DisplayMetrics();
        d.getMetrics(outMetrics);

        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.dismiss();
            }
        });
    }

    /**
     * Wires the card-number field so that reaching exactly 8 characters triggers the existence
     * check, and leaving it with a partial number warns the user.
     */
    private void initData() {
        number_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on each edit that leaves exactly 8 characters. Deleting one character and
                // typing it again therefore sends a new check.
                if (number_edit.getText().length() == 8) {
                    vcRequestIsCard();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        number_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Warns only for 1 to 7 characters. An empty field is left to the submit
                // validation.
                if (!hasFocus && number_edit.getText().length() < 8 && number_edit.getText().length() > 0) {
                    XToast.make("请输入8位云刷卡编码").show();
                }
            }
        });

    }

    /**
     * Posts the user id, the typed card code, the session token and the source value to the
     * cardExsitsRecord endpoint. The JSON answer then drives the school field or a dialog.
     */
    public void vcRequestIsCard() {
        String url = new MyUrl().YJYun + "cardExsitsRecord";
        String m_id = UserSp.getInstance().getKEY_USER_ID();
        String card_code = number_edit.getText().toString();
        FormBody.Builder body = new FormBody.Builder();
        body.add("m_id", m_id);
        body.add("card_code", card_code);
        body.add("tk", UserSp.getInstance().getToken());
        body.add("source", "5");
        MyRequest request = new MyRequest();
        request.vcRequest(this, "StudentBindCardActivity 判断卡号", url, body);
        // The reply is handled by branch. status 1 with code 0 may fill the school from the first
        // record. status 1 with another code shows the message in an alert. Any other status with
        // code -4 offers a parent binding, and anything else puts the message into dialog6.
        request.setCell1(new MyRequest.MyRequesCall() {
            @Override
            public void requestFinsh(String json1) {
                try {
                    // dialog6 is shown before parsing. Each branch except the last dismisses it
                    // again, and a parse failure leaves it showing.
                    dialog6.show();
                    JSONObject jsonObject1 = new JSONObject(json1);
                    int code = jsonObject1.getInt("code");
                    int status = jsonObject1.getInt("status");
                    String msg = jsonObject1.getString("msg");
                    if (status == 1) {
                        if (code == 0) {
                            JSONArray jsonArray = jsonObject1.getJSONArray("data");
                            if (jsonArray.length() > 0) {
                                String merchant_name = jsonArray.getJSONObject(0).getString("merchant_name");
                                int merchant_id = jsonArray.getJSONObject(0).getInt("merchant_id");
                                System.out.println("------------------StudentBindCardActivity 学校名：" + merchant_name);
                                // getString returns a JSON null as the text "null", so this skips
                                // records whose school name is null. It only takes the first
                                // element of data.
                                if (!merchant_name.equals("null")) {
                                    school_text.setText(merchant_name);
                                    merchantId = merchant_id;
                                }
                            }
                            dialog6.dismiss();
                        } else {
                            dialog6.dismiss();
                            textView1.setText(msg);
                            AlertDialog.Builder builder = new AlertDialog.Builder(StudentBindCardActivity.this);
                            builder.setTitle("提示");
                            builder.setMessage(msg);
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        }
                    } else if (code == -4) {
                        dialog6.dismiss();
                        AlertDialog.Builder builder = new AlertDialog.Builder(StudentBindCardActivity.this);
                        builder.setTitle("提示");
                        builder.setMessage(msg);
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                System.out.println("-------------StudentBindCardActivity 点击了确定");
                                dialog.dismiss();
                                // Confirming starts the secondBand request for the same card
                                // number. Cancelling closes this whole screen instead.
                                vcRequestJZ();
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    } else {
                        // In this branch dialog6 stays open, now showing the server message.
                        textView1.setText(msg);
                    }
                } catch (Exception e) {
                    System.out.println("----------------StudentBindCardActivity vcRequestIsCard 解析失败：" + e);
                }
            }
        });
    }


    /**
     * Error callback from the card-exists presenter. Code -4 is ignored here, and other codes are
     * shown in dialog6.
     */
    @Override
    public void updateExistError(String msg, int code) {
        System.out.println("------------------StudentBindCardActivity code1:" + code);
        if (code != -4) {
            textView1.setText(msg);
            dialog6.show();
        }
    }

    /**
     * Builds the bottom-anchored school picker with a search box. Its list adapter reports taps to
     * this activity's onItemClick.
     */
    private void initDialog1() {
        dialog1 = new Dialog(this, R.style.custom_dialog);
        dialog1.setContentView(R.layout.item_dialog_students);
        school_recycle_view = (RecyclerView) dialog1.findViewById(R.id.school_recycle_view);
        school_recycle_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter reads listBeans directly, so filtering and reloading only need
        // notifyDataSetChanged.
        school_recycle_view.setAdapter(school_adapter = new Student_Adapter(listBeans, this));
        TextView submit = (TextView) dialog1.findViewById(R.id.dialog_submit);
        TextView cancel = (TextView) dialog1.findViewById(R.id.dialog_cancel);
        edit_merchants = (EditText) dialog1.findViewById(R.id.edit_merchants);
        // 弹出框位置
        Window window = dialog1.getWindow();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        DisplayMetrics outMetrics = new DisplayMetrics();
        d.getMetrics(outMetrics);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        // The search and cancel buttons are both handled in onClick through their view ids.
        submit.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    /**
     * Builds the bottom sheet listing grades. A tap copies the chosen entry into edit_grade and
     * closes it.
     */
    private void initDialog4() {
        dialog4 = new Dialog(this, R.style.custom_dialog);
        dialog4.setContentView(R.layout.item_dialog_school);
        school_recycle_view = (RecyclerView) dialog4.findViewById(R.id.school_recycle_view);
        school_recycle_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // postion indexes grades, the same list the adapter shows.
        school_recycle_view.setAdapter(school_adapter1 = new School_Adapter(new RecycleClickListener() {
            @Override
            public void onItemClick(View v, int postion) {
                edit_grade.setText(grades.get(postion));
                dialog4.dismiss();

            }
        }, grades));
        // 弹出框位置
        Window window = dialog4.getWindow();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        DisplayMetrics outMetrics = new DisplayMetrics();
        d.getMetrics(outMetrics);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Same pattern as the grade sheet, but lists classes and writes the choice into edit_class.
     */
    private void initDialog5() {
        dialog5 = new Dialog(this, R.style.custom_dialog);
        dialog5.setContentView(R.layout.item_dialog_school);
        school_recycle_view = (RecyclerView) dialog5.findViewById(R.id.school_recycle_view);
        school_recycle_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        school_recycle_view.setAdapter(school_adapter2 = new School_Adapter(new RecycleClickListener() {
            @Override
            public void onItemClick(View v, int postion) {
                edit_class.setText(classes.get(postion));
                dialog5.dismiss();
            }
        }, classes));
        // 弹出框位置
        Window window = dialog5.getWindow();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        DisplayMetrics outMetrics = new DisplayMetrics();
        d.getMetrics(outMetrics);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Builds the card-type chooser. Its four options are handled in onClick, which sets both the
     * label and cardType.
     */
    private void initDialog3() {
        dialog3 = new Dialog(this, R.style.custom_dialog);
        dialog3.setContentView(R.layout.item_card_type_choose);
        Window window = dialog3.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        // Local views that only hold the options. They are separate from the textView1 and
        // textView2 fields of the message dialogs.
        TextView textView1 = (TextView) dialog3.findViewById(R.id.text1);
        TextView textView2 = (TextView) dialog3.findViewById(R.id.text2);
        TextView textView3 = (TextView) dialog3.findViewById(R.id.text3);
        TextView textView4 = (TextView) dialog3.findViewById(R.id.text4);
        textView1.setOnClickListener(this);
        textView2.setOnClickListener(this);
        textView3.setOnClickListener(this);
        textView4.setOnClickListener(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_student_bind_card;
    }

    /**
     * Creates the presenters, each receiving this activity as its view.
     */
    @Override
    protected void create(Bundle savedInstanceState) {
        merchantListPresenter = new MerchantListPresenter(this);
        bindCardPresenter = new BindCardPresenter(this, true);
        cardSuppletmentPresenter = new ReplaceCardPresenter(this);
        cardExsitPresenter = new CardExsitPresenter(this);
        cloudCardInfoPresenter = new CloudCardInfoPresenter(this);
    }

    public void back_finish(View view) {
        finish();
    }

    /**
     * Dismisses the school picker and dialog2 if they are still open as the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog1.isShowing()) {
            dialog1.dismiss();
        }
        if (dialog2.isShowing()) {
            dialog2.dismiss();
        }
    }

    /**
     * A null result leaves all lists as they were. Otherwise it refills grades, classes and both
     * school lists in place.
     */
    @Override
    public void updateMerchantList(MerchantBean list) {
        if (list == null) {
            return;
        }
        grades.clear();
        // Grades load here, so class names split after this point can be matched against them.
        grades.addAll(list.getData().getGrades());
        school_adapter1.notifyDataSetChanged();
        classes.clear();
        classes.addAll(list.getData().getClasses());
        school_adapter2.notifyDataSetChanged();
        listBeans.clear();
        listBeans.addAll(list.getData().getMerchants());
        // Both school lists get the same entries, which also clears any search filter that was
        // active.
        listBeansSign.clear();
        listBeansSign.addAll(list.getData().getMerchants());
        school_adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View v, int postion) {
        // postion refers to the possibly filtered listBeans. The check skips taps when the list is
        // empty.
        if (listBeans != null && listBeans.size() > 0) {
            school_text.setText(listBeans.get(postion).getMerchant_name());
            merchantId = listBeans.get(postion).getId();
            dialog1.dismiss();
        }
    }

    /**
     * Success callback of the card-exists presenter. It shows the message in dialog7 unless it is
     * the exists text, then decides whether the school can still be changed.
     */
    @Override
    public void updateExist(CardExistBean cardExistBean) {
        if (!cardExistBean.getMsg().equals("卡号存在")) {
            textView2.setText(cardExistBean.getMsg());
            dialog7.show();
        }
        // 只有一个学校时直接填入并锁定学校选择
        if (cardExistBean.getData() != null && cardExistBean.getData().size() == 1) {
            school_text.setText(cardExistBean.getData().get(0).getMerchant_name());
            merchantId = cardExistBean.getData().get(0).getMerchant_id();
            // With exactly one school, the field stops opening the picker. Any other result makes
            // it clickable again.
            school_text.setClickable(false);
        } else {
            school_text.setClickable(true);
        }
    }

    /**
     * Posts the same four fields as the existence check to the secondBand endpoint. This runs
     * after the user confirms the offer shown for code -4.
     */
    public void vcRequestJZ() {
        String rootUrl = new MyUrl().YJYun;
        String url = rootUrl + "secondBand";
        String m_id = UserSp.getInstance().getKEY_USER_ID();
        String card_code = number_edit.getText().toString().trim();
        System.out.println("-----------------StudentBindCardActivity url:" + url);
        System.out.println("-----------------StudentBindCardActivity m_id:" + m_id);
        System.out.println("-----------------StudentBindCardActivity card_code:" + card_code);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("m_id", m_id);
        builder.add("card_code", card_code);
        builder.add("tk", UserSp.getInstance().getToken());
        builder.add("source", "5");
        MyRequest request = new MyRequest();
        request.vcRequest(this, "StudentBindCardActivity 家长绑卡接口", url, builder);
        request.setCell1(new MyRequest.MyRequesCall() {
            @Override
            public void requestFinsh(String json1) {
                try {
                    JSONObject jsonObject = new JSONObject(json1);
                    int status = jsonObject.getInt("status");
                    // On status 1 the message appears in an alert, and OK opens
                    // CloudCardMainActivity without finishing this screen. Otherwise the message
                    // is toasted.
                    if (status == 1) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(StudentBindCardActivity.this);
                        builder.setTitle("提示");
                        String msg1 = jsonObject.getString("msg");
                        builder.setMessage(msg1);
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                System.out.println("----------------StudentBindCardActivity 家长绑卡确定点击");
                                startActivity(new Intent(StudentBindCardActivity.this, CloudCardMainActivity.class));
                            }
                        });
                        builder.show();
                    } else {
                        String msg = jsonObject.getString("msg");
                        XToast.make(msg).show();
                    }
                } catch (Exception e) {
                    System.out.println("----------------StudentBindCardActivity 解析失败");
                }
            }
        });
    }

    /**
     * Handles the school search and cancel buttons and the four card-type options.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_submit:
                listBeans.clear();
                // Keeps the schools whose name contains the search text. An empty search text
                // matches every entry, which restores the full list.
                for (int i = 0; i < listBeansSign.size(); i++) {
                    if (listBeansSign.get(i).getMerchant_name().contains(edit_merchants.getText().toString())) {
                        listBeans.add(listBeansSign.get(i));
                    }
                }
                school_adapter.notifyDataSetChanged();
                break;
            case R.id.dialog_cancel:
                dialog1.dismiss();
                break;
            // Each option pairs its label with a code from "1" to "4". This code is what submit
            // sends as the card type.
            case R.id.text1:
                edit_cardType.setText("银联卡");
                cardType = "1";
                dialog3.dismiss();
                break;
            case R.id.text2:
                edit_cardType.setText("e卡通");
                dialog3.dismiss();
                cardType = "2";
                break;
            case R.id.text3:
                edit_cardType.setText("校园卡");
                dialog3.dismiss();
                cardType = "3";
                break;
            case R.id.text4:
                edit_cardType.setText("其他");
                dialog3.dismiss();
                cardType = "4";
                break;

        }
    }

    /**
     * Result of a new binding. The message is always toasted, and only status "1" moves on to the
     * recharge screen with the new card code, closing this one.
     */
    @Override
    public void updateBind(JzNetData bindCardBean) {
        if (bindCardBean != null) {
            XToast.make(bindCardBean.getMsg()).show();
            if (bindCardBean.getStatus().equals("1")) {
                //进入充值界面
                Intent intent = new Intent(this, RechangeActivity.class);
                intent.putExtra("cloud", true);
                intent.putExtra("cloudCardCode", number_edit.getText().toString().trim());
                startActivity(intent);
                finish();


            }
        }
    }

    /**
     * Binding errors are shown in dialog6 only for new bindings. In replacement mode they are not
     * displayed here.
     */
    @Override
    public void updateError(String msg) {
        if (cardMode != 1) {
            textView1.setText(msg);
            dialog6.show();
        }

    }

    /**
     * Result of a replacement. It returns without action when the data or its message is null.
     * Otherwise it toasts the message, opens CloudCardMainActivity with cardNo 1 and closes this
     * screen.
     */
    @Override
    public void replaceCard(JzNetData jzNetData) {
        if (jzNetData == null) {
            return;
        }
        if (jzNetData.getMsg() == null) {
            return;
        }
        XToast.make(jzNetData.getMsg()).show();
        Intent intent = new Intent(this, CloudCardMainActivity.class);
        intent.putExtra("cardNo", 1);
        startActivity(intent);
        finish();
    }

    /**
     * Where a stored class name splits into grade and class: after the longest loaded grade that
     * prefixes it, else after its first 2 characters.
     */
    static int gradeLength(List<String> grades, String classname) {
        // -1 means no grade matched. Empty and null grades are skipped, so they cannot force a
        // zero-length split.
        int best = -1;
        for (String grade : grades) {
            // Takes the longest prefix. With grades ["G1", "G10"] and "G10-3", both match, best
            // becomes 3, and the split gives "G10" and "-3".
            if (grade != null && !grade.isEmpty() && classname.startsWith(grade) && grade.length() > best) {
                best = grade.length();
            }
        }
        // Without a match the split falls after 2 characters, or after 1 for a one-character name
        // such as "A".
        return best > 0 ? best : Math.min(2, classname.length());
    }

    /**
     * Fills the form from the old card for replacement. Appending "" turns null values into the
     * text null rather than an empty field.
     */
    @Override
    public void updateCardInfo(CloudCardInfo cloudCardInfo) {
        name_edit.setText(cloudCardInfo.getData().getNickname());
        school_text.setText(cloudCardInfo.getData().getMerchant_name() + "");
        if (cloudCardInfo.getData().getClassname() != null && !cloudCardInfo.getData().getClassname().isEmpty()) {
            // The stored class name is the grade followed by the class. A loaded grade that prefixes
            // it sets the split; otherwise the grade is taken as the first 2 characters. For
            // "初一1班" this gives "初一" and "1班".
            String classname = cloudCardInfo.getData().getClassname();
            // grades is empty if the merchant list has not loaded yet. In that case the fixed
            // two-character split applies.
            int split = gradeLength(grades, classname);
            edit_grade.setText(classname.substring(0, split));
            edit_class.setText(classname.substring(split));
        }
        others_edit.setText(cloudCardInfo.getData().getOthers() + "");
        cardType = String.valueOf(cloudCardInfo.getData().getCard_type());
        card_end_number_edit.setText(cloudCardInfo.getData().getCard_no() + "");

        // Only codes "1" to "4" set a label. Any other value leaves the card-type field unchanged,
        // while cardType still holds that value.
        switch (cardType) {
            case "1":
                edit_cardType.setText("银行卡");
                break;
            case "2":
                edit_cardType.setText("e卡通");
                break;
            case "3":
                edit_cardType.setText("校园卡");
                break;
            case "4":
                edit_cardType.setText("其他");
                break;
        }
    }
}
