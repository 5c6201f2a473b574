/*
 * Serves two modes chosen by the int extra "type": binding a washing machine by its number, or,
 * when type is 1, editing the member's nickname. initialized reads the title, mode and m_id, and
 * onCreate adjusts the views for nickname mode. onClick sends either bindMachine through Index or
 * modifyMemberInfo through Member, with this screen as the callback. onComplete matches the reply
 * by URL suffix and closes with RESULT_OK.
 */
package com.alsavo.yrjwash.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zero.android.common.util.JSONUtils;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.alsavo.yrjwash.BaseAty;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.http.Index;
import com.alsavo.yrjwash.http.Member;
import com.alsavo.yrjwash.view.ClearEditText;

import java.util.Map;

/**
 * 功能:绑定洗衣机 / 修改昵称
 */

public class BindWashingMachineAty extends BaseAty {
    @ViewInject(R.id.title_tv)
    public TextView title_tv;
    @ViewInject(R.id.input_tips_tv)
    private TextView input_tips_tv;
    @ViewInject(R.id.right_iv)
    public ImageView right_iv;
    @ViewInject(R.id.info_ev)
    private ClearEditText info_ev;
    @ViewInject(R.id.bind_now_tv)
    private TextView bind_now_tv;
    private Index index;
    private Member member;
    private String title;
    /**
     * 1 selects nickname editing; any other value keeps the bind layout.
     */
    private int type;
    private String number = "";
    private String m_id;
    private String nickname;

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_bind_washing_machine;
    }

    @Override
    protected void initialized() {
        // getExtras must be non-null, so callers have to start this screen with extras. The "from"
        // extra becomes the title.
        title = getIntent().getExtras().getString("from");
        type = getIntent().getExtras().getInt("type");
        index = new Index();
        member = new Member();
        // m_id of the logged-in user, taken from the application's cached user info; both requests
        // send it.
        m_id = application.getUserInfo().get("m_id");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // title and type are read here, so they must already be set when super.onCreate returns.
        title_tv.setText(title);
        // Nickname mode swaps the bind button for right_iv as the submit control and prefills the
        // current name from the "name" extra.
        if (1 == type){
            right_iv.setVisibility(View.VISIBLE);
            input_tips_tv.setVisibility(View.VISIBLE);
            bind_now_tv.setVisibility(View.GONE);
            info_ev.setHint("请输入您的昵称");
            info_ev.setText(getIntent().getStringExtra("name"));
        }
    }

    @Override
    protected void requestData() {

    }

    @Override
    @OnClick({R.id.bind_now_tv,R.id.right_iv})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.bind_now_tv:
                number = info_ev.getText().toString();
                // An empty number only shows a tip: no request is sent and no progress dialog
                // opens.
                if (number.equals("")){
                    showErrorTip("请输入洗衣机编号");
                }else{
                    showProgressDialog();
                    index.bindMachine(m_id, number, this);
                }
                break;
            case R.id.right_iv:
                nickname = info_ev.getText().toString();
                showProgressDialog();
                // Only the nickname changes; the other fields are sent as null and empty strings.
                // Unlike binding, an empty nickname is still sent.
                member.modifyMemberInfo(m_id, nickname, null, "", "", this);
                break;
        }
    }

    @Override
    public void onComplete(String requestUrl, String jsonStr) {
        super.onComplete(requestUrl, jsonStr);
        Map<String, String> maps = JSONUtils.parseKeyAndValueToMap(jsonStr);
        // Replies are told apart by the request URL's suffix; any other URL is ignored here.
        if (requestUrl.endsWith("bindMachine")){
            showRightTip(maps.get("message"));
            Intent intent = new Intent();
            // The result intent carries no extras, so the caller only learns that binding
            // finished.
            setResult(RESULT_OK, intent);
            finish();
        }else if (requestUrl.endsWith("modifyMemberInfo")) {
            Intent intent = new Intent();
            // Returns the field's current text as "info" for the caller to display.
            intent.putExtra("info", info_ev.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
