/*
 * Shows one housekeeping order passed in by the caller. onCreate binds the views, reads the order
 * object and a status label from the Intent extras, colors a progress track by the numeric order
 * status, and then copies the order's fields into the text views. The order object and the status
 * label are set once in onCreate, before any view reads them. The customer-service button opens
 * MyCustomerServiceActivity, and at status 6 an appraise button opens OrderAppraiseActivity with
 * the order id.
 */
package com.alsavo.yrjwash.activity.housekeeping;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.mainhome.MyCustomerServiceActivity;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.JzOrderListBean;
import com.alsavo.yrjwash.netbase.iview.JzorderListView;
import com.alsavo.yrjwash.netbase.netpresenter.JzOrderListPresenter;
import com.alsavo.yrjwash.util.Utils;

import java.util.List;

/**
 *
 * 家政订单详情
 *
 * */
public class JzOrderDetailActivity extends BaseActivity implements JzorderListView {


    /**
     * Wired to the customer-service button through the binding class. The switch handles only that
     * id. The activity is started only when Utils.isFastClick() returns true, on top of the
     * debouncing the binding already applies.
     */
    @OnClick(R.id.order_detail_contract_button)
    public void OnViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_detail_contract_button://联系客服

                if (Utils.isFastClick()){
                    startActivity(new Intent(JzOrderDetailActivity.this, MyCustomerServiceActivity.class));
                }

                break;
        }
    }

    /**
     * Six step icons of the progress track. judgeBackImgByState turns the first status-1 of them
     * blue, so status 4 turns icons 1 to 3 blue.
     */
    @BindView(R.id.jz_detail_img_1)
    ImageView jz_detail_img_1;
    @BindView(R.id.jz_detail_img_2)
    ImageView jz_detail_img_2;
    @BindView(R.id.jz_detail_img_3)
    ImageView jz_detail_img_3;
    @BindView(R.id.jz_detail_img_4)
    ImageView jz_detail_img_4;
    @BindView(R.id.jz_detail_img_5)
    ImageView jz_detail_img_5;
    @BindView(R.id.jz_detail_img_6)
    ImageView jz_detail_img_6;

    /**
     * Connector bars of the track, numbered from 2. Status n colors bars 2 through 2n-3 with
     * blue_20, so status 5 colors bars 2 to 7 and status 7 colors bars 2 to 11. No status colors
     * bar 12.
     */
    @BindView(R.id.jz_detail_text_2)
    TextView jz_detail_text_2;
    @BindView(R.id.jz_detail_text_3)
    TextView jz_detail_text_3;
    @BindView(R.id.jz_detail_text_4)
    TextView jz_detail_text_4;
    @BindView(R.id.jz_detail_text_5)
    TextView jz_detail_text_5;
    @BindView(R.id.jz_detail_text_6)
    TextView jz_detail_text_6;
    @BindView(R.id.jz_detail_text_7)
    TextView jz_detail_text_7;
    @BindView(R.id.jz_detail_text_8)
    TextView jz_detail_text_8;
    @BindView(R.id.jz_detail_text_9)
    TextView jz_detail_text_9;
    @BindView(R.id.jz_detail_text_10)
    TextView jz_detail_text_10;
    @BindView(R.id.jz_detail_text_11)
    TextView jz_detail_text_11;
    @BindView(R.id.jz_detail_text_12)
    TextView jz_detail_text_12;

    @BindView(R.id.order_detail_type_text)//服务类型
    TextView order_detail_type_text;

    @BindView(R.id.order_detail_phone_text)//手机号
    TextView order_detail_phone_text;

    @BindView(R.id.order_detail_add_text)//地址
    TextView order_detail_add_text;

    @BindView(R.id.order_detail_other_text)//备注
    TextView order_detail_other_text;
    /**
     * Only status 6 makes this button visible and gives it a click listener; for any other status
     * it keeps its layout state.
     */
    @BindView(R.id.order_detail_appraise_button)
    Button order_detail_appraise_button;
    @BindView(R.id.order_detail_state_text)//状态
    TextView order_detail_state_text;

    @BindView(R.id.order_detail_contract_men)//联系人
            TextView order_detail_contract_men;

    @BindView(R.id.order_detail_ordersn)//订单编号
            TextView order_detail_ordersn;

    @BindView(R.id.order_detail_chooseType)//预约类型
            TextView order_detail_chooseType;

    @BindView(R.id.order_detail_contract_button)//联系客服
            Button order_detail_contract_button;

    @BindView(R.id.order_detail_pricetext)//订单金额
            TextView order_detail_pricetext;

    @BindView(R.id.order_detail_pricetext1)//实付金额
            TextView order_detail_pricetext1;


    /**
     * The order shown on screen, taken from the orderInfo extra. onCreate reads it afterwards
     * without a null check, so callers must pass that extra.
     */
    private JzOrderListBean.DataBean dataBean;
     TextView   time_text;
    /**
     * Starts empty, so the state text shows nothing when no orderState extra is passed.
     */
    private String orderState="";
    /**
     * Takes a View so it fits the shape of a click handler; it only closes the screen.
     */
    public void back_button(View view) {
        finish();
    }




    /**
     * Built in create() with this activity as its view; the shown code sends no request through
     * it.
     */
    JzOrderListPresenter jzOrderListPresenter;
    /**
     * No-op: the screen shows the single order from the Intent and ignores list updates.
     */
    @Override
    public void updateOrderListData(List<JzOrderListBean.DataBean> dataBeanList) {

    }



    @Override
    protected  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jz_order_detail);
        // Must follow setContentView, because binding looks up every annotated id in the window
        // and throws if one is missing.
        ButterKnife.bind(this);
        time_text=(TextView) findViewById(R.id.order_time_text);
        if (getIntent().getSerializableExtra("orderInfo")!=null)
            dataBean=(JzOrderListBean.DataBean) getIntent().getSerializableExtra("orderInfo");
        if (getIntent().getStringExtra("orderState")!=null)
            orderState=getIntent().getStringExtra("orderState");

        // Runs before the text fields are filled and depends only on the order's numeric status,
        // not on the orderState label.
        judgeBackImgByState();
        // Concatenating with an empty string turns whatever getFormatTime returns into text for
        // setText.
        time_text.setText(""+Utils.getFormatTime(dataBean.getService_time()));
        order_detail_type_text.setText(dataBean.getTitle());
        // The phone shown is the logged-in account read from UserSp, not a field of the order.
        order_detail_phone_text.setText(UserSp.getInstance().getKEY_USER_ACCOUNT());
        order_detail_other_text.setText(dataBean.getOthers());
        order_detail_ordersn.setText(dataBean.getOrder_sn());
        order_detail_chooseType.setText(dataBean.getAppointment_name());
        order_detail_state_text.setText(orderState);
        // The parts are joined with no separator, so province "A", city "B" and address "C" show
        // as "ABC".
        order_detail_add_text.setText(dataBean.getProvince()+dataBean.getCity()+dataBean.getAddress());
        // The order amount and the paid amount both show getOrder_price(), so the two always match
        // on this screen.
        order_detail_pricetext.setText(dataBean.getOrder_price());
        order_detail_pricetext1.setText(dataBean.getOrder_price());

    }

    // highlights the progress steps up to the current order status
    private void judgeBackImgByState() {
        // Each branch repeats everything the branch before it sets and adds more, so the track
        // fills cumulatively. A status outside 2 to 7 changes nothing and leaves the layout's
        // default look.
        if (dataBean.getOrder_status()==2){
            jz_detail_img_1.setImageResource(R.mipmap.icon_add_jz_roundblue);
        }else if (dataBean.getOrder_status()==3){
            jz_detail_img_1.setImageResource(R.mipmap.icon_add_jz_roundblue);
            jz_detail_img_2.setImageResource(R.mipmap.icon_add_jz_roundblue);
            jz_detail_text_2.setBackgroundColor(getResources().getColor(R.color.blue_20));
            jz_detail_text_3.setBackgroundColor(getResources().getColor(R.color.blue_20));
        }else if (dataBean.getOrder_status()==4){
            jz_detail_img_1.setImageResource(R.mipmap.icon_add_jz_roundblue);
            jz_detail_img_2.setImageResource(R.mipmap.icon_add_jz_roundblue);
            jz_detail_img_3.setImageResource(R.mipmap.icon_add_jz_roundblue);
            jz_detail_text_2.setBackgroundColor(getResources().getColor(R.color.blue_20));
            jz_detail_text_3.setBackgroundColor(getResources().getColor(R.color.blue_20));
            jz_detail_text_4.setBackgroundColor(getResources().getColor(R.color.blue_20));
            jz_detail_text_5.setBackgroundColor(getResources().getColor(R.color.blue_20));
        }else if (dataBean.getOrder_status()==5){
            jz_detail_img_1.setImageResource(R.mipmap.icon_add_jz_roundblue);
            jz_detail_img_2.setImageResource(R.mipmap.icon_add_jz_roundblue);
            jz_detail_img_3.setImageResource(R.mipmap.icon_add_jz_roundblue);
            jz_detail_img_4.setImageResource(R.mipmap.icon_add_jz_roundblue);
            jz_detail_text_2.setBackgroundColor(getResources().getColor(R.color.blue_20));
            jz_detail_text_3.setBackgroundColor(getResources().getColor(R.color.blue_20));
            jz_detail_text_4.setBackgroundColor(getResources().getColor(R.color.blue_20));
            jz_detail_text_5.setBackgroundColor(getResources().getColor(R.color.blue_20));
            jz_detail_text_6.setBackgroundColor(getResources().getColor(R.color.blue_20));
            jz_detail_text_7.setBackgroundColor(getResources().getColor(R.color.blue_20));

        }else  if (dataBean.getOrder_status()==6){
            jz_detail_img_1.setImageResource(R.mipmap.icon_add_jz_roundblue);
            jz_detail_img_2.setImageResource(R.mipmap.icon_add_jz_roundblue);
            jz_detail_img_3.setImageResource(R.mipmap.icon_add_jz_roundblue);
            jz_detail_img_4.setImageResource(R.mipmap.icon_add_jz_roundblue);
            jz_detail_img_5.setImageResource(R.mipmap.icon_add_jz_roundblue);
            jz_detail_text_2.setBackgroundColor(getResources().getColor(R.color.blue_20));
            jz_detail_text_3.setBackgroundColor(getResources().getColor(R.color.blue_20));
            jz_detail_text_4.setBackgroundColor(getResources().getColor(R.color.blue_20));
            jz_detail_text_5.setBackgroundColor(getResources().getColor(R.color.blue_20));
            jz_detail_text_6.setBackgroundColor(getResources().getColor(R.color.blue_20));
            jz_detail_text_7.setBackgroundColor(getResources().getColor(R.color.blue_20));
            jz_detail_text_8.setBackgroundColor(getResources().getColor(R.color.blue_20));
            jz_detail_text_9.setBackgroundColor(getResources().getColor(R.color.blue_20));
           // This is the only branch that reveals the appraise button; status 7 does not, although
           // its track is further along.
           order_detail_appraise_button.setVisibility(View.VISIBLE);
            order_detail_appraise_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent =new Intent(JzOrderDetailActivity.this,OrderAppraiseActivity.class);
                    // OrderAppraiseActivity receives the order id under the key orderId.
                    intent.putExtra("orderId",dataBean.getId());
                    startActivity(intent);
                }
            });
        }else  if (dataBean.getOrder_status()==7){
            jz_detail_img_1.setImageResource(R.mipmap.icon_add_jz_roundblue);
            jz_detail_img_2.setImageResource(R.mipmap.icon_add_jz_roundblue);
            jz_detail_img_3.setImageResource(R.mipmap.icon_add_jz_roundblue);
            jz_detail_img_4.setImageResource(R.mipmap.icon_add_jz_roundblue);
            jz_detail_img_5.setImageResource(R.mipmap.icon_add_jz_roundblue);
            jz_detail_img_6.setImageResource(R.mipmap.icon_add_jz_roundblue);
            jz_detail_text_2.setBackgroundColor(getResources().getColor(R.color.blue_20));
            jz_detail_text_3.setBackgroundColor(getResources().getColor(R.color.blue_20));
            jz_detail_text_4.setBackgroundColor(getResources().getColor(R.color.blue_20));
            jz_detail_text_5.setBackgroundColor(getResources().getColor(R.color.blue_20));
            jz_detail_text_6.setBackgroundColor(getResources().getColor(R.color.blue_20));
            jz_detail_text_7.setBackgroundColor(getResources().getColor(R.color.blue_20));
            jz_detail_text_8.setBackgroundColor(getResources().getColor(R.color.blue_20));
            jz_detail_text_9.setBackgroundColor(getResources().getColor(R.color.blue_20));
            jz_detail_text_10.setBackgroundColor(getResources().getColor(R.color.blue_20));
            jz_detail_text_11.setBackgroundColor(getResources().getColor(R.color.blue_20));
        }
    }

    /**
     * Returns the same layout that onCreate also sets directly.
     */
    @Override
    protected int setLayoutId() {
        return R.layout.activity_jz_order_detail;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // The presenter gets this activity as its JzorderListView, whose list callback is a no-op
        // here.
        jzOrderListPresenter=new JzOrderListPresenter(this);

    }
}
