/*
 * Static helpers for an Android app's popups and small tasks: a bottom day-and-time picker, two
 * star-rating comment dialogs, a WeChat share sheet that also reports each share to a server, two
 * update-notice dialogs, a loading dialog, image download and Base64 packing, and a dp-to-pixel
 * conversion. The comment, share and update dialogs first ask isFastDoubleClick, whose 800 ms
 * window rests on one class-wide timestamp, so opening any two of them in quick succession drops
 * the second. State lives in static fields: the picker's choices and popup, the comment views and
 * star count read by the shared text watcher and the submit handlers, the server's last appback,
 * and the latest update dialog. Only one instance of each kind should be open at a time.
 */
package com.alsavo.yrjwash.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cunoraz.gifview.library.GifView;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.utils.Log;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.H5ShareBean;
import com.alsavo.yrjwash.view.PickTimeView;
import com.alsavo.yrjwash.view.PickValueView;
import com.alsavo.yrjwash.view.XLHRatingBar;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import xhh.mvp.view.toast.XToast;

public class CommonUtil {

    /**
     * Holds the latest popup built by showTimeDialog; the picker's confirm and cancel handlers
     * dismiss whatever popup is stored here when they are clicked.
     */
    private static PopupWindow popupWindow;
    /**
     * Time in milliseconds of the last click that isFastDoubleClick let through; it starts at 0,
     * so the first call always passes.
     */
    private static long lastClickTime;
    /**
     * Day labels offered by the picker's day wheel; the first one is the default day when none is
     * picked.
     */
    private static String[] dateName = {"今天", "明天"};
    /**
     * Day picked in the current picker, or null until the day wheel moves; cleared each time the
     * picker opens.
     */
    private static String dayStr = null;
    /**
     * Picked time as HH:mm, or null until the time wheel moves; cleared together with dayStr.
     */
    private static String hourTime = null;
    //UI布局
    private static TextView mTVNumber;
    /**
     * These views belong to whichever comment dialog opened last; mTextWatcher and the submit
     * handlers read them, so each comment dialog reassigns them before wiring its listeners.
     */
    private static EditText mETNote;
    private static Button mBtnSubmit;

    private static String currentTime;

    //防止重复点击
    public static boolean isFastDoubleClick() {
        // A click counts as too fast when it comes more than 0 and under 800 ms after the last
        // accepted one. A rejected click leaves lastClickTime alone, so the window runs from the
        // last accepted click. Example: accepted at 1000, a call at 1500 gives 500 and returns
        // true; a call at 1900 gives 900, returns false and stores 1900. A gap of 0 or a clock
        // that went back counts as accepted.
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 800) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Gives callers a dismiss listener that sets the activity window's alpha back to 1 after a
     * popup closes; the context must be an Activity, because BackgroundAlpha casts it.
     */
    public static PopupDismissListener setPopupListener(Context context) {
        return new PopupDismissListener(context);
    }

    //选择日期和时间的弹窗
    public static void showTimeDialog(final Activity context, final ConfirmListener confirmListener, final CancelListener cancelListener) {
        // Clears choices left by an earlier picker, so any wheel the user does not touch falls
        // back to the defaults in the confirm handler.
        dayStr = null;
        hourTime = null;
        // Inflated with no parent; the PopupWindow built below supplies the width and height.
        View popupView = context.getLayoutInflater().inflate(R.layout.dialog_picker_time_view_layout, null);
        PickValueView mNumber = (PickValueView) popupView.findViewById(R.id.pickValueView);
        PickTimeView mTime = (PickTimeView) popupView.findViewById(R.id.pickTimeView);

        // Formats the time wheel's timestamp in the default time zone; the listener below captures
        // it.
        SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");//时间24小时制
        // Fills the day wheel with dateName and preselects its first label.
        mNumber.setValueData(dateName, dateName[0]);
        mNumber.setOnSelectedChangeListener(new PickValueView.onSelectedChangeListener() {
            @Override
            public void onSelected(PickValueView view, Object leftValue, Object middleValue, Object rightValue) {
                // Only leftValue is kept; the middle and right values are ignored.
                dayStr = (String) leftValue;
            }
        });

        mTime.setOnSelectedChangeListener(new PickTimeView.onSelectedChangeListener() {
            @Override
            public void onSelected(PickTimeView view, long timeMillis) {
                //返回的是时间戳。转换成日期格式
                hourTime = sdfTime.format(timeMillis);
            }
        });
        final TextView cancel_tv = (TextView) popupView.findViewById(R.id.btn_cancel);
        final TextView ok_tv = (TextView) popupView.findViewById(R.id.btn_ok);
        View.OnClickListener confirmOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins day and time, using the first day label and the current clock time for any
                // wheel left untouched. Example: with only the day wheel moved to 明天 and the clock
                // at 14:05, the listener gets "明天 14:05". Without a confirm listener, nothing is
                // computed and the popup simply closes.
                if (confirmListener != null) {
                    String time;
                    if (dayStr == null && hourTime == null) {
                        time = getTime(dateName[0], changeTimeType());
                    } else if (dayStr != null && hourTime == null) {
                        time = getTime(dayStr, changeTimeType());
                    } else if (dayStr == null && hourTime != null) {
                        time = getTime(dateName[0], hourTime);
                    } else {
                        time = getTime(dayStr, hourTime);
                    }
                    confirmListener.onClick(v, time);
                }

                // Dismissing runs PopupDismissListener, which undims the activity; this happens
                // whether or not a confirm listener was given.
                popupWindow.dismiss();
            }
        };

        final View.OnClickListener cancelOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }

                popupWindow.dismiss();
            }
        };

        ok_tv.setOnClickListener(confirmOnClickListener);
        cancel_tv.setOnClickListener(cancelOnClickListener);
        //创建并显示popWindow
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Together with the true passed to the constructor, focus lets the popup receive key
        // events such as back.
        popupWindow.setFocusable(true); //设置PopupWindow可获得焦点
        popupWindow.setOutsideTouchable(true); //设置PopupWindow外部区域可触摸
        // An empty background drawable; on older Android releases PopupWindow needs a background
        // before outside touches and the back key can dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Dims the activity to half opacity while the popup shows; the dismiss listener set next
        // restores it.
        BackgroundAlpha(context, 0.5f);
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupDismissListener(context));
        // Anchored to the bottom edge of the screen with zero offsets.
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
    }

    public static void BackgroundAlpha(Context context, float bgAlpha) {
        // Sets the alpha of the whole activity window, from 0 (transparent) to 1 (opaque). The
        // context must be an Activity, or the cast throws ClassCastException.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) context).getWindow().setAttributes(lp);
    }

    //pop窗口关闭监听
    static public class PopupDismissListener implements PopupWindow.OnDismissListener {
        /**
         * Activity whose window alpha is restored; the listener holds it for as long as the popup
         * keeps this listener.
         */
        public Context context;

        public PopupDismissListener(Context context) {
            this.context = context;
        }

        @Override
        public void onDismiss() {
            // Full opacity undoes the 0.5 dim applied by showTimeDialog.
            BackgroundAlpha(context, 1f);
        }
    }

    /**
     * Receives the clicked confirm view and the chosen "day HH:mm" string.
     */
    public interface ConfirmListener {
        void onClick(View v, String time);
    }

    public interface CancelListener {
        void onClick(View v);
    }

    /**
     * Joins day and time with one space, e.g. 今天 and 09:30 give "今天 09:30"; a null part appears as
     * the text "null".
     */
    public static String getTime(String day, String time) {
        return day + " " + time;
    }

    /**
     * Current wall-clock time as 24-hour HH:mm in the default time zone, e.g. 14:05; used when the
     * time wheel was not moved.
     */
    public static String changeTimeType() {
        SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");//时间24小时制
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String timeStr = sdfTime.format(curDate);
        return timeStr;
    }

    //打开评价的Dialog
    public static void openHomeCommentDefaultDialogActivity(final Activity context, final Dialog dialog, final String redPacket, String type, String money, String time, String reward, CancelListener cancelListener,
                                                            ShareConfirmListener shareConfirmListener, SubmitButtonClickListener submitButtonListener) {

        //设置不可重复点击
        if (isFastDoubleClick()) {
            // A request inside the click window is dropped with no dialog and no callback.
            return;
        }
        // Fills in and shows a dialog the caller built with the home comment layout, so every id
        // looked up below must exist in that layout. Nothing is stored by this method: the outcome
        // reaches the caller only through the cancel, share and submit listeners.
        TextView mIVAssess = (TextView) dialog.findViewById(R.id.tv_text_assess);//评价
        ImageView mIVClose = (ImageView) dialog.findViewById(R.id.iv_close);//关闭
        final TextView mTVType = (TextView) dialog.findViewById(R.id.tv_type);//类型
        final LinearLayout mLLContent = (LinearLayout) dialog.findViewById(R.id.ll_content);
        LinearLayout mLLLine = (LinearLayout) dialog.findViewById(R.id.ll_line);
        LinearLayout mLLComment = (LinearLayout) dialog.findViewById(R.id.ll_comment);
        final LinearLayout mLLShare = (LinearLayout) dialog.findViewById(R.id.ll_bottom);

        TextView mTVMoney = (TextView) dialog.findViewById(R.id.tv_money);
        TextView mTVTime = (TextView) dialog.findViewById(R.id.tv_time);
        TextView mTVReward = (TextView) dialog.findViewById(R.id.tv_reward);
        //评价
        final XLHRatingBar ratingBar = (XLHRatingBar) dialog.findViewById(R.id.ratingBar);
        final TextView mTVDegree = (TextView) dialog.findViewById(R.id.tv_degree);
        // Points the shared fields at this dialog's views, so mTextWatcher and the submit handler
        // act on this dialog.
        mETNote = (EditText) dialog.findViewById(R.id.et_note);
        mTVNumber = (TextView) dialog.findViewById(R.id.tv_number);
        mBtnSubmit = (Button) dialog.findViewById(R.id.btn_submit);
        TextView mTVShare = (TextView) dialog.findViewById(R.id.tv_share);
        //默认数据
        mETNote.setText("");
        // The field is cleared before the watcher is attached, so this reset does not update the
        // counter.
        mETNote.addTextChangedListener(mTextWatcher);
        mTVType.setText(type);
        mTVMoney.setText(money);
        mTVTime.setText(time);
        mTVReward.setText(reward);
        // Submit starts disabled with the normal drawable; the first rating change enables it.
        setButtonStates(mBtnSubmit, false, context.getResources().getDrawable(R.drawable.shape_submit_button_normal));
        // The share row shows for "1", hides for "0" and otherwise keeps its layout state.
        setShareLayoutVisible(redPacket, mLLShare);

        // Five stars, none selected.
        ratingBar.setCountNum(5);
        ratingBar.setCountSelected(0);
        ratingBar.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
            @Override
            public void onChange(int countSelected) {
                // Class-wide star count that the submit handler reads.
                countStars = countSelected;
                // The first rating switches the dialog from the order summary to the comment form:
                // the type, content and divider hide, and the assess label and comment area show.
                mIVAssess.setVisibility(View.VISIBLE);
                mTVType.setVisibility(View.GONE);
                mLLContent.setVisibility(View.GONE);
                mLLLine.setVisibility(View.GONE);
                mLLComment.setVisibility(View.VISIBLE);

                setButtonStates(mBtnSubmit, true, context.getResources().getDrawable(R.drawable.shape_submit_button_press));

                // Counts 1 to 5 get a label; any other count leaves mTVDegree as it was.
                switch (countSelected) {
                    case 1:
                        mTVDegree.setVisibility(View.VISIBLE);
                        mTVDegree.setText("非常不满意");
                        break;
                    case 2:
                        mTVDegree.setVisibility(View.VISIBLE);
                        mTVDegree.setText("不满意");
                        break;
                    case 3:
                        mTVDegree.setVisibility(View.VISIBLE);
                        mTVDegree.setText("一般般");
                        break;
                    case 4:
                        mTVDegree.setVisibility(View.VISIBLE);
                        mTVDegree.setText("比较满意");
                        break;
                    case 5:
                        mTVDegree.setVisibility(View.VISIBLE);
                        mTVDegree.setText("非常满意");
                        break;
                }
            }
        });

        View.OnClickListener cancelOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Notifies the caller first, then closes the dialog even when no listener was
                // given.
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
                dialog.dismiss();
            }
        };

        View.OnClickListener shareConfirmClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing leaves the dialog open; only the caller's listener reacts.
                if (shareConfirmListener != null) {
                    shareConfirmListener.onClick(v);
                }
            }
        };

        final View.OnClickListener mBtnSubmitClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a submit listener the button does nothing. With one, a star count above
                // 0 is required; the note may be blank and is then sent as an empty string, and
                // the dialog closes after the callback. With no stars, a toast asks for a rating
                // and the dialog stays open.
                if (submitButtonListener != null) {
                    String comment = mETNote.getText().toString();
                    if (countStars > 0) {
                        if (Utils.isEmpty(comment)) {
                            comment = "";
                        }
                        submitButtonListener.onClick(v, countStars, comment);
                        dialog.dismiss();
                    } else {
                        XToast.make("评星或评论不能为空!").show();
                    }
                }
            }
        };

        mIVClose.setOnClickListener(cancelOnClickListener);
        mTVShare.setOnClickListener(shareConfirmClickListener);
        mBtnSubmit.setOnClickListener(mBtnSubmitClickListener);

        // Full width and wrap-content height, shown at the bottom with the mystyle animation;
        // touches outside do not close it.
        Window window = dialog.getWindow(); //得到对话框
        //设置宽度
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM); //设置对话框位置
        window.setWindowAnimations(R.style.mystyle); //设置动画
        dialog.setCanceledOnTouchOutside(false);
        //显示对话框
        if (!context.isFinishing()) {
            // A finishing activity gets no dialog, because showing one at that point can fail with
            // a bad window token.
            dialog.show();
        }
    }

    /**
     * 设置监听的EDText
     */
    public static TextWatcher mTextWatcher = new TextWatcher() {
        // Text as it was passed to beforeTextChanged; afterTextChanged checks its length against
        // the limit.
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Shows how many characters are left out of 100, e.g. 37 typed shows 63 and 101 shows
            // -1.
            int textLength = 100 - s.length();
            mTVNumber.setText("" + textLength);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // When temp holds 101 characters, a toast warns, the character just before the cursor
            // is removed, the text is set back into the field, and setSelection gets the cursor
            // index read before the deletion. It reads mETNote, so it works on whichever comment
            // dialog opened last.
            editStart = mETNote.getSelectionStart();
            editEnd = mETNote.getSelectionEnd();
            if (temp.length() - 1 == 100) {
                XToast.makeImg("你输入的字数已经达到了限制!").show();
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                mETNote.setText(s);
                mETNote.setSelection(tempSelection);
            }
        }
    };

    //打开评价的Dialog
    public static void openOrderDetailCommentDialog(final Activity context, final String isComm, String countStar, String comment, final String redPacket, CancelListener cancelListener, SubmitButtonClickListener submitButtonListener,
                                                    ShareConfirmListener shareConfirmListener) {

        //设置不可重复点击
        if (isFastDoubleClick()) {
            // Dropped with no callback, as in the home comment dialog.
            return;
        }
        // Builds its own dialog from the order-detail layout. isComm picks the mode: "1" shows an
        // empty rating and comment form, and "2" shows the stored comment and stars read-only with
        // the share row hidden. Any other value sets up neither mode, and a null value makes the
        // string switch throw NullPointerException.
        final Dialog dialog = new Dialog(context, R.style.CustomDialog); //创建自定义样式dialog
        //加载布局
        dialog.setContentView(R.layout.dialog_order_detail_comment_layout);
        TextView mIVAssess = (TextView) dialog.findViewById(R.id.tv_text);//评价
        ImageView mIVClose = (ImageView) dialog.findViewById(R.id.iv_close);//关闭
        final XLHRatingBar ratingBar = (XLHRatingBar) dialog.findViewById(R.id.ratingBar);
        final TextView mTVDegree = (TextView) dialog.findViewById(R.id.tv_degree);
        final TextView mTVContent = (TextView) dialog.findViewById(R.id.tv_content);
        final LinearLayout mLLComment = (LinearLayout) dialog.findViewById(R.id.ll_comment);
        final LinearLayout mLLShare = (LinearLayout) dialog.findViewById(R.id.ll_bottom);
        TextView mTVShare = (TextView) dialog.findViewById(R.id.tv_share);
        // Shared fields are pointed at this dialog for mTextWatcher and the submit handler.
        mETNote = (EditText) dialog.findViewById(R.id.et_note);
        mTVNumber = (TextView) dialog.findViewById(R.id.tv_number);
        mBtnSubmit = (Button) dialog.findViewById(R.id.btn_submit);

        setButtonStates(mBtnSubmit, false, context.getResources().getDrawable(R.drawable.shape_submit_button_normal));
        switch (isComm) {
            case "1":
                mIVAssess.setText("亲,评价一下吧");
                mLLComment.setVisibility(View.VISIBLE);
                mTVContent.setVisibility(View.GONE);
                // The share row follows redPacket only in rating mode.
                setShareLayoutVisible(redPacket, mLLShare);
                //开始评论
                ratingBar.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
                    @Override
                    public void onChange(int countSelected) {
                        // Each change stores the new count, enables submit and updates the label
                        // through setTextContent.
                        countStars = countSelected;
                        setButtonStates(mBtnSubmit, true, context.getResources().getDrawable(R.drawable.shape_submit_button_press));
                        setTextContent(mTVDegree, countSelected);
                    }
                });
                break;
            case "2":
                try {
                    mIVAssess.setText("亲,已经评价过了哦");
                    mLLComment.setVisibility(View.GONE);
                    mTVContent.setVisibility(View.VISIBLE);
                    mLLShare.setVisibility(View.GONE);

                    // A blank stored comment is shown as empty text.
                    if (Utils.isEmpty(comment)) {
                        mTVContent.setText("");
                    } else {
                        mTVContent.setText(comment);
                    }
                    //状态的评论
                    ratingBar.setCountNum(5);
                    // An empty countStar leaves the bar unselected and still editable, while a
                    // number locks the bar and selects that many stars. A non-number makes
                    // parseInt throw; the catch below handles it after the texts and visibilities
                    // above were already set, so the dialog still opens, with no stars.
                    if (Utils.isEmpty(countStar)) {
                    } else {
                        int mCountStar = Integer.parseInt(countStar);
                        ratingBar.setCanEdit(false);
                        ratingBar.setCountSelected(mCountStar);
                        setTextContent(mTVDegree, mCountStar);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
        }
        //默认数据
        mETNote.setText("");
        mETNote.addTextChangedListener(mTextWatcher);

        View.OnClickListener cancelClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog only when a cancel listener was given; the listener itself is
                // not called.
                if (cancelListener != null) {
                    dialog.dismiss();
                }
            }
        };
        View.OnClickListener shareConfirmClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareConfirmListener != null) {
                    shareConfirmListener.onClick(v);
                }
            }
        };

        final View.OnClickListener mBtnSubmitClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as the home dialog: stars above 0 are required, a blank note is sent
                // as an empty string, and the dialog closes after the callback.
                if (submitButtonListener != null) {
                    String comment = mETNote.getText().toString();
                    if (countStars > 0) {
                        if (Utils.isEmpty(comment)) {
                            comment = "";
                        }
                        submitButtonListener.onClick(v, countStars, comment);
                        dialog.dismiss();
                    } else {
                        XToast.make("星星或评论不能为空!").show();
                    }
                }
            }
        };

        mIVClose.setOnClickListener(cancelClickListener);
        mBtnSubmit.setOnClickListener(mBtnSubmitClickListener);
        mTVShare.setOnClickListener(shareConfirmClickListener);

        Window window = dialog.getWindow(); //得到对话框
        //设置宽度
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM); //设置对话框位置
        window.setWindowAnimations(R.style.mystyle); //设置动画
        dialog.setCanceledOnTouchOutside(false);
        //显示对话框
        if (!context.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Sets the label for 1 to 5 stars, from 非常不满意 to 非常满意; counts outside 1 to 5 leave the text
     * unchanged.
     */
    public static void setTextContent(TextView mTVText, int countStar) {
        switch (countStar) {
            case 1:
                mTVText.setText("非常不满意");
                break;
            case 2:
                mTVText.setText("不满意");
                break;
            case 3:
                mTVText.setText("一般般");
                break;
            case 4:
                mTVText.setText("比较满意");
                break;
            case 5:
                mTVText.setText("非常满意");
                break;
        }
    }

    //设置按钮是否可以点击
    public static void setButtonStates(Button mBtn, boolean isTrue, Drawable drawable) {
        // Clickable, focusable and enabled all follow isTrue, so a disabled button ignores both
        // touch and focus. The drawable passed in is applied in either case and is the only visual
        // cue.
        mBtn.setClickable(isTrue);
        mBtn.setFocusable(isTrue);
        mBtn.setEnabled(isTrue);
        mBtn.setBackground(drawable);
    }

    //是否是未领取 0：已领取，1：未领取
    public static void setShareLayoutVisible(String redPacket, LinearLayout ll) {
        // A null value, or anything other than "0" or "1", leaves the visibility unchanged.
        if (redPacket != null) {
            switch (redPacket) {
                case "0":
                    ll.setVisibility(View.GONE);
                    break;
                case "1":
                    ll.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    public static boolean isWxAppInstalledAndSupported(Activity context) {
        // Builds an API handle without an app id, registers the fixed id, and returns only whether
        // WeChat is installed; no version or API-support check is made.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
        msgApi.registerApp("WX_APP_ID_PLACEHOLDER");

        boolean sIsWXAppInstalledAndSupported = msgApi.isWXAppInstalled();
        if (sIsWXAppInstalledAndSupported) {
            return true;
        }

        return false;
    }

    public static void shareWXFriendAndCircle(final Activity context, final String remark_url, final String type_url, final FriendConfirmListener friendConfirmListener, final CircleConfirmListener circleConfirmListener) {

        //设置不可重复点击
        if (isFastDoubleClick()) {
            return;
        }
        // Both targets follow one flow: close the sheet, report the share to type_url with the
        // stored user id and type "1" for a friend or "2" for the timeline, then fetch
        // remark_url's picture on a worker thread and send it as an image message. The report and
        // the send run independently. The listener may run before or after the send, or never if
        // the request fails.
        final Dialog dialog = new Dialog(context, R.style.CustomDialog); //创建自定义样式dialog
        dialog.setContentView(R.layout.share_wx_item_layout);
        TextView mTVShareWXFriend = (TextView) dialog.findViewById(R.id.shareWXFriend);
        TextView mTVShareWXCircle = (TextView) dialog.findViewById(R.id.shareWXCircle);

        View.OnClickListener friendClickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Without a friend listener, a click neither closes the sheet nor shares anything.
                if (friendConfirmListener != null) {
                    dialog.dismiss();
                    // The listener gets this share's appback once the server has answered.
                    postShareSuccess(type_url, UserSp.getInstance().getKEY_USER_ID(), "1", new Runnable() {
                        @Override
                        public void run() {
                            friendConfirmListener.onClick(v, APPBACK);
                        }
                    });
                    //用于微信id字符串
                    String APP_ID = "WX_APP_ID_PLACEHOLDER";

                    //创建微信对象
                    final IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
                    // The picture is read on a worker thread, as Android allows no network read on
                    // the main thread; one that can't be read or decoded shares nothing.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap bmp = CommonUtil.GetLocalOrNetBitmap(remark_url);
                            if (bmp == null) {
                                return;
                            }
                            // The source bitmap is recycled right after the image object and the
                            // scaled copy are built, so nothing may use bmp after that point.
                            WXImageObject imgObj = new WXImageObject(bmp);
                            WXMediaMessage tWxMediaMessage = new WXMediaMessage();
                            tWxMediaMessage.mediaObject = imgObj;
                            Bitmap tempBmp = Bitmap.createScaledBitmap(bmp, 120, 120, true);
                            bmp.recycle();
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            // The transaction id is "img" followed by the current millisecond
                            // count.
                            req.transaction = buildTransaction("img");
                            req.message = tWxMediaMessage;
                            //调用api的sendReq()进行分享,分享到朋友圈.WXSceneSession是分享到朋友，WXSceneTimeline是分享到朋友圈
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                            api.sendReq(req);
                        }
                    }).start();
                }
            }
        };

        View.OnClickListener circleClickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Same flow as the friend target, with type "2" and the timeline scene.
                if (circleConfirmListener != null) {
                    dialog.dismiss();
                    // The listener gets this share's appback once the server has answered.
                    postShareSuccess(type_url, UserSp.getInstance().getKEY_USER_ID(), "2", new Runnable() {
                        @Override
                        public void run() {
                            circleConfirmListener.onClick(v, APPBACK);
                        }
                    });
                    //用于微信id字符串
                    String APP_ID = "WX_APP_ID_PLACEHOLDER";

                    //创建微信对象
                    final IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
                    // Read on a worker thread, as for a friend.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            //获取bitMap
                            Bitmap bmp = CommonUtil.GetLocalOrNetBitmap(remark_url);
                            if (bmp == null) {
                                return;
                            }
                            WXImageObject imgObj = new WXImageObject(bmp);
                            //将bitmap赋值给微信图片对象
                            WXMediaMessage tWxMediaMessage = new WXMediaMessage();
                            tWxMediaMessage.mediaObject = imgObj;

                            Bitmap tempBmp = Bitmap.createScaledBitmap(bmp, 120, 120, true);
                            bmp.recycle();

                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = buildTransaction("img");
                            req.message = tWxMediaMessage;
                            //调用api的sendReq()进行分享,分享到朋友圈.WXSceneSession是分享到朋友，WXSceneTimeline是分享到朋友圈
                            req.scene = SendMessageToWX.Req.WXSceneTimeline;
                            api.sendReq(req);
                        }
                    }).start();
                }
            }
        };
        mTVShareWXFriend.setOnClickListener(friendClickListener);
        mTVShareWXCircle.setOnClickListener(circleClickListener);


        Window window = dialog.getWindow(); //得到对话框

        //设置宽度
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM); //设置对话框位置
        window.setWindowAnimations(R.style.mystyle); //设置动画
        // Unlike the comment dialogs, a touch outside closes this sheet without sharing.
        dialog.setCanceledOnTouchOutside(true);

        //显示对话框
        if (!context.isFinishing()) {
            dialog.show();
        }
    }

    //将URl转化为bitMap
    public static Bitmap GetLocalOrNetBitmap(String url) {
        // Reads the whole resource at url into memory in 1 KB chunks and decodes it, blocking
        // until the body has been read. It returns null for a malformed URL or any read error,
        // which are caught and printed, and also when BitmapFactory cannot decode the bytes. Any
        // scheme that java.net.URL supports works, such as http, https or file.
        Bitmap bitmap = null;
        InputStream in = null;
        BufferedOutputStream out = null;
        try {
            in = new BufferedInputStream(new URL(url).openStream(), 1024);
            final ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
            out = new BufferedOutputStream(dataStream, 1024);
            copy(in, out);
            out.flush();
            byte[] data = dataStream.toByteArray();
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Copies until read returns -1; it neither flushes nor closes either stream, so the caller
     * does that.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] b = new byte[1024];
        int read;
        while ((read = in.read(b)) != -1) {
            out.write(b, 0, read);
        }
    }


    /**
     * 利用系统时间生成唯一标识符
     */
    private static String buildTransaction(final String type) {
        // A null type gives just the millisecond count; two calls in the same millisecond give
        // equal ids.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    //提交成功后返回的appback
    public static String APPBACK = "";

    /**
     * Returns APPBACK at once; the request is async, so the value returned is the one left by an
     * earlier share, or "" on the first call. answered, when given, runs on the main thread once
     * this share's appback is in APPBACK.
     */
    public static String postShareSuccess(String url, String m_id, String type, final Runnable answered) {
        // A new client is made for each call; the request body is a form with the fields m_id and
        // type.
        OkHttpClient client = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder()
                .add("m_id", m_id)
                .add("type", type)
                .build();
        final Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();

        Call call = client.newCall(request);
        // enqueue returns at once and the callbacks run on an OkHttp background thread. A failed
        // request is ignored: APPBACK keeps its old value and answered never runs.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read as a string and parsed with Gson into H5ShareBean; an empty
                // body makes fromJson return null, and the method then stops without touching
                // APPBACK.
                final String str = response.body().string();
                Log.i("++++++++", str);
                Gson gson = new Gson();
                H5ShareBean h5ShareBean = gson.fromJson(str, H5ShareBean.class);
                if (h5ShareBean == null) {
                    return;
                }
                // Written from the background thread; answered is then posted to the main looper
                // so listeners can touch views.
                APPBACK = h5ShareBean.getAppback();
                if (answered != null) {
                    new Handler(Looper.getMainLooper()).post(answered);
                }
            }
        });

        return APPBACK;
    }

    /**
     * Gets the clicked view and the appback the server returned for this share.
     */
    public static interface CircleConfirmListener {
        void onClick(View v, String appBack);
    }

    public static interface FriendConfirmListener {
        void onClick(View v, String appBack);
    }

    public static interface ShareConfirmListener {
        void onClick(View v);
    }

    /**
     * Gets the star count, always above 0, and the note, never null.
     */
    public static interface SubmitButtonClickListener {
        void onClick(View v, int countStar, String comment);
    }

    //将图片处理成base64格式
    private static ArrayList<String> mData = new ArrayList<>();

    /**
     * Encodes each model's bitmap to Base64 and joins the results with getData; each model must
     * yield a bitmap, and an empty list returns null. mData is a shared buffer cleared on every
     * call, so calls must not overlap. Example: two images A and B give "A__B__(null)".
     */
    public static String headPicBase64(final Context context, ArrayList<ImgModel> tempSelectBitmap) {
        mData.clear();
        String imgUrlTen = null;
        if (tempSelectBitmap.size() > 0) {
            for (int i = 0; i < tempSelectBitmap.size(); i++) {
                Bitmap bitmap = tempSelectBitmap.get(i).getBitmap();
                String strBase64 = null;

                strBase64 = Bitmap2StrByBase64(bitmap);
                mData.add(strBase64);

            }
            String data = getData(mData);
            return data;
        }
        return imgUrlTen;
    }

    /**
     * Compresses to PNG in memory, then applies Base64 with the DEFAULT flag, which breaks lines
     * at 76 characters and ends with a newline.
     */
    public static String Bitmap2StrByBase64(Bitmap bit) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bit.compress(Bitmap.CompressFormat.PNG, 40, bos); // 参数100表示不压缩
        byte[] bytes = bos.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * 组织将用于传输的String
     */
    public static String getData(ArrayList<String> data) {
        // Each entry is followed by "__", and the text "(null)" is appended at the end; e.g.
        // ["A","B"] gives "A__B__(null)", and an empty list gives "(null)".
        StringBuffer sb = new StringBuffer();
        Log.i("getData", "getData" + data.size());
        for (int ii = 0; ii < data.size(); ii++) {
            sb.append(data.get(ii) + "__");
        }
        String s = sb.toString();
        String data2 = s.substring(0, s.length());

        return data2 + "(null)";
    }

    /**
     * Image path paired with a bitmap that is loaded on first use.
     */
    public static class ImgModel {
        private String imagePath = "";
        private Bitmap bitmap;

        public ImgModel(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public Bitmap getBitmap() {
            // Loads through Bimp.revitionImageSize on first use and caches the result; on
            // IOException the error is printed, null is returned, and the next call tries again.
            if (bitmap == null) {
                try {
                    bitmap = Bimp.revitionImageSize(imagePath);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return bitmap;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }


    /**
     * 展示动画Loading的页面
     */
    public static Dialog commonAnimDialog(Activity activity) {
        // Built but not shown; the caller shows and dismisses it. It fills the screen, centred,
        // and outside touches do not close it, but the back key still can, because setCancelable
        // is left at its default.
        Dialog dialog = new Dialog(activity, R.style.MyCustomDialog);
        dialog.setContentView(R.layout.new_layout_loading);
        GifView iView = (GifView) dialog.findViewById(R.id.ivAnim);
        iView.setGifResource(R.drawable.ic_loading_whale);
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.DialogBottom); //设置动画
        window.setGravity(Gravity.CENTER);//居中显示
        dialog.setCanceledOnTouchOutside(false);//触摸外部不关闭
        return dialog;
    }


    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // 160 dpi is the baseline at which 1 dp is 1 px; e.g. 16 dp at 480 dpi gives 16 × 3 = 48
        // px.
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    /**
     * Latest update dialog; its buttons dismiss whichever dialog is stored here when they are
     * clicked.
     */
    private static Dialog mCountTimeDialog;
    /**
     * Star count shared by both comment dialogs; rating changes write it and the submit handlers
     * read it.
     */
    private static int countStars = 0;

    //版本更新提示弹窗
    public static void HomeHintappUpDialog(Activity activity, String html, String version, final GoToListener goToListener, final PlayAgainListener playAgainListener) {
        //设置不可重复点击
        if (isFastDoubleClick()) {
            return;
        }
        // Skips the notice when the stored version equals version; this method never writes that
        // stored value itself.
        if (UserSp.getInstance().getUPADTE_VERSION().equals(version)) {
            return;
        }
        mCountTimeDialog = new Dialog(activity, R.style.RedrainDialog);
        mCountTimeDialog.setContentView(R.layout.dialog_home_hint_appup_item_layout);
        // The notice body is HTML loaded with a null base URL, so relative links in it have no
        // base; DOM storage is enabled for the page.
        WebView webView = (WebView) mCountTimeDialog.findViewById(R.id.mwebView);
        webView.getSettings().setDomStorageEnabled(true);
        TextView  yesUpdate = (TextView) mCountTimeDialog.findViewById(R.id.yes_update_tv);
        TextView  noUpdate = (TextView) mCountTimeDialog.findViewById(R.id.no_update_tv);

        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

        View.OnClickListener goToOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons close the dialog before notifying the caller.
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

        yesUpdate.setOnClickListener(goToOnClickListener);
        noUpdate.setOnClickListener(playAgainOnClickListener);


        // Neither back nor an outside touch closes it; only the two buttons do.
        mCountTimeDialog.setCanceledOnTouchOutside(false);
        mCountTimeDialog.setCancelable(false);
        if (!activity.isFinishing()) {
            mCountTimeDialog.show();
        }
    }

    public static interface GoToListener {
        void onClick(View v);
    }

    public static interface PlayAgainListener {
        void onClick(View v);
    }

    //强制更新版本弹窗
    public static void HomeCoerceappUpDialog(Activity activity, String html, final GoToListener goToListener) {
        //设置不可重复点击
        if (isFastDoubleClick()) {
            return;
        }
        // Forced-update variant: there is no version check and only one button, and that button
        // does not dismiss. With cancelling turned off, the dialog stays until the caller
        // dismisses it or the activity ends.
        mCountTimeDialog = new Dialog(activity, R.style.RedrainDialog);
        mCountTimeDialog.setContentView(R.layout.dialog_home_coerce_appup_item_layout);
        WebView webView = (WebView) mCountTimeDialog.findViewById(R.id.mwebView);
        webView.getSettings().setDomStorageEnabled(true);
        ImageView  yesUpdate = (ImageView) mCountTimeDialog.findViewById(R.id.update_tv);
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

        View.OnClickListener goToOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goToListener != null) {
                    goToListener.onClick(v);
                }
            }
        };


        yesUpdate.setOnClickListener(goToOnClickListener);

        mCountTimeDialog.setCanceledOnTouchOutside(false);
        mCountTimeDialog.setCancelable(false);
        if (!activity.isFinishing()) {
            mCountTimeDialog.show();
        }
    }

}
