/*
 * Lists housekeeping service items fetched through a presenter. Each row shows a rounded image,
 * title, description, tag, struck-through original price, current price and monthly sales count.
 * onCreate binds the views, and initView then installs the adapter and asks the presenter for
 * data. The presenter answers through updataJzList, which appends to jzList and refreshes the
 * list. Tapping a row opens JzServiceActivity with that item's id, and tapping the record text
 * opens JzMyActivity.
 */
package com.alsavo.yrjwash.activity.housekeeping;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.netbase.bean.JzSelectListBean;
import com.alsavo.yrjwash.netbase.iview.JzListView;
import com.alsavo.yrjwash.netbase.netpresenter.JzSelectListPresenter;
import com.alsavo.yrjwash.util.EnlargeReduceListener;

import java.util.ArrayList;
import java.util.List;

public class JzActivity extends BaseActivity implements JzListView {

    @BindView(R.id.jz_img_introduce)//引言图片
            ImageView jz_img_introduce;
    @BindView(R.id.jz_ListView)
    ListView jz_ListView;
    @BindView(R.id.jz_record_text)//家政服务记录
            TextView jz_record_text;

    BaseAdapter adapter;

    /**
     * Backing data for the adapter; it only grows, through updataJzList.
     */
    private List<JzSelectListBean.DataBean> jzList = new ArrayList<>();

    /**
     * Shared field that getView reassigns for whichever row it is currently binding.
     */
    private JzHolder jzHolder;
    private String headpic = "";

    public void back_button(View view) {
        finish();
    }

    /**
     * 跳转到家政服务记录
     */
    @OnClick({R.id.jz_record_text})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.jz_record_text) {
            Intent intent = new Intent(this, JzMyActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jz);
        // Binding has to follow setContentView so the bound views exist, and initView runs after
        // binding because it uses those fields.
        ButterKnife.bind(this);
        // initView calls jzSelectListPresenter, which only create assigns, so create must already
        // have run by this point.
        initView();
    }

    /**
     * Built with this activity as its JzListView, so its results come back through updataJzList.
     */
    private JzSelectListPresenter jzSelectListPresenter;

    @Override
    protected int setLayoutId() { return R.layout.activity_jz; }

    @Override
    protected void create(Bundle savedInstanceState) {


        jzSelectListPresenter = new JzSelectListPresenter(this);

    }

    /**
     * Holds a row's child views in the row's tag so that recycled rows skip the findViewById
     * calls.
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

    private void initView() {


        jz_record_text.setOnTouchListener(new EnlargeReduceListener());

        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return jzList.size();
            }

            @Override
            public Object getItem(int i) {
                return null;
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {

                // A null view means there is no recycled row, so a new one is inflated and tagged
                // with a fresh holder; otherwise the holder is read back from the tag.
                if (view == null) {

                    jzHolder = new JzHolder();

                    view = getLayoutInflater().inflate(R.layout.item_jz_layout, null, false);
                    jzHolder.imageView = view.findViewById(R.id.image_jz_item_one);
                    jzHolder.textView1 = view.findViewById(R.id.jz_item_one_text);
                    jzHolder.textView2 = view.findViewById(R.id.jz_item_two_text);
                    jzHolder.textView3 = view.findViewById(R.id.jz_item_three_text);
                    jzHolder.textView4 = view.findViewById(R.id.jz_item_four_text);
                    jzHolder.textView5 = view.findViewById(R.id.text3);
                    jzHolder.textView6 = view.findViewById(R.id.text2);

                    view.setTag(jzHolder);
                } else {
                    jzHolder = (JzHolder) view.getTag();
                }

                // setFlags replaces all paint flags, so the price text ends up with exactly
                // strike-through and anti-aliasing on every bind.
                jzHolder.textView5.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中划线

                // Each text field is set only when its value is non-empty.
                if (!jzList.get(i).getTitle().isEmpty()) {
                    jzHolder.textView1.setText(jzList.get(i).getTitle());//标题
                }

                if (!jzList.get(i).getDesc().isEmpty()) {
                    jzHolder.textView2.setText(jzList.get(i).getDesc());//描述
                }

                if (!jzList.get(i).getClass_name().isEmpty()) {
                    jzHolder.textView3.setText(jzList.get(i).getClass_name());//tag
                }

                if (!jzList.get(i).getMoney().isEmpty()) {
                    // For example, a money value of "99" is shown as "¥99".
                    jzHolder.textView5.setText("¥" + jzList.get(i).getMoney());//原价
                }

                if (!jzList.get(i).getPrice().isEmpty()) {
                    jzHolder.textView6.setText(jzList.get(i).getPrice());//现价
                }

                // Always set, for example a count of 12 shows as "月成交量12".
                jzHolder.textView4.setText("月成交量" + jzList.get(i).getMonth_count());//月成交量


                if (jzList.get(i).getTop_img() != null && !jzList.get(i).getTop_img().isEmpty()) {
                    if (jzList.get(i).getTop_img().contains("http")) {

                        Glide.with(view)
                                .load(jzList.get(i).getTop_img())
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                                .into(jzHolder.imageView);

                    } else {
                        Glide.with(view)
                                .load("https://service.example/upload/" + jzList.get(i).getTop_img())
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                                .into(jzHolder.imageView);

                    }

                }

                return view;
            }
        };
        // The adapter is attached before the request so that arriving results have a list to show
        // in.
        jz_ListView.setAdapter(adapter);

        showLoading();

        jzSelectListPresenter.requestJZInfoList();

        jz_ListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(JzActivity.this, JzServiceActivity.class);
                // Position i indexes jzList directly, which holds because the list has no header
                // rows.
                intent.putExtra("id", jzList.get(i).getId());
                startActivity(intent);
            }
        });


    }

    /**
     * A null result is ignored. Otherwise items are appended rather than replaced, so repeated
     * calls accumulate, and notifyDataSetChanged makes the ListView redraw its rows.
     */
    @Override
    public void updataJzList(List<JzSelectListBean.DataBean> dataBean) {

        if (dataBean == null) {
            return;
        }

        jzList.addAll(dataBean);

        adapter.notifyDataSetChanged();


    }
}
