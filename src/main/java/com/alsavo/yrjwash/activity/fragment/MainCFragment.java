/*
 * Shows a list of service items fetched by JzSelectListPresenter and opens a detail screen for the
 * tapped row. create builds the presenter and then calls initView. initView hides the back bar,
 * binds an anonymous BaseAdapter to jzList, shows loading and sends the list request. The
 * presenter hands results back through updataJzList, which appends them to jzList and refreshes
 * the adapter, so the adapter and the click handler both read that one list. Tapping the record
 * text opens JzMyActivity.
 */
package com.alsavo.yrjwash.activity.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.housekeeping.JzMyActivity;
import com.alsavo.yrjwash.activity.housekeeping.JzServiceActivity;
import com.alsavo.yrjwash.base.BaseFragment;
import com.alsavo.yrjwash.netbase.bean.JzSelectListBean;
import com.alsavo.yrjwash.netbase.iview.JzListView;
import com.alsavo.yrjwash.netbase.netpresenter.JzSelectListPresenter;
import com.alsavo.yrjwash.util.EnlargeReduceListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class MainCFragment extends BaseFragment implements JzListView {

    @BindView(R.id.jz_img_introduce)
    ImageView jz_img_introduce;
    @BindView(R.id.jz_ListView)
    ListView jz_ListView;
    @BindView(R.id.jz_record_text)
    TextView jz_record_text;
    @BindView(R.id.back_layout)
    LinearLayout back_layout;
    /**
     * Backing list for the adapter and the item click handler. Only updataJzList adds to it, and
     * nothing removes entries.
     */
    private List<JzSelectListBean.DataBean> jzList = new ArrayList<>();
    BaseAdapter adapter;
    /**
     * Holder of the row currently being bound. getView reassigns it on every call, so its value
     * only matters inside that call.
     */
    private JzHolder jzHolder;
    private JzSelectListPresenter jzSelectListPresenter;
    private String headpic = "";
    /**
     * The generated binding wires this to the record text, with rapid repeat clicks debounced.
     */
    @OnClick(R.id.jz_record_text)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.jz_record_text) {
            Intent intent = new Intent(getActivity(), JzMyActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_jz;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // The presenter must exist before initView, because initView sends the first request
        // through it.
        jzSelectListPresenter = new JzSelectListPresenter(this);
        initView();

    }

    private void initView() {

        back_layout.setVisibility(View.GONE);
        jz_record_text.setOnTouchListener(new EnlargeReduceListener());
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                // The row count follows jzList directly, so notifyDataSetChanged after an append
                // is enough to show new items.
                return jzList.size();
            }

            @Override
            public Object getItem(int position) {
                // getItem and getItemId are not used for lookups; the click handler reads jzList
                // by position instead.
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @SuppressLint("SetTextI18n")
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                // A fresh row is inflated and its views are cached in a JzHolder stored as the
                // tag. Recycled rows reuse that holder, so findViewById runs once per inflated
                // row.
                if (convertView == null) {
                    jzHolder = new JzHolder();
                    // Inflating with a null parent and attachToRoot false returns the row root
                    // unattached, as ListView expects for a returned row.
                    convertView = getLayoutInflater().inflate(R.layout.item_jz_layout, null, false);
                    jzHolder.imageView = convertView.findViewById(R.id.image_jz_item_one);
                    jzHolder.textView1 = convertView.findViewById(R.id.jz_item_one_text);
                    jzHolder.textView2 = convertView.findViewById(R.id.jz_item_two_text);
                    jzHolder.textView3 = convertView.findViewById(R.id.jz_item_three_text);
                    jzHolder.textView4 = convertView.findViewById(R.id.jz_item_four_text);
                    jzHolder.textView5=convertView.findViewById(R.id.text3);
                    jzHolder.textView6=convertView.findViewById(R.id.text2);
                    convertView.setTag(jzHolder);
                } else {
                    jzHolder = (JzHolder) convertView.getTag();
                }
                // The strike-through is set on every bind. setFlags replaces the paint flags with
                // exactly strike-through plus anti-aliasing.
                jzHolder.textView5.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // Each field is set when non-empty and cleared otherwise, so a recycled row does
                // not keep the previous row's text. A null title, desc, class name, money or price
                // throws here, since only top_img is null-checked.
                if (!jzList.get(position).getTitle().isEmpty()) {
                    jzHolder.textView1.setText(jzList.get(position).getTitle());
                } else {
                    jzHolder.textView1.setText("");
                }
                if (!jzList.get(position).getDesc().isEmpty()) {
                    jzHolder.textView2.setText(jzList.get(position).getDesc());
                } else {
                    jzHolder.textView2.setText("");
                }
                if (!jzList.get(position).getClass_name().isEmpty()) {
                    jzHolder.textView3.setText(jzList.get(position).getClass_name());
                } else {
                    jzHolder.textView3.setText("");
                }
                if (!jzList.get(position).getMoney().isEmpty()) {
                    // Money gets a ¥ prefix; for example, "35" is shown as ¥35.
                    jzHolder.textView5.setText("\u00A5"+jzList.get(position).getMoney());
                } else {
                    jzHolder.textView5.setText("");
                }
                if (!jzList.get(position).getPrice().isEmpty()) {
                    jzHolder.textView6.setText(jzList.get(position).getPrice());
                } else {
                    jzHolder.textView6.setText("");
                }
                // The month count is concatenated after a fixed label; for example, a count of 12
                // ends the text with 12.
                jzHolder.textView4.setText("月成交量" + jzList.get(position).getMonth_count());
                // No image request is made when top_img is null or empty. Values containing http
                // are loaded as given; anything else is treated as a file name and appended to the
                // fixed upload prefix. Both requests crop the image to rounded corners of radius
                // 20, and Glide.with(convertView) ties the load to the row view.
                if (jzList.get(position).getTop_img() != null) {
                    if (!jzList.get(position).getTop_img().isEmpty()) {
                        if (jzList.get(position).getTop_img().contains("http")) {
                            Glide.with(convertView).load(jzList.get(position).getTop_img())
                                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                                    .into(jzHolder.imageView);
                        } else {
                            Glide.with(convertView).load("http://images.example/upload/" + jzList.get(position).getTop_img())
                                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                                    .into(jzHolder.imageView);
                        }
                    }
                }
                return convertView;
            }
        };
        jz_ListView.setAdapter(adapter);
        // Loading is shown before the request is sent.
        showLoading();
        jzSelectListPresenter.requestJZInfoList();
        // The position indexes jzList directly, and that item's id is passed under the "id" extra
        // to JzServiceActivity.
        jz_ListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), JzServiceActivity.class);
                intent.putExtra("id", jzList.get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Caches the views of one inflated row; each row stores its own holder as its tag.
     */
    private class JzHolder {
        private ImageView imageView;
        private TextView textView1;
        private TextView textView2;
        private TextView textView3;
        private TextView textView4;
        private TextView textView5;
        private TextView textView6;
        private TextView textView7;
    }

    @Override
    public void updataJzList(List<JzSelectListBean.DataBean> dataBean) {
        // A null result is ignored. Otherwise the items are appended after those already shown
        // rather than replacing them.
        if (dataBean == null) {
            return;
        }
        jzList.addAll(dataBean);
        adapter.notifyDataSetChanged();
    }

    public void back_button(View view) {
    }
}
