/*
 * The lifecycle drives a fixed order: onCreate takes the WeApplication, onCreateView builds the
 * views and then calls the subclass hooks, and onDestroyView closes the waiting dialog. Subclasses
 * call showProgressDialog or showProgressContent before a request. onComplete and onError, the
 * ApiListener callbacks, close both, and closing one that is not shown does nothing.
 */
package com.milatec.frame.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.milatec.frame.config.WeApplication;
import com.milatec.frame.web.ApiListener;

import java.util.Map;

/**
 * Base of the milatec fragments: inflates getLayoutResId(), fills the @ViewInject fields and
 * @OnClick methods, then calls initialized() and requestData(). Request answers end the progress
 * views; an error answer shows its message.
 */
public abstract class BaseFragment extends Fragment implements ApiListener, View.OnClickListener {

    protected WeApplication application;

    private FrameLayout rootLayout;
    private View progressContent;
    private ProgressDialog progressDialog;

    protected abstract int getLayoutResId();

    /** Reads the arguments and makes the fields; the views are already injected. */
    protected abstract void initialized();

    /** Sends the first requests. */
    protected abstract void requestData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast needs the application class to be WeApplication; otherwise it throws
        // ClassCastException.
        application = (WeApplication) getActivity().getApplication();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout sits in a frame so that the progress content can cover it.
        rootLayout = new FrameLayout(getActivity());
        // Inflating into the frame with attachToRoot true makes the layout's own root a child of
        // the frame.
        inflater.inflate(getLayoutResId(), rootLayout, true);
        ViewUtils.inject(this, rootLayout);
        initialized();
        // requestData comes after initialized, so requests can use the fields it set. Both run on
        // every onCreateView, so requests are sent again when the view is rebuilt.
        requestData();
        return rootLayout;
    }

    @Override
    public void onDestroyView() {
        // The dialog is closed before the views go, so it is not left showing over a fragment
        // without views.
        removeProgressDialog();
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onComplete(String requestUrl, String jsonStr) {
        removeProgressDialog();
        removeProgressContent();
    }

    @Override
    public void onError(String requestUrl, Map<String, String> error) {
        removeProgressDialog();
        removeProgressContent();
        // An answer can arrive after the fragment has left its activity; then, or when there is no
        // message, no toast is shown.
        if (getActivity() != null && !TextUtils.isEmpty(error.get("message"))) {
            showTips(0, error.get("message"));
        }
    }

    /**
     * Shows msg in a toast, with the drawable iconRes (0: none) before it.
     */
    public void showTips(int iconRes, String msg) {
        Toast toast = Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT);
        // Text toasts may return a null view on newer platforms; the toast then shows with its
        // default position and no icon.
        View view = toast.getView();
        if (view != null) {
            toast.setGravity(Gravity.CENTER, 0, 0);
            TextView message = (TextView) view.findViewById(android.R.id.message);
            if (message != null && iconRes != 0) {
                message.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
                // The gap between icon and text is 8 dp, which is 16 px at density 2.0.
                message.setCompoundDrawablePadding(Math.round(8 * getResources().getDisplayMetrics().density));
            }
        }
        toast.show();
    }

    /** Shows a waiting dialog until the next answer. */
    public void showProgressDialog() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // One dialog is made per fragment and reused for later calls.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("加载中...");
            progressDialog.setCanceledOnTouchOutside(false);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void removeProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Covers the fragment's views with a progress circle until the next answer; throws
     * IllegalStateException when it is already shown.
     */
    public void showProgressContent() {
        if (progressContent == null) {
            FrameLayout frame = new FrameLayout(getActivity());
            // Being clickable, the cover takes the touches, so the views under it cannot be used
            // while it is shown.
            frame.setClickable(true);
            ProgressBar bar = new ProgressBar(getActivity());
            frame.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            progressContent = frame;
        }
        // The cover is added last to the frame made in onCreateView, so it draws above the layout.
        rootLayout.addView(progressContent, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void removeProgressContent() {
        // When the cover has no parent nothing happens, so a second call, or a call with no cover
        // shown, has no effect.
        if (progressContent != null && progressContent.getParent() != null) {
            ((ViewGroup) progressContent.getParent()).removeView(progressContent);
        }
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
