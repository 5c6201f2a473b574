/*
 * Icon-plus-text toast whose layout, icon, text and background are stored in fields and turned
 * into a view when show calls getView. Zero in a resource field means unset. getView replaces a
 * zero layout with the top-to-bottom default and a zero icon with the smile image, and writes
 * those choices back into the fields. After a first show, text and imgResource also update the
 * views from that show directly.
 */
package xhh.mvp.view.toast.predefine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import xhh.mvp.R;
import xhh.mvp.view.toast.base.XToastHelp;

/**
 * ImgToast
 */
public class ImgToast extends XToastHelp {
    //文本
    protected String mText;
    //图标
    protected int mImgResource;
    //布局
    protected int mToastViewResource;
    //背景
    protected int mToastBackgroundResource;//0表示不设置

    protected ImageView mImageView;
    protected TextView mTextView;

    public ImgToast(Toast toast, Context context) {
        super(toast, context);
        mImgResource = 0;
        mToastViewResource = 0;
        mToastBackgroundResource = 0;
    }

    /**
     * 返回ImgToast 后可使用show()显示
     *
     * @param resource 图标资源
     * @return ImgToast
     */
    public ImgToast imgResource(int resource) {
        mImgResource = resource;
        // Null until getView has run; afterwards it points at the view from the latest show, so
        // the icon also changes on that view.
        if (mImageView != null) {
            mImageView.setImageResource(resource);
        }
        return this;
    }

    public ImgToast text(String text) {
        mText = text;
        if (mTextView != null) {
            mTextView.setText(text);
        }
        return this;
    }

    public String getText() {
        return mText;
    }

    public int getImgResource() {
        return mImgResource;
    }

    public ImgToast background(int resource) {
        this.mToastBackgroundResource = resource;
        return this;
    }

    @Override
    protected View getView() {
        // Example: makeImg("done") leaves both fields at zero, so the first show picks
        // xtoast_image_default and xtoast_smile, and getImgResource returns the smile id from then
        // on.
        if (mToastViewResource == 0) {
            mToastViewResource = R.layout.xtoast_image_default;
        }
        if (mImgResource == 0) {
            mImgResource = R.mipmap.xtoast_smile;
        }
        View view = LayoutInflater.from(mContext).inflate(mToastViewResource, null);
        mImageView = view.findViewById(R.id.xtoast_imageView);
        mTextView = view.findViewById(R.id.xtoast_textView);
        // Zero leaves the layout's own background in place.
        if (mToastBackgroundResource != 0) {
            view.setBackgroundResource(mToastBackgroundResource);
        }
        mImageView.setImageResource(mImgResource);
        mTextView.setText(mText);
        return view;
    }

    /**
     * Layout choices only take effect on the next getView, since that is where the layout is
     * inflated.
     */
    public ImgToast upDownLayout() {
        mToastViewResource = R.layout.xtoast_image_default;
        return this;
    }

    public ImgToast leftAndRightLayout() {
        mToastViewResource = R.layout.xtoast_image_left_and_right;
        return this;
    }

    /**
     * Unlike imgResource, this only stores the id, so it affects the next show but not a view that
     * is already built.
     */
    public ImgToast smileImg() {
        mImgResource = R.mipmap.xtoast_smile;
        return this;
    }

    public ImgToast errorImg() {
        mImgResource = R.mipmap.xtoast_error;
        return this;
    }
}
