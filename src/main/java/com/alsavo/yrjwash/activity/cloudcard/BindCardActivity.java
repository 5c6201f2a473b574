/*
 * Drives a screen that binds a new cloud card or replaces an existing one, chosen by the
 * "cardMode" intent extra. On start it builds a card-type dialog, three bottom pickers (school,
 * grade, class) and a modal scan prompt, requests the school, grade and class lists, and
 * subscribes through MySingletion1 to a long-poll feed for the device named by the "vcSbbhStr"
 * extra. A card id from that feed, or from the "card_code" extra when the "vcIsSg" preference is
 * "1", goes to vcRequestIsCard. That request fills the number and school fields and either closes
 * the prompt or offers secondBand rebinding. Submitting sends the form to the replace or bind
 * presenter, whose results come back through the update callbacks and open the next screen.
 */
package com.alsavo.yrjwash.activity.cloudcard;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.alsavo.yrjwash.netbase.bean.CardExsitMerchantBean;
import com.alsavo.yrjwash.netbase.bean.CloudCardInfo;
import com.alsavo.yrjwash.netbase.bean.MerchantBean;
import com.alsavo.yrjwash.netbase.iview.BindCloudCardView;
import com.alsavo.yrjwash.netbase.iview.CardExsitMerchantsView;
import com.alsavo.yrjwash.netbase.iview.CloudCardInfoView;
import com.alsavo.yrjwash.netbase.iview.MerchantView;
import com.alsavo.yrjwash.netbase.iview.ReplaceCardView;
import com.alsavo.yrjwash.netbase.netpresenter.BindCardPresenter;
import com.alsavo.yrjwash.netbase.netpresenter.CardExsitMerchantsPresenter;
import com.alsavo.yrjwash.netbase.netpresenter.CloudCardInfoPresenter;
import com.alsavo.yrjwash.netbase.netpresenter.MerchantListPresenter;
import com.alsavo.yrjwash.netbase.netpresenter.ReplaceCardPresenter;
import com.alsavo.yrjwash.three.MyListenerFn;
import com.alsavo.yrjwash.three.MyRequest;
import com.alsavo.yrjwash.three.MySingletion1;
import com.alsavo.yrjwash.three.MyUrl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.json.JSONObject;

import xhh.mvp.view.toast.XToast;

public class BindCardActivity extends BaseActivity implements View.OnClickListener, BindCloudCardView, ReplaceCardView, MerchantView, CloudCardInfoView, CardExsitMerchantsView, MyListenerFn {

    /**
     * Built in create() with this activity as its view; it sends the new-card binding on submit,
     * and its result arrives in updateBind.
     */
    BindCardPresenter bindCardPresenter;

    @BindView(R.id.card_type_image)
    LinearLayout card_type_image;

    @BindView(R.id.number_edit)
    TextView number_edit;

    @BindView(R.id.name_edit)
    EditText name_edit;

    @BindView(R.id.others_edit)
    EditText others_edit;

    @BindView(R.id.title_text)
    TextView title_text;

    @BindView(R.id.edit_cardType)
    EditText edit_cardType;

    /**
     * Pressing this is handled by OnViewClicked under R.id.submit_card_recharge, which validates
     * the form and picks bind or replace.
     */
    @BindView(R.id.submit_card_recharge)
    Button submit_card_rechargep;

    @BindView(R.id.school_text)
    TextView school_text;

    @BindView(R.id.card_end_number_edit)
    EditText card_end_number_edit;

    @BindView(R.id.edit_grade)
    TextView edit_grade;

    @BindView(R.id.edit_class)
    TextView edit_class;

    /**
     * Used only when replaceCard is 1; its reply arrives in replaceCard(JzNetData).
     */
    private ReplaceCardPresenter cardSuppletmentPresenter;

    /**
     * Queried once in initView in replace mode to prefill the form from the old card; the answer
     * lands in updateCardInfo.
     */
    private CloudCardInfoPresenter cloudCardInfoPresenter;

    private CardExsitMerchantsPresenter cardExsitMerchantsPresenter;

    //卡类型选项
    TextView textView1, textView2, textView3, textView4;

    /**
     * Card-type chooser built in initWindow; each of its four options sets cardType and the
     * visible label in onClick.
     */
    private Dialog dialog;

    /**
     * Holds "1" to "4", set by the card-type chooser or by updateCardInfo; it stays empty until
     * one of those runs and is sent as it stands on submit.
     */
    private String cardType = "";

    /**
     * Copy of the "cardMode" extra; only the value 1 selects the replace request in OnViewClicked,
     * any other value binds.
     */
    private int replaceCard = 0;

    /**
     * Read from the "old_card" extra only in replace mode and passed as the card being replaced.
     */
    private String old_card_code = "";

    /**
     * Scan prompt built in initDialog, shown by initdata and again on every cardExsits reply, and
     * dismissed only when a card is accepted.
     */
    private Dialog dialog1 = null;

    private TextView title_text1, text_submit;

    LinearLayout end_layout;

    TextView button_back;

    /**
     * Overwritten on submit only when the tail-number field is non-empty, so an empty field sends
     * the previous or prefilled value.
     */
    private String cardEndNumber = "";

    private String otherText = "";


    private Dialog merchantDialog;//学校选择
    /**
     * Rows the school picker shows; the search in onClick rebuilds it from listBeansSign, so it
     * may be a filtered subset.
     */
    private List<MerchantBean.Merchants> merchantsList = new ArrayList<>();
    private RecyclerView merchantRecycleView;
    private Student_Adapter merchantAdapter;
    private EditText edit_merchants;//学校搜索编辑
    private MerchantListPresenter merchantListPresenter;
    /**
     * Unfiltered school list kept as the search source, so narrowing and then widening a search
     * can bring entries back.
     */
    private List<MerchantBean.Merchants> listBeansSign = new ArrayList<>();


    private Dialog gradesDialog;//年级选择
    /**
     * Filled by updateMerchantList; also used by updateCardInfo to find where the grade ends
     * inside a stored class name.
     */
    private List<String> gradesList = new ArrayList<>();

    private RecyclerView gradesRecycleView;
    private School_Adapter gradesAdapter;


    private Dialog classesDialog;//班级选择
    /**
     * Class names from updateMerchantList, shown by the class picker.
     */
    private List<String> classesList = new ArrayList<>();
    private RecyclerView classesRecycleView;
    private School_Adapter classesAdapter;


    /**
     * vcCardCode is the last card id read from the feed or the extra; vcEwmbhStr is sent as
     * eq_code and with the bind request; vcSbbhStr names the device in the subscription topics.
     */
    String vcCardCode, vcEwmbhStr, vcSbbhStr;

    /**
     * 子线程更新界面
     */
    private Handler handler;
    private Message message;
    private Message message1;

    /**
     * School id sent with requestCard; set by the school picker, a cardExsits success, updateExsit
     * or updateCardInfo, and null before any of them.
     */
    private String merchantId;


    /**
     * The three picker fields and the card-type row only open their dialogs; submit is the one
     * branch that sends anything.
     */
    @OnClick({R.id.card_type_image, R.id.edit_grade, R.id.edit_class, R.id.school_text, R.id.submit_card_recharge})
    public void OnViewClicked(View view) {
        switch (view.getId()) {
            case R.id.school_text:

                merchantDialog.show();

                break;
            case R.id.edit_grade:

                gradesDialog.show();

                break;
            case R.id.edit_class:

                classesDialog.show();

                break;
            case R.id.card_type_image:
                dialog.show();
                break;
            case R.id.submit_card_recharge:

                // Only the number and the name are checked, both after trimming; the toast and
                // return come before showLoading, so a rejected submit shows no loading state.
                if (number_edit.getText().toString().trim().equals("")) {

                    XToast.make("请输入编号").show();

                    return;

                }

                if (name_edit.getText().toString().trim().equals("")) {

                    XToast.make("请输入姓名").show();

                    return;

                }

                //说明是输入的

                if (!card_end_number_edit.getText().toString().trim().equals("")) {

                    // Trimmed tail number typed by the user replaces any value loaded from the old
                    // card.
                    cardEndNumber = card_end_number_edit.getText().toString().trim();

                }

                showLoading();

                // Replace mode sends the old card code followed by the new number, and leaves out
                // grade, class, school and the QR value.
                if (replaceCard == 1) {

                    cardSuppletmentPresenter.requestSupplement(UserSp.getInstance().getKEY_USER_ID(), old_card_code, number_edit.getText().toString()
                            .trim(), cardType, cardEndNumber, others_edit.getText().toString().trim(), name_edit.getText().toString().trim());

                } else {

                    // Grade and class are joined with no separator, for example "AB" + "CD" gives
                    // "ABCD". updateCardInfo splits that string back after a known grade label, or
                    // after its first two characters when no grade label matches.
                    bindCardPresenter.requestCard(UserSp.getInstance().getKEY_USER_ID(), number_edit.getText()
                                    .toString().trim(), cardType, cardEndNumber, others_edit.getText().toString().trim(), name_edit.getText()
                                    .toString().trim()
                            , vcEwmbhStr,
                            edit_grade.getText().toString() + edit_class.getText().toString(), merchantId);

                }

                showLoading();

                break;

        }
    }


    /**
     * Builds the school picker as a full-width sheet at the bottom of the screen; its search and
     * cancel buttons are routed to onClick.
     */
    private void initDialog1() {

        merchantDialog = new Dialog(this, R.style.custom_dialog);
        merchantDialog.setContentView(R.layout.item_dialog_students);

        merchantRecycleView = (RecyclerView) merchantDialog.findViewById(R.id.school_recycle_view);
        merchantRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Replaces the adapter made in onCreate; this is the one attached to the list and notified
        // by updateMerchantList and the search.
        merchantAdapter = new Student_Adapter(merchantsList, merchantListener);
        merchantRecycleView.setAdapter(merchantAdapter);

        TextView submit = (TextView) merchantDialog.findViewById(R.id.dialog_submit);
        TextView cancel = (TextView) merchantDialog.findViewById(R.id.dialog_cancel);

        edit_merchants = (EditText) merchantDialog.findViewById(R.id.edit_merchants);

        Window window = merchantDialog.getWindow();
        DisplayMetrics dm = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(dm);

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置dialog从屏幕底部弹出
        window.setGravity(Gravity.BOTTOM);

        submit.setOnClickListener(this);
        cancel.setOnClickListener(this);

    }


    /**
     * The position indexes merchantsList as currently filtered, so if a search leaves two of ten
     * schools, tapping row 1 picks the second match, not the second school overall.
     */
    private RecycleClickListener merchantListener = new RecycleClickListener() {
        @Override
        public void onItemClick(View v, int postion) {
            school_text.setText(merchantsList.get(postion).getMerchant_name());
            // The numeric id is kept as text because the bind request takes it as a string.
            merchantId = String.valueOf(merchantsList.get(postion).getId());

            merchantDialog.dismiss();
        }

    };


    /**
     * Given to the grade adapter in onCreate; picks the tapped grade from gradesList and closes
     * the picker.
     */
    private RecycleClickListener gradesListener = new RecycleClickListener() {
        @Override
        public void onItemClick(View v, int postion) {
            edit_grade.setText(gradesList.get(postion));
            gradesDialog.dismiss();
        }
    };


    /**
     * Builds the grade picker as a full-width bottom sheet over gradesList.
     */
    private void initDialog4() {


        gradesDialog = new Dialog(this, R.style.custom_dialog);
        gradesDialog.setContentView(R.layout.item_dialog_school);

        gradesRecycleView = (RecyclerView) gradesDialog.findViewById(R.id.school_recycle_view);
        gradesRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));


        // This adapter replaces the one from onCreate, and it is the one updateMerchantList later
        // notifies.
        gradesAdapter = new School_Adapter(new RecycleClickListener() {
            @Override
            public void onItemClick(View v, int postion) {

                edit_grade.setText(gradesList.get(postion));
                gradesDialog.dismiss();
            }
        }, gradesList);


        gradesRecycleView.setAdapter(gradesAdapter);

        //设置全屏
        Window window = gradesDialog.getWindow();
        DisplayMetrics dm = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(dm);

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置dialog从屏幕底部弹出
        window.setGravity(Gravity.BOTTOM);

    }


    /**
     * Builds the class picker the same way as the grade picker, over classesList.
     */
    private void initDialog5() {


        classesDialog = new Dialog(this, R.style.custom_dialog);
        classesDialog.setContentView(R.layout.item_dialog_school);

        classesRecycleView = (RecyclerView) classesDialog.findViewById(R.id.school_recycle_view);
        classesRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));


        // Replaces the onCreate adapter; its listener writes the tapped class into edit_class.
        classesAdapter = new School_Adapter(new RecycleClickListener() {
            @Override
            public void onItemClick(View v, int postion) {

                edit_class.setText(classesList.get(postion));
                classesDialog.dismiss();
            }
        }, classesList);


        classesRecycleView.setAdapter(classesAdapter);

        //设置全屏
        Window window = classesDialog.getWindow();
        DisplayMetrics dm = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(dm);

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置dialog从屏幕底部弹出
        window.setGravity(Gravity.BOTTOM);

    }



    /**
     * Views are bound before initView because initView writes title_text and starts the scan
     * prompt. The pickers are built before the merchant request because updateMerchantList
     * notifies all three adapters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 界面创建完后触发
        super.onCreate(savedInstanceState);
        //加载界面
        setContentView(R.layout.activity_bind_card);
        //初始化前边XML中所以的View
        ButterKnife.bind(this);

        // Reads the intent, prepares the card-type and scan dialogs, and starts the long-poll
        // subscription.
        initView();

        merchantAdapter = new Student_Adapter(merchantsList, merchantListener);

        gradesAdapter = new School_Adapter(gradesListener, gradesList);

        classesAdapter = new School_Adapter(classesListener, classesList);


        initDialog1();

        initDialog4();

        initDialog5();

        //请求接口，获取学校信息

        merchantListPresenter.requestMerchantList();


    }


    /**
     * Given to the class adapter in onCreate; writes the tapped class into edit_class and closes
     * the picker.
     */
    private RecycleClickListener classesListener = new RecycleClickListener() {
        @Override
        public void onItemClick(View v, int postion) {
            edit_class.setText(classesList.get(postion));
            classesDialog.dismiss();
        }
    };


    /**
     * The long poll stops handing card reads to this screen. Only the card-type dialog and the
     * scan dialog are dismissed here. The picker dialogs are left as they are.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deregistering stops feed replies from calling vcRequestIsCard on a screen that is
        // finishing.
        MySingletion1.removeMyListenerFn(this);

        if (dialog != null) {
            dialog.dismiss();
        }

        if (dialog1 != null) {

            dialog1.dismiss();

        }


    }

    /**
     * Needs initDialog to have run first, because it shows dialog1 and writes to its text views
     * straight away.
     */
    private void initdata() {

        dialog1.show();
        title_text1.setText("请将卡片放置到洗衣机刷卡区，系统将为您自动识别卡号");
        title_text1.setTextColor(getResources().getColor(R.color.black));
        text_submit.setTextColor(getResources().getColor(R.color.blue));

        vcEwmbhStr = getIntent().getStringExtra("vcEwmbhStr");
        vcSbbhStr = getIntent().getStringExtra("vcSbbhStr");

        System.out.println("--------------BindCardActivity 二维码编号：" + vcEwmbhStr);
        System.out.println("--------------BindCardActivity 设备编号：" + vcSbbhStr);

        String m_id = UserSp.getInstance().getKEY_USER_ID();


        String jsonStr = "{" +
                "  \"msg\":\"ok\"," +
                "  \"code\":0," +
                "  \"topic\":\"/conn/sub_req\"," +
                "  \"data\":{" +
                "    \"topic\":[\"/device/" + vcSbbhStr + "/*\",\"/member/" + m_id + "/order/*\"],"
                +
                "    \"token\":\"\"," +
                "    \"platform\":\"android\"," +
                "    \"member_id\":" + m_id + "" +
                "  }" +
                "}";

        System.out.println("----------------BindCardActivity 长轮询1 发送订阅 : " + jsonStr);


        //开始连接长轮询
        MySingletion1 singletion = MySingletion1.getInstance(jsonStr);
        // Registers this activity as the receiver of feed messages, which arrive in
        // getMyListenerFn.
        singletion.setMyListenerFn(this, jsonStr);


        //如果是宿管第二次绑卡
        SharedPreferences sp = getSharedPreferences("myUser", MODE_PRIVATE);
        // Read from the "myUser" preferences; a missing key gives "", so only a stored "1" leads
        // to the direct card check.
        String tag = sp.getString("vcIsSg", "");

        System.out.println("----------------BindCardActivity 宿管 tag ：" + tag);


        if (tag.equals("1")) {

            String card_code = getIntent().getStringExtra("card_code");

            System.out.println("----------------BindCardActivity 卡号 ：" + card_code);

            //去判断一下卡号是否存在
            if (card_code != null && card_code.length() > 0) {

                // Stored before the request because the success branch of vcRequestIsCard writes
                // vcCardCode back into the number field.
                vcCardCode = card_code;
                vcRequestIsCard(UserSp.getInstance().getKEY_USER_ID(), card_code, vcEwmbhStr);

            }


        }


    }


    //订阅的返回
    @Override
    public void getMyListenerFn(final String value1) {

        // Feed messages are handled on the UI thread because the branch below writes to views
        // through vcRequestIsCard.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                System.out.println("----------------BindCardActivity 长轮询1 返回 : " + value1);

                try {

                    // "PONG" keep-alive replies carry no JSON and are skipped; any other text that
                    // fails to parse is only logged.
                    if (!value1.equals("PONG")) {

                        JSONObject jsonObject = new JSONObject(value1);

                        int code = jsonObject.getInt("code");

                        if (code == 0) {

                            //订阅设备的挂单
                            String topic = jsonObject.getString("topic");

                            // Exact match only: for device "D1" a message on "/device/D1/card_id"
                            // is used, while "/device/D1/status" or another device's topic is
                            // ignored.
                            String topic_Id = "/device/" + vcSbbhStr + "/card_id";

                            System.out.println("----------------BindCardActivity 长轮询1 topic:" + topic);


                            //设备挂单回掉结果
                            if (topic.equals(topic_Id)) {

                                JSONObject js = jsonObject.getJSONObject("data");

                                //扫描卡片的时候，把卡片编号返回
                                vcCardCode = js.getString("card_id");

                                vcRequestIsCard(UserSp.getInstance().getKEY_USER_ID(), vcCardCode, vcEwmbhStr);


                            }


                        }


                    }

                } catch (Exception ex) {
                    System.out.println("---------------BindCardActivity 长轮询1 订阅json解析失败：" + ex);
                }

            }


        });


    }

    /**
     * A message with what 1 must carry the whole JSONObject in obj; its data.card_id goes through
     * the same card check as a feed message.
     */
    private void initHandler() {

        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:

                        try {

                            JSONObject jsonObject = (JSONObject) msg.obj;

                            JSONObject js = jsonObject.getJSONObject("data");

                            //扫描卡片的时候，把卡片编号返回
                            vcCardCode = js.getString("card_id");

                            vcRequestIsCard(UserSp.getInstance().getKEY_USER_ID(), vcCardCode, vcEwmbhStr);


                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                }
            }
        };

    }

    /**
     * 判断卡号是否存在
     *
     * @param m_id
     * @param cardCode
     * @param erCode
     */
    public void vcRequestIsCard(String m_id, String cardCode, String erCode) {

        MyUrl myUrl = new MyUrl();
        String rootUrl = myUrl.YJYun;
        String url = rootUrl + "cardExsits";

        //配置参数
        FormBody.Builder builder = new FormBody.Builder();

        builder.add("card_code", cardCode);
        builder.add("m_id", m_id);
        builder.add("eq_code", erCode);
        builder.add("tk", UserSp.getInstance().getToken());
        builder.add("source", "5");

        // Filled before the reply arrives, so vcRequestJZ and the submit check see this card code
        // even when the check fails.
        number_edit.setText(cardCode);

        //调用OKHTTP请求
        MyRequest myRequest = new MyRequest();


        myRequest.vcRequest(BindCardActivity.this, "BindCardActivity 判断卡号是否存在", url, builder);

        //设置回调
        myRequest.setCell1(new MyRequest.MyRequesCall() {
            @Override
            public void requestFinsh(String json) {

                try {
                    JSONObject jsonObject = new JSONObject(json);

                    String msg = jsonObject.getString("msg");
                    int code = jsonObject.getInt("code");

                    int status = jsonObject.getInt("status");

                    // Reopened on every reply so a failure message written to title_text1 below is
                    // visible even after an earlier dismissal.
                    dialog1.show();

                    if (status == 1) {

                        /*
                         *查询到存在的卡号
                         */

                        if (code == 0) {

                            number_edit.setText(vcCardCode);
                            title_text1.setText(msg);
                            dialog1.dismiss();


                            JSONObject data = jsonObject.getJSONObject("data");
                            JSONObject merchant_info = data.getJSONObject("merchant_info");


                            String merchant_id = merchant_info.getString("merchant_id");

                            String merchant_name = merchant_info.getString("merchant_name");

                            school_text.setText(merchant_name);
                            merchantId = merchant_id;

                            // The school comes from the card's record, so tapping the field no
                            // longer opens the school picker.
                            school_text.setClickable(false);

                        } else {


                            title_text1.setText(msg);

                        }

                    } else {

                        // Code -4 asks whether to rebind. Confirming calls secondBand; cancelling
                        // closes this screen.
                        if (code == -4) {//需要重新绑定卡号，提示弹框

                            AlertDialog.Builder builder = new AlertDialog.Builder(BindCardActivity.this);
                            builder.setTitle("提示");
                            builder.setMessage(msg);
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    System.out.println("-------------StudentBindCardActivity 点击了确定");


                                    dialog.dismiss();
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


                            title_text1.setText(msg);

                        }


                    }


                } catch (Exception ex) {

                    System.out.println("--------------BindCardActivity 解析失败：" + ex);

                }
            }
        });

    }


    /**
     * 家长重新绑定卡号接口
     */
    public void vcRequestJZ() {

        MyUrl myUrl = new MyUrl();
        String rootUrl = myUrl.YJYun;
        String url = rootUrl + "secondBand";

        String m_id = UserSp.getInstance().getKEY_USER_ID();
        String card_code = number_edit.getText().toString().trim();


        System.out.println("-----------------StudentBindCardActivity url:" + url);
        System.out.println("-----------------StudentBindCardActivity m_id:" + m_id);
        System.out.println("-----------------StudentBindCardActivity card_code:" + card_code);

        //配置参数
        FormBody.Builder builder = new FormBody.Builder();

        builder.add("m_id", m_id);
        builder.add("card_code", card_code);

        builder.add("tk", UserSp.getInstance().getToken());
        builder.add("source", "5");

        //调用OKHTTP请求
        MyRequest myRequest = new MyRequest();
        myRequest.vcRequest(BindCardActivity.this, "StudentBindCardActivity 家长绑卡接口", url, builder);
        //设置回调
        myRequest.setCell1(new MyRequest.MyRequesCall() {
            @Override
            public void requestFinsh(String json) {

                try {
                    JSONObject jsonObject = new JSONObject(json);

                    int status = jsonObject.getInt("status");

                    if (status == 1) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(BindCardActivity.this);
                        builder.setTitle("提示");
                        String msg = jsonObject.getString("msg");
                        builder.setMessage(msg);
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                System.out.println("----------------StudentBindCardActivity 家长绑卡确定点击");

                                Intent intent = new Intent(BindCardActivity.this, RechangeActivity.class);
                                intent.putExtra("cloud", true);
                                // Read from number_edit at click time, which holds the code filled
                                // in by vcRequestIsCard.
                                intent.putExtra("cloudCardCode", number_edit.getText().toString().trim());
                                startActivity(intent);

                            }
                        });
                        builder.show();


                    } else {
                        String msg = jsonObject.getString("msg");
                        XToast.make(msg).show();
                    }

                } catch (Exception ex) {

                    System.out.println("----------------StudentBindCardActivity 解析失败");

                }
            }
        });

    }

    /**
     * Scan prompt, centred and two thirds of the screen width. Touching outside does not close it;
     * its back button finishes the activity.
     */
    public void initDialog() {
        dialog1 = new Dialog(this, R.style.CustomDialog);
        dialog1.setContentView(R.layout.item_dialog_support_card);
        title_text1 = (TextView) dialog1.findViewById(R.id.title_text);
        text_submit = (TextView) dialog1.findViewById(R.id.text_submit);
        end_layout = (LinearLayout) dialog1.findViewById(R.id.end_layout);
        button_back = (TextView) dialog1.findViewById(R.id.button_back);
        button_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        //设置居中
        Window window = dialog1.getWindow();
        window.setGravity(Gravity.CENTER);

        //获屏宽高。设置宽高
        WindowManager wm = getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        int width = outMetrics.widthPixels;

        dialog1.setCanceledOnTouchOutside(false);
        // Integer division runs first: a 1080 px wide screen gives 1080 / 3 * 2 = 720, and a 1000
        // px one gives 333 * 2 = 666.
        window.setLayout(width / 3 * 2, WindowManager.LayoutParams.WRAP_CONTENT);
        //设置透明
        window.setBackgroundDrawableResource(android.R.color.transparent);

    }

    /**
     * Replace mode also loads the old card's details. initDialog must come before initdata, which
     * shows that dialog; the presenter used here must already exist from create().
     */
    private void initView() {

        initWindow();
        int cardNo = getIntent().getIntExtra("cardMode", 0);

        replaceCard = cardNo;

        if (cardNo == 1) {

            title_text.setText("补卡服务");

            old_card_code = getIntent().getStringExtra("old_card");

            // Fills the form through updateCardInfo, and grade splitting there depends on
            // gradesList already being loaded.
            cloudCardInfoPresenter.requestCardInfo(UserSp.getInstance().getKEY_USER_ID(), old_card_code);

        } else {

            title_text.setText("绑卡服务");

        }
        initDialog();

        initHandler();

        initdata();


    }

    /**
     * Builds the centred card-type chooser; its four options are handled by this activity's
     * onClick.
     */
    private void initWindow() {

        dialog = new Dialog(this, R.style.custom_dialog);
        dialog.setContentView(R.layout.item_card_type_choose);

        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);


        textView1 = (TextView) dialog.findViewById(R.id.text1);
        textView2 = (TextView) dialog.findViewById(R.id.text2);
        textView3 = (TextView) dialog.findViewById(R.id.text3);
        textView4 = (TextView) dialog.findViewById(R.id.text4);


        textView1.setOnClickListener(this);
        textView2.setOnClickListener(this);
        textView3.setOnClickListener(this);
        textView4.setOnClickListener(this);


    }

    @Override
    protected int setLayoutId() {
        // Same layout that onCreate sets.
        return R.layout.activity_bind_card;
    }

    /**
     * Creates every presenter with this activity as its view, so their replies arrive in the
     * update callbacks; they must exist before initView and requestMerchantList use them.
     */
    @Override
    protected void create(Bundle savedInstanceState) {

        bindCardPresenter = new BindCardPresenter(this, false);

        cardSuppletmentPresenter = new ReplaceCardPresenter(this);

        cloudCardInfoPresenter = new CloudCardInfoPresenter(this);

        merchantListPresenter = new MerchantListPresenter(this);


        cardExsitMerchantsPresenter = new CardExsitMerchantsPresenter(this);

    }

    public void back_finish(View view) {
        finish();
    }

    /**
     * Handles the school picker's search and cancel buttons and the four card-type options.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.dialog_cancel:


                merchantDialog.dismiss();

                break;
            case R.id.dialog_submit:



                // Rebuilt from the full list on every search rather than narrowed further, so each
                // search starts from all schools.
                merchantsList.clear();

                for (int i = 0; i < listBeansSign.size(); i++) {


                    // Case-sensitive substring match on the school name; empty search text matches
                    // every entry and restores the full list.
                    if (listBeansSign.get(i).getMerchant_name().contains(edit_merchants.getText().toString())) {

                        merchantsList.add(listBeansSign.get(i));

                    }


                }


                merchantAdapter.notifyDataSetChanged();

                break;

            case R.id.text1:

                edit_cardType.setText("银联卡");
                // The chooser codes are "1" for 银联卡, "2" for e卡通, "3" for 校园卡 and "4" for 其他;
                // updateCardInfo reads the same codes back.
                cardType = "1";

                dialog.dismiss();

                break;

            case R.id.text2:

                edit_cardType.setText("e卡通");

                dialog.dismiss();
                cardType = "2";
                break;

            case R.id.text3:

                edit_cardType.setText("校园卡");

                dialog.dismiss();

                cardType = "3";

                break;

            case R.id.text4:

                edit_cardType.setText("其他");

                dialog.dismiss();

                cardType = "4";

                break;


        }
    }

    /**
     * Always toasts the server message; only status "1" opens RechangeActivity with the card code,
     * and this screen stays open under it.
     */
    @Override
    public void updateBind(JzNetData bindCardBean) {

        XToast.make(bindCardBean.getMsg()).show();

        if (bindCardBean.getStatus().equals("1")) {

            Intent intent = new Intent(this, RechangeActivity.class);
            intent.putExtra("cloud", true);
            intent.putExtra("cloudCardCode", number_edit.getText().toString().trim());
            startActivity(intent);
        }

    }

    @Override
    public void updateError(String msg) {
    }

    /**
     * A null reply or a reply without a message does nothing. Otherwise the message is shown, the
     * card screen opens with cardNo 1, and this screen closes.
     */
    @Override
    public void replaceCard(final JzNetData jzNetData) {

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
     * Clears all four lists before refilling, so a repeated call replaces the data instead of
     * appending. Schools go into both the shown list and the search source so the picker starts
     * unfiltered.
     */
    @Override
    public void updateMerchantList(MerchantBean list) {

        gradesList.clear();
        classesList.clear();
        merchantsList.clear();
        listBeansSign.clear();

        gradesList.addAll(list.getData().getGrades());
        classesList.addAll(list.getData().getClasses());


        merchantsList.addAll(list.getData().getMerchants());
        listBeansSign.addAll(list.getData().getMerchants());


        merchantAdapter.notifyDataSetChanged();

        classesAdapter.notifyDataSetChanged();

        gradesAdapter.notifyDataSetChanged();


    }

    /**
     * Prefills the form from the card being replaced, including cardType and merchantId, so a
     * submit without edits resends the old card's type and school.
     */
    @Override
    public void updateCardInfo(CloudCardInfo cloudCardInfo) {

        //0银行卡;1e卡通;2校园卡;3其他

        name_edit.setText(cloudCardInfo.getData().getNickname());

        school_text.setText(cloudCardInfo.getData().getMerchant_name() + "");

        if (cloudCardInfo.getData().getClassname() != null && !cloudCardInfo.getData().getClassname().isEmpty()) {

            // Splits after a known grade label, else after two characters, for example "ABCD"
            // gives grade "AB" and class "CD". The rest of the value becomes the class.
            String classname = cloudCardInfo.getData().getClassname();
            int split = StudentBindCardActivity.gradeLength(gradesList, classname);
            edit_grade.setText(classname.substring(0, split));
            edit_class.setText(classname.substring(split));

        }

        others_edit.setText(cloudCardInfo.getData().getOthers() + "");

        // The integer card type becomes a string so it can use the same "1" to "4" codes as the
        // chooser.
        cardType = String.valueOf(cloudCardInfo.getData().getCard_type());

        card_end_number_edit.setText(cloudCardInfo.getData().getCard_no() + "");


        // Stays -1 for a type outside "1" to "4", leaving the card-type label as it was; for
        // example card_type 3 gives "3", then id 2, then "校园卡".
        int id = -1;

        switch (cardType) {

            case "1":

                id = 0;

                break;

            case "2":

                id = 1;

                break;
            case "3":

                id = 2;

                break;


            case "4":
                id = 3;

                break;
        }

        switch (id) {
            case 0:
                edit_cardType.setText("银行卡");
                break;
            case 1:
                edit_cardType.setText("e卡通");
                break;
            case 2:
                edit_cardType.setText("校园卡");
                break;
            case 3:
                edit_cardType.setText("其他");
                break;
        }

        // Kept as text, matching what the school picker stores.
        merchantId = String.valueOf(cloudCardInfo.getData().getMerchant_id());

    }

    /**
     * Code 0 accepts the card the same way a cardExsits success does: number filled, prompt
     * closed, school set and locked. Code 1 shows the message, and any other code adds a hint to
     * use a new card.
     */
    @Override
    public void updateExsit(CardExsitMerchantBean cardExsitMerchantBean) {

        if (cardExsitMerchantBean.getCode() == 0) {

            number_edit.setText(vcCardCode);
            title_text1.setText(cardExsitMerchantBean.getMsg());
            dialog1.dismiss();

            school_text.setText(cardExsitMerchantBean.getData().getMerchant_info().getMerchant_name());
            merchantId = String.valueOf(cardExsitMerchantBean.getData().getMerchant_info().getMerchant_id());

            school_text.setClickable(false);


        } else if (cardExsitMerchantBean.getCode() == 1) {

            title_text1.setText(cardExsitMerchantBean.getMsg());

        } else {

            title_text1.setText(cardExsitMerchantBean.getMsg() + "请换新卡重试");
        }

    }


    //倒计时，前面的是总的倒计时，后面的是间隔多少毫秒
    class TimeCount extends CountDownTimer {
        /**
         * The first argument is the total run time and the second the tick interval, both in
         * milliseconds.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // When the countdown ends, text_submit becomes the clickable retry label again.
            text_submit.setText("重试");
            text_submit.setTextColor(getResources().getColor(R.color.gray33));

            text_submit.setClickable(true);

        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            text_submit.setClickable(false);
            text_submit.setText(millisUntilFinished / 1000 + "s");
        }
    }
}
