/*
 * Shows the help topics as a list. requestData asks Help.helpList for the topics, and onComplete
 * parses the "data" array into data_list and attaches QuestionAdapter. Tapping a row opens
 * xieyi_aty with that row's title and help_id. The adapter reads the data_list field on every
 * call, so replacing the field before setAdapter is what makes the new rows appear.
 */
package com.alsavo.yrjwash.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.zero.android.common.util.JSONUtils;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.alsavo.yrjwash.BaseAty;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.http.Help;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HelpCenterAty extends BaseAty {
    @ViewInject(R.id.title_tv)
    public TextView title_tv;
    @ViewInject(R.id.help_center_lv)
    private ListView help_center_lv;

    private Help help;
    private List<Map<String, String>> data_list;
    private QuestionAdapter questionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title_tv.setText("帮助中心");

        // Rows are looked up in data_list at tap time, so the position indexes the same list the
        // adapter is showing.
        help_center_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The title is put under the key "staus", not "title", so the opened screen has to
                // read it by that key.
                bundle.putString("staus",data_list.get(position).get("title"));
                bundle.putString("help_id",data_list.get(position).get("help_id"));
                startActivity(xieyi_aty.class,bundle);
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_help_center;
    }

    @Override
    protected void initialized() {
        help=new Help();
        data_list=new ArrayList<>();
        // Created empty here and attached to the list only when the first reply arrives, so the
        // list stays blank until then.
        questionAdapter=new QuestionAdapter();
    }

    @Override
    protected void requestData() {
        showProgressDialog();
        help.helpList(this);
    }

    @Override
    public void onComplete(String requestUrl, String jsonStr) {
        super.onComplete(requestUrl, jsonStr);
        Map<String,String> map= JSONUtils.parseKeyAndValueToMap(jsonStr);
        if (requestUrl.endsWith("helpList")){
            // The parsed list replaces the field instead of being merged, so a repeated reply
            // shows only the latest topics.
            data_list=JSONUtils.parseKeyAndValueToMapList(map.get("data"));
            help_center_lv.setAdapter(questionAdapter);
        }
    }

    private class QuestionAdapter extends BaseAdapter {
        /**
         * Scratch holder reassigned on every getView call; it carries nothing from one row to the
         * next.
         */
        private ViewHolder vh;
        @Override
        public int getCount() {
            return data_list.size();
        }

        @Override
        public Map<String,String> getItem(int position) {
            return data_list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Map<String,String> map=getItem(position);
            // A holder is inflated and bound only for a new row view. A recycled view already
            // carries its holder in its tag, which saves an inflate and an injection on each
            // scroll.
            if (convertView==null){
                convertView= LayoutInflater.from(HelpCenterAty.this).inflate(R.layout.item_hele_conter_lv,null);
                vh=new ViewHolder();
                ViewUtils.inject(vh,convertView);
                convertView.setTag(vh);
            }else {
                vh= (ViewHolder) convertView.getTag();
            }
            vh.question_tv.setText(map.get("title"));
            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.question_tv)
            public TextView question_tv;
        }
    }
}
