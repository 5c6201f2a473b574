/*
 * Shows one shop order. The item name, attribute text, image path and order number arrive as
 * Intent extras, and the name, attribute and image are shown at once. The rest of the order is
 * fetched through ShopOrderInfoPresenter each time the screen starts. The presenter answers
 * through updateShopInfo, which fills in the address, contact, times, prices and order number and
 * decides which of the logistics, appraise and complete labels to show. create must run before
 * onStart, because onStart uses the presenter built in create.
 */
package com.alsavo.yrjwash.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.ShopOrderBean;
import com.alsavo.yrjwash.netbase.iview.ShopOrderView;
import com.alsavo.yrjwash.netbase.netpresenter.ShopOrderInfoPresenter;
import com.alsavo.yrjwash.util.Utils;

public class ShopOrderDetailActivity extends BaseActivity implements ShopOrderView {
    private ShopOrderInfoPresenter shopOrderInfoPresenter;
    /**
     * Defaults to empty, so a missing extra leaves an empty string rather than null.
     */
    private String order_sn = "";
    private String name = "";
    private String imagePath = "";
    private String size = "";
    /**
     * Zero when the Intent carries no goodsId extra.
     */
    private int goodsId;

    /**
     * These fields have no access modifier so that ShopOrderDetailActivity_ViewBinding, in the
     * same package, can assign them; create reads them, so they must be bound before it runs.
     */
    TextView check_translation_text;
    TextView check_appraise_text;
    TextView text_orderSn;
    TextView check_complete_text;
    TextView name_text;
    ImageView detail_imageView;
    TextView textView1;
    TextView text_price;
    TextView text_size;
    TextView text_num;
    TextView text_all_price;
    TextView text_coupon;
    TextView text_pay;
    TextView address_text;
    TextView phone_text;
    TextView text_create_time;
    TextView text_pay_time;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_detail2;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        if (getIntent().getStringExtra("name") != null) {
            name = getIntent().getStringExtra("name");
        }
        if (getIntent().getStringExtra("attr") != null) {
            size = getIntent().getStringExtra("attr");
        }
        goodsId = getIntent().getIntExtra("goodsId", 0);
        if (getIntent().getStringExtra("imagePath") != null) {
            imagePath = getIntent().getStringExtra("imagePath");
        }
        if (getIntent().getStringExtra("order_sn") != null) {
            order_sn = getIntent().getStringExtra("order_sn");
        }
        shopOrderInfoPresenter = new ShopOrderInfoPresenter(this);
        // fit() scales the image to the ImageView's size, and the placeholder shows until the load
        // finishes.
        Picasso.get().load(imagePath).fit().placeholder(R.mipmap.icon_default_shop).into(detail_imageView);
        textView1.setText(name);
        text_size.setText(size);
        // The loading indicator covers the order request that onStart makes.
        showLoading();
        check_translation_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                Intent intent = new Intent(ShopOrderDetailActivity.this, LogisticsActivity.class);
                intent.putExtra("orderSn", order_sn);
                startActivity(intent);
            }
        });
        check_appraise_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                Intent intent = new Intent(ShopOrderDetailActivity.this, ShopAppraiseActivity.class);
                intent.putExtra("orderSn", order_sn);
                intent.putExtra("goodsId", goodsId);
                startActivity(intent);
            }
        });
    }


    public void back_button(View v) {
        finish();
    }

    @Override
    public void updateShopInfo(ShopOrderBean shopOrderBean) {
        // The full address is the plain concatenation of province, city, area and street, with no
        // separators.
        address_text.setText(shopOrderBean.getData().getProvince() + shopOrderBean.getData().getCity() + shopOrderBean.getData().getArea() + shopOrderBean.getData().getAddress());
        name_text.setText(shopOrderBean.getData().getName());
        phone_text.setText(shopOrderBean.getData().getAccount());
        text_create_time.setText("创建时间：  " + Utils.getFormatTime(shopOrderBean.getData().getCreate_time()));
        text_pay_time.setText("付款时间：  " + Utils.getFormatTime(shopOrderBean.getData().getPay_time()));
        text_price.setText(shopOrderBean.getData().getOrder_price());
        text_num.setText("X" + shopOrderBean.getData().getNum());
        text_orderSn.setText("订单编号：  " + shopOrderBean.getData().getOrder_sn());
        // The total is unit price times quantity. For example, order_price "12.5" and num 2 give
        // 25.0, which is passed through Utils.getfloatTwo. Float.valueOf throws
        // NumberFormatException if the price is not numeric.
        text_all_price.setText("¥" + Utils.getfloatTwo(Float.valueOf(shopOrderBean.getData().getOrder_price()) * shopOrderBean.getData().getNum()));
        text_coupon.setText("¥" + shopOrderBean.getData().getCoupon_price());
        // The paid amount is the total minus coupon_price. For example, a total of 25.0 with
        // coupon_price "5" gives 20.0.
        text_pay.setText("¥" + Utils.getfloatTwo(Float.valueOf(shopOrderBean.getData().getOrder_price()) * shopOrderBean.getData().getNum() - Float.valueOf(shopOrderBean.getData().getCoupon_price())));
        // This method only ever makes the logistics and appraise labels visible and never hides
        // them, so they keep their layout state unless these conditions turn them on. A non-empty
        // no shows the logistics label.
        if (!shopOrderBean.getData().getNo().equals("")) {
            check_translation_text.setVisibility(View.VISIBLE);
        }
        // Fewer than two comments, including zero, shows the appraise label.
        if (shopOrderBean.getData().getComments().size() < 2) {
            check_appraise_text.setVisibility(View.VISIBLE);
        }
        // The complete label shows only with at least two comments and an empty no. Two comments
        // with no "" show it; two comments with no "X1" hide it and show the logistics label
        // instead.
        if (shopOrderBean.getData().getComments().size() >= 2 && shopOrderBean.getData().getNo().equals("")) {
            check_complete_text.setVisibility(View.VISIBLE);
        } else {
            check_complete_text.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning from the logistics or appraise screen fetches the
        // order again and re-evaluates the labels.
        shopOrderInfoPresenter.requestOrderInfo(UserSp.getInstance().getKEY_USER_ID(), order_sn);
    }
}
