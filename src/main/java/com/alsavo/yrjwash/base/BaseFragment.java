/*
 * Common base for the app's fragments. It inflates and binds the subclass layout, calls create
 * once the host activity is created, and implements the loading and push-message calls of
 * BaseIView. prepare runs before inflation. Views are bound in onCreateView and unbound in
 * onDestroyView, so bound fields are valid only between those two calls. Loading state is the
 * isShowLoading flag plus an optional tip. Of the push calls, only showContentDialog shows
 * anything.
 */
package com.alsavo.yrjwash.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.othershe.nicedialog.XDialog;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.entity.netData.push.PushDetailBean;
import com.alsavo.yrjwash.util.IsInternet;

import xhh.mvp.MvpFragment;

public abstract class BaseFragment extends MvpFragment implements BaseIView {

    private boolean mLoadingDialogIsCancelable = true;
    private String mLoadongTip;
    private BaseNiceDialog mLoadingDialogDialog;
    boolean isShowLoading = false;
    /**
     * Null when setLayoutId returns 0 or less.
     */
    protected View mFragmentView;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        prepare();

        // A layout id of 0 or less falls back to the superclass view. No binding takes place in
        // that case, which leaves unbinder null.
        if (setLayoutId() > 0) {
            mFragmentView = inflater.inflate(setLayoutId(), container, false);
            unbinder = ButterKnife.bind(this, mFragmentView);
            return mFragmentView;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so views are already bound when create sees them.
        create(savedInstanceState);
    }

    protected void prepare() {

    }

    protected abstract void create(Bundle savedInstanceState);

    protected abstract int setLayoutId();

    public void back(View v) {
    }

    /**
     * 所有加载结束时调用dismissLoading
     */
    @Override
    public void endEvent(Object flag) {
        dismissLoading();
    }

    /**
     * 内置Loading Dialog
     */
    private BaseNiceDialog getLoadingDialog() {
        // Built once. The cancelable flag is read only at that point, and the tip is read when the
        // dialog view is set up.
        if (mLoadingDialogDialog == null) {
            mLoadingDialogDialog = NiceDialog.init()
                    .setLayoutId(R.layout.layout_loading)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                            if (mLoadongTip != null)
                                holder.setText(R.id.loadingTip, mLoadongTip);
                        }
                    })
                    .setWidth(0)
                    .setHeight(0)
                    .setOutCancel(mLoadingDialogIsCancelable)
                    .setIsShowAmount(false)
                    .setDimAmount(0.05f);


        }
        return mLoadingDialogDialog;
    }

    @Override
    public void showLoading() {
        // Without a network, it shows the IsInternet notice and ends loading instead of starting
        // it.
        if (!IsInternet.isNetworkAvalible(getActivity())) {
            IsInternet.checkNetwork(getActivity());
            dismissLoading();
            return;
        }
        showLoading(null);
    }

    @Override
    public void showLoading(String tip) {
        // Returns at once while loading is marked as shown; otherwise it records the tip and marks
        // loading as shown.
        boolean isShowLoading = this.isShowLoading;
        if (isShowLoading)
            return;
        this.isShowLoading = true;
        this.mLoadongTip = tip;
    }

    @Override
    public void dismissLoading() {
        if (isShowLoading) {
            synchronized (this) {
                // The flag is cleared only when the loading dialog exists, in the same step that
                // dismisses it.
                if (isShowLoading && mLoadingDialogDialog != null) {
                    mLoadingDialogDialog.dismiss();
                    isShowLoading = false;
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, so the fragment keeps no views from a destroyed
        // layout. unbinder is null when no layout was bound.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void showImgDialog(PushDetailBean.DataBean PushDetail) {

    }

    @Override
    public void showContentDialog(PushDetailBean.DataBean PushDetail) {
        String p_title = PushDetail.getP_title();
        p_title = TextUtils.isEmpty(p_title) ? "消息" : p_title;
        // Shown through the child fragment manager, so the dialog belongs to this fragment. A null
        // or empty title falls back to a default title.
        XDialog.newDialog()
                .setTitle(p_title)
                .setMsg(PushDetail.getP_content())
                .setBtn1("确定")
                .show1b(getChildFragmentManager());
    }

    @Override
    public void showFuncDialog(PushDetailBean.DataBean PushDetail) {

    }

    @Override
    public void showCarousel(PushDetailBean.DataBean PushDetail) {

    }
}
