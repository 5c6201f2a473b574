/*
 * Shows one fault entry and records the user's verdict on it. prepare reads the f_a_id extra and
 * makes the presenter, and create binds the views and asks the presenter for the entry, sending an
 * empty id when the extra is missing. The presenter calls back updataFaultInfo with the title and
 * HTML answer. That call also unlocks the solved and not-solved buttons, whose isSolveProblem call
 * carries only the verdict number. The contact and feedback buttons open ContactUsActivity or
 * FeedbackActivity without waiting for the load.
 */
package com.alsavo.yrjwash.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.httpPresenter.FaultInfoPresenter;
import com.alsavo.yrjwash.httpPresenter.iview.FaultInfoIView;

/**
 * 问题详情: one entry of the customer-service fault list (extra "f_a_id"), its title and its
 * answer (HTML) from ApiHelp/faultInfo. The user says whether the answer solved the problem
 * (ApiHelp/solveProblem, number 1 = solved, 2 = not solved), or goes on to contact us or to
 * feedback.
 */
public class FaultInfoActivity extends BaseActivity implements FaultInfoIView, View.OnClickListener {

    TextView faultTitleTv;
    WebView faultContentWv;
    TextView solvedTv;
    TextView notSolvedTv;
    TextView contactUsTv;
    TextView feedbackTv;

    private FaultInfoPresenter mFaultInfoPresenter;
    /**
     * Read in prepare and used in create, so prepare must run first; it is null when the extra was
     * not given.
     */
    private String f_a_id;
    /**
     * The presenter sends the entry id it got from faultInfo, so the answer buttons wait for it.
     */
    private boolean mFaultInfoLoaded = false;

    @Override
    protected void prepare() {
        super.prepare();
        f_a_id = getIntent().getStringExtra("f_a_id");
        mFaultInfoPresenter = new FaultInfoPresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_fault_info;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        addBack();
        addTitleName("问题详情");
        faultTitleTv = (TextView) findViewById(R.id.fault_title_tv);
        faultContentWv = (WebView) findViewById(R.id.fault_content_wv);
        solvedTv = (TextView) findViewById(R.id.solved_tv);
        notSolvedTv = (TextView) findViewById(R.id.not_solved_tv);
        contactUsTv = (TextView) findViewById(R.id.contact_us_tv);
        feedbackTv = (TextView) findViewById(R.id.fault_feedback_tv);
        solvedTv.setOnClickListener(this);
        notSolvedTv.setOnClickListener(this);
        contactUsTv.setOnClickListener(this);
        feedbackTv.setOnClickListener(this);
        mFaultInfoPresenter.fetchFaultInfo(f_a_id == null ? "" : f_a_id);
    }

    @Override
    public void updataFaultInfo(String top, String bottom) {
        mFaultInfoLoaded = true;
        faultTitleTv.setText(top);
        // A null base URL loads the HTML with no origin for relative links, and a null or empty
        // answer becomes an empty page rather than passing null to the web view.
        faultContentWv.loadDataWithBaseURL(null, TextUtils.isEmpty(bottom) ? "" : bottom, "text/html", "utf-8", null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.solved_tv:
                // Taps made before the entry has loaded are dropped silently, not queued.
                if (mFaultInfoLoaded) {
                    mFaultInfoPresenter.isSolveProblem("1");
                }
                break;
            case R.id.not_solved_tv:
                if (mFaultInfoLoaded) {
                    mFaultInfoPresenter.isSolveProblem("2");
                }
                break;
            case R.id.contact_us_tv:
                startActivity(new Intent(this, ContactUsActivity.class));
                break;
            case R.id.fault_feedback_tv:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
        }
    }
}
