/*
 * Shows two dialogs on top of an Activity: a sign success dialog whose text highlights each
 * case-insensitive occurrence of a key in a set color, and a sign rule dialog with plain text.
 * Both openers share one static timestamp through isFastDoubleClick, so a call that comes within
 * 800 ms of the last accepted call to either opener is dropped.
 */
package com.alsavo.yrjwash.util;

import android.app.Activity;
import android.app.Dialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsavo.yrjwash.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SignDialogUtils {
    /**
     * Updated only when a call is accepted, so the 800 ms window is measured from the last
     * accepted call, not from the last attempt.
     */
    private static long lastClickTime = 0;
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Example: accepted at 1000, a call at 1500 gives 500 and returns true without touching
        // the timestamp; a call at 1900 gives 900 and returns false, storing 1900. A zero or
        // negative gap counts as not fast.
        if ( 0<timeD && timeD < 800) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * @param mActivity
     * 普通样式dialog
     */
    public static void openSignSuccessDialog(final Activity mActivity, String content, String key, final CancelListener cancelListener){
        if (isFastDoubleClick())
            return;
        // A new dialog is built on each accepted call; nothing keeps a reference to it apart from
        // the close listener.
        final Dialog dialog = new Dialog(mActivity, R.style.mySignDialogTheme);
        dialog.setContentView(R.layout.dialog_sign_success_layout);

        ImageView ivBg = (ImageView) dialog.findViewById(R.id.ivBg);
        TextView tvContent = (TextView) dialog.findViewById(R.id.tvContent);
        ImageView ivClose = (ImageView) dialog.findViewById(R.id.ivClose);

        // If content is empty, no highlighting is done and the text view keeps whatever text the
        // layout gives it.
        if(!Utils.isEmpty(content)){
            tvContent.setText(content);
            // The key must not be null here, because matcherSearchTitle calls toLowerCase on it.
            SpannableString ss = matcherSearchTitle(mActivity.getResources().getColor(R.color.color_ff7f04),content,key);
            tvContent.setText(ss);
        }

        View.OnClickListener cancelListener1 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the optional callback runs, so the callback sees
                // a closed dialog.
                dialog.dismiss();
                if(cancelListener!=null)
                    cancelListener.onClick(v);
            }
        };

        ivClose.setOnClickListener(cancelListener1);

        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);  //设置居中
        window.setWindowAnimations(R.style.mystyle);      //添加动画

        // An outside touch does not close it, but the back key still can, and that path does not
        // run cancelListener.
        dialog.setCanceledOnTouchOutside(false);

        // Showing a dialog for a finishing Activity can fail because its window is going away, so
        // show is skipped then.
        if(!mActivity.isFinishing()){
            dialog.show();
        }

    }
    /*
     * 搜索正则匹配 颜色处理
     */
    public static SpannableString matcherSearchTitle(int color,String string, String key) {
        // The key is matched as literal text, so characters like "." or "(" in it carry no
        // pattern meaning.
        key = key.toLowerCase();
        Pattern pattern = Pattern.compile(Pattern.quote(key));
        // 忽略大小写匹配，但保留原文显示
        Matcher matcher = pattern.matcher(string.toLowerCase());
        SpannableString spannablestring = new SpannableString(string);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            // An empty key matches a zero-length range at every position; this check skips those,
            // so nothing is colored.
            if (end > start) {
                spannablestring.setSpan(new ForegroundColorSpan(color), start, end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannablestring;
    }
    /**
     * Each call replaces this reference, and the close listener dismisses whichever dialog the
     * field holds when it is clicked.
     */
    private static Dialog mCountTimeDialog;

    /**
     * 打开签到规则弹出框
     *
     * @param context
     * @param content   规则内容
     */
    public static void SignruleDialog(final Activity context, String content) {
        if (isFastDoubleClick()){
            return;
        }

        mCountTimeDialog = new Dialog(context, R.style.RedrainDialog);
        mCountTimeDialog.setContentView(R.layout.dialog_sign_rule_dloig_layout);

        ImageView close_bt = (ImageView) mCountTimeDialog.findViewById(R.id.close);
        TextView contentv = (TextView) mCountTimeDialog.findViewById(R.id.content_tv);

        contentv.setText(content);

        close_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCountTimeDialog.dismiss();
            }
        });

        mCountTimeDialog.setCanceledOnTouchOutside(false);
        // With both cancel paths off, the close icon is the only way to dismiss this dialog.
        mCountTimeDialog.setCancelable(false);
        if(!context.isFinishing()){
            mCountTimeDialog.show();
        }

    }


    /**
     * 确定的回调
     *
     */
    public interface ConfirmListener {
        void onClick(View v, String currentTime);
    }

    /**
     * 取消的回调
     *
     */
    public interface CancelListener {
        /**
         * Runs after the success dialog is dismissed by its close icon.
         */
        void onClick(View v);
    }

    private static String currentTime;
}
