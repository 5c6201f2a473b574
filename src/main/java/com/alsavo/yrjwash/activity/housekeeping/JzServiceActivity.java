/*
 * Shows the details of one housekeeping service item, identified by the int extra "id". The screen
 * has a header image, text fields, a two-page pager (service content, evaluations) and a button
 * that opens JzOrderActivity with the same id. onCreate reads the id, strikes through the old
 * price, then shows loading and requests the details through JzOrderInfoPresenter. The result
 * arrives in updatePersonInfo, which fills the texts and image and only then builds the pager,
 * because the service page needs the content image from the response. Tab clicks move the pager
 * and set the highlights, while MyPagerChangeListener sets only the highlights on swipe.
 */
package com.alsavo.yrjwash.activity.housekeeping;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.fragment.PingjiaFragment;
import com.alsavo.yrjwash.activity.fragment.ServiceFragment;
import com.alsavo.yrjwash.adapter.TabFragmentPagerAdapter;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.netbase.EvaluatePresenter;
import com.alsavo.yrjwash.netbase.JzOrderInfoPresenter;
import com.alsavo.yrjwash.netbase.bean.JzEvaluateBean;
import com.alsavo.yrjwash.netbase.bean.JzMsgBean;
import com.alsavo.yrjwash.netbase.iview.EvaluateView;
import com.alsavo.yrjwash.netbase.iview.JzInfoView;
import com.alsavo.yrjwash.util.EChangeScrollView;

import java.util.ArrayList;
import java.util.List;

public class JzServiceActivity extends BaseActivity implements JzInfoView, EvaluateView {
    @BindView(R.id.jzService_scrollView)
    EChangeScrollView jzService_scrollView;
    @BindView(R.id.introduce_text_bg)
    TextView introduce_text_bg;
    @BindView(R.id.pingjia_text_bg)
    TextView pingjia_text_bg;
    @BindView(R.id.service_tab_linner)
    LinearLayout service_tab_linner;
    @BindView(R.id.pingjia_tab_linner)
    LinearLayout pingjia_tab_linner;
    @BindView(R.id.pageView) //服务，评价切换界面
            ViewPager viewPager;
    @BindView(R.id.bottom_submit_now)
    Button bottom_submit_now;
    @BindView(R.id.imageView_service_head)//家政服务顶部图片
            ImageView imageView_service_head;
    @BindView(R.id.jz_server_text_1) //标题
            TextView textView1;
    @BindView(R.id.jz_server_text_2)//描述
            TextView textView2;
    @BindView(R.id.jz_server_text_3)//赠送
            TextView textView3;
    @BindView(R.id.jz_server_text_4)//月成交
            TextView textView4;
    @BindView(R.id.text2)  //价格
            TextView textView5;
    @BindView(R.id.text3)  //旧价格
            TextView textView6;
    /**
     * Filled in initViewPage with two fragments: index 0 service, index 1 evaluations.
     */
    private List list = new ArrayList<>();
    private TabFragmentPagerAdapter adapter;
    /**
     * Assigned only in create(); initData calls it, so create() must have run before onCreate
     * reaches initData.
     */
    private JzOrderInfoPresenter jzOrderInfoPresenter;
    private EvaluatePresenter evaluatePresenter;
    /**
     * Read from the intent extra "id" with default 0. It is sent to the presenter and the
     * evaluation fragment as a string, and to JzOrderActivity as an int.
     */
    private int infoId = 0;//id
    @OnClick({R.id.bottom_submit_now, R.id.service_tab_linner, R.id.pingjia_tab_linner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bottom_submit_now://预约时间
                // Opens the order screen, passing the same int id under the key "id".
                Intent intent = new Intent(this, JzOrderActivity.class);
                intent.putExtra("id",infoId);
                startActivity(intent);
                break;
            case R.id.service_tab_linner://服务界面
                // Index 0 is the service fragment's position. Setting resource 0 clears the other
                // tab's highlight.
                viewPager.setCurrentItem(0);
                introduce_text_bg.setBackgroundResource(R.drawable.shape_tabtitle_background);
                pingjia_text_bg.setBackgroundResource(0);
                break;
            case R.id.pingjia_tab_linner:
                viewPager.setCurrentItem(1); //评价界面
                pingjia_text_bg.setBackgroundResource(R.drawable.shape_tabtitle_background);
                introduce_text_bg.setBackgroundResource(0);
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jz_service);
        ButterKnife.bind(this);
        //获取infoId
        infoId = getIntent().getIntExtra("id",0);
        initView();
        initData();
    }

    //初始化数据
    private  void initData(){
        // The request sends the id as a decimal string, so 42 becomes "42". evaluatePresenter is
        // created after the request, and its callback updateEvaluateData is empty here.
        showLoading();
        jzOrderInfoPresenter.requestJZInfo(String.valueOf(infoId));
        evaluatePresenter = new EvaluatePresenter(this);
    }
    //显示视图界面
    private void initView() {
        // setFlags replaces all paint flags with strike-through plus anti-alias, so the old price
        // is drawn crossed out.
        textView6.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);  //中间直线
    }

    /**
     * Called from updatePersonInfo on each detail response, building a new fragment list and
     * adapter each time.
     */
    private void initViewPage(JzMsgBean.DataBean dataBean) {
        viewPager.setOnPageChangeListener(new MyPagerChangeListener());
        list = new ArrayList<>();

            ServiceFragment serviceFragment = new ServiceFragment();

            Bundle bundle3 = new Bundle(); //传递数据项
            // When the content image is null the key is left out, so the service fragment gets an
            // empty bundle.
            if(dataBean.getContent_img() != null){
                bundle3.putString("title_img", dataBean.getContent_img());  //服务图片
            }
            serviceFragment.setArguments(bundle3);
            list.add(serviceFragment);


            PingjiaFragment pingjiaFragment = new PingjiaFragment();
            Bundle bundle = new Bundle();
            // The evaluation fragment gets the item id as a string under "id".
            bundle.putString("id",String.valueOf(infoId));
            pingjiaFragment.setArguments(bundle);
            list.add(pingjiaFragment);

            adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), list);
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(0);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_jz_service;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // The presenter gets this activity as its view, so results come back through the
        // JzInfoView methods.
        jzOrderInfoPresenter = new JzOrderInfoPresenter(this);
    }

    //返回键
    public void back_button(View view) {
        finish();
    }


    public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }
        @Override
        public void onPageSelected(int arg0) {
            // With two pages only indexes 0 and 1 can occur; the cases mirror the two tab branches
            // of onViewClicked.
            switch (arg0) {
                case 0:
                    introduce_text_bg.setBackgroundResource(R.drawable.shape_tabtitle_background);  //设置显示状态背景
                    pingjia_text_bg.setBackgroundResource(0);
                    break;
                case 1:
                    pingjia_text_bg.setBackgroundResource(R.drawable.shape_tabtitle_background);
                    introduce_text_bg.setBackgroundResource(0);
                    break;
            }
        }
    }


    //家政服务详情回调
    @Override
    public void updatePersonInfo(JzMsgBean.DataBean dataBean) {
        // A null response returns early, leaving the texts unset and the pager without an adapter.
        if (dataBean == null){
            return;
        }
        //图片和文字信息显示
        setInfoText(dataBean);
        //页面加载
        initViewPage(dataBean);
        // Logs the bean after the views are updated.
        Log.d("databeanJzServer","" + dataBean.toString());
    }

    //jz评价列表 接口
    @Override
    public void updateEvaluateData(List<JzEvaluateBean.DataBean> dataBean) {
    }

    //图片和文字信息
    private void setInfoText(JzMsgBean.DataBean dataBean) {
        //显示介绍信息
        if (!TextUtils.isEmpty(dataBean.getTitle())){
            textView1.setText(dataBean.getTitle());
        }
        if (!TextUtils.isEmpty(dataBean.getDesc())){
            textView2.setText(dataBean.getDesc());
        }
        if (!TextUtils.isEmpty(dataBean.getGive())){
            textView3.setText(dataBean.getGive());
        }
        // Always written, even when the other fields are empty. A count of 12 gives "月成交12笔".
        textView4.setText("月成交" + dataBean.getMonth_count() + "笔");

        // Each text is replaced only when the value is non-empty, so the layout's own text stays
        // otherwise.
        if (!TextUtils.isEmpty(dataBean.getPrice())){
            textView5.setText(dataBean.getPrice());
        }
        if (!TextUtils.isEmpty(dataBean.getMoney())){
            textView6.setText(dataBean.getMoney());
        }

        if(!TextUtils.isEmpty(dataBean.getTop_img())){
            // A value containing "http" anywhere is loaded as it is. Otherwise it is treated as a
            // relative path and appended to a fixed upload base URL, so "a/b.jpg" becomes that
            // base followed by "a/b.jpg".
            if(dataBean.getTop_img().contains("http")){
                Glide.with(this).load(dataBean.getTop_img()).into(imageView_service_head);

            }else {
                Glide.with(this).load("https://media.example/upload/" +  dataBean.getTop_img()).into(imageView_service_head);
            }
        }
        }

}
