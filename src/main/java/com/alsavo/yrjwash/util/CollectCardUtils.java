/*
 * Shows a full-screen card dialog for a collected-card entry, with an optional face-down side that
 * flips over to show the card's image and text when tapped. openCollectCardDialog drops taps that
 * come within 800 ms of the last accepted one, then builds the dialog and prepares the flip
 * animators and camera distance. It also wires a close button and a go button, which opens either
 * an in-app screen through openActivity or an H5 page. The animator sets and the face-down flag
 * are static, so each dialog that opens overwrites the ones the previous dialog used.
 */
package com.alsavo.yrjwash.util;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.activitycenter.ActivityListActivity;
import com.alsavo.yrjwash.activity.integral.MyIntegralActivity;
import com.alsavo.yrjwash.activity.others.AllH5Activity;
import com.alsavo.yrjwash.activity.others.RechangeActivity;
import com.alsavo.yrjwash.activity.wallet.CouponListActivity;
import com.alsavo.yrjwash.activity.wallet.MyCardListActivity;
import com.alsavo.yrjwash.activity.wallet.MyWalletActivity;
import com.alsavo.yrjwash.activity.wallet.RedPackageActivity;
import com.alsavo.yrjwash.netbase.bean.CollectCardBean;

/**
 * Describe: 集卡抽卡弹出框
 */
public class CollectCardUtils {
    private static AnimatorSet mRightOutSet; // 正面翻转动画
    private static AnimatorSet mLeftInSet; // 反面翻转动画
    private static boolean mIsShowBack; // 是否反面显示
    /**
     * 上一次点击的时间
     */
    private static long lastClickTime;

    /**
     * Returns true when the last accepted call was under 800 ms ago, and then leaves lastClickTime
     * unchanged, so the window always counts from the last accepted click. Example: a call
     * accepted at 1000 ms makes a call at 1500 return true (500 ms), while a call at 1850 returns
     * false (850 ms) and becomes the new reference. The first call compares against 0 and is
     * accepted, and a zero or negative difference is accepted too.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 800) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 打开集卡弹出框 FullScreenDialog
     */
    public static void openCollectCardDialog(Activity context, CollectCardBean.DataBean.ListBean data) {
        // The throttle runs before the null check, so a call with null data still records its time
        // and blocks calls for the next 800 ms.
        if (isFastDoubleClick()) {
            return;
        }
        if (data == null) {
            return;
        }
        Dialog dialog = new Dialog(context, R.style.CollectCardCustomDialog);
        dialog.setContentView(R.layout.dialog_collect_card_layout);
        TextView mTVText = dialog.findViewById(R.id.tvText);
        FrameLayout mFLCardBack = dialog.findViewById(R.id.main_fl_card_back); // 卡片反面
        ImageView view = dialog.findViewById(R.id.ivBack);
        ImageView mImageClose = dialog.findViewById(R.id.imageClose);
        FrameLayout mFLCardFront = dialog.findViewById(R.id.main_fl_card_front); // 卡片正面
        ImageView mIVFront = dialog.findViewById(R.id.ivCard);
        TextView mTVCardContent = dialog.findViewById(R.id.tvCardContent);
        TextView mIVGo = dialog.findViewById(R.id.tvGo);

        // The animator sets are reloaded for every dialog, and their listeners hold this dialog's
        // back card view.
        setAnimators(context, mFLCardFront, mFLCardBack); // 设置动画
        setCameraDistance(context, mFLCardFront, mFLCardBack); // 调整镜头距离,防止变大时,穿过卡片

        mTVCardContent.setText(data.getText());
        // The front image starts loading at once, whichever side is shown first.
        Glide.with(context).load(data.getImg()).into(mIVFront);

        // Only "0" and "1" are handled; with any other value the back keeps its layout-defined
        // visibility and mIsShowBack keeps whatever the previous dialog left in it. A null value
        // makes the string switch throw NullPointerException.
        switch (data.getReverse()) {
            case "0": // 正面显示：0 反面隐藏
                mIsShowBack = false;
                // INVISIBLE keeps the hint's space in the layout, while the back card is removed
                // from layout with GONE.
                mTVText.setVisibility(View.INVISIBLE);
                mFLCardBack.setClickable(false);
                mFLCardBack.setVisibility(View.GONE);
                break;
            case "1": // 反面显示：1 正面隐藏
                mIsShowBack = true;
                mFLCardBack.setClickable(true);
                mFLCardBack.setVisibility(View.VISIBLE);
                break;
        }

        mImageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Tapping the back hides the hint text and starts both flip animations at the same time.
        mFLCardBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTVText.setVisibility(View.INVISIBLE);
                // Either value of mIsShowBack leads to the same targets and the same flip, and
                // mIsShowBack is false afterwards.
                if (mIsShowBack) {
                    /*正面向右翻出*/
                    mRightOutSet.setTarget(mFLCardBack);
                    /*反面向左翻入*/
                    mLeftInSet.setTarget(mFLCardFront);
                    // setTarget must run before start, because the static sets may still point at
                    // the views of an earlier dialog.
                    mRightOutSet.start(); // 正面翻转
                    mLeftInSet.start(); // 反面翻转
                    mIsShowBack = false;
                } else {
                    /*正面向右翻出*/
                    mRightOutSet.setTarget(mFLCardBack);
                    /*反面向左翻入*/
                    mLeftInSet.setTarget(mFLCardFront);
                    mRightOutSet.start();
                    mLeftInSet.start();
                    mIsShowBack = false;
                }
            }
        });

        // The handler dismisses the dialog first and then routes on the look value. "0" opens the
        // in-app screen chosen by look_position. "1" opens AllH5Activity with the look URL
        // followed by TextUtil.M_idBase64code(). Any other value only closes the dialog.
        View.OnClickListener mGoOnclickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                switch (data.getLook()) {
                    case "0": // 0、位置
                        openActivity(context, data.getLook_position());
                        break;
                    case "1":// 1、h5
                        Intent intent = new Intent(context, AllH5Activity.class);
                        intent.putExtra("title", data.getLook_title());
                        intent.putExtra("url", data.getLook_url() + TextUtil.M_idBase64code());
                        context.startActivity(intent);
                        break;
                }
            }
        };

        mIVGo.setOnClickListener(mGoOnclickListener);

        // Back presses and outside taps can't close the dialog, so the close button and the go
        // button are the only ways out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // Skips showing when the activity is already finishing.
        if (!context.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * 设置动画
     */
    private static void setAnimators(final Activity context, final FrameLayout mFlCardFront, final FrameLayout mFlCardBack) {
        // Both resources are cast to AnimatorSet, so the root of each animator resource must be a
        // set element.
        mRightOutSet = (AnimatorSet) AnimatorInflater.loadAnimator(context,
                R.animator.anim_img_out);
        mLeftInSet = (AnimatorSet) AnimatorInflater.loadAnimator(context,
                R.animator.anim_img_in);
        // The back card stops being clickable as soon as the flip starts, so a tap during the
        // animation can't restart it.
        mRightOutSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                //设置点击事件为false
                mFlCardBack.setClickable(false);
            }
        });
        // The back card stays unclickable after the in-animation ends, so the card flips only once
        // per dialog.
        mLeftInSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                //设置点击事件为false
                mFlCardBack.setClickable(false);
            }
        });
    }

    /**
     * 调整镜头距离
     */
    private static void setCameraDistance(final Activity context, final FrameLayout mFlCardFront, final FrameLayout mFlCardBack) {
        // The distance is scaled by screen density: with density 3.0 it becomes 60000. Both faces
        // get the same value, so they rotate with the same perspective.
        int distance = 20000;
        float scale = context.getResources().getDisplayMetrics().density * distance;
        mFlCardFront.setCameraDistance(scale);
        mFlCardBack.setCameraDistance(scale);
    }

    /**
     * 参加活动入口
     */
    public static void openActivity(Activity context, String type) {
        // Each code from "1" to "7" starts one fixed activity, and any other code starts nothing.
        // A null code throws NullPointerException from the string switch.
        switch (type) {
            case "1": // 红包
                openActivity(context, RedPackageActivity.class);
                break;
            case "2": // 优惠券
                openActivity(context, CouponListActivity.class);
                break;
            case "3": // 我的钱包
                openActivity(context, MyWalletActivity.class);
                break;
            case "4": // 充值
                openActivity(context, RechangeActivity.class);
                break;
            case "5": // 积分
                openActivity(context, MyIntegralActivity.class);
                break;
            case "6": // 活动
                openActivity(context, ActivityListActivity.class);
                break;
            case "7": // 我的卡券
                openActivity(context, MyCardListActivity.class);
                break;
        }
    }

    /**
     * Starts the screen with a plain explicit intent that carries no extras.
     */
    public static void openActivity(Activity context, Class<?> activity) {
        context.startActivity(new Intent(context, activity));
    }
}
