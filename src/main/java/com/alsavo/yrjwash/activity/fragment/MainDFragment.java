/*
 * Builds the user's personal page: each resume asks three presenters for home data, member-center
 * figures and the latest messages, and their callbacks fill the avatar, balance, coupons, points,
 * message rows and the cloud-card and campus-card entries. Taps all go through one ButterKnife
 * handler, which either starts another screen or toggles one of six collapsible sections. Opening
 * a section hides the other five, and each section keeps its open state in its own boolean flag. A
 * dorm-manager value read from shared preferences in onCreate decides which card-management rows
 * show, and it is applied again on every resume and after every tap. Sign-out and account deletion
 * wipe the stored user, finish every tracked activity and open the login screen; deletion first
 * needs two confirmations and sends a hex-encoded token, and its success arrives in updateData.
 */
package com.alsavo.yrjwash.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.othershe.nicedialog.XDialog;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.activitycenter.ActivityListActivity;
import com.alsavo.yrjwash.activity.cloudcard.BalanceActivity;
import com.alsavo.yrjwash.activity.cloudcard.BindScanCardActivity;
import com.alsavo.yrjwash.activity.cloudcard.CloudCardMainActivity;
import com.alsavo.yrjwash.activity.cloudcard.ysk_sgkgl;
import com.alsavo.yrjwash.activity.cloudcard.ysk_sgtj;
import com.alsavo.yrjwash.activity.housekeeping.OrderListActivity;
import com.alsavo.yrjwash.activity.integral.MyIntegralDetailActivity;
import com.alsavo.yrjwash.activity.integral.MyIntegralTaskActivity;
import com.alsavo.yrjwash.activity.mainhome.ComplainActivity;
import com.alsavo.yrjwash.activity.mainhome.MainHome2Activity;
import com.alsavo.yrjwash.activity.mainhome.MainLoginActivity;
import com.alsavo.yrjwash.activity.mainhome.MemberInfoActivity;
import com.alsavo.yrjwash.activity.mainhome.SecurityActivity;
import com.alsavo.yrjwash.activity.message.OrderMessageActivity;
import com.alsavo.yrjwash.activity.message.SystemMessageActivity;
import com.alsavo.yrjwash.activity.others.RechangeActivity;
import com.alsavo.yrjwash.activity.others.WebActivity;
import com.alsavo.yrjwash.activity.setting.AboutUsActivity;
import com.alsavo.yrjwash.activity.setting.ContactUsActivity;
import com.alsavo.yrjwash.activity.setting.FeedbackActivity;
import com.alsavo.yrjwash.activity.setting.HelpCenterActivity;
import com.alsavo.yrjwash.activity.unuse.ForgetPaswActivity;
import com.alsavo.yrjwash.activity.wallet.CashStatusActivity;
import com.alsavo.yrjwash.activity.wallet.CouponListActivity;
import com.alsavo.yrjwash.activity.wallet.MemberPayLogActivity;
import com.alsavo.yrjwash.activity.wallet.MyCardListActivity;
import com.alsavo.yrjwash.activity.wallet.RedPackageActivity;
import com.alsavo.yrjwash.base.BaseFragment;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;
import com.alsavo.yrjwash.entity.bean.MainHomeBean;
import com.alsavo.yrjwash.entity.bean.MemberCenter;
import com.alsavo.yrjwash.httpPresenter.MemberCenterPresenter;
import com.alsavo.yrjwash.httpPresenter.iview.MemberCenterView;
import com.alsavo.yrjwash.manager.ActivityLifecycleManage;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.AppUpdateBean;
import com.alsavo.yrjwash.netbase.bean.MainMyMsgBean;
import com.alsavo.yrjwash.netbase.iview.DeleteAccoutIView;
import com.alsavo.yrjwash.netbase.iview.MainHomeIview;
import com.alsavo.yrjwash.netbase.iview.MainMyMsgIView;
import com.alsavo.yrjwash.netbase.netpresenter.DeleteAccountPresenter;
import com.alsavo.yrjwash.netbase.netpresenter.MainHomePresenter;
import com.alsavo.yrjwash.netbase.netpresenter.MainMyMsgPresenter;
import com.alsavo.yrjwash.util.AppInfoUtil;
import com.alsavo.yrjwash.util.CircleImageView;
import com.alsavo.yrjwash.util.EnlargeReduceListener;
import com.alsavo.yrjwash.util.SystemFunction;
import com.alsavo.yrjwash.util.TextUtil;
import com.alsavo.yrjwash.util.Utils;
import com.alsavo.yrjwash.view.RedTipTextView;

import butterknife.BindView;
import butterknife.OnClick;
import jp.wasabeef.glide.transformations.CropCircleTransformation;

import xhh.mvp.view.toast.XToast;

/**
 * Acts as the view for four presenters, each built with this fragment in create, so each
 * presenter's result comes back through one of the interface methods below.
 */
public class MainDFragment extends BaseFragment implements MainHomeIview,MemberCenterView, MainMyMsgIView, DeleteAccoutIView {
    /**
     * Message-centre icon; updataMainHome swaps its drawable between the plain and the red version
     * from the server's red flag.
     */
    ImageView Img_xx;
    TextView appVersion_Text;
    ConstraintLayout exit_Button;
    @BindView(R.id.aq_detail_layout)
    ConstraintLayout aq_detail_layout;
    @BindView(R.id.aq_or_imageView)
    ImageView aq_or_imageView;
    @BindView(R.id.aq_layout)
    ConstraintLayout aq_layout;
    /**
     * Round avatar, loaded by Glide in updataMainHome with the options built in onResume; a tap
     * opens the profile screen.
     */
    CircleImageView head_pic;
    @BindView(R.id.yunshuaka_or_imageView)
    ImageView yunshuaka_or_imageView;
    ImageView wallet_img_or, xyk_or_imageView, xx_or_imageView, sz_or_imageView, jf_image_or;
    TextView redTitle, redMoney, redPackage_text, yhq_content_text, head_notice_red_text;
    TextView userPhone_text, userName_text;
    /**
     * Title views of the system, activity and order message rows; refreshUI writes each row's
     * title into them.
     */
    RedTipTextView mSysRed, mActivityRed, mOrderRed;
    TextView systemMsgTv, recoActivTv;
    TextView orderMsgTv;
    TextView mTVSysTime, mTVActivityTime, mTVOrderTime;
    /**
     * True when the server reports the cloud card as open; it makes left_redpacket_layout open the
     * cloud card screen instead of the red packet list.
     */
    private boolean isRed = false;
    TextView balanceTv;
    TextView invest_t_button, jf_text;
    ConstraintLayout wallet_detail_layout, xyk_detail_layout, message_detail_layout, setting_detail_layout, jf_detail_layout,
    /*云刷卡*/yunshuaka_layout, yunshuaka_detail_layout;
    ConstraintLayout xyk_layout, safe_Button;
    LinearLayout left_money_layout, left_redpacket_layout, coupon_layout_text;
    /**
     * Glide options for the avatar, rebuilt on every resume: circle crop, with default_head_pic
     * both while loading and on error.
     */
    RequestOptions options;
    TextView text_trade_info;
    @BindView(R.id.gs_service_layout)
    ConstraintLayout gs_service_layout;
    @BindView(R.id.cx_service_layout)
    ConstraintLayout cx_service_layout;
    @BindView(R.id.kk_service_layout)
    ConstraintLayout kk_service_layout;
    @BindView(R.id.bk_service_layout)
    ConstraintLayout bk_service_layout;
    @BindView(R.id.cz_service_layout)
    ConstraintLayout cz_service_layout;


    @BindView(R.id.vc_sgkgl)
    ConstraintLayout vc_sgkgl;
    @BindView(R.id.vc_sgtj)
    ConstraintLayout vc_sgtj;
    @BindView(R.id.vc_kgl)
    ConstraintLayout vc_kgl;
    /**
     * Dorm-manager switch read in onCreate; 1 shows the vc_sgkgl and vc_sgtj rows and hides
     * vc_kgl, and any other value does the reverse.
     */
    int vcIsSg;


    private MainHomePresenter mainHomePresenter;
    /**
     * Sent unchanged as the "Balance" extra when the detail list (mx_layout) is opened.
     */
    private String balanceCash = "";  //余额

    private MemberCenterPresenter mMemberCenterPresenter;
    private MainMyMsgPresenter mMainMyMsgPresenter;
    private String mCity;
    private String mlongitude;
    private String mlatitude;
    /**
     * The next four fields are the parts of the deletion token; nickName and account keep these
     * defaults when UserSp returns null for them.
     */
    private String mid = "";
    private String resTime = "";
    private String nickName = "待设置";
    private String account = "0";
    /**
     * One open flag per collapsible section (cloud card, campus card, messages, settings, points,
     * security); true means the panel is currently shown, and each section's click case flips its
     * own flag once at the end.
     */
    private boolean isShowYunshuaka = false;
    private boolean xyk_show_flag = false;
    private boolean xx_show_flag = false;
    private boolean sz_show_flag = false;
    private boolean jf_show_flag = false;
    private boolean isAq = false;

    /**
     * Sends the account-deletion request; a successful reply lands in updateData.
     */
    private DeleteAccountPresenter deleteAccountPresenter;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_main_d;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        mainHomePresenter = new MainHomePresenter(this);
        mMemberCenterPresenter = new MemberCenterPresenter(this);
        mMainMyMsgPresenter = new MainMyMsgPresenter(this);
        deleteAccountPresenter = new DeleteAccountPresenter(this);
        Img_xx = mFragmentView.findViewById(R.id.Img_xx);
        appVersion_Text = mFragmentView.findViewById(R.id.appVersion_Text);
        head_pic = mFragmentView.findViewById(R.id.head_imageView);
        xyk_or_imageView = mFragmentView.findViewById(R.id.xyk_or_imageView);
        xx_or_imageView = mFragmentView.findViewById(R.id.xx_or_imageView);
        sz_or_imageView = mFragmentView.findViewById(R.id.sz_or_imageView);
        jf_image_or = mFragmentView.findViewById(R.id.jf_image_or);
        redTitle = mFragmentView.findViewById(R.id.redTitle);
        redMoney = mFragmentView.findViewById(R.id.redMoney);
        redPackage_text = mFragmentView.findViewById(R.id.redPackage_text);
        yhq_content_text = mFragmentView.findViewById(R.id.yhq_content_text);
        head_notice_red_text = mFragmentView.findViewById(R.id.head_notice_red_text);
        userPhone_text = mFragmentView.findViewById(R.id.userPhone_text);
        userName_text = mFragmentView.findViewById(R.id.userName_text);
        mSysRed = mFragmentView.findViewById(R.id.mSysRed);
        mActivityRed = mFragmentView.findViewById(R.id.mActivityRed);
        mOrderRed = mFragmentView.findViewById(R.id.mOrderRed);
        systemMsgTv = mFragmentView.findViewById(R.id.systemMsgTv);
        recoActivTv = mFragmentView.findViewById(R.id.recoActivTv);
        orderMsgTv = mFragmentView.findViewById(R.id.orderMsgTv);
        balanceTv = mFragmentView.findViewById(R.id.balanceTv);
        jf_text = mFragmentView.findViewById(R.id.jf_text);
        xyk_detail_layout = mFragmentView.findViewById(R.id.xyk_detail_layout);
        message_detail_layout = mFragmentView.findViewById(R.id.message_detail_layout);
        setting_detail_layout = mFragmentView.findViewById(R.id.setting_detail_layout);
        jf_detail_layout = mFragmentView.findViewById(R.id.jf_detail_layout);
        yunshuaka_layout = mFragmentView.findViewById(R.id.yunshuaka_layout);
        yunshuaka_detail_layout = mFragmentView.findViewById(R.id.yunshuaka_detail_layout);
        xyk_layout = mFragmentView.findViewById(R.id.xyk_layout);
        left_money_layout = mFragmentView.findViewById(R.id.left_money_layout);
        left_redpacket_layout = mFragmentView.findViewById(R.id.left_redpacket_layout);
        coupon_layout_text = mFragmentView.findViewById(R.id.coupon_layout_text);
        text_trade_info = mFragmentView.findViewById(R.id.text_trade_info);

        // The same EnlargeReduceListener touch listener goes on five tappable views: the
        // trade-info text, the balance, red-packet and coupon blocks, and the avatar.
        text_trade_info.setOnTouchListener(new EnlargeReduceListener());
        left_money_layout.setOnTouchListener(new EnlargeReduceListener());
        left_redpacket_layout.setOnTouchListener(new EnlargeReduceListener());
        coupon_layout_text.setOnTouchListener(new EnlargeReduceListener());
        head_pic.setOnTouchListener(new EnlargeReduceListener());

    }

    @Override
    public void onPause() {
        super.onPause();
        jf_show_flag = false;
        sz_show_flag = false;
        xx_show_flag = false;
        xyk_show_flag = false;
        isShowYunshuaka = false;
        isAq = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        mainHomePresenter.apiIndex(UserSp.getInstance().getKEY_USER_ID(), "0");

        mMemberCenterPresenter.memberCenter(UserSp.getInstance().getKEY_USER_ID());
        mMainMyMsgPresenter.getMessage(UserSp.getInstance().getKEY_USER_ID());
        // Applies the dorm-manager rows from vcIsSg, which onCreate has already read.
        showDormRows();

        // Built after the requests have been sent; updataMainHome uses it when it loads the
        // avatar.
        options = new RequestOptions();
        options.transform(new CropCircleTransformation());
        options.placeholder(R.mipmap.default_head_pic).error(R.mipmap.default_head_pic);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the "myUser" preferences file; when the "vcIsSg" key is missing the default "0"
        // gives the plain card row.
        SharedPreferences spGet = getActivity().getSharedPreferences("myUser", Context.MODE_PRIVATE);
        String sgTag = spGet.getString("vcIsSg","0");
        // Integer.parseInt throws NumberFormatException if the stored string is not a decimal
        // integer, so the key must only ever hold values such as "0" or "1".
        int isSg = Integer.parseInt(sgTag);
        vcIsSg = isSg;
        System.out.println("------------------ysk_sgkgl 宿管 tag："+sgTag);

    }

    /**
     * ButterKnife sends every id listed here to OnViewClicked, and the switch dispatches on
     * view.getId(); an id listed without a case reaches default and only runs the showDormRows
     * call after the switch.
     */
    @OnClick({R.id.vc_sgkgl,R.id.vc_sgtj, R.id.help_button, R.id.safe_Button, R.id.about_us_Button, R.id.complain_button, R.id.feedBackBtn, R.id.yhq_layout, R.id.exit_Button, R.id.left_money_layout, R.id.left_redpacket_layout, R.id.xyk_layout, R.id.yunshuaka_layout, R.id.coupon_layout_text, R.id.system_msg_layout, R.id.reco_activ_layout, R.id.order_msg_layout, R.id.kf_layout, R.id.head_imageView
            , R.id.invest_t_button, R.id.text_trade_info, R.id.aq_layout, R.id.jf_layout, R.id.yj_layout, R.id.qb_layout, R.id.kb_layout
            , R.id.mx_layout, R.id.psd_layout, R.id.jf_mission_text, R.id.jf_detail_text, R.id.hb_layout, R.id.xx_layout,
            R.id.ys_layout, R.id.sz_layout, R.id.delete_button,R.id.dd_layout,R.id.yj_button, R.id.privacy_button, R.id.mark_button
            , R.id.jf_explain, R.id.gs_service_layout, R.id.cx_service_layout, R.id.kk_service_layout, R.id.bk_service_layout, R.id.btn_unLogin,
            R.id.yunshuaka_balance_layout, R.id.yunshuaka_service_layout, R.id.yunshuaka_manage_layout, R.id.cz_service_layout,R.id.ysk_sgkgl,R.id.ysk_sgtj})
    public void OnViewClicked(View view) {
            System.out.println("------------------MainDFragment OnViewClicked id："+view.getId());
        switch (view.getId()) {
            // Opens recharge in card mode; the "Card" and "isMain" extras are both true here,
            // unlike the plain recharge entries further down.
            case R.id.cz_service_layout:
                Intent cz_intent=new Intent(getActivity(),RechangeActivity.class);
                cz_intent.putExtra("Card",true);
                cz_intent.putExtra("mlongitude",mlongitude);
                cz_intent.putExtra("mlatitude",mlatitude);
                cz_intent.putExtra("isMain",true);
                startActivity(cz_intent);
                break;
            // bk, kk and cx all open the same KkActivity with the stored coordinates, and only the
            // "requestType" extra ("bk", "kk" or "cx") tells them apart.
            case R.id.bk_service_layout:
                Intent czIntent = new Intent(getActivity(), com.alsavo.yrjwash.activity.laundrycard.KkActivity.class);
                czIntent.putExtra("mlongitude",mlongitude);
                czIntent.putExtra("mlatitude",mlatitude);
                czIntent.putExtra("requestType","bk");
                startActivity(czIntent);
                break;

            case R.id.kk_service_layout:
                Intent kkintent = new Intent(getActivity(), com.alsavo.yrjwash.activity.laundrycard.KkActivity.class);
                kkintent.putExtra("requestType","kk");
                kkintent.putExtra("mlongitude",mlongitude);
                kkintent.putExtra("mlatitude",mlatitude);
                startActivity(kkintent);
                break;
            case R.id.cx_service_layout:
                Intent cxIntent = new Intent(getActivity(), com.alsavo.yrjwash.activity.laundrycard.KkActivity.class);
                cxIntent.putExtra("mlongitude",mlongitude);
                cxIntent.putExtra("mlatitude",mlatitude);
                cxIntent.putExtra("requestType","cx");
                startActivity(cxIntent);
                break;
            // Opens GSActivity with no extras.
            case R.id.gs_service_layout:
                startActivity(new Intent(getActivity(), com.alsavo.yrjwash.activity.laundrycard.GSActivity.class));
                break;
            case R.id.dd_layout:
                startActivity(new Intent(getActivity(), OrderListActivity.class));
                break;
            case R.id.yunshuaka_manage_layout:
                //页面跳转
                startActivity(new Intent(getActivity(), CloudCardMainActivity.class));
                break;
            case R.id.yunshuaka_service_layout:
                startActivity(new Intent(getActivity(), BindScanCardActivity.class));
                break;
            case R.id.yunshuaka_balance_layout:
                startActivity(new Intent(getActivity(), BalanceActivity.class));
                break;
            // Sign-out after confirmation: the stored user is wiped, every activity tracked by
            // ActivityLifecycleManage is finished, and the login screen is started; cancel passes
            // null and only closes the dialog.
            case R.id.btn_unLogin:
                new XDialog().setTitle("退出当前账号")
                        .setBtn1("取消", null)
                        .setBtn2("确定", new XDialog.OnButtonClick() {
                            @Override
                            public void buttonClick(View v) {
                                UserSp.getInstance().removeAll();
                                ActivityLifecycleManage.getInstance().finishAll();
                                startActivity(new Intent(getActivity(), MainLoginActivity.class));
                            }
                        })
                        .show2bNoMsg(getFragmentManager());
                break;
            case R.id.jf_explain:
                Intent jf_explain_intent = new Intent(getActivity(), WebActivity.class);
                jf_explain_intent.putExtra("showWhat", "integralSpecification");
                startActivity(jf_explain_intent);
                break;
            case R.id.mark_button:  //评价
                // Any exception from the rating call is caught and printed, so a device that
                // cannot handle the request does not crash the tap.
                try {
                    SystemFunction.giveAMarkForApp(getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.privacy_button:  //隐私
                // Opens this app's system details page in a new task: from API 9 up through the
                // APPLICATION_DETAILS_SETTINGS action with a package: URI, and below that through
                // the settings app's InstalledAppDetails activity with the package name as an
                // extra.
                Intent localIntent = new Intent();
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Build.VERSION.SDK_INT >= 9) {
                    localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    localIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                } else if (Build.VERSION.SDK_INT <= 8) {
                    localIntent.setAction("android.intent.action.VIEW");
                    localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                    localIntent.putExtra("com.android.settings.ApplicationPkgName", getActivity().getPackageName());
                }
                startActivity(localIntent);
                break;
            case R.id.complain_button: //投诉
                startActivity(new Intent(getActivity(), ComplainActivity.class));
                break;
            case R.id.yj_button: //意见反馈
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.help_button: //帮助
                startActivity(new Intent(getActivity(), HelpCenterActivity.class));
                break;
            case R.id.ys_layout: //隐私协议
                Intent intentys = new Intent(getActivity(), WebActivity.class);
                intentys.putExtra("showWhat", "private");
                startActivity(intentys);
                break;
            case R.id.about_us_Button: //关于我们
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
            case R.id.text_trade_info: //资金明细
                startActivity(new Intent(getActivity(), MemberPayLogActivity.class));
                break;
            case R.id.head_imageView: //个人资料
                // The profile screen opens only when Utils.isFastClick() returns true, so repeated
                // quick taps do not stack several copies.
                if (Utils.isFastClick()) {
                    startActivity(new Intent(getActivity(), MemberInfoActivity.class));
                }
                break;
            case R.id.yunshuaka_layout:  //云刷卡
                // Closed to open: show the cloud card panel and collapse the security, campus
                // card, messages, settings and points panels, setting their arrows to the closed
                // image.
                if (!isShowYunshuaka) {
                    aq_detail_layout.setVisibility(View.GONE);
                    aq_or_imageView.setImageResource(R.mipmap.yjme_close);
                    yunshuaka_detail_layout.setVisibility(View.VISIBLE);
                    yunshuaka_or_imageView.setImageResource(R.mipmap.yjme_open);
                    xyk_detail_layout.setVisibility(View.GONE);
                    xyk_or_imageView.setImageResource(R.drawable.yjme_close);
                    message_detail_layout.setVisibility(View.GONE);
                    xx_or_imageView.setImageResource(R.drawable.yjme_close);
                    setting_detail_layout.setVisibility(View.GONE);
                    sz_or_imageView.setImageResource(R.drawable.yjme_close);
                    jf_detail_layout.setVisibility(View.GONE);
                    jf_image_or.setImageResource(R.mipmap.yjme_close);
                    // Clears the campus card, messages, settings and points flags so their next
                    // tap opens them again; isAq keeps its current value.
                    if (xyk_show_flag) {
                        xyk_show_flag = !xyk_show_flag;
                    }
                    if (xx_show_flag) {
                        xx_show_flag = !xx_show_flag;
                    }
                    if (sz_show_flag) {
                        sz_show_flag = !sz_show_flag;
                    }
                    if (jf_show_flag) {
                        jf_show_flag = !jf_show_flag;
                    }
                } else {
                    yunshuaka_detail_layout.setVisibility(View.GONE);
                    yunshuaka_or_imageView.setImageResource(R.mipmap.yjme_close);
                }
                // Flipped after either branch, e.g. false before the tap leads to the open branch
                // and leaves true, so the next tap closes the panel.
                isShowYunshuaka = !isShowYunshuaka;
                break;
            case R.id.invest_t_button: //充值
                startActivity(new Intent(getActivity(), RechangeActivity.class));
                break;
            case R.id.xyk_layout:  //校园卡
                // Same accordion pattern for the campus card section: it opens its own panel,
                // hides the other five, and clears the cloud card, messages, settings and points
                // flags.
                if (!xyk_show_flag) {
                    aq_detail_layout.setVisibility(View.GONE);
                    aq_or_imageView.setImageResource(R.mipmap.yjme_close);
                    xyk_or_imageView.setImageResource(R.drawable.yjme_open);
                    xyk_detail_layout.setVisibility(View.VISIBLE);
                    message_detail_layout.setVisibility(View.GONE);
                    xx_or_imageView.setImageResource(R.drawable.yjme_close);
                    yunshuaka_detail_layout.setVisibility(View.GONE);
                    yunshuaka_or_imageView.setImageResource(R.mipmap.yjme_close);
                    setting_detail_layout.setVisibility(View.GONE);
                    sz_or_imageView.setImageResource(R.drawable.yjme_close);
                    jf_detail_layout.setVisibility(View.GONE);
                    jf_image_or.setImageResource(R.mipmap.yjme_close);
                    if (isShowYunshuaka) {
                        isShowYunshuaka = !isShowYunshuaka;
                    }
                    if (xx_show_flag) {
                        xx_show_flag = !xx_show_flag;
                    }
                    if (sz_show_flag) {
                        sz_show_flag = !sz_show_flag;
                    }
                    if (jf_show_flag) {
                        jf_show_flag = !jf_show_flag;
                    }
                } else {
                    xyk_detail_layout.setVisibility(View.GONE);
                    xyk_or_imageView.setImageResource(R.drawable.yjme_close);
                }
                xyk_show_flag = !xyk_show_flag;
                break;
            case R.id.qb_layout:
            // The qb and kb entries both fall through to the card list screen.
            case R.id.kb_layout:  //物业卡
                //页面跳转
                startActivity(new Intent(getActivity(), MyCardListActivity.class));
                break;
            case R.id.jf_layout: //积分
                // Accordion for the points section; besides hiding the other panels it clears the
                // cloud card, campus card, messages and settings flags.
                if (!jf_show_flag) {
                    aq_detail_layout.setVisibility(View.GONE);
                    aq_or_imageView.setImageResource(R.mipmap.yjme_close);
                    jf_detail_layout.setVisibility(View.VISIBLE);
                    jf_image_or.setImageResource(R.mipmap.yjme_open);
                    setting_detail_layout.setVisibility(View.GONE);
                    sz_or_imageView.setImageResource(R.drawable.yjme_close);
                    message_detail_layout.setVisibility(View.GONE);
                    xx_or_imageView.setImageResource(R.drawable.yjme_close);
                    xyk_detail_layout.setVisibility(View.GONE);
                    xyk_or_imageView.setImageResource(R.drawable.yjme_close);
                    yunshuaka_detail_layout.setVisibility(View.GONE);
                    yunshuaka_or_imageView.setImageResource(R.mipmap.yjme_close);
                    if (isShowYunshuaka) {
                        isShowYunshuaka = !isShowYunshuaka;
                    }
                    if (xyk_show_flag) {
                        xyk_show_flag = !xyk_show_flag;
                    }
                    if (xx_show_flag) {
                        xx_show_flag = !xx_show_flag;
                    }
                    if (sz_show_flag) {
                        sz_show_flag = !sz_show_flag;
                    }
                } else {
                    jf_detail_layout.setVisibility(View.GONE);
                    jf_image_or.setImageResource(R.mipmap.yjme_close);
                }
                jf_show_flag = !jf_show_flag;
                break;
            case R.id.jf_mission_text: //积分任务
                startActivity(new Intent(getActivity(), MyIntegralTaskActivity.class));
                break;
            case R.id.jf_detail_text: //积分明细
                startActivity(new Intent(getActivity(), MyIntegralDetailActivity.class));
                break;
            case R.id.hb_layout:
                //页面跳转
                startActivity(new Intent(getActivity(), RedPackageActivity.class));
                break;
            case R.id.xx_layout: //消息中心
                // Accordion for the message centre; opening it hides the other panels and clears
                // the cloud card, campus card, settings and points flags.
                if (!xx_show_flag) {
                    aq_detail_layout.setVisibility(View.GONE);
                    aq_or_imageView.setImageResource(R.mipmap.yjme_close);
                    xx_or_imageView.setImageResource(R.drawable.yjme_open);
                    message_detail_layout.setVisibility(View.VISIBLE);
                    yunshuaka_detail_layout.setVisibility(View.GONE);
                    yunshuaka_or_imageView.setImageResource(R.mipmap.yjme_close);
                    xyk_detail_layout.setVisibility(View.GONE);
                    xyk_or_imageView.setImageResource(R.drawable.yjme_close);
                    setting_detail_layout.setVisibility(View.GONE);
                    sz_or_imageView.setImageResource(R.drawable.yjme_close);
                    jf_detail_layout.setVisibility(View.GONE);
                    jf_image_or.setImageResource(R.mipmap.yjme_close);
                    if (isShowYunshuaka) {
                        isShowYunshuaka = !isShowYunshuaka;
                    }
                    if (xyk_show_flag) {
                        xyk_show_flag = !xyk_show_flag;
                    }
                    if (sz_show_flag) {
                        sz_show_flag = !sz_show_flag;
                    }
                    if (jf_show_flag) {
                        jf_show_flag = !jf_show_flag;
                    }
                } else {
                    message_detail_layout.setVisibility(View.GONE);
                    xx_or_imageView.setImageResource(R.drawable.yjme_close);
                }
                xx_show_flag = !xx_show_flag;
                break;
            case R.id.kf_layout: //联系客服
                startActivity(new Intent(getActivity(), ContactUsActivity.class));
                break;
            case R.id.sz_layout: //设置
                // Accordion for settings; opening it hides the other panels and clears the cloud
                // card, campus card, messages and points flags.
                if (!sz_show_flag) {
                    aq_detail_layout.setVisibility(View.GONE);
                    aq_or_imageView.setImageResource(R.mipmap.yjme_close);
                    sz_or_imageView.setImageResource(R.drawable.yjme_open);
                    setting_detail_layout.setVisibility(View.VISIBLE);
                    yunshuaka_detail_layout.setVisibility(View.GONE);
                    yunshuaka_or_imageView.setImageResource(R.mipmap.yjme_close);
                    message_detail_layout.setVisibility(View.GONE);
                    xx_or_imageView.setImageResource(R.drawable.yjme_close);
                    xyk_detail_layout.setVisibility(View.GONE);
                    xyk_or_imageView.setImageResource(R.drawable.yjme_close);
                    jf_detail_layout.setVisibility(View.GONE);
                    jf_image_or.setImageResource(R.mipmap.yjme_close);
                    if (isShowYunshuaka) {
                        isShowYunshuaka = !isShowYunshuaka;
                    }
                    if (xyk_show_flag) {
                        xyk_show_flag = !xyk_show_flag;
                    }
                    if (xx_show_flag) {
                        xx_show_flag = !xx_show_flag;
                    }
                    if (jf_show_flag) {
                        jf_show_flag = !jf_show_flag;
                    }
                } else {
                    setting_detail_layout.setVisibility(View.GONE);
                    sz_or_imageView.setImageResource(R.drawable.yjme_close);
                }
                sz_show_flag = !sz_show_flag;
                break;
            case R.id.coupon_layout_text://优惠券
                startActivity(new Intent(getActivity(), CouponListActivity.class));
                break;
            case R.id.yhq_layout://优惠券
                startActivity(new Intent(getActivity(), CouponListActivity.class));
                break;
            case R.id.yj_layout:
                startActivity(new Intent(getActivity(), CashStatusActivity.class));
                break;
            case R.id.left_redpacket_layout://红包界面
                // isRed comes from is_open_yun in refreshMineData, so this block leads to the
                // cloud card when the cloud card is open and to red packets otherwise; before the
                // first reply it is false.
                if (isRed) {
                    startActivity(new Intent(getActivity(), CloudCardMainActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), RedPackageActivity.class));
                }
                break;
            case R.id.left_money_layout://充值界面
                Intent cintent = new Intent(getActivity(), RechangeActivity.class);
                startActivity(cintent);
                break;
            case R.id.psd_layout: //修改密码
                Intent intentPsd = new Intent(getActivity(), ForgetPaswActivity.class);
                // Passes the stored account as the "phone" extra for the password screen.
                intentPsd.putExtra("phone", UserSp.getInstance().getKEY_USER_ACCOUNT());
                startActivity(intentPsd);
                break;
            case R.id.mx_layout://明细列表
                Intent intentPayLog = new Intent(getActivity(), MemberPayLogActivity.class);
                // balanceCash is sent as the "Balance" extra; it is the empty string unless
                // something assigns it.
                intentPayLog.putExtra("Balance", balanceCash);
                startActivity(intentPayLog);
                break;
            case R.id.delete_button://注销账户
                // The id, account and nickname are read from UserSp when the button is tapped, not
                // when the confirmation is given.
                mid = UserSp.getInstance().getKEY_USER_ID();
                if (UserSp.getInstance().getKEY_USER_ACCOUNT() != null) {
                    account = UserSp.getInstance().getKEY_USER_ACCOUNT();
                }
                if (UserSp.getInstance().getNIKE_NAME() != null) {
                    nickName = UserSp.getInstance().getNIKE_NAME();
                }
                // The time is stored in a field so the same resTime value goes into the token and
                // is also sent with the request.
                resTime = Utils.getNowDate();
                // The token is the hex encoding of the four values joined with no separator, e.g.
                // id "7", account "138", nickname "Ann" and time "T" give encode2hex("7138AnnT").
                String tk = Utils.encode2hex(mid + account + nickName + resTime);

             // Two dialogs in a row: confirming the first opens "请再次确认", and only confirming that
             // second dialog sends the request; cancel on either one stops it.
             XDialog.newDialog().setBtn1("确定", new XDialog.OnButtonClick() {
                    @Override
                    public void buttonClick(View v) {
                        XDialog.newDialog().setTitle("请再次确认")
                                .setBtn1("确认", new XDialog.OnButtonClick() {
                                    @Override
                                    public void buttonClick(View v) {
                                        // Sends the user id again from UserSp together with the
                                        // resTime and tk captured at tap time; the result arrives
                                        // in updateData.
                                        deleteAccountPresenter.requestDelete(UserSp.getInstance().getKEY_USER_ID(), resTime, tk);
                                    }
                                }).setBtn2("取消")
                                .show2bNoMsg(getFragmentManager());
                    }
                }).setBtn2("取消").setTitle("是否注销账户")
                        .setMsg(getString(R.string.dialogNotic))
                        .show2b(getFragmentManager());

                break;
            case R.id.system_msg_layout://系统消息
                startActivity(new Intent(getActivity(), SystemMessageActivity.class));
                break;
            case R.id.reco_activ_layout://活动消息
                startActivity(new Intent(getActivity(), ActivityListActivity.class));
                break;
            case R.id.order_msg_layout://订单消息
                startActivity(new Intent(getActivity(), OrderMessageActivity.class));
                break;
            case R.id.safe_Button://安全中心
                Intent intent = new Intent(getActivity(), SecurityActivity.class);
                startActivity(intent);
                break;
            case R.id.exit_Button:
                new XDialog().setTitle("退出当前账号")
                        .setBtn1("取消", null)
                        .setBtn2("确定", new XDialog.OnButtonClick() {
                            @Override
                            public void buttonClick(View v) {
                                // Same sign-out as btn_unLogin, and in addition it resets the home
                                // activity's static tab index to 0 and clears the "myuser"
                                // preferences.
                                UserSp.getInstance().removeAll();
                                ActivityLifecycleManage.getInstance().finishAll();
                                MainHome2Activity.currentPos = 0;
                                startActivity(new Intent(getActivity(), MainLoginActivity.class));

                                // The file name here is "myuser", in lower case, which is a
                                // different name from the "myUser" file that onCreate reads.
                                SharedPreferences sp = getContext().getSharedPreferences("myuser", Context.MODE_PRIVATE);

                                SharedPreferences.Editor editor = sp.edit();
                                editor.clear();
                                // commit writes synchronously, so the preferences are empty by the
                                // time this callback returns.
                                editor.commit();
                            }
                        })
                        .show2bNoMsg(getFragmentManager());
                break;
            case R.id.aq_layout: //安全中心
                // Accordion for the security section; opening it shows its panel, hides the other
                // five and clears the campus card, messages, settings and points flags, while
                // isShowYunshuaka keeps its value.
                if (!isAq) {
                    aq_detail_layout.setVisibility(View.VISIBLE);
                    aq_or_imageView.setImageResource(R.mipmap.yjme_open);
                    yunshuaka_detail_layout.setVisibility(View.GONE);
                    yunshuaka_or_imageView.setImageResource(R.mipmap.yjme_close);
                    xyk_detail_layout.setVisibility(View.GONE);
                    xyk_or_imageView.setImageResource(R.drawable.yjme_close);
                    message_detail_layout.setVisibility(View.GONE);
                    xx_or_imageView.setImageResource(R.drawable.yjme_close);
                    setting_detail_layout.setVisibility(View.GONE);
                    sz_or_imageView.setImageResource(R.drawable.yjme_close);
                    jf_detail_layout.setVisibility(View.GONE);
                    jf_image_or.setImageResource(R.mipmap.yjme_close);
                    if (xyk_show_flag) {
                        xyk_show_flag = !xyk_show_flag;
                    }
                    if (xx_show_flag) {
                        xx_show_flag = !xx_show_flag;
                    }
                    if (sz_show_flag) {
                        sz_show_flag = !sz_show_flag;
                    }
                    if (jf_show_flag) {
                        jf_show_flag = !jf_show_flag;
                    }
                } else {
                    aq_detail_layout.setVisibility(View.GONE);
                    aq_or_imageView.setImageResource(R.mipmap.yjme_close);
                }

                isAq = !isAq;
                break;
            case R.id.ysk_sgkgl:
                startActivity(new Intent(getActivity(), ysk_sgkgl.class));
                break;
            case R.id.ysk_sgtj:
                startActivity(new Intent(getActivity(), ysk_sgtj.class));
                break;
            default:
                break;
        }

        // Applied after every click, whatever was tapped, as on every resume.
        showDormRows();
    }

    /** The dorm manager's two rows for vcIsSg 1, the plain card row otherwise. */
    private void showDormRows() {
        // Only the exact value 1 shows the two dorm-manager rows; 0 or any other number shows the
        // plain card row instead.
        if (vcIsSg==1) {
            vc_sgkgl.setVisibility(View.VISIBLE);
            vc_sgtj.setVisibility(View.VISIBLE);
            vc_kgl.setVisibility(View.GONE);
        }else {
            vc_sgkgl.setVisibility(View.GONE);
            vc_sgtj.setVisibility(View.GONE);
            vc_kgl.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void updataMainHome(MainHomeBean.DataBean dataBeanList) {
        dismissLoading();
        if (dataBeanList==null)return;

        Glide.with(MainDFragment.this).load(dataBeanList.getHead_pic()).apply(options).into(head_pic);
        // The phone comes from UserSp, not from the server reply, and TextUtil.phoneJiaXingXing
        // formats it before display.
        userPhone_text.setText(TextUtil.phoneJiaXingXing(UserSp.getInstance().getKEY_USER_ACCOUNT()));
        appVersion_Text.setText("当前版本号 " + AppInfoUtil.versionName(getActivity()));

        // "0" hides the header notice and shows the plain icon, and "1" only switches the icon to
        // red, leaving the notice's visibility as it was; any other value changes neither view.
        if (dataBeanList.getRed().equals("0")) {
            head_notice_red_text.setVisibility(View.INVISIBLE);
            Img_xx.setImageDrawable(getResources().getDrawable(R.mipmap.yjme_xx));
        } else if (dataBeanList.getRed().equals("1")) {
            Img_xx.setImageDrawable(getResources().getDrawable(R.mipmap.icon_message_red));
        }
        System.out.println("--------------------MainDFragment 头像地址："+dataBeanList.getHead_pic());

    }

    @Override
    public void isUpdateApp(AppUpdateBean appUpdateBean) {

    }

    @Override
    public void Backfaultrestartindex() {

    }

    @Override
    public void refreshMineData(MemberCenter.DataBean dataBean) {
        dismissLoading();
        if (dataBean==null)return;
        if (dataBean.getBalance() != null) {
            balanceTv.setText("¥" + dataBean.getBalance());
        }
        if (dataBean.getCoupon_num() != null) {
            yhq_content_text.setText(dataBean.getCoupon_num() + "张");
        }
        if (dataBean.getRed_num() != null)
            redPackage_text.setText(dataBean.getRed_num());
        // The nickname is saved to UserSp first and then displayed from UserSp, so a reply without
        // a nickname shows the last saved one, which is also what the deletion token uses.
        if (dataBean.getNickname() != null)
            UserSp.getInstance().setNIKE_NAME(dataBean.getNickname());
        userName_text.setText(UserSp.getInstance().getNIKE_NAME());
        if (dataBean.getIntegral() != null)
            jf_text.setText(dataBean.getIntegral() + " 积分");
        // "1" turns the red-packet block into the cloud card entry and shows the cloud card
        // section, and any other non-null value restores the red packet with money "0" and hides
        // the section; null leaves both as they were.
        if (dataBean.getIs_open_yun() != null) {
            if (dataBean.getIs_open_yun().equals("1")) {
                redTitle.setText("云刷卡");
                redMoney.setText("");
                isRed = true;
                yunshuaka_layout.setVisibility(View.VISIBLE);
            } else {
                redTitle.setText("红包");
                redMoney.setText("0");
                isRed = false;
                yunshuaka_layout.setVisibility(View.GONE);
            }
        }
        // "1" shows the campus card section, any other non-null value hides it, and null leaves it
        // unchanged.
        if (dataBean.getIs_open_rfid() != null) {
            if (dataBean.getIs_open_rfid().equals("1")) {

                xyk_layout.setVisibility(View.VISIBLE);
            } else {
                xyk_layout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void updateRefreshUI(MainMyMsgBean.DataBean data) {
        dismissLoading();
        switchRefreshUI(mSysRed, systemMsgTv, mTVSysTime, data.getOne().getRed(), data.getOne().getCont(), data.getOne().getTime(), data.getOne().getTitle());
        switchRefreshUI(mActivityRed, recoActivTv, mTVActivityTime, data.getTwo().getRed(), data.getTwo().getCont(), data.getTwo().getTime(), data.getTwo().getTitle());
        switchRefreshUI(mOrderRed, orderMsgTv, mTVOrderTime, data.getThree().getRed(), data.getThree().getCont(), data.getThree().getTime(), data.getThree().getTitle());
    }

    /**
     * A switch on a String throws NullPointerException when red is null, and any value other than
     * "0" or "1" leaves the row unchanged.
     */
    private void switchRefreshUI(RedTipTextView mRed, TextView mTVCont, TextView mTVTime, String red, String cont, String time, String title) {
        // 0: no unread message, 1: unread message shown with the red background
        switch (red) {
            case "0":
                refreshUI(mRed, mTVCont, mTVTime, cont, time, title, 0);
                break;
            case "1":
                refreshUI(mRed, mTVCont, mTVTime, cont, time, title, 1);
                break;
        }
    }

    /**
     * Sets the row title, then passes the flag straight to setVisibility; 0 equals View.VISIBLE,
     * and the cont and time arguments are not used here.
     */
    private void refreshUI(RedTipTextView mRed, TextView mTVCont, TextView mTVTime, String cont, String time, String title, int visible) {
        mRed.setText(title);
        mTVCont.setVisibility(visible);
        if (visible == 0) {
            // Resource id 0 removes the background, so a row with no unread message loses the red
            // notice shape.
            mTVCont.setBackgroundResource(0);
        } else {
            mTVCont.setBackgroundResource(R.drawable.shape_red_notice);
        }


    }

    @Override
    public void updateData(JzNetData jzNetData) {
        XToast.make("注销账户成功").show();
        UserSp.getInstance().removeAll();
        ActivityLifecycleManage.getInstance().finishAll();
        startActivity(new Intent(getActivity(), MainLoginActivity.class));
    }
}
