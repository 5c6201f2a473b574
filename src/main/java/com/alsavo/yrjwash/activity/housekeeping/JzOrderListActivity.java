/*
 * Shows a housekeeping order list as four fragment pages in a ViewPager, with four tab layouts
 * whose underline buttons mark the current page. onCreate reads the int extra "orderId" to choose
 * the starting page, then initViewPage builds the fragments and adapter and calls one of the four
 * set…Bottomline methods. Tab clicks go through onViewClicked to those same methods, which move
 * the pager and set the underline. Swipes go through MyPagerChangeListener, which sets only the
 * underline. The insertion order in list (all, wait service, appraise, complete) must match the
 * indexes 0–3 that both paths use.
 */
package com.alsavo.yrjwash.activity.housekeeping;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.fragment.JzAllFragment;
import com.alsavo.yrjwash.activity.fragment.JzAppraiseFragment;
import com.alsavo.yrjwash.activity.fragment.JzCompleteFragment;
import com.alsavo.yrjwash.activity.fragment.JzWaitServiceFragment;
import com.alsavo.yrjwash.adapter.TabFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class JzOrderListActivity extends AppCompatActivity implements JzAllFragment.OnFragmentInteractionListener
        , JzAppraiseFragment.OnFragmentInteractionListener, JzCompleteFragment.OnFragmentInteractionListener, JzWaitServiceFragment.OnFragmentInteractionListener {
    @BindView(R.id.jz_my_all_layout)
    LinearLayout jz_my_all_layout;
    @BindView(R.id.jz_my_service_layout)
    LinearLayout jz_my_service_layout;
    @BindView(R.id.jz_my_advice_layout)
    LinearLayout jz_my_advice_layout;
    @BindView(R.id.jz_my_complete_layout)
    LinearLayout jz_my_complete_layout;
    @BindView(R.id.jz_order_viewPage)
    ViewPager viewPager;
    @BindView(R.id.bottom_line_one)
    ImageButton bottom_line_one;
    @BindView(R.id.bottom_line_two)
    ImageButton bottom_line_two;
    @BindView(R.id.bottom_line_three)
    ImageButton bottom_line_three;
    @BindView(R.id.bottom_line_four)
    ImageButton bottom_line_four;

    /**
     * Holds the page fragments in pager order; initViewPage replaces it with a new list before
     * filling it.
     */
    private List list = new ArrayList<>();
    private TabFragmentPagerAdapter adapter;
    /**
     * Starting page index taken from the intent. Values outside 0–3 match no case in initViewPage,
     * so no setter runs and code changes no underline.
     */
    private int getOrderState = 0;//页面跳转状态标识
    /**
     * ButterKnife wires the four tab layouts to this method, and each id routes to the setter for
     * that tab's page.
     */
    @OnClick({R.id.jz_my_all_layout, R.id.jz_my_service_layout, R.id.jz_my_advice_layout, R.id.jz_my_complete_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jz_my_all_layout:
                setAllBottomline();
                break;
            case R.id.jz_my_service_layout:
                setServerBottomline();
                break;
            case R.id.jz_my_advice_layout:
                setAppraiseBottomline();
                break;
            case R.id.jz_my_complete_layout:
                setCompleteBottomline();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jz_order_list);
        ButterKnife.bind(this);

        //从其他页面传递过来的标志判断显示所需界面
        getOrderState = getIntent().getIntExtra("orderId",0);
        initView();
    }

    private void initView() {
        initViewPage();
    }
    private void initViewPage() {
        // Keeps the underline in step when the user swipes instead of tapping a tab.
        viewPager.setOnPageChangeListener(new MyPagerChangeListener());
        list = new ArrayList<>();
        //订单分类项选择
            JzAllFragment jzAllFragment = new JzAllFragment();
            JzAppraiseFragment jzAppraiseFragment = new JzAppraiseFragment();
            JzCompleteFragment jzCompleteFragment = new JzCompleteFragment();
            JzWaitServiceFragment jzWaitServiceFragment = new JzWaitServiceFragment();

            // The order of these adds defines the page indexes: 0 all, 1 wait service, 2 appraise,
            // 3 complete. The appraise fragment is created before the wait-service one but added
            // after it.
            list.add(jzAllFragment);
            list.add(jzWaitServiceFragment);
            list.add(jzAppraiseFragment);
            list.add(jzCompleteFragment);
            adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), list);
            viewPager.setAdapter(adapter);
        // Runs after setAdapter because setCurrentItem inside the setters needs the adapter's
        // pages to exist.
        switch (getOrderState) {
            //判断哪个界面
            case 0:
                setAllBottomline();
                break;
            case 1:
                setServerBottomline();
                break;
            case 2:
                setAppraiseBottomline();
                break;
            case 3:
                setCompleteBottomline();
                break;
        }
    }
    /**
     * Shared callback from the fragments; it does nothing here.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {
    }
    //返回键
    public void back_button(View view) {
        finish();
    }

    /**
     * Selects page 0 and gives only bottom_line_one the underline drawable. Resource 0 removes the
     * background of the other three. Each setter below follows the same pattern with its own index
     * and button.
     */
    public void setAllBottomline(){
        viewPager.setCurrentItem(0);
        bottom_line_one.setBackgroundResource(R.drawable.shape_order_deline_bg);
        bottom_line_two.setBackgroundResource(0);
        bottom_line_three.setBackgroundResource(0);
        bottom_line_four.setBackgroundResource(0);
    }
    public void setServerBottomline(){
        viewPager.setCurrentItem(1);
         bottom_line_two.setBackgroundResource(R.drawable.shape_order_deline_bg);
        bottom_line_three.setBackgroundResource(0);
        bottom_line_four.setBackgroundResource(0);
        bottom_line_one.setBackgroundResource(0);
    }
    public void setCompleteBottomline(){
        // The complete page is index 3 even though this method is declared before the appraise
        // one.
        viewPager.setCurrentItem(3);
        bottom_line_four.setBackgroundResource(R.drawable.shape_order_deline_bg);
        bottom_line_one.setBackgroundResource(0);
        bottom_line_three.setBackgroundResource(0);
        bottom_line_two.setBackgroundResource(0);
    }
    public void setAppraiseBottomline(){
        viewPager.setCurrentItem(2);
        bottom_line_three.setBackgroundResource(R.drawable.shape_order_deline_bg);
        bottom_line_two.setBackgroundResource(0);
        bottom_line_one.setBackgroundResource(0);
        bottom_line_four.setBackgroundResource(0);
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
            // arg0 is the newly selected page index. Each case repeats the underline part of the
            // matching setter without calling setCurrentItem, since the pager already shows that
            // page.
            switch (arg0) {
                case 0:
                    bottom_line_one.setBackgroundResource(R.drawable.shape_order_deline_bg);
                    bottom_line_two.setBackgroundResource(0);
                    bottom_line_three.setBackgroundResource(0);
                    bottom_line_four.setBackgroundResource(0);
                    break;
                case 1:
                    bottom_line_two.setBackgroundResource(R.drawable.shape_order_deline_bg);
                    bottom_line_three.setBackgroundResource(0);
                    bottom_line_four.setBackgroundResource(0);
                    bottom_line_one.setBackgroundResource(0);
                    break;
                case 2:
                    bottom_line_three.setBackgroundResource(R.drawable.shape_order_deline_bg);
                    bottom_line_two.setBackgroundResource(0);
                    bottom_line_one.setBackgroundResource(0);
                    bottom_line_four.setBackgroundResource(0);
                    break;
                case 3:
                    bottom_line_four.setBackgroundResource(R.drawable.shape_order_deline_bg);
                    bottom_line_one.setBackgroundResource(0);
                    bottom_line_three.setBackgroundResource(0);
                    bottom_line_two.setBackgroundResource(0);
                    break;
            }
        }

    }
}
