/*
 * Collects a feedback message, a contact number and a name, then submits them to
 * Feedback.memberFeedback along with the member id and an f_a_id taken from the launching intent.
 * When the server replies, the reply message is shown and the screen closes.
 */
package com.alsavo.yrjwash.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.zero.android.common.util.JSONUtils;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.alsavo.yrjwash.BaseAty;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.http.Feedback;

import java.util.Map;

/**
 * 说明    <意见反馈>
 */
public class FeedbackAty extends BaseAty {
    @ViewInject(R.id.title_tv)
    public TextView title_tv;
    @ViewInject(R.id.feed_back_content_tv)
    private EditText feed_back_content_tv;
    @ViewInject(R.id.feed_back_phone_tv)
    private EditText feed_back_phone_tv;
    @ViewInject(R.id.feed_back_name_tv)
    private EditText feed_back_name_tv;
    private String m_id;
    private Feedback feedback;
    /**
     * Passed through unchanged to memberFeedback; MineFgt starts this screen with an empty value.
     */
    private String f_a_id;
    private String content="";
    private String mobile="";
    private String name="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title_tv.setText("意见反馈");
    }

    @Override
    @OnClick({R.id.tv_submit})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_submit:
                name=feed_back_name_tv.getText().toString();
                content=feed_back_content_tv.getText().toString();
                mobile=feed_back_phone_tv.getText().toString();
                // Checks run in the order content, phone, name, and only the first empty field is
                // reported. Inputs are not trimmed, so text made only of spaces passes.
                if (content.equals("")){
                    showTips(R.drawable.error,"请留下您的问题");
                    return;
                }
                if (mobile.equals("")){
                    showTips(R.drawable.error,"请留下联系方式");
                    return;
                }
                if (name.equals("")){
                    showTips(R.drawable.error,"请留下姓名");
                    return;
                }
                showProgressDialog();
                feedback.memberFeedback(m_id,name,mobile,content,f_a_id,this);
                break;
        }
    }

    @Override
    public void onComplete(String requestUrl, String jsonStr) {
        super.onComplete(requestUrl, jsonStr);
        Map<String,String> map= JSONUtils.parseKeyAndValueToMap(jsonStr);
        // Matches with contains rather than endsWith, so any request URL containing memberFeedback
        // closes the screen.
        if (requestUrl.contains("memberFeedback")){
            showTips(R.drawable.icon_right_tip,map.get("message"));
            finish();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_feedback;
    }

    @Override
    protected void initialized() {
        m_id = application.getUserInfo().get("m_id");
        feedback=new Feedback();
        // getExtras() returns null when the intent has no extras, so every caller must supply a
        // bundle, as MineFgt does.
        f_a_id=getIntent().getExtras().getString("f_a_id");
    }

    @Override
    protected void requestData() {

    }
}
