/*
 * Takes free text from the user and hands it, with the stored user id, to FeedbackPresenter.
 * prepare creates the presenter before create binds the views, and the submit button only calls
 * submit, which checks the text locally first. The presenter calls finishActivity to close the
 * screen; until then the screen stays open with its text.
 */
package com.alsavo.yrjwash.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.httpPresenter.FeedbackPresenter;
import com.alsavo.yrjwash.httpPresenter.iview.FinishActivityView;
import com.alsavo.yrjwash.model.sp.UserSp;

import xhh.mvp.view.toast.XToast;

/**
 * 意见反馈: the user writes a problem or suggestion and sends it (Feedback/memberFeedback); the
 * screen closes once the server has it.
 */
public class FeedbackActivity extends BaseActivity implements FinishActivityView {

    EditText feedbackContentEt;
    TextView feedbackSubmitTv;

    private FeedbackPresenter mFeedbackPresenter;

    @Override
    protected void prepare() {
        super.prepare();
        // Made in prepare so that it exists before create wires the submit button.
        mFeedbackPresenter = new FeedbackPresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        addBack();
        addTitleName("意见反馈");
        feedbackContentEt = (EditText) findViewById(R.id.feedback_content_et);
        feedbackSubmitTv = (TextView) findViewById(R.id.feedback_submit_tv);
        feedbackSubmitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // Trimmed so that input of only spaces counts as empty and is rejected without a request.
        String content = feedbackContentEt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            XToast.makeImg("请留下您的问题").show();
            return;
        }
        // The user id is read from UserSp at send time, not cached here, and the text goes out in
        // its trimmed form.
        mFeedbackPresenter.feedback(UserSp.getInstance().getKEY_USER_ID(), content);
    }

    @Override
    public void finishActivity() {
        finish();
    }
}
