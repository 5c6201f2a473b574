/*
 * Shows three swipeable history pages for one card, identified by the cardCode intent extra, with
 * a row of three tabs above them. onCreate hides the action bar, inflates the layout and looks up
 * the views before building the pages, because page setup uses the ViewPager that the lookup
 * assigns. Tapping a tab moves the pager to its page and restyles the tabs. A page change, whether
 * from a swipe or a tap, restyles them again through MyPagerChangeListener, so a tap that changes
 * the page runs both styling paths.
 */
package com.alsavo.yrjwash.activity.cloudcard;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.fragment.CloudAllFragment;
import com.alsavo.yrjwash.activity.fragment.CloudCostFragment;
import com.alsavo.yrjwash.activity.fragment.CloudRechargeFragment;
import com.alsavo.yrjwash.adapter.TabFragmentPagerAdapter;
import com.alsavo.yrjwash.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：充值与消费记录
 */

public class RechageHistoryActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned in initView, so it stays null until that has run.
     */
    ViewPager viewPager;
    LinearLayout scan_tab_linner;
    LinearLayout move_tab_linner;
    TextView textView_scan_title;
    TextView textView_move_title;
    TextView introduce_text_bg;
    TextView pingjia_text_bg;

    LinearLayout follow_order_linner;
    TextView follow_order_text_bg;
    TextView text_follow_order;

    TabFragmentPagerAdapter tabFragmentPagerAdapter;
    /**
     * Pages in pager order; an index here is the page position that the tabs and onPageSelected
     * refer to.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * Card identifier passed to every page. It keeps its initial value when the launching intent
     * has no cardCode extra.
     */
    private String cardCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getSupportActionBar() != null){
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_rechage_history);
        ButterKnife.bind(this);
        // initView must run before initData, which dereferences viewPager and would fail if it
        // were still null.
        initView();
        initData();
    }

    @Override
    protected int setLayoutId() {
        // Returns the same layout that onCreate inflates directly.
        return R.layout.activity_rechage_history;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
    }

    /**
     * Both back handlers only close the activity; neither sets a result.
     */
    public void back_finish(View view)
    {
        finish();
    }
    public void back_to(View view) {
        finish();
    }
    private void initData(){

        // Only a non-null extra replaces the default, so cardCode is never null.
        if (getIntent().getStringExtra("cardCode") != null) {
            cardCode = getIntent().getStringExtra("cardCode");
        }
        viewPager.setOnPageChangeListener(new MyPagerChangeListener());

        CloudAllFragment aFragment = new CloudAllFragment();
        CloudRechargeFragment bFragment = new CloudRechargeFragment();
        CloudCostFragment cFragment = new CloudCostFragment();
        // A single Bundle is set as the arguments of all three fragments, so each reads the same
        // cardCode.
        Bundle bundle = new Bundle();
        bundle.putString("cardCode", cardCode);
        aFragment.setArguments(bundle);
        bFragment.setArguments(bundle);
        cFragment.setArguments(bundle);
        // The add order is all, cost, recharge. Page 1 is therefore the cost fragment and page 2
        // the recharge fragment, even though the recharge fragment is created second.
        fragments.add(aFragment);
        fragments.add(cFragment);
        fragments.add(bFragment);
        tabFragmentPagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(tabFragmentPagerAdapter);
        // Starts on the combined page at position 0.
        viewPager.setCurrentItem(0);
    }

    private void initView() {
        textView_scan_title = (TextView) findViewById(R.id.text_title_scan);
        textView_move_title = (TextView) findViewById(R.id.text_tile_move);
        scan_tab_linner = (LinearLayout) findViewById(R.id.scan_tab_linner);
        move_tab_linner = (LinearLayout) findViewById(R.id.move_tab_linner);
        pingjia_text_bg = (TextView) findViewById(R.id.pingjia_text_bg);
        introduce_text_bg = (TextView) findViewById(R.id.introduce_text_bg);
        viewPager = (ViewPager) findViewById(R.id.detail_recycle_view);
        follow_order_linner = (LinearLayout) findViewById(R.id.follow_order_linner);
        follow_order_text_bg = (TextView) findViewById(R.id.follow_order_text_bg);
        text_follow_order = (TextView) findViewById(R.id.text_follow_order);
        scan_tab_linner.setOnClickListener(this);
        move_tab_linner.setOnClickListener(this);
        follow_order_linner.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Each branch selects one page, gives its tab the highlight background and blue11 text,
        // and resets the other two tabs to black text with no background. Passing resource 0
        // removes a background.
        if(v.getId() == R.id.scan_tab_linner)
        {
            viewPager.setCurrentItem(0);
            introduce_text_bg.setBackgroundResource(R.drawable.shape_tabtitle_background);
            pingjia_text_bg.setBackgroundResource(0);
            follow_order_text_bg.setBackgroundResource(0);
            introduce_text_bg.setTextColor(getResources().getColor(R.color.blue11));
            pingjia_text_bg.setTextColor(getResources().getColor(R.color.black));
            text_follow_order.setTextColor(getResources().getColor(R.color.black));
        }
        else if(v.getId() == R.id.move_tab_linner)
        {
            viewPager.setCurrentItem(1);
            pingjia_text_bg.setBackgroundResource(R.drawable.shape_tabtitle_background);
            introduce_text_bg.setBackgroundResource(0);
            follow_order_text_bg.setBackgroundResource(0);
            pingjia_text_bg.setTextColor(getResources().getColor(R.color.blue11));
            introduce_text_bg.setTextColor(getResources().getColor(R.color.black));
            text_follow_order.setTextColor(getResources().getColor(R.color.black));
        }
        else if(v.getId() == R.id.follow_order_linner)
        {
            // The third tab maps to page 2, which holds the recharge fragment.
            viewPager.setCurrentItem(2);
            follow_order_text_bg.setBackgroundResource(R.drawable.shape_tabtitle_background);
            introduce_text_bg.setBackgroundResource(0);
            pingjia_text_bg.setBackgroundResource(0);


            introduce_text_bg.setTextColor(getResources().getColor(R.color.black));
            pingjia_text_bg.setTextColor(getResources().getColor(R.color.black));
            text_follow_order.setTextColor(getResources().getColor(R.color.blue11));
        }

    }

    public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int position) {
            // Called after a swipe, or after setCurrentItem changes the page. Positions outside 0
            // to 2 match no case and leave the styling unchanged.
            switch (position) {
                case 0:
                    introduce_text_bg.setBackgroundResource(R.drawable.shape_tabtitle_background);
                    pingjia_text_bg.setBackgroundResource(0);
                    follow_order_text_bg.setBackgroundResource(0);
                    // Unlike onClick, this path colours textView_scan_title and
                    // textView_move_title rather than the background text views. The follow-order
                    // label is coloured the same way on both paths.
                    textView_scan_title.setTextColor(getResources().getColor(R.color.blue11));
                    textView_move_title.setTextColor(getResources().getColor(R.color.black));
                    text_follow_order.setTextColor(getResources().getColor(R.color.black));
                    break;
                case 1:
                    pingjia_text_bg.setBackgroundResource(R.drawable.shape_tabtitle_background);
                    introduce_text_bg.setBackgroundResource(0);
                    follow_order_text_bg.setBackgroundResource(0);
                    textView_move_title.setTextColor(getResources().getColor(R.color.blue11));
                    textView_scan_title.setTextColor(getResources().getColor(R.color.black));
                    text_follow_order.setTextColor(getResources().getColor(R.color.black));
                    break;
                case 2:
                    // Case 2 clears the other two backgrounds before highlighting its own. Because
                    // each call touches a different view, the order does not change the result.
                    pingjia_text_bg.setBackgroundResource(0);
                    introduce_text_bg.setBackgroundResource(0);
                    textView_move_title.setTextColor(getResources().getColor(R.color.black));
                    textView_scan_title.setTextColor(getResources().getColor(R.color.black));
                    text_follow_order.setTextColor(getResources().getColor(R.color.blue11));
                    follow_order_text_bg.setBackgroundResource(R.drawable.shape_tabtitle_background);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }

    }

}
