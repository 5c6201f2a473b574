/*
 * Text-only toast: getView inflates the xtoast_text layout on each show, puts the stored text into
 * its TextView and applies the optional background drawable.
 */
package xhh.mvp.view.toast.predefine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import xhh.mvp.R;
import xhh.mvp.view.toast.base.XToastHelp;

public class DefaultToast extends XToastHelp {
    //文本
    private String mText;
    private TextView mTv;
    //背景
    protected int mToastBackgroundResource = 0;//0表示不设置

    public DefaultToast(Toast toast, Context context) {
        super(toast, context);
    }

    @Override
    protected View getView() {
        // A new view is inflated for each show, so text or background changed between shows appear
        // on the next show.
        View view = LayoutInflater.from(mContext).inflate(R.layout.xtoast_text, null);
        mTv = view.findViewById(R.id.xtoast_textView);
        // Zero keeps whatever background the layout itself defines.
        if (mToastBackgroundResource != 0) {
            view.setBackgroundResource(mToastBackgroundResource);
        }
        mTv.setText(mText);
        return view;
    }

    public DefaultToast background(int resource) {
        this.mToastBackgroundResource = resource;
        return this;
    }

    public String getText() {
        return mText;
    }

    public DefaultToast text(String text) {
        this.mText = text;
        return this;
    }
}
