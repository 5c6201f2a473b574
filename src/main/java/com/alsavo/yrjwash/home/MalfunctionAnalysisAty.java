/*
 * Shows the fault-analysis question list, lets the user filter it by a typed title, and opens the
 * detail screen for a tapped row. Requests go through Faultanalysis.faultList with the activity
 * itself as listener, so results come back in onComplete. onComplete swaps in a new question_list
 * and re-attaches myAdapter so the ListView redraws. question_list and myAdapter are created only
 * in initialized, so onCreate's setAdapter and the adapter's reads depend on super.onCreate having
 * already run initialized.
 */
package com.alsavo.yrjwash.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.zero.android.common.util.JSONUtils;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.milatec.frame.tool.Toolkit;
import com.alsavo.yrjwash.BaseAty;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.http.Faultanalysis;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MalfunctionAnalysisAty extends BaseAty {
    @ViewInject(R.id.title_tv)
    private TextView title_tv;
    @ViewInject(R.id.search_ev)
    private EditText search_ev;
    @ViewInject(R.id.question_lv)
    private ListView question_lv;
    /**
     * Last search text; it is empty at start, so the first requestData call sends an empty title.
     */
    private String title = "";
    private List<Map<String, String>> question_list;
    private Faultanalysis faultanalysis;
    private MyAdapter myAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title_tv.setText("故障分析");
        question_lv.setAdapter(myAdapter);
        question_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes question_list directly, and the row's f_a_id is the
                // only value handed to the detail screen.
                String f_a_id = question_list.get(position).get("f_a_id");
                Bundle bundle = new Bundle();
                bundle.putString("f_a_id", f_a_id);
                startActivity(DetailsOfTheProblemAty.class,bundle);
            }
        });
    }

    @OnClick({R.id.search_tv})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.search_tv:
                // Stored in the field, not just passed on, so a later requestData call repeats the
                // same search.
                title = search_ev.getText().toString();
                getDataFromServer(title);
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_malfunction_analysis;
    }

    @Override
    protected void initialized() {
        question_list = new ArrayList<>();
        myAdapter = new MyAdapter();
        faultanalysis = new Faultanalysis();
    }

    @Override
    protected void requestData() {
        getDataFromServer(title);
    }

    private void getDataFromServer(String title) {
        // The progress view is shown before posting, and the response is handled in onComplete
        // because this activity is passed as the listener.
        showProgressContent();
        faultanalysis.faultList(title, this);
    }

    @Override
    public void onComplete(String requestUrl, String jsonStr) {
        super.onComplete(requestUrl, jsonStr);
        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(jsonStr);
        // Only responses whose URL ends in faultList touch the list; any other request only
        // reaches the base handler.
        if (requestUrl.endsWith("faultList")) {
            // Clearing first means a reply without a data list leaves the screen empty rather than
            // showing the previous search's rows.
            question_list.clear();
            if (Toolkit.IsList(map, "data")) {
                question_list = JSONUtils.parseKeyAndValueToMapList(map.get("data"));
            }
            // Setting the adapter again makes the ListView rebuild its rows from the newly
            // assigned list.
            question_lv.setAdapter(myAdapter);
        }
    }

    private class MyAdapter extends BaseAdapter {
        /**
         * Holds the holder of the row currently being built; getView assigns it just before
         * setTitle reads it.
         */
        private ViewHolder vh;

        @Override
        public int getCount() {
            return question_list.size();
        }

        @Override
        public Map<String, String> getItem(int position) {
            return question_list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(MalfunctionAnalysisAty.this).inflate(R.layout.item_malfunction_analysis_lv, null);
                vh = new ViewHolder();
                // The holder rides on the row view's tag, so a recycled row reuses its injected
                // TextView instead of looking it up again.
                convertView.setTag(vh);
                ViewUtils.inject(vh, convertView);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            setTitle(position);
            return convertView;
        }

        private void setTitle(int position) {
            StringBuffer sb = new StringBuffer();
            // Numbering is one-based: position 0 with title Noise becomes 1.Noise.
            sb.append(position + 1);
            sb.append(".");
            sb.append(question_list.get(position).get("title"));
            vh.question_tv.setText(sb.toString());
        }

        private class ViewHolder {
            @ViewInject(R.id.question_tv)
            private TextView question_tv;
        }
    }
}
