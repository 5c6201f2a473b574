/*
 * Common base for the app's screens. It fixes portrait mode, styles the status bar, inflates and
 * binds the subclass layout, and shows loading and push-message dialogs. onCreate runs a fixed
 * order: prepare runs before any view exists, and create runs after the layout is set and its
 * views are bound. Loading state lives in isShowLoading. showLoading sets it and opens a waiting
 * dialog, setShowLoading sets it and opens a NiceDialog, and dismissLoading closes both and clears
 * it. Push data arrives through the BaseIView methods, and each of them opens a different kind of
 * dialog.
 */
package com.alsavo.yrjwash.base;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.othershe.nicedialog.XDialog;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.others.AllH5Activity;
import com.alsavo.yrjwash.entity.netData.push.PushDetailBean;
import com.alsavo.yrjwash.util.CommonUtil;
import com.alsavo.yrjwash.util.IsInternet;
import com.alsavo.yrjwash.util.MyFuncDialog;
import com.alsavo.yrjwash.util.StatusBarUtil;
import com.alsavo.yrjwash.util.TextUtil;

import xhh.mvp.util.Immersion;

public abstract class BaseActivity extends ShareActivity implements BaseIView {

    /**
     * Read only when the loading dialog is first built, so changing it afterwards does not affect
     * a dialog that already exists.
     */
    private boolean mLoadingDialogIsCancelable = true;
    private String mLoadongTip;
    private BaseNiceDialog mLoadingDialogDialog;
    /**
     * True from the first showLoading or setShowLoading call until dismissLoading. While it is
     * true, further show calls return at once, so repeated requests open only one dialog.
     */
    boolean isShowLoading = false;
    private MyFuncDialog myFuncDialog;

    /**
     * 所有加载结束时调用dismissLoading
     */
    @Override
    public void endEvent(Object flag) {
        dismissLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan keeps the focused input visible by shifting the window instead of resizing the
        // layout.
        getWindow().setSoftInputMode((WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN));
        screenOrientation();
        // Runs before setContentView, so subclasses can read intent extras here but must not touch
        // views.
        prepare();
        // Reset on every creation, which lets this instance show one image push dialog.
        DialogStatues = 1;
        usingImmersion();
        // A layout id of 0 or less skips inflation and binding. create still runs, so such a
        // subclass must set its own content.
        if (setLayoutId() > 0) {
            setContentView(setLayoutId());
            // Binding needs the content view in place, so it follows setContentView and comes
            // before create.
            ButterKnife.bind(this);
        }
        create(savedInstanceState);

    }

    private SystemBarTintManager tintManager;

    /**
     * 使用沉浸式状态栏
     */
    protected void usingImmersion() {
        // Newer systems get a white status bar with dark icons. On other systems a tint manager
        // paints title_shape behind the bar, and only that path sets tintManager.
        if (StatusBarUtil.isVersion()) {

                StatusBarUtil.setStatusBarColor(BaseActivity.this, (R.color.white));
                StatusBarUtil.StatusBarLightMode(BaseActivity.this);


        } else {
            tintManager = Immersion.using(this);
            immersion(tintManager);
        }
    }

    /**
     * 重新应用沉浸式状态栏
     */
    public void setdefaultTint() {
        usingImmersion();
    }

    protected void immersion(SystemBarTintManager tintManager) {
        tintManager.setTintDrawable(ContextCompat.getDrawable(this, com.alsavo.yrjwash.R.drawable.title_shape));
    }

    /**
     * Returns null when usingImmersion took the white status bar path.
     */
    public SystemBarTintManager getTintManager() {
        return tintManager;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * 配置LoadingDialog是否可取消
     */
    public void setLoadingDialogIsCancelable(boolean isCancelable) {
        mLoadingDialogIsCancelable = isCancelable;
    }

    @Override
    public void showLoading() {
        // Without a network, it shows a notice through IsInternet.checkNetwork and closes any
        // loading view instead of opening one.
        if (!IsInternet.isNetworkAvalible(this)) {
            IsInternet.checkNetwork(this);
            dismissLoading();
            return;
        }
        showLoading(null);
    }

    @Override
    public void showLoading(String tip) {
        // Only the first call in a loading period shows anything; the tip passed to any later call
        // is dropped.
        boolean isShowLoading = this.isShowLoading;
        if (isShowLoading)
            return;
        this.isShowLoading = true;
        this.mLoadongTip = tip;
        // This path opens the waiting dialog from CommonUtil, not the NiceDialog built in
        // getLoadingDialog.
        showWaitingDialog();
    }

    public void setShowLoading() {
        boolean isShowLoading = this.isShowLoading;
        if (isShowLoading)
            return;
        this.isShowLoading = true;
        // Shows the NiceDialog without setting mLoadongTip, so it displays the tip from the last
        // showLoading(tip) call, if there was one.
        getLoadingDialog().show(getSupportFragmentManager());
    }

    /**
     * 内置Loading Dialog
     */
    private BaseNiceDialog getLoadingDialog() {
        // Built once and then reused. The convert listener reads mLoadongTip when the dialog view
        // is set up, so a tip set before show is the one shown.
        if (mLoadingDialogDialog == null) {
            mLoadingDialogDialog = NiceDialog.init()
                    .setLayoutId(com.alsavo.yrjwash.R.layout.layout_loading)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                            if (mLoadongTip != null)
                                holder.setText(com.alsavo.yrjwash.R.id.loadingTip, mLoadongTip);
                        }
                    })
                    .setOutCancel(mLoadingDialogIsCancelable)
                    .setIsShowAmount(false)
                    .setDimAmount(0.05f);


        }
        return mLoadingDialogDialog;
    }

    @Override
    public void dismissLoading() {
        // Returns at once unless a loading view was shown, so extra calls do nothing.
        if (isShowLoading) {
            //防止dismissLoading被多次调用，导致异常重叠
            synchronized (this) {
                // Either loading view may be showing, so both are dismissed.
                if (mLoadingDialogDialog != null) {
                    mLoadingDialogDialog.dismiss();
                }
                this.isShowLoading = false;
                disWaitingDialog();
            }
        }
    }

    protected TextView addBack() {
        return addBack(null);
    }

    /**
     * Wires the title bar's back view to back(v), so the layout must contain title_back_tv. A null
     * str keeps the text from the layout.
     */
    protected TextView addBack(String str) {
        TextView back = (TextView) findViewById(com.alsavo.yrjwash.R.id.title_back_tv);
        if (str != null) {
            back.setText(str);
        }
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                back(v);
            }
        });
        return back;
    }

    protected TextView addTitleName(String str) {
        // The layout must contain title_name_tv.
        TextView title_name_tv = (TextView) findViewById(com.alsavo.yrjwash.R.id.title_name_tv);
        title_name_tv.setText(str);
        return title_name_tv;
    }

    /**
     * 用于初始化数据，比如：获取Intent传值等操作
     *
     */
    protected void prepare() {
    }

    protected abstract void create(Bundle savedInstanceState);

    protected abstract int setLayoutId();

    /**
     * 限制屏幕旋转， 默认竖屏
     */
    public void screenOrientation() {
        // Runs before prepare and setContentView; subclasses can override it to allow other
        // orientations.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * 返回上一界面
     */
    public void back(View v) {
        // Subclasses override this to change what the title bar's back view does.
        finish();
    }


    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);

    }

    /**
     * 1 after onCreate and 0 once showImgDialog has run. Example: with two pushes in a row, the
     * first sees 1 and is shown, and the second sees 0 and is skipped.
     */
    private  int DialogStatues ;//保证dialog不会被推送接连创建
    @Override
    public void showImgDialog(final PushDetailBean.DataBean PushDetail) {
        Log.d("弹窗数据是", PushDetail.toString());
        if (DialogStatues == 1) {
            NiceDialog.init()
                    .setLayoutId(R.layout.dialog_push_img_0)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                            ImageView imageView = (ImageView) holder.getView(R.id.dialog_img);
                            // The image loads only when the path is non-null and non-empty;
                            // otherwise the dialog is shown without it.
                            if (PushDetail.getP_img_path() != null && !PushDetail.getP_img_path().equals("")) {
                                Glide.with(BaseActivity.this).load(PushDetail.getP_img_path()).into(imageView);
                            }
                            final String p_img_url = PushDetail.getP_img_url();
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    //点击弹窗进入相关页面
                                    if (!TextUtils.isEmpty(p_img_url)) {
                                        Intent intent = new Intent(BaseActivity.this, AllH5Activity.class);
                                        intent.putExtra("title", PushDetail.getP_title());
                                        // The page URL is the pushed link with
                                        // TextUtil.M_idBase64code() appended directly; no
                                        // separator is added here.
                                        intent.putExtra("url", p_img_url + TextUtil.M_idBase64code());
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);


                                    }
                                }
                            });
                            holder.getView(R.id.dialog_close).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    })
                    .setDimAmount(0.5f)
                    .show(getSupportFragmentManager());
        }

        // Set even when no dialog was shown, so the image dialog appears at most once per
        // onCreate.
        DialogStatues = 0;
    }

    @Override
    public void showContentDialog(PushDetailBean.DataBean PushDetail) {
        String p_title = PushDetail.getP_title();
        // A null or empty title falls back to a default title.
        p_title = TextUtils.isEmpty(p_title) ? "消息" : p_title;
        XDialog.newDialog()
                .setTitle(p_title)
                .setMsg(PushDetail.getP_content())
                .setBtn1("确定")
                .show1b(getSupportFragmentManager());
    }

    @Override
    public void showCarousel(PushDetailBean.DataBean PushDetail) {

    }

    @Override
    public void showFuncDialog(PushDetailBean.DataBean PushDetail) {
        // Each call builds a new MyFuncDialog from the pushed list and keeps only the latest one
        // in myFuncDialog. The dialog is set as not cancelable.
        myFuncDialog = new MyFuncDialog(this, PushDetail.getList());
        myFuncDialog.setCancelable(false);
        myFuncDialog.show();
    }

    private Dialog waitingDialog;

    public void showWaitingDialog() {
        // Each call takes a new dialog from CommonUtil, which replaces the stored one.
        this.waitingDialog = CommonUtil.commonAnimDialog(this);
        if (this.waitingDialog != null) {
            if (!this.waitingDialog.isShowing()) {
                this.waitingDialog.show();
            }
        }
    }

    public void disWaitingDialog() {
        // Closes only the dialog currently stored, and only while it is showing.
        if (this.waitingDialog != null)
            if (this.waitingDialog.isShowing()) {
                this.waitingDialog.dismiss();
            }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a waiting dialog that is still showing so it does not outlive the activity's
        // window.
        if (waitingDialog != null) {
            if (waitingDialog.isShowing()) {
                waitingDialog.dismiss();
            }
        }
    }
}
