/*
 * Shows the housekeeper's own profile page: on creation it inflates the layout, binds the views,
 * and fills in the avatar, nickname and masked account from the UserSp singleton. It also attaches
 * press-feedback touch listeners to the four order tiles. Clicks on the three menu rows and the
 * four order tiles all go to one handler, which opens the matching screen. Each order tile opens
 * the same order list, with a different orderId extra from 0 to 3.
 */
package com.alsavo.yrjwash.activity.housekeeping;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.setting.FeedbackActivity;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.util.CircleImageView;
import com.alsavo.yrjwash.util.EnlargeReduceListener;
import com.alsavo.yrjwash.util.TextUtil;

//管家个人信息页面
public class JzMyActivity extends BaseActivity {

    private String headpic = "";
    /**
     * ButterKnife.bind fills these fields in onCreate from the matching ids; binding fails if the
     * layout lacks any of them or a view has a different type.
     */
    @BindView(R.id.jzMy_layout_1)
    ConstraintLayout jzMy_layout_1;
    @BindView(R.id.jzMy_layout_2)
    ConstraintLayout jzMy_layout_2;
    @BindView(R.id.jzMy_layout_3)
    ConstraintLayout jzMy_layout_3;
    @BindView(R.id.jz_my_all_layout)
    LinearLayout jz_my_all_layout;
    @BindView(R.id.jz_my_service_layout)
    LinearLayout jz_my_service_layout;
    @BindView(R.id.jz_my_advice_layout)
    LinearLayout jz_my_advice_layout;
    @BindView(R.id.jz_my_complete_layout)
    LinearLayout jz_my_complete_layout;
    @BindView(R.id.iv_mine_avatar)
    CircleImageView iv_mine_avatar;
    @BindView(R.id.userName_text)
    TextView userName_text;
    @BindView(R.id.userPhone_text)
    TextView userPhone_text;
    String userName = "";
    String userPhone = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jz_my);
        // Must come after setContentView, because binding looks the views up in the window's decor
        // view, and every later use of the fields depends on it.
        ButterKnife.bind(this);

        // Glide loads the avatar asynchronously into the circular image view, tied to this
        // activity's lifecycle.
        Glide.with(this)
                .load(UserSp.getInstance().getHEAD_PIC_URL())
                .into(iv_mine_avatar);
        // The null checks keep the layout's default text when no nickname or account is stored; an
        // empty string is still set and shown as empty.
        if (UserSp.getInstance().getNIKE_NAME() != null){
            userName_text.setText(UserSp.getInstance().getNIKE_NAME());
        }
        if (UserSp.getInstance().getKEY_USER_ACCOUNT() != null){
            // The account passes through TextUtil.phoneJiaXingXing before display rather than
            // being shown raw.
            userPhone_text.setText(TextUtil.phoneJiaXingXing(UserSp.getInstance().getKEY_USER_ACCOUNT()));
        }

        initListener();
    }

    @Override
    protected int setLayoutId() {
        // Returns the same layout that onCreate sets directly with setContentView.
        return R.layout.activity_jz_my;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
    }

    private void initListener() {
        // Each tile gets its own listener instance; the same tiles also take clicks through
        // onViewClicked.
        jz_my_all_layout.setOnTouchListener(new EnlargeReduceListener());
        jz_my_advice_layout.setOnTouchListener(new EnlargeReduceListener());
        jz_my_complete_layout.setOnTouchListener(new EnlargeReduceListener());
        jz_my_service_layout.setOnTouchListener(new EnlargeReduceListener());

    }

    @OnClick({R.id.jzMy_layout_1,R.id.jzMy_layout_2,R.id.jzMy_layout_3,R.id.jz_my_all_layout,R.id.jz_my_service_layout,R.id.jz_my_advice_layout,R.id.jz_my_complete_layout})
    public void onViewClicked(View view){
        // One blank intent gets its target class in each branch; a view id not listed falls
        // through and nothing is started.
        Intent intent = new Intent();
        switch (view.getId()){
            case R.id.jzMy_layout_1:
                intent.setClass(this,JzAddressActivity.class);
                startActivity(intent);

                break;
            case R.id.jzMy_layout_2:
                intent.setClass(this,JzHelpActivity.class);
                startActivity(intent);

                break;
            case R.id.jzMy_layout_3:

                intent.setClass(this, FeedbackActivity.class);
                startActivity(intent);

                break;
            case R.id.jz_my_all_layout:
                intent.setClass(this, JzOrderListActivity.class);
                // The orderId extra tells the four tiles apart: 0 all, 1 service, 2 advice, 3
                // complete. The key and values must match what JzOrderListActivity reads.
                intent.putExtra("orderId",0);
                startActivity(intent);
                break;
            case R.id.jz_my_service_layout:
                intent.setClass(this, JzOrderListActivity.class);
                intent.putExtra("orderId",1);
                startActivity(intent);
                break;
            case R.id.jz_my_advice_layout:
                intent.setClass(this, JzOrderListActivity.class);
                intent.putExtra("orderId",2);
                startActivity(intent);

                break;
            case R.id.jz_my_complete_layout:
                intent.setClass(this, JzOrderListActivity.class);
                intent.putExtra("orderId",3);
                startActivity(intent);
                break;
        }
    }

    public void back_button(View view){
        // Closes this page and returns to the activity below it on the back stack.
        finish();
    }

}
