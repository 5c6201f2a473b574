/*
 * Shows one fault-analysis article identified by the "f_a_id" extra and records whether it solved
 * the user's problem. requestData fetches it through Faultanalysis.faultInfo. onComplete puts the
 * title in a TextView and the HTML body in a WebView. The solved and unsolved buttons send
 * solveProblem with "1" or "2", and its reply thanks the user and closes the screen. Two more
 * buttons open customer service or the feedback screen, which receives the same f_a_id.
 */
package com.alsavo.yrjwash.home;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.zero.android.common.util.JSONUtils;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.alsavo.yrjwash.BaseAty;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.http.Faultanalysis;
import com.alsavo.yrjwash.mine.CustomServiceAty;
import com.alsavo.yrjwash.mine.FeedbackAty;

import java.util.Map;

/**
 * 功能:问题详情
 */

public class DetailsOfTheProblemAty extends BaseAty {
    private Faultanalysis faultanalysis;
    /**
     * The empty default is replaced from the intent in initialized; a missing extra leaves it
     * null.
     */
    private String f_a_id = "";
    @ViewInject(R.id.title_tv)
    public TextView title_tv;
    @ViewInject(R.id.problem_title_tv)
    private TextView problem_title_tv;
    @ViewInject(R.id.question_context_wb)
    private WebView question_context_wb;
    @Override
    protected int getLayoutResId() {
        return R.layout.aty_details_of_the_problem;
    }

    @Override
    protected void initialized() {
        faultanalysis = new Faultanalysis();
        f_a_id = getIntent().getStringExtra("f_a_id");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title_tv.setText("问题详情");
    }
    @Override
    protected void requestData() {
        showProgressDialog();
        // The reply arrives in onComplete and is recognised by the faultInfo suffix.
        faultanalysis.faultInfo(f_a_id,  this);
    }

    @Override
    @OnClick({R.id.solve_the_problem_tv,R.id.no_solve_the_problem_tv,R.id.call_service_tv, R.id.feedback_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.solve_the_problem_tv:
                showProgressDialog();
                // "1" marks the problem solved and "2" unsolved; both replies are handled the same
                // way in onComplete.
                faultanalysis.solveProblem(f_a_id, "1", this);
                break;
            case R.id.no_solve_the_problem_tv:
                showProgressDialog();
                faultanalysis.solveProblem(f_a_id, "2", this);
                break;
            case R.id.call_service_tv:
                startActivity(CustomServiceAty.class, null);
                break;
            case R.id.feedback_tv:
                // The feedback screen receives f_a_id so it can refer to this article.
                Bundle bundle = new Bundle();
                bundle.putString("f_a_id", f_a_id);
                startActivity(FeedbackAty.class, bundle);
                break;
        }
    }

    @Override
    public void onComplete(String requestUrl, String jsonStr) {
        super.onComplete(requestUrl, jsonStr);
        Map<String, String> maps = JSONUtils.parseKeyAndValueToMap(jsonStr);
        if (requestUrl.endsWith("faultInfo")){
            // "data" holds a nested JSON object, which is parsed a second time to reach title and
            // content.
            Map<String, String> maps1 = JSONUtils.parseKeyAndValueToMap(maps.get("data"));
            problem_title_tv.setText(maps1.get("title"));
            // content is rendered as HTML with a null base URL, so relative paths inside it are
            // not resolved against any server.
            question_context_wb.loadDataWithBaseURL(null, maps1.get("content"), "text/html", "utf-8", null);
        }else if (requestUrl.endsWith("solveProblem")){
            showRightTip("感谢您的反馈");
            finish();
        }
    }
}
