/*
 * Static helpers for the red-packet-rain dialogs. They cover a four-image countdown that then
 * starts the rain on a FallingLayout, two end-of-rain dialogs with go and play-again callbacks,
 * and dialogs for a time message and the rules. Every opener is throttled by the same 800 ms click
 * check, stores its dialog in the shared mCountTimeDialog field, blocks back and outside-touch
 * dismissal, and shows only when the activity isn't finishing. The field holds only the latest
 * dialog, so removeDialogOnDestroy dismisses just that one.
 */
package com.alsavo.yrjwash.util;

import android.app.Activity;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.view.FallingLayout;

/**
 * 通用弹出框工具类
 */
public class RedCommonUtil {
    /**
     * 红包雨结束弹出框汇总
     */
    private static Dialog mCountTimeDialog;
    // 统计样式索引
    public static int mCount = 0;
    // 定义4个样式
    private static int[] bgs = {R.mipmap.ic_count_down_time_3,
            R.mipmap.ic_count_down_time_2, R.mipmap.ic_count_down_time_1,
            R.mipmap.ic_count_down_time_0};

    /**
     * 上一次点击的时间
     */
    private static long lastClickTime;

    /**
     * The same 800 ms throttle as in CollectCardUtils, but with its own lastClickTime, so the two
     * classes throttle independently. Rejected calls leave the timestamp unchanged: with a call
     * accepted at 5000 ms, one at 5700 is dropped and one at 5800 is accepted.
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
     * 打开计时弹出层并开始播放红包雨
     */
    public static void openCountTimeDialog(final String pop_type, final Activity context, final FallingLayout mFallingLayout, final int allTime, final int animTime, final ProgressBar progressBar) {
        if (isFastDoubleClick()) {
            return;
        }
        mCountTimeDialog = new Dialog(context, R.style.RedrainDialog);
        mCountTimeDialog.setContentView(R.layout.count_down_time_item_layout);
        final ImageView mIVTime = mCountTimeDialog.findViewById(R.id.ivCountDownTime);
        // 结束时调用的方法
        final CountDownTimer timer = new CountDownTimer(1000, 1000) {
            // The one-second timer does its work only in onFinish, which restarts it, so it acts
            // as a repeating one-second tick; onTick does nothing.
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Starting from mCount 0: after 1 s bgs[0] shows and mCount becomes 1, and after 4
                // s bgs[3] shows and mCount is 4. At 5 s mCount equals bgs.length, so the dialog
                // closes and setDuration starts the rain with the caller's pop type, times and
                // progress bar.
                if (mCount == bgs.length) {
                    // mCount is static and shared, so resetting it lets the next countdown begin
                    // again from the first image.
                    mCount = 0;
                    this.cancel();
                    mIVTime.clearAnimation();
                    mCountTimeDialog.dismiss();
                    mFallingLayout.setDuration(pop_type, allTime, animTime, progressBar);
                } else {
                    // The index is read before the increment, so bgs[mCount] stays within 0 to 3.
                    mIVTime.setBackground(context.getResources().getDrawable(bgs[mCount]));
                    mCount++;
                    //开启计时
                    this.start();
                }
            }
        };
        // The first image appears one second after this call, not at once.
        timer.start();

        mCountTimeDialog.setCanceledOnTouchOutside(false);
        mCountTimeDialog.setCancelable(false);

        if (!context.isFinishing()) {
            mCountTimeDialog.show();
        }
    }

    /**
     * 销毁
     */
    public static void removeDialogOnDestroy() {
        // Dismisses only the latest dialog stored in the field, and does nothing if no dialog has
        // been opened yet.
        if (mCountTimeDialog != null) {
            mCountTimeDialog.dismiss();
        }
    }

    /**
     * 产生3以内的随机数 随机生成红包
     *
     * @return
     */
    private static int rand() {
        // Math.random() is in [0, 1), so multiplying by 4 and truncating gives 0, 1, 2 or 3.
        return (int) (Math.random() * 4);
    }

    /**
     * Go callback for the end dialogs; it runs after the dialog has been dismissed.
     */
    public interface GoToListener {
        void onClick(View view);
    }

    /**
     * Play-again callback, also run after the dialog has been dismissed.
     */
    public interface PlayAgainListener {
        void onClick(View view);
    }

    /**
     * 红包雨结束弹出框
     */
    public static void openEndRedPacketDialog(Activity context, final GoToListener goToListener, final PlayAgainListener playAgainListener, String TypeContent) {
        if (isFastDoubleClick()) {
            return;
        }
        mCountTimeDialog = new Dialog(context, R.style.RedrainDialog);
        mCountTimeDialog.setContentView(R.layout.dialog_red_packet_first_item_layout2);
        TextView mTVGo = mCountTimeDialog.findViewById(R.id.tvGo);
        TextView tvplayAgain = mCountTimeDialog.findViewById(R.id.tvPlayAgain);
        TextView tvTypeContent = mCountTimeDialog.findViewById(R.id.tvTypeContent);
        // Shows the caller's text exactly as given.
        tvTypeContent.setText(TypeContent);
        // Dismisses the dialog before calling the callback; with a null callback the tap only
        // closes the dialog.
        View.OnClickListener goToOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCountTimeDialog.dismiss();
                if (goToListener != null) {
                    goToListener.onClick(v);
                }
            }
        };

        View.OnClickListener playAgainOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCountTimeDialog.dismiss();
                if (playAgainListener != null) {
                    playAgainListener.onClick(v);
                }
            }
        };
        mTVGo.setOnClickListener(goToOnClickListener);
        tvplayAgain.setOnClickListener(playAgainOnClickListener);

        mCountTimeDialog.setCanceledOnTouchOutside(false);
        mCountTimeDialog.setCancelable(false);

        if (!context.isFinishing()) {
            mCountTimeDialog.show();
        }
    }

    /**
     * 红包雨结束弹出框
     */
    public static void openEndRedPacketNormalDialog(Activity
                                                            context, final GoToListener goToListener, final PlayAgainListener playAgainListener) {
        if (isFastDoubleClick()) {
            return;
        }
        mCountTimeDialog = new Dialog(context, R.style.RedrainDialog);
        final View viewDialog = LayoutInflater.from(context).inflate(R.layout.dialog_red_packet_first_normal_item_layout, null);
        // The content view is sized to the full width and height of the default display in pixels,
        // so the dialog covers the whole screen.
        Display display = context.getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height);
        mCountTimeDialog.setContentView(viewDialog, layoutParams);
        TextView view = (TextView) mCountTimeDialog.findViewById(R.id.tvGo);
        ImageView redRainback = (ImageView) mCountTimeDialog.findViewById(R.id.red_rain_back);
        TextView tv_PlayAgain = (TextView) mCountTimeDialog.findViewById(R.id.tvPlayAgain);


        View.OnClickListener goToOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCountTimeDialog.dismiss();
                if (goToListener != null) {
                    goToListener.onClick(v);
                }
            }
        };

        View.OnClickListener playAgainOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCountTimeDialog.dismiss();
                if (playAgainListener != null) {
                    playAgainListener.onClick(v);
                }
            }
        };
        // In this dialog the go action is bound to the red_rain_back image rather than to the tvGo
        // text view.
        redRainback.setOnClickListener(goToOnClickListener);
        tv_PlayAgain.setOnClickListener(playAgainOnClickListener);
        mCountTimeDialog.setCanceledOnTouchOutside(false);
        mCountTimeDialog.setCancelable(false);
        if (!context.isFinishing()) {
            mCountTimeDialog.show();
        }
    }

    /**
     * 传气红包时间 弹出框
     */
    public static void timeWrongDialog(Activity context, String contentText) {
        if (isFastDoubleClick()) {
            return;
        }
        mCountTimeDialog = new Dialog(context, R.style.RedrainDialog);
        mCountTimeDialog.setContentView(R.layout.dialog_red_packet_time_err_item_layout);
        ImageView close_bt = (ImageView) mCountTimeDialog.findViewById(R.id.close_bt);
        TextView textView = (TextView) mCountTimeDialog.findViewById(R.id.content_tv);
        textView.setText(contentText);
        // Close is the only way out, because the dialog is made non-cancelable below.
        close_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCountTimeDialog.dismiss();
            }
        });
        mCountTimeDialog.setCanceledOnTouchOutside(false);
        mCountTimeDialog.setCancelable(false);
        if (!context.isFinishing()) {
            mCountTimeDialog.show();
        }
    }

    /**
     * t红包雨规则
     */
    public static void RedrainRuleDialog(Activity context, String content) {
        if (isFastDoubleClick()) {
            return;
        }
        mCountTimeDialog = new Dialog(context, R.style.RedrainDialog);
        mCountTimeDialog.setContentView(R.layout.dialog_red_rule_dloig_item_layout);
        ImageView close_bt = (ImageView) mCountTimeDialog.findViewById(R.id.close_bt);
        TextView contentv = (TextView) mCountTimeDialog.findViewById(R.id.content_tv);
        contentv.setText(content);
        // Follows the same close-only pattern as timeWrongDialog, with the rule text taken from
        // content.
        close_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCountTimeDialog.dismiss();
            }
        });
        mCountTimeDialog.setCanceledOnTouchOutside(false);
        mCountTimeDialog.setCancelable(false);
        if (!context.isFinishing()) {
            mCountTimeDialog.show();
        }
    }


}
