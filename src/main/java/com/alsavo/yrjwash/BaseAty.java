/*
 * Base activity for the older screens: besides setting up the layout and the injected views, it is
 * the ApiListener for their requests, so every answer first takes down whichever waiting indicator
 * is up. A subclass calls showProgressDialog or showProgressContent before a request, overrides
 * onComplete or onError, calls super first and then reads the answer. It also switches fragments
 * inside one container, shows icon toasts and starts screens with extras. The AppManager stack
 * holds the screen from onCreate until onDestroy.
 */
package com.alsavo.yrjwash;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.milatec.frame.config.WeApplication;
import com.milatec.frame.tool.AppManager;
import com.milatec.frame.web.ApiListener;

import java.util.Map;

/**
 * Base of the earlier screens. onCreate puts the screen on the AppManager stack, sets
 * getLayoutResId(), fills the @ViewInject fields and @OnClick methods, lets the title row's
 * back_iv close the screen, then calls initialized() and requestData(), so both have run when a
 * subclass's onCreate goes on after super.onCreate.
 * Request answers end the progress views; an error answer shows its message.
 */
public abstract class BaseAty extends FragmentActivity implements ApiListener, View.OnClickListener {

    /** The running application (BaseApp), which keeps the signed-in user's info. */
    protected WeApplication application;

    /** Whether finish() plays the closing animation. */
    protected boolean hasAnimiation = true;

    /**
     * Made on the first showProgressDialog and reused afterwards; every answer and onDestroy
     * dismiss it.
     */
    private ProgressDialog progressDialog;
    /**
     * The clickable overlay built on the first showProgressContent and reused; each answer only
     * detaches it from the content view.
     */
    private View progressContent;

    /**
     * Layout handed to setContentView before the views are injected.
     */
    protected abstract int getLayoutResId();

    /** Reads the extras and makes the fields; the views are already injected. */
    protected abstract void initialized();

    /** Sends the first requests. */
    protected abstract void requestData();

    /** The view that addFragment puts its fragments in. */
    protected int getFragmentContainerId() {
        // With 0, FragmentTransaction.add gives the fragments no container view, so a screen that
        // uses addFragment returns its container's id here.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        // The manifest's application class must be a WeApplication, or this cast throws
        // ClassCastException.
        application = (WeApplication) getApplication();
        // setContentView has to come before ViewUtils.inject, which looks the @ViewInject views up
        // in this layout.
        setContentView(getLayoutResId());
        ViewUtils.inject(this);
        // The title row's back arrow closes the screen.
        View back = findViewById(R.id.back_iv);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // initialized runs before requestData, so the first requests can use the fields read from
        // the extras.
        initialized();
        requestData();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed while the activity still exists, so its window is not left
        // attached to a destroyed screen.
        removeProgressDialog();
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Set right after super.finish, so it replaces the default exit animation: this screen
        // slides out to the right while the one below slides in from the left. A subclass turns it
        // off with hasAnimiation = false.
        if (hasAnimiation) {
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
    }

    /**
     * Empty, so subclasses that handle clicks here may call super.onClick.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    public void onComplete(String requestUrl, String jsonStr) {
        // Both removals do nothing when their indicator is not up, so one call per answer is
        // enough whichever one was shown.
        removeProgressDialog();
        removeProgressContent();
    }

    @Override
    public void onError(String requestUrl, Map<String, String> error) {
        removeProgressDialog();
        removeProgressContent();
        // error itself must be non-null; a missing or empty "message" gives no toast.
        if (!TextUtils.isEmpty(error.get("message"))) {
            showErrorTip(error.get("message"));
        }
    }

    /**
     * Shows the fragment of class cls in getFragmentContainerId(): made with bundle as its
     * arguments the first time, shown again afterwards; the container's other fragments are
     * hidden.
     */
    protected void addFragment(Class<? extends Fragment> cls, Bundle bundle) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Fragments are tagged with their class name, so each class has at most one instance here,
        // found again on later calls.
        Fragment fragment = manager.findFragmentByTag(cls.getName());
        for (Fragment added : manager.getFragments()) {
            // Null entries are skipped, and only fragments in this container are hidden; the one
            // about to be shown is left alone.
            if (added != null && added != fragment && added.getId() == getFragmentContainerId()) {
                transaction.hide(added);
            }
        }
        if (fragment == null) {
            // bundle is used only on this first creation; later calls with another bundle just
            // show the existing fragment.
            fragment = Fragment.instantiate(this, cls.getName(), bundle);
            transaction.add(getFragmentContainerId(), fragment, cls.getName());
        } else {
            transaction.show(fragment);
        }
        // commitAllowingStateLoss does not throw after the state is saved, but then the switch may
        // be lost when the screen is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Shows msg in a toast, with the drawable iconRes before it.
     */
    public void showTips(int iconRes, String msg) {
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        View view = toast.getView();
        // Without a toast view the toast still shows, but uncentred and with no icon.
        if (view != null) {
            toast.setGravity(Gravity.CENTER, 0, 0);
            TextView message = (TextView) view.findViewById(android.R.id.message);
            if (message != null) {
                message.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
                // 8 dp turned into pixels: at density 2.0, Math.round(16.0) gives 16 px between
                // icon and text.
                message.setCompoundDrawablePadding(Math.round(8 * getResources().getDisplayMetrics().density));
            }
        }
        toast.show();
    }

    public void showRightTip(String msg) {
        showTips(R.drawable.icon_right_tip, msg);
    }

    public void showErrorTip(String msg) {
        showTips(R.drawable.error, msg);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /** Shows a waiting dialog until the next answer. */
    public void showProgressDialog() {
        // A screen that is already finishing gets no dialog.
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
            progressDialog.setCanceledOnTouchOutside(false);
        }
        // Repeated calls while the dialog is up do nothing.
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
     * Covers the screen's views with a progress circle until the next answer; throws
     * IllegalStateException when it is already shown.
     */
    public void showProgressContent() {
        if (progressContent == null) {
            FrameLayout frame = new FrameLayout(this);
            // Clickable, so taps on the overlay are taken and never reach the views underneath.
            frame.setClickable(true);
            frame.addView(new ProgressBar(this), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            progressContent = frame;
        }
        // android.R.id.content holds the layout set in onCreate; added last, the overlay is drawn
        // over it and fills it.
        ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
        content.addView(progressContent, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void removeProgressContent() {
        // Does nothing when the overlay was never made or is already off screen.
        if (progressContent != null && progressContent.getParent() != null) {
            ((ViewGroup) progressContent.getParent()).removeView(progressContent);
        }
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }
}
