/*
 * Shows one order's details, loaded by order_sn through NewOrderDetailPresenter, and offers
 * commenting, a fault-restart request and sharing. create starts the detail request, and the
 * presenter calls back into updateRefreshUI. That method fills the views, stores the response in
 * data and caches the comment and share fields the click handlers use later. The comment dialog
 * submits through the same presenter, the restart title calls GetawardPresenter, and a chosen
 * share platform is reported through MainHomePresenter. updateRefreshUI2 repeats the detail
 * request so the screen can be reloaded.
 */
package com.alsavo.yrjwash.activity.housekeeping;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.entity.bean.MainHomeBean;
import com.alsavo.yrjwash.entity.localdata.ShareData;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.AppUpdateBean;
import com.alsavo.yrjwash.netbase.bean.NewOrderDetailBean;
import com.alsavo.yrjwash.netbase.iview.GetawardIvew;
import com.alsavo.yrjwash.netbase.iview.MainHomeIview;
import com.alsavo.yrjwash.netbase.iview.NewOrderDetailIView;
import com.alsavo.yrjwash.netbase.netpresenter.GetawardPresenter;
import com.alsavo.yrjwash.netbase.netpresenter.MainHomePresenter;
import com.alsavo.yrjwash.netbase.netpresenter.NewOrderDetailPresenter;
import com.alsavo.yrjwash.util.CommonUtil;
import com.alsavo.yrjwash.util.OtherUtil;

import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class OrderDetailActivity extends BaseActivity implements NewOrderDetailIView, GetawardIvew, MainHomeIview {

    TextView titleFunTv;
    ImageView myHeadIv;
    TextView tvOrderSnMPhone;
    TextView tvOrderSnSchool;
    TextView tvOrderSnWorktype;
    TextView tvOrderSnWorktime;
    TextView tvOrderSnPayType;
    TextView tvOrderSnRealPay;
    TextView tvOrderSnIntegral;
    TextView tvOrderSnOrderSn;
    TextView tvOrderSnCreateTime;
    TextView mTVComment;
    ImageView canceledPictv;
    ImageView expiredImgpic;
    private NewOrderDetailPresenter mNewOrderDetailPresenter;
    private GetawardPresenter getawardPresenter;
    /**
     * Order number from the launching intent; it is used for the detail, comment and restart
     * requests and shown as-is.
     */
    private String order_sn;
    private String isComm;
    private String countStar;
    private String comment;
    private String my_num;
    private String redPacket;
    /**
     * 判断是否故障重启
     **/
    private String trouble;
    /**
     * Last detail response, set by updateRefreshUI and read when marking cancelled or expired
     * states and when reporting a share.
     */
    private NewOrderDetailBean.DataBean data;

    /**
     * 分享
     **/
    private String shareTitle;
    private String shareDesc;
    private String shareSmallUrl;
    private String shareRedUrl;
    private MainHomePresenter mainHomePresenter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        Map<String, String> map = new HashMap<>();
        order_sn = getIntent().getStringExtra("order_sn");
        map.put("order_sn", order_sn);
        showLoading();
        mNewOrderDetailPresenter = new NewOrderDetailPresenter(this);
        mainHomePresenter = new MainHomePresenter(this);
        getawardPresenter = new GetawardPresenter(this);
        // Only the user id and order_sn are passed to the presenter; the reply arrives in
        // updateRefreshUI.
        mNewOrderDetailPresenter.postOrderDetailAPI(UserSp.getInstance().getKEY_USER_ID(), order_sn);
    }

    /**
     * 是否显示文字
     *
     * @param need_restart 需要重启故障 1需要 0不需要
     **/

    private void isTrouble(String need_comm, String need_restart) {
        // need_comm "1" shows the comment entry and any other value hides it; need_comm must be
        // non-null, since equals is called on it.
        if (need_comm.equals("1")) {
            mTVComment.setVisibility(View.VISIBLE);
        } else {

            mTVComment.setVisibility(View.GONE);

        }
        // need_restart "1" turns the title action into a red restart prompt whose tap sends the
        // restart request. "0" clears it, and any other value leaves the title as it was.
        switch (need_restart) {
            case "0":
                titleFunTv.setText("");
                break;
            case "1":
                titleFunTv.setText("故障重启");
                titleFunTv.setTextColor(Color.RED);
                break;
            default:
                break;
        }
    }

    /**
     * 更新UI
     **/

    @Override
    public void updateRefreshUI(NewOrderDetailBean.DataBean data) {
        isTrouble(data.getNeed_comm(), data.getNeed_restart());
        this.data = data;
        String phone = data.getM_phone();
        // A missing phone shows a placeholder, which is too short to be masked.
        if (phone == null) phone = "未获取";
        // Numbers longer than ten characters have characters 3 to 8 replaced by six asterisks, so
        // 12345678901 becomes 123******01.
        if (phone.length() > 10) {
            StringBuffer sb = new StringBuffer(phone);
            phone = sb.replace(3, 9, "******").toString();
        }
        tvOrderSnMPhone.setText(phone);
        tvOrderSnSchool.setText(data.getSchool());
        tvOrderSnWorktype.setText(data.getWorktype());
        tvOrderSnWorktime.setText(data.getWorktime());
        tvOrderSnPayType.setText(data.getPay_type());
        tvOrderSnRealPay.setText(data.getOrder_price());
        tvOrderSnIntegral.setText(data.getIntegral() + "");
        tvOrderSnOrderSn.setText(order_sn);
        tvOrderSnCreateTime.setText(data.getCreate_time());
        RequestOptions options = new RequestOptions();
        options.transform(new CropCircleTransformation());
        // The user's head picture is loaded cropped to a circle.
        Glide.with(this).load(UserSp.getInstance().getHEAD_PIC_URL()).apply(options).into(myHeadIv);
        // These values are kept for the comment dialog and for the share content built in
        // onViewClicked.
        isComm = data.getIs_comm();
        countStar = data.getStar();
        comment = data.getCont();
        redPacket = data.getRed_packet();
        shareRedUrl = data.getRed_url();
        shareTitle = data.getTitle();
        shareDesc = data.getRed_desc();
        shareSmallUrl = data.getImg();
        isCanceledPictv();

    }

    /***
     * 订单被取消是否显示 图片*/

    private void isCanceledPictv() {

        // A cancelled order shows only the cancelled mark and leaves the expired mark unchanged.
        // Otherwise the cancelled mark is hidden, and the expired mark shows only when need_expire
        // is "1". Both fields must be non-null, as a switch on a null String throws
        // NullPointerException.
        switch (data.getIs_cancel()) {
            default:
                canceledPictv.setVisibility(View.GONE);

                switch (data.getNeed_expire()) {
                    case "1":
                        expiredImgpic.setVisibility(View.VISIBLE);
                        break;
                    default:
                        expiredImgpic.setVisibility(View.GONE);
                        break;
                }

                break;

            case "1":
                canceledPictv.setVisibility(View.VISIBLE);

                break;

        }
    }

    @Override
    public void updateRefreshUI2() {
        // Fetches the same order again so the views reflect the server's current state.
        mNewOrderDetailPresenter.postOrderDetailAPI(UserSp.getInstance().getKEY_USER_ID(), order_sn);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding here gives the view fields their values, which updateRefreshUI relies on.
        ButterKnife.bind(this);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_comment:
                // The dialog is fed the cached comment state. Its submit listener sends the stars
                // and text, and its share listener builds share content from the cached red-packet
                // fields.
                CommonUtil.openOrderDetailCommentDialog(this, isComm, countStar, comment, redPacket, new CommonUtil.CancelListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }, new CommonUtil.SubmitButtonClickListener() {
                    @Override
                    public void onClick(View v, int countStars, String comment) {
                        mNewOrderDetailPresenter.submitComment(UserSp.getInstance().getKEY_USER_ID(), order_sn, countStars, comment);
                    }
                }, new CommonUtil.ShareConfirmListener() {
                    @Override
                    public void onClick(View v) {
                        // The small image URL serves as both the thumbnail and the main image.
                        ShareData mShareData = new ShareData()
                                .ShareType("1")
                                .goToUrl(shareRedUrl)
                                .title(shareTitle)
                                .summary(shareDesc)
                                .smallimageUrl(shareSmallUrl)
                                .imageUrl(shareSmallUrl);
                        showShareDialog(mShareData);
                    }
                });
                break;

            case R.id.title_fun_tv:
                /**调用接口 提交重启重启**/
                showLoading();
                // The restart request needs only the order number.
                getawardPresenter.faultRestartNew(order_sn);

                break;

        }
    }


    @Override
    public void shareItemCallBack(View v, String result, int pos) {
        super.shareItemCallBack(v, result, pos);
        String type = "";
        // Maps the chosen platform label to the type code sent to the server: WeChat 1, Moments 2,
        // QQ 3, QQ Zone 4, Weibo 5. An unknown label leaves the type empty but still reports the
        // share.
        switch (result) {
            case "微信":
                // 微信
                type = "1";
                //检测微信是否安装
                if (!OtherUtil.isWebchatAvaliable(this)) {
                    return;
                }

                break;

            case "朋友圈":
                // 朋友圈
                type = "2";

                // Both WeChat targets stop here without reporting when the availability check
                // fails.
                if (!OtherUtil.isWebchatAvaliable(this)) {
                    return;
                }

                break;
            case "QQ":
                // QQ
                type = "3";

                break;
            case "QQ空间":
                // QQ空间
                type = "4";

                break;
            case "微博":
                // 微博
                type = "5";

                break;
            default:
                break;
        }
        showLoading();
        // The share is reported with the order number from the last loaded detail, so data must
        // already have been set by updateRefreshUI.
        mainHomePresenter.shareAct(UserSp.getInstance().getKEY_USER_ID(), type, data.getOrder_sn());
    }


    /**
     * These interface callbacks are left empty on this screen.
     */
    @Override
    public void updataMainHome(MainHomeBean.DataBean dataBean) {

    }

    @Override
    public void isUpdateApp(AppUpdateBean data) {

    }

    @Override
    public void Backfaultrestartindex() {

    }
}
