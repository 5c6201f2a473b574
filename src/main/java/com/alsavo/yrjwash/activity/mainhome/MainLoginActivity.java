/*
 * Runs a phone-number login screen in which an SMS code can only be requested after an image code
 * has been fetched and typed in. onCreate binds the views, fetches the first image code, and wires
 * the image tap and the login button. vcRequestTX stores the key taken from the image URL in
 * vcTxyzmKey. vcRequestYzm sends that key with the phone number and the typed image code, and on
 * success starts a 60-second countdown on the send button through handler, runnable and vcTimeTag.
 * The login button checks the three fields and the agreement flag isLogin, then vcRequestLog saves
 * the returned session to UserSp, sets JPush alias and tag, and opens MainHome2Activity.
 */
package com.alsavo.yrjwash.activity.mainhome;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.others.PerfectionDataActivity;
import com.alsavo.yrjwash.activity.others.WebActivity;
import com.alsavo.yrjwash.activity.wallet.MainPaswLoginActivity;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.httpPresenter.AccountLoginPresenter;
import com.alsavo.yrjwash.httpPresenter.iview.ThreeLoginUtilIView;
import com.alsavo.yrjwash.model.NetModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.MainLoginBean;
import com.alsavo.yrjwash.netbase.iview.MainLoginIview;
import com.alsavo.yrjwash.netbase.netpresenter.MainLoginPresenter;
import com.alsavo.yrjwash.three.MyRequest;
import com.alsavo.yrjwash.three.MyUrl;
import com.alsavo.yrjwash.threeApi.JPush.JpushUtil;
import com.alsavo.yrjwash.threeApi.qq.QQLoginActivity;
import com.alsavo.yrjwash.util.CodeUtils;
import com.alsavo.yrjwash.util.Utils;

import okhttp3.FormBody;

import org.json.JSONObject;

import xhh.mvp.view.toast.XToast;

/**
 * Of the interface callbacks, only updateToMainHomeActivity has a body; the login flow on this
 * screen goes through the MyRequest callbacks below.
 */
public class MainLoginActivity extends BaseActivity  implements ThreeLoginUtilIView,MainLoginIview {

    @BindView(R.id.check_agree)
    ImageView check_agree;
    @BindView(R.id.check_yz_text)
    TextView check_yz_text;
    @BindView(R.id.edit_yzm)
    EditText edit_yzm;
    @BindView(R.id.yzm_image)
    ImageView yzm_image;
    @BindView(R.id.pasw_login_tv)
    TextView pasw_login_tv;
    @BindView(R.id.tv_user_private)
    TextView tv_user_private;
    @BindView(R.id.tv_user_tcp)
    TextView tv_user_tcp;

    @BindView(R.id.code_edit)
    EditText codeEdit;
    @BindView(R.id.tv_send_btn)
    TextView tvSendBtn;

    @BindView(R.id.userPhone_edit)
    EditText userPhone_edit;

    private AccountLoginPresenter mAccountLoginPresenter;
    NetModel<MainLoginBean> mLoginBeanNetModel;
    private CodeUtils codeUtils;
    private String codeStr ;
    /**
     * Agreement flag toggled by check_agree; it starts false, so login is refused until the box
     * has been tapped an odd number of times.
     */
    private boolean isLogin;

    /**
     * Last path segment of the image-code URL; it stays null until an image-code response with
     * status 1 arrives, and is sent as smskey.
     */
    String  vcTxyzmKey;//图形验证码的

    Handler handler = new Handler();
    /**
     * Seconds left on the send button; set to 60 by a successful SMS request and counted down by
     * runnable.
     */
    int vcTimeTag;
    /**
     * The countdown starts from vcTimeTag = 60. The first run comes 100 ms after the post and
     * shows "59s". Each later run lowers the value by one, so the last decrement shows "0s". The
     * run after that sees 0 and restores the button, about 60.1 s after the start.
     */
    Runnable runnable= new Runnable() {
        @Override
        public void run() {
            // Rescheduling happens before the check, so the zero branch must remove this same
            // pending post; without removeCallbacks the runnable would keep firing every second.
            handler.postDelayed(this, 1000);
            if(vcTimeTag == 0){
                tvSendBtn.setText("获取验证码");
                tvSendBtn.setClickable(true);
                handler.removeCallbacks(runnable);
            }else{
                vcTimeTag--;
                tvSendBtn.setText(vcTimeTag+"s");
                tvSendBtn.setClickable(false);
            }
        }
    };
    /**
     * Every exit from this screen, the back tap and the routing after login, gets the close
     * animation through this override.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.activity_close);
    }

    @Override
    public void updatasuccessfully() {
    }

    @Override
    public void countDown(int second) {

    }

    @Override
    public void recoverState() {

    }

    public void onViewClicked() {
    }



    /**
     * A perfect value of "1" opens PerfectionDataActivity; any other value opens the main home
     * with login_catch "1". finish removes this screen from the back stack in both cases.
     */
    @Override
    public void updateToMainHomeActivity(MainLoginBean.DataBean dataBean) {
        if (dataBean.getPerfect().equals("1")) {
            startActivity(new Intent(this, PerfectionDataActivity.class));
        } else {
            startActivity(new Intent(this, MainHome2Activity.class).putExtra("login_catch","1"));
        }
        finish();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_login_second_new;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        mainLoginPresenter = new MainLoginPresenter(this);
    }

    private MainLoginPresenter mainLoginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_second_new);
        // The views must be bound before vcTxyzmTap and vcLoginTap run, since both use views from
        // this layout.
        ButterKnife.bind(this);
        //设置状态栏颜色
        if(Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(Color.argb(255, 0x51, 0xa5, 0xff));
        }

        // Fetching the image code at start-up lets vcTxyzmKey be ready before the user taps send.
        vcRequestTX();
        vcTxyzmTap();
        vcLoginTap();
    }

    /**
     * Posts the account, the SMS code and type "1". The msg toast is shown for every parsed reply,
     * but the session is stored only when code is 1. This check reads "code", while the two code
     * requests read "status".
     */
    public void vcRequestLog(String account, String verify ){
        String rootUrl = new MyUrl().RootURL2;
        String url =rootUrl+"Api/ApiRegisterLog/login" ;
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("account",account);
        builder.add("verify",verify);//验证码
        builder.add("type","1");
        MyRequest request = new MyRequest();
        request.vcRequest(this,"MainLoginActivity 登录",url,builder);
        request.setCell1(new MyRequest.MyRequesCall() {
            @Override
            public void requestFinsh(String json1) {
                try {
                    JSONObject jsonObject = new JSONObject(json1);
                    String msg = jsonObject.getString("msg");

                    XToast.make(msg).show();
                    if(jsonObject.getInt("code") == 1) {
                        JSONObject jsonData = jsonObject.getJSONObject("data");

                        // All fields are read before anything is written, so a missing or mistyped
                        // field throws into the catch below and nothing is stored in UserSp.
                        String m_id = jsonData.getString("m_id");
                        String account = jsonData.getString("account");
                        int account_style = jsonData.getInt("account_style");
                        int password_style = jsonData.getInt("password_style");
                        String head_pic = jsonData.getString("head_pic");
                        String  token  = jsonData.getString("login_token");

                        UserSp.getInstance().setKEY_IS_LOGIN(true);
                        UserSp.getInstance().setKEY_USER_ID(m_id);
                        UserSp.getInstance().setKEY_USER_ACCOUNT(account);
                        UserSp.getInstance().setACCOUNT_STYLE(account_style);
                        UserSp.getInstance().setPASSWORD_STYLE(password_style);
                        UserSp.getInstance().setHEAD_PIC_URL(head_pic);
                        UserSp.getInstance().setToken(token);

                        // The member id serves as both the JPush alias and the tag.
                        JpushUtil.setAlias(m_id);// 设置别名
                        JpushUtil.addTag(m_id);// 设置标签

                        Intent intent = new Intent(MainLoginActivity.this,MainHome2Activity.class);
                        intent.putExtra("login_catch","1");
                        startActivity(intent);
                    }

                }catch (Exception e){
                    System.out.println("----------------MainLoginActivity 登录解析失败 error:"+e);
                }

            }
        });
    }

    /**
     * Posts an empty form to getCodeKey. A reply with status 1 carries the image URL, which gives
     * both the key and the picture.
     */
    public void vcRequestTX(){
        MyRequest request = new MyRequest();
        String url = new MyUrl().MyUrl_yzm + "getCodeKey";
        FormBody.Builder builder = new FormBody.Builder();
        request.vcRequest(this,"MainLoginActivity 图形验证码",url,builder);
        request.setCell1(new MyRequest.MyRequesCall() {
            @Override
            public void requestFinsh(String json1) {
                try {
                    JSONObject jsonObject = new JSONObject(json1);
                    int  status = jsonObject.getInt("status");
                    if (status == 1){
                        String imgUrl = jsonObject.getJSONObject("data").getString("url");
                        /** 提交验证码时使用 */
                        String array[] = imgUrl.split("/");
                        if(array.length>0){
                            vcTxyzmKey = array[array.length-1];
                        }
                        /** 下载图片*/
                        Picasso.get().load(imgUrl).into(yzm_image);


                    }

                }catch (Exception e){
                    System.out.println("--------------MainActivity json解析失败");
                }
            }
        });
    }

    /**
     * Sends the phone number, type "1", the stored key and the typed image code. The caller has
     * already checked that the phone and image-code fields are not empty.
     */
    public void vcRequestYzm(){
        String url=  new MyUrl().MyUrl_yzm + "sendVerify";
        FormBody.Builder body = new FormBody.Builder();
        body.add("account",userPhone_edit.getText().toString());//手机号
        body.add("type","1");
        // vcTxyzmKey stays null until the image-code request succeeds. A tap before that asks for
        // a new image code instead of sending.
        if (vcTxyzmKey == null) {
            XToast.make("请先获取图形验证码").show();
            vcRequestTX();
            return;
        }
        body.add("smskey",vcTxyzmKey);//图形验证码
        body.add("code",edit_yzm.getText().toString());//图片验证码
        MyRequest request = new MyRequest();
        request.vcRequest(this,"MainLoginActivity 短信验证码",url,body);
        request.setCell1(new MyRequest.MyRequesCall() {
            @Override
            public void requestFinsh(String json1) {
                try {
                    JSONObject jsonObject = new JSONObject(json1);
                    String msg = jsonObject.getString("msg");
                    XToast.make(msg).show();

                    // On status 1 the button is disabled at once, and the first countdown tick
                    // follows 100 ms later; any other status leaves the button usable.
                    if(jsonObject.getInt("status") == 1){
                        vcTimeTag = 60;
                        tvSendBtn.setClickable(false);
                        handler.postDelayed(runnable,100);
                    }

                }catch (Exception e){
                    System.out.println("----------------MainActivity 验证码解析失败");
                }
            }
        });
    }

    public void vcTxyzmTap(){
        yzm_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vcRequestTX();
            }
        });
    }

    /**
     * Handles taps for every view in this list except the image and the login button, which get
     * listeners in onCreate.
     */
    @OnClick({R.id.check_agree, R.id.check_yz_text,R.id.pasw_login_tv,R.id.tv_user_private,R.id.tv_user_tcp,
            R.id.tv_send_btn,R.id.log_back_tv,R.id.iv_tencnt_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check_agree:
                isLogin = !isLogin;
                if (isLogin) {
                    check_agree.setImageResource(R.drawable.icon_select);
                } else {
                    check_agree.setImageResource(R.drawable.icon_no_select);
                }
                break;
            // Asks for a new image code, which also replaces vcTxyzmKey.
            case R.id.check_yz_text://更新图形验证码
                vcRequestTX();
                break;
            case R.id.log_back_tv://返回
                finish();
                break;
            case R.id.iv_tencnt_login:
                startActivity(new Intent(this,QQLoginActivity.class));
                break;

            case R.id.pasw_login_tv ://密码登录
                startActivity(new Intent(this,MainPaswLoginActivity.class));
                break;

            case R.id.tv_user_private:{//用户隐私协议
                // When Utils.isFastDoubleClick reports a repeated tap, no second WebActivity is
                // opened; the showWhat extra picks the page.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(this,WebActivity.class);
                intent.putExtra("showWhat","private");
                startActivity(intent);
            }break;

            case R.id.tv_user_tcp:{//注册协议
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                Intent intentp = new Intent(this,WebActivity.class);
                intentp.putExtra("showWhat","registerAgreement");
                startActivity(intentp);
            }break;

            case R.id.tv_send_btn:{//点击验证码按钮

                // The fields are checked in order, phone first and image code second, so only the
                // first empty one is reported.
                vcHiddenKeyboard();
                if(userPhone_edit.getText().length() == 0){
                    XToast.make("请输入手机号!").show();
                    return;
                }else if(edit_yzm.getText().length() == 0){
                    XToast.make("请输入图形验证码").show();
                    return;
                }else {
                    vcRequestYzm();
                }


            }break;

        }
    }

    /**
     * getCurrentFocus returns null when no view has focus; the early return avoids calling
     * getWindowToken on null.
     */
    public void vcHiddenKeyboard(){
        //隐藏键盘
        View focus = getCurrentFocus();
        if (focus == null) {
            return;
        }
        IBinder iBinder = focus.getWindowToken();
        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(iBinder, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void vcLoginTap(){
        // The button is looked up with findViewById rather than bound, so this must run after
        // setContentView.
        TextView  loginBut = (TextView) findViewById(R.id.vc_login_but);
        loginBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                System.out.println("----------------MainLoginActivity 登录点击");
                vcHiddenKeyboard();

                if(userPhone_edit.getText().length() == 0){
                    XToast.make("请输入手机号!").show();
                    return;
                }else  if(edit_yzm.getText().length() == 0){
                    XToast.make("请输入图形验证码!").show();
                    return;
                }  else if(codeEdit.getText().length() == 0){
                    XToast.make("请输入短信验证码！").show();
                    return;
                }

                // The empty-field checks come first, so the agreement message appears only once
                // all three fields hold text.
                if (!isLogin ) {
                    XToast.make("请先阅读同意协议").show();
                } else {
                    vcRequestLog(userPhone_edit.getText().toString(), codeEdit.getText().toString());
                }

            }
        });
    }
}
