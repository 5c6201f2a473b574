/*
 * Lists the member's notification messages and lets the user clear all of them. requestData asks
 * QXMessage.messageList for the member id, and onComplete replaces news_data with the parsed
 * "data" list, which NewsAdapter reads on every call. Tapping a row opens its "url" in a browser
 * app. The title-bar button confirms through a dialog and then calls deleteMessage; when that
 * reply arrives, the screen shows a tip and closes.
 */
package com.alsavo.yrjwash.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.zero.android.common.util.JSONUtils;

import com.huang.my.dialog.MikyouCommonDialog;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.milatec.frame.tool.Toolkit;
import com.alsavo.yrjwash.BaseAty;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.http.QXMessage;
import com.alsavo.yrjwash.tools.GetPhoneInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 消息通知
 */
public class MineNewsAty extends BaseAty {

    @ViewInject(R.id.mine_news_lv)
    private ListView mine_news_lv;
    /**
     * Each list reply replaces this list instead of adding to it. The adapter reads this field
     * directly, so it always sees the current list.
     */
    private List<Map<String, String>> news_data;

    private String m_id;

    private NewsAdapter newsAdapter;

    @ViewInject(R.id.title_tv)
    public TextView title_tv;

    @ViewInject(R.id.right_title_tv)
    public TextView right_title_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title_tv.setText("消息通知");
        right_title_tv.setVisibility(View.VISIBLE);
        right_title_tv.setText("清空");
        // Binds the adapter while news_data is still the empty list from initialized(); the list
        // reply binds it again.
        mine_news_lv.setAdapter(newsAdapter);
        mine_news_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null result means no browser app was found, so the tip is shown and nothing is
                // opened.
                ActivityInfo acinfo = GetPhoneInfo.getBrowserApp(MineNewsAty.this);
                if (acinfo == null) {// 如果返回值为null,则说明没有安装浏览器
                    showTips(R.drawable.error, "您还未安装浏览器");
                } else {
                    String url = news_data.get(position).get("url");
                    // A row whose "url" is an empty string does nothing when tapped.
                    if (!"".equals(url)) {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    @OnClick({R.id.right_title_tv})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.right_title_tv:
                new MikyouCommonDialog(this
                        , "确定要清空消息吗？"
                        , "提示"
                        , "取消"
                        , "清空"
                ).setOnDiaLogListener(new MikyouCommonDialog.OnDialogListener() {
                    @Override
                    public void dialogListener(String btnType, View customView, DialogInterface dialogInterface, int which) {
                        // Only the "negative" button type sends the delete request; the "positive"
                        // type does nothing here.
                        switch (btnType) {
                            case "positive":
                                break;
                            case "negative":
                                showProgressDialog();
                                // Deletes all messages for m_id in one request, and the reply
                                // comes back on a URL ending in "deleteMessage".
                                qxMessage.deleteMessage(m_id, MineNewsAty.this);
                                break;
                        }
                    }
                }).showDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_mine_news;
    }

    private QXMessage qxMessage;

    /**
     * 初始化
     */
    @Override
    protected void initialized() {
        qxMessage = new QXMessage();
        news_data = new ArrayList<Map<String, String>>();
        newsAdapter = new NewsAdapter();
        m_id = application.getUserInfo().get("m_id");
    }

    /**
     * 请求数据
     */
    @Override
    protected void requestData() {
        showProgressDialog();
        qxMessage.messageList(m_id, this);
    }

    @Override
    public void onComplete(String requestUrl, String jsonStr) {
        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(jsonStr);
        // Only the list reply goes through super.onComplete; the delete reply just shows a tip and
        // finishes.
        if (requestUrl.endsWith("messageList")) {
            super.onComplete(requestUrl, jsonStr);
            // When "data" is not a list, the previous list and rows stay as they are.
            if (Toolkit.IsList(map, "data")) {
                news_data = JSONUtils.parseKeyAndValueToMapList(map.get("data"));
                // Setting the adapter again makes the list redraw its rows from the new news_data.
                mine_news_lv.setAdapter(newsAdapter);
            }
        } else if (requestUrl.endsWith("deleteMessage")) {
            showRightTip("消息已清除");
            finish();
        }
    }

    private class NewsAdapter extends BaseAdapter {

        /**
         * Holds the row currently being bound and is reused across getView calls. Each row's own
         * holder lives in its view tag.
         */
        private ViewHolder vh;

        @Override
        public int getCount() {
            return news_data.size();
        }

        @Override
        public Object getItem(int position) {
            return news_data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Rows are recycled. A view is inflated and its holder injected only when convertView is
         * null; otherwise the tagged holder is reused and its two texts are refilled.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(MineNewsAty.this).inflate(R.layout.item_mine_news_lv, null);
                vh = new ViewHolder();
                ViewUtils.inject(vh, convertView);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            vh.news_content_tv.setText(news_data.get(position).get("content"));
            vh.news_time_tv.setText(news_data.get(position).get("create_time"));
            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.news_time_tv)
            public TextView news_time_tv;
            @ViewInject(R.id.news_content_tv)
            public TextView news_content_tv;
        }
    }
}
