/*
 * Shows one shop product's detail page and runs its purchase flow. On start it asks several
 * presenters for the coupon state, the goods info with its size, color and gender attributes, the
 * mall listing and the comments. Each presenter answers through one of the view callbacks below,
 * which fill the page, a bottom order dialog and a bottom coupon dialog. Picks in the order dialog
 * come back through onItemClick with a type code fixed when updateInfo builds the adapters, and
 * they update the picked values, their IDs and the shown price. The dialog's buy button checks
 * that every offered attribute has a pick, then hands goods, price, attribute IDs, address and
 * coupon to ConfirmActivity.
 */
package com.alsavo.yrjwash.activity.shop;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.housekeeping.JzAddressActivity;
import com.alsavo.yrjwash.adapter.shop.CouponAdapter;
import com.alsavo.yrjwash.adapter.shop.ShopAppraiseAdapter;
import com.alsavo.yrjwash.adapter.shop.ShopDialogDetailAdapter;
import com.alsavo.yrjwash.adapter.shop.SizeAdapter;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.GetAddressBean;
import com.alsavo.yrjwash.netbase.bean.PayForbean;
import com.alsavo.yrjwash.netbase.bean.ShopCommentListBean;
import com.alsavo.yrjwash.netbase.bean.ShopCouponBean;
import com.alsavo.yrjwash.netbase.bean.ShopGetMallBean;
import com.alsavo.yrjwash.netbase.bean.ShopGoodsInfoBean;
import com.alsavo.yrjwash.netbase.bean.ShopHasBean;
import com.alsavo.yrjwash.netbase.iview.GetAddListView;
import com.alsavo.yrjwash.netbase.iview.NetPayForWashingIvew;
import com.alsavo.yrjwash.netbase.iview.ShopCommentListView;
import com.alsavo.yrjwash.netbase.iview.ShopCouponView;
import com.alsavo.yrjwash.netbase.iview.ShopGetHasCouponView;
import com.alsavo.yrjwash.netbase.iview.ShopGetInfoView;
import com.alsavo.yrjwash.netbase.iview.ShopGetMallIView;
import com.alsavo.yrjwash.netbase.netpresenter.GetAddListPresenter;
import com.alsavo.yrjwash.netbase.netpresenter.ShopCommentPresenter;
import com.alsavo.yrjwash.netbase.netpresenter.ShopGetCouponPresenter;
import com.alsavo.yrjwash.netbase.netpresenter.ShopGetHasCouponPresenter;
import com.alsavo.yrjwash.netbase.netpresenter.ShopInfoPresenter;
import com.alsavo.yrjwash.netbase.netpresenter.ShopMallPresenter;
import com.alsavo.yrjwash.util.EnlargeReduceListener;
import com.alsavo.yrjwash.util.EnlargeReduceListerByView;
import com.alsavo.yrjwash.util.OnItemRecycleListener;
import com.alsavo.yrjwash.util.RecyclerViewSpacesItemDecoration;
import com.alsavo.yrjwash.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import xhh.mvp.view.toast.XToast;

/**
 * Acts as the view for each presenter it creates, and as the click and item listener for its own
 * dialogs and adapters.
 */
public class ShopDetailActivity extends BaseActivity implements OnItemRecycleListener, View.OnClickListener,
        GetAddListView,
        ShopGetMallIView,
        ShopGetHasCouponView,
        ShopCouponView,
        NetPayForWashingIvew, ShopGetInfoView, ShopCommentListView {

    @BindView(R.id.top_imageView)
    ImageView top_imageView;
    @BindView(R.id.name_address_text)
    TextView name_address_text;
    @BindView(R.id.add_show_info_text)
    TextView add_show_info_text;
    @BindView(R.id.add_show_phone_text)
    TextView add_show_phone_text;
    @BindView(R.id.address_three)
    ImageView address_three;
    @BindView(R.id.adv_text)
    TextView adv_text;
    @BindView(R.id.content_image)
    ImageView content_image;
    /**
     * The page's buy button only opens the order dialog through OnViewClicked. The dialog holds
     * another button with the same ID, and that one goes through onClick.
     */
    @BindView(R.id.submit_buy_button)
    Button submit_buy_button;
    @BindView(R.id.has_coupon_layout)
    ConstraintLayout has_coupon_layout;
    @BindView(R.id.get_coupon_layout)
    LinearLayout get_coupon_layout;
    @BindView(R.id.head_add_detail_layout)
    ConstraintLayout head_add_detail_layout;
    /**
     * Rebound in initOrderDialog to the dialog's own price view, so after create every price
     * update lands in the order dialog rather than on the page.
     */
    @BindView(R.id.title_price)
    TextView title_price;
    @BindView(R.id.goto_appraise_layout)
    LinearLayout goto_appraise_layout;
    @BindView(R.id.getCoupon_text)
    TextView getCoupon_text;

    private TextView text_title, textView_sex, typeControl;
    private RecyclerView recyclerViewDialogGoods, recyclerViewDialogSize, recyclerViewDialogSex;
    private LinearLayout cancel_layout;
    private Dialog dialog;
    private TextView delete_num_text, add_num_text, num_text;
    private CouponAdapter couponAdapter;
    private RecyclerView couponRecyclerView;
    private ShopDialogDetailAdapter shopDialogDetailAdapter;
    private ShopMallPresenter shopMallPresenter;
    private GetAddListPresenter getAddListPresenter;
    private ShopGetHasCouponPresenter shopGetHasCouponPresenter;
    private ShopGetCouponPresenter shopGetCouponPresenter;
    private Dialog couponDialog;
    private ShopAppraiseAdapter shopAppraiseAdapter;
    private ShopCommentPresenter shopCommentPresenter;
    private ShopInfoPresenter shopInfoPresenter;

    /**
     * Row adapters for the two attributes not shown as images. Which list each one holds depends
     * on the image model; see updateInfo.
     */
    private SizeAdapter Adapter1, Adapter2;

    @BindView(R.id.title_price_old)
    TextView textViewOldPrice;
    @BindView(R.id.title_price_new)
    TextView textViewNowPrice;
    @BindView(R.id.textview_title)
    TextView textViewTitle;
    @BindView(R.id.textview_content)
    TextView textView6;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Full URL of the first theme image, set in updateMallList and passed to ConfirmActivity as
     * goods_image.
     */
    String imagePath = "";

    private List<ShopGetMallBean.DataBean> dataBeans = new ArrayList<>();
    private List<ShopGoodsInfoBean.ImageBean> goods_image_list = new ArrayList<>();
    private List<ShopGoodsInfoBean.priceBean> priceBeans = new ArrayList<>();
    private String goods_name = "";
    private String goods_id = "";
    /**
     * Scratch flag for jugeType. It stays true until an entry of priceBeans matches the picked ID.
     */
    private boolean hasTheSame = true;
    /**
     * Quantity shown in num_text. The minus button never takes it below 1.
     */
    private int goodsCount = 1;
    private List<ShopCommentListBean.DataBean> comments = new ArrayList<>();
    private int couponPrice = 0;
    /**
     * couponId and coupon_price are filled by updateHas only when the coupon is usable. They are
     * sent to ConfirmActivity and cleared after each purchase.
     */
    private String couponId = "";
    private ShopHasBean shopHasBean;
    /**
     * Both prices start as the original price from updateInfo. jugeType replaces current_price
     * when a picked attribute has its own price.
     */
    private String current_origin_price = "";
    private String current_price = "";
    private String coupon_price = "";
    private ConstraintLayout size_layout, color_select_layout;

    private String color = "";
    private String size = "";
    private String sex = "";
    private List<ShopGoodsInfoBean.SubBean> colorList = new ArrayList<>();
    private List<ShopGoodsInfoBean.SubBean> sizeList = new ArrayList<>();
    private List<ShopGoodsInfoBean.SubBean> sexList = new ArrayList<>();
    private ShopGoodsInfoBean shopGoodsInfoBean;
    /**
     * Attribute IDs sent as attrs. sizeSign holds the bare ID, while colorSign and sexSign carry a
     * leading comma so the three join into one list. Empty means nothing has been picked yet.
     */
    private String colorSign = "";
    private String sizeSign = "";
    private String sexSign = "";


    /**
     * ID of the address picked on the address screen. 0 means none was picked, and updateAddList
     * then shows the default address.
     */
    private int addressCount = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_shop_detail;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // Adds strike-through to the old price. ANTI_ALIAS_FLAG is included because setFlags
        // replaces the paint's existing flags.
        textViewOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Missing extras keep the empty-string defaults, so later requests go out with an empty
        // name or ID.
        if (getIntent().getStringExtra("goodsName") != null) {
            goods_name = getIntent().getStringExtra("goodsName");
        }

        if (getIntent().getStringExtra("goodsId") != null) {
            goods_id = getIntent().getStringExtra("goodsId");
        }

        shopCommentPresenter = new ShopCommentPresenter(this);
        shopGetCouponPresenter = new ShopGetCouponPresenter(this);
        shopMallPresenter = new ShopMallPresenter(this);
        getAddListPresenter = new GetAddListPresenter(this);
        shopGetHasCouponPresenter = new ShopGetHasCouponPresenter(this);
        shopInfoPresenter = new ShopInfoPresenter(this);

        // The address list is requested once here, while the other requests repeat in onStart.
        // updateAddList touches only page views, not the dialogs built below.
        getAddListPresenter.requestAddList(UserSp.getInstance().getKEY_USER_ID());

        //点击放大缩小
        goto_appraise_layout.setOnTouchListener(new EnlargeReduceListener());
        adv_text.setOnTouchListener(new EnlargeReduceListener());
        head_add_detail_layout.setOnTouchListener(new EnlargeReduceListerByView(address_three));

        // The comment list and both dialogs are needed by updateInfo, updateHas and
        // updateCommentList, which write into their views and adapters.
        initRecycleView();

        initOrderDialog();

        initCouponDialog();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again whenever the user comes back from another screen. All four requests
        // then repeat, and updateInfo resets every attribute pick.
        showLoading();
        shopGetHasCouponPresenter.requestHasCoupon(UserSp.getInstance().getKEY_USER_ID(), goods_id);
        shopInfoPresenter.requestInfo(UserSp.getInstance().getKEY_USER_ID(), goods_id);
        shopMallPresenter.requestMallByName(goods_name);
        shopCommentPresenter.requestComments(UserSp.getInstance().getKEY_USER_ID(), goods_id);
    }

    /**
     * Builds the bottom coupon sheet once. adv_text shows it, and its own submit button closes it
     * through onClick.
     */
    private void initCouponDialog() {

        couponDialog = new Dialog(this, R.style.custom_dialog);
        couponDialog.setContentView(R.layout.item_dialog_coupon);

        Window window = couponDialog.getWindow();
        //设置窗体从底部弹出
        window.setGravity(Gravity.BOTTOM);
        //设置窗体宽度为充满全屏
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        couponRecyclerView = couponDialog.findViewById(R.id.couponRecyclerView);
        Button submit_coupon_button = couponDialog.findViewById(R.id.submit_coupon_button);

        // Type 10 makes coupon taps arrive in onItemClick as case 10, which marks the row and asks
        // to claim the coupon.
        couponAdapter = new CouponAdapter(this, this, 10);

        couponRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        couponRecyclerView.setAdapter(couponAdapter);

        submit_coupon_button.setOnClickListener(this);

    }

    /**
     * Builds the bottom order dialog once and looks up its views. The attribute adapters are
     * attached later in updateInfo, once the goods info is known.
     */
    private void initOrderDialog() {

        dialog = new Dialog(this, R.style.custom_dialog);

        dialog.setContentView(R.layout.dialog_shop_order_buy);

        recyclerViewDialogGoods = dialog.findViewById(R.id.recyclerView1);
        recyclerViewDialogSize = dialog.findViewById(R.id.recyclerView2);
        recyclerViewDialogSex = dialog.findViewById(R.id.recyclerView_sex);

        cancel_layout = dialog.findViewById(R.id.cancel_layout);

        delete_num_text = dialog.findViewById(R.id.delete_num_text);
        add_num_text = dialog.findViewById(R.id.add_num_text);
        num_text = dialog.findViewById(R.id.num_text);
        typeControl = dialog.findViewById(R.id.textView1);
        text_title = dialog.findViewById(R.id.text_title);
        textView_sex = dialog.findViewById(R.id.textView_sex);
        // Replaces the ButterKnife-bound title_price with the dialog's view of the same ID, so
        // price text from jugeType and updateInfo goes into this dialog.
        title_price = dialog.findViewById(R.id.title_price);
        // Shares its ID with the page's buy button but is wired to onClick, which validates the
        // picks and opens ConfirmActivity.
        Button submit = dialog.findViewById(R.id.submit_buy_button);

        size_layout = dialog.findViewById(R.id.size_layout);
        color_select_layout = dialog.findViewById(R.id.color_select_layout);


        delete_num_text.setOnClickListener(this);
        add_num_text.setOnClickListener(this);
        cancel_layout.setOnClickListener(this);

        delete_num_text.setOnTouchListener(new EnlargeReduceListener());
        add_num_text.setOnTouchListener(new EnlargeReduceListener());

        submit.setOnClickListener(this);


        initDialogRecycleView();

        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);//设置 dialog在 底部；

    }

    /**
     * The image grid has three columns with gaps of 10 on the right and bottom. The other two
     * lists scroll sideways with a right gap of 20 and share one map.
     */
    private void initDialogRecycleView() {

        recyclerViewDialogGoods.setLayoutManager(new GridLayoutManager(this, 3));
        HashMap<String, Integer> map = new HashMap<>();
        map.put("right_decoration", 10);
        map.put("bottom_decoration", 10);

        recyclerViewDialogGoods.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));

        recyclerViewDialogSize.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        HashMap<String, Integer> sizeMap = new HashMap<>();
        sizeMap.put("right_decoration", 20);
        recyclerViewDialogSize.addItemDecoration(new RecyclerViewSpacesItemDecoration(sizeMap));

        recyclerViewDialogSex.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewDialogSex.addItemDecoration(new RecyclerViewSpacesItemDecoration(sizeMap));


    }

    /**
     * The comment adapter wraps the comments list itself, so updateCommentList only refills that
     * list and notifies.
     */
    private void initRecycleView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        shopAppraiseAdapter = new ShopAppraiseAdapter(this, 1, comments);
        recyclerView.setAdapter(shopAppraiseAdapter);
    }

    /**
     * Dismissing the dialogs here keeps their windows from outliving the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
        }

        if (couponDialog != null) {
            couponDialog.dismiss();
        }

    }

    /**
     * This two-argument callback only moves the highlight in Adapter1. The order flow uses the
     * three-argument form below.
     */
    @Override
    public void onItemClick(View view, int position) {
        Adapter1.setCurrentPosition(position);
        Adapter1.notifyDataSetChanged();
    }

    /**
     * The type code tells which adapter sent the tap, as set up in updateInfo: 1, 4 and 7 come
     * from the image grid for size, color and gender; 2, 5 and 8 from Adapter1; 3, 6 and 9 from
     * Adapter2; 10 from the coupon list. Each case moves that adapter's highlight, reprices
     * through jugeType, then stores the picked value and ID. For example, with images by color, a
     * tap on the second size arrives as 5 and reads sizeList.get(1).
     */
    @Override
    public void onItemClick(View view, int position, int type) {


        switch (type) {
            case 1:   // 尺寸 - 》 图片
                shopDialogDetailAdapter.setCurrentPosition(position);
                shopDialogDetailAdapter.notifyDataSetChanged();
                jugeType(sizeList.get(position).getId(), "size", position);

                this.size = sizeList.get(position).getVal(); // 记录尺寸
                this.sizeSign = sizeList.get(position).getId() + ""; //记录尺寸的ID
                break;

            case 2: // 尺寸 ------》 颜色
                Adapter1.setCurrentPosition(position);
                Adapter1.notifyDataSetChanged();
                jugeType(colorList.get(position).getId(), "color", position);

                this.color = colorList.get(position).getVal(); //记录颜色
                this.colorSign = "," + colorList.get(position).getId(); //记录颜色的ID
                break;

            case 3:  // 尺寸------》 性别

                Adapter2.setCurrentPosition(position);
                Adapter2.notifyDataSetChanged();
                jugeType(sexList.get(position).getId(), "gender", position);

                this.sex = sexList.get(position).getVal(); //记录性别
                this.sexSign = "," + sexList.get(position).getId(); //记录性别的ID
                break;


            case 4:   // 颜色 - 》 图片
                shopDialogDetailAdapter.setCurrentPosition(position);
                shopDialogDetailAdapter.notifyDataSetChanged();
                jugeType(colorList.get(position).getId(), "color", position);
                this.color = colorList.get(position).getVal(); //记录颜色
                this.colorSign = "," + colorList.get(position).getId(); //记录颜色的ID
                break;

            case 5:  // 颜色------》 尺寸
                Adapter1.setCurrentPosition(position);
                Adapter1.notifyDataSetChanged();
                jugeType(sizeList.get(position).getId(), "size", position);

                this.size = sizeList.get(position).getVal(); //记录尺寸
                this.sizeSign = sizeList.get(position).getId() + ""; //记录尺寸的ID

                break;

            case 6: // 颜色-------》 性别
                Adapter2.setCurrentPosition(position);
                Adapter2.notifyDataSetChanged();

                jugeType(sexList.get(position).getId(), "gender", position);

                this.sex = sexList.get(position).getVal(); //记录性别
                this.sexSign = "," + sexList.get(position).getId(); //记录性别的ID
                break;

            case 7:   // 性别 - 》 图片
                shopDialogDetailAdapter.setCurrentPosition(position);
                shopDialogDetailAdapter.notifyDataSetChanged();
                jugeType(sexList.get(position).getId(), "gender", position);

                this.sex = sexList.get(position).getVal(); //记录性别
                this.sexSign = "," + sexList.get(position).getId(); //记录性别的ID
                break;

            case 8:  // 性别------》 尺寸
                Adapter1.setCurrentPosition(position);
                Adapter1.notifyDataSetChanged();

                jugeType(sizeList.get(position).getId(), "size", position);

                this.size = sizeList.get(position).getVal(); //记录尺寸
                this.sizeSign = sizeList.get(position).getId() + ""; //记录尺寸的ID
                break;


            case 9: // 性别-------》 颜色

                Adapter2.setCurrentPosition(position);
                Adapter2.notifyDataSetChanged();

                jugeType(colorList.get(position).getId(), "color", position);

                this.color = colorList.get(position).getVal(); //记录颜色
                this.colorSign = "," + colorList.get(position).getId(); //记录颜色的ID
                break;


            // Choosing a coupon marks row 0 and asks the server to claim it. updateCoupon then
            // refreshes the coupon state.
            case 10:  //优惠券选择

                couponAdapter.setCurrentPos(0);
                couponAdapter.notifyDataSetChanged();

                shopGetCouponPresenter.requestCoupon(UserSp.getInstance().getKEY_USER_ID(), goods_id);

                break;
        }
    }

    /**
     * Reprices only when the first price entry's model equals the attribute type just picked.
     * Other picks leave current_price unchanged but still redraw it. In the loop, current_price
     * falls back to the original price until a matching fid is found; after that hasTheSame stays
     * false and only later matches can change it. For example, with entries fid 3 at 59 and fid 5
     * at 69, picking ID 5 gives 69 and picking 8 gives the original price.
     */
    public void jugeType(int id, String type, int position) {

        // Reset on every call so a match from an earlier pick does not block the fallback.
        hasTheSame = true;

        if (priceBeans.size() > 0) {
            if (priceBeans.get(0).getModel().equals(type)) {


                for (int i = 0; i < priceBeans.size(); i++) {
                    if (id == priceBeans.get(i).getFid()) {
                        hasTheSame = false;
                        current_price = priceBeans.get(i).getPrice();
                    }

                    if (hasTheSame) {
                        current_price = shopGoodsInfoBean.getData().getInfo().getOrign_price();
                    }

                }


            }

        }

        // title_price here is the order dialog's view, rebound in initOrderDialog.
        title_price.setText("¥ " + current_price);


    }


    /**
     * Handles the dialogs' own controls. Taps on the page's views go through OnViewClicked
     * instead.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_num_text:
                goodsCount += 1;
                num_text.setText(String.valueOf(goodsCount));
                break;

            case R.id.submit_coupon_button:
                couponDialog.dismiss();
                break;

            case R.id.cancel_layout:
                dialog.dismiss();
                break;
            case R.id.delete_num_text:

                // Quantity floors at 1, and the text is rewritten even when nothing changed.
                if (goodsCount > 1) {
                    goodsCount -= 1;
                }
                num_text.setText(String.valueOf(goodsCount));


                break;
            case R.id.submit_buy_button:

                // An attribute is required only if the goods offer it, checked in the order size,
                // color, gender. The first missing pick shows its toast and stops the purchase.
                if (sizeList.size() > 0) {
                    if (sizeSign.equals("")) {
                        XToast.make("请选择尺寸").show();
                        return;
                    }
                }

                if (colorList.size() > 0) {

                    if (colorSign.equals("")) {
                        XToast.make("请选择颜色").show();
                        return;
                    }
                }


                if (sexList.size() > 0) {

                    if (sexSign.equals("")) {
                        XToast.make("请选择性别").show();
                        return;
                    }

                }

                Intent intent = new Intent(ShopDetailActivity.this, ConfirmActivity.class);

                intent.putExtra("goods_name", goods_name);
                intent.putExtra("goods_id", goods_id);
                intent.putExtra("goods_image", imagePath);
                intent.putExtra("addressId", addressCount);
                // Prices are sent only after updateInfo has run; before that ConfirmActivity gets
                // no price extras.
                if (shopGoodsInfoBean != null) {
                    intent.putExtra("origin_price", current_origin_price);
                    intent.putExtra("price", current_price);
                }
                intent.putExtra("text1", size);
                intent.putExtra("text2", color);
                intent.putExtra("text3", sex);
                // The quantity is read back from num_text rather than from goodsCount.
                intent.putExtra("goods_num", Integer.parseInt(num_text.getText().toString()));
                intent.putExtra("goods_size", size);
                // Joins the IDs: for example, size 12, color 7 and gender 3 give "12,7,3". When
                // the goods offer no size, the string begins with a comma.
                intent.putExtra("attrs", sizeSign + colorSign + sexSign);
                intent.putExtra("coupon_id", couponId);
                intent.putExtra("coupon_price", coupon_price);

                System.out.println("couponId is" + couponId);
                System.out.println("couponId is" + coupon_price);

                // Coupon values are cleared before leaving so one claim is not sent twice.
                // updateHas refills them when onStart runs again on return.
                couponId = "";
                coupon_price = "";


                dialog.dismiss();

                startActivity(intent);
                Log.e("couponId is", couponId);
                break;
        }
    }

    /**
     * ButterKnife routes clicks on the page itself here, apart from the dialog listener in
     * onClick.
     */
    @OnClick({R.id.goto_appraise_layout, R.id.head_add_detail_layout, R.id.submit_buy_button, R.id.adv_text})
    public void OnViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goto_appraise_layout:

                // The appraise list needs the mall entry's ID, so the tap does nothing until
                // updateMallList has stored one.
                if (dataBeans.isEmpty()) {
                    break;
                }
                Intent intent1 = new Intent(ShopDetailActivity.this, ShopAppraiseListActivity.class);
                intent1.putExtra("goodsId", dataBeans.get(0).getId());
                startActivity(intent1);
                break;
            case R.id.head_add_detail_layout:
                Intent intent3 = new Intent(ShopDetailActivity.this, JzAddressActivity.class);

                // Request code 1. onActivityResult checks only the result code and the data.
                startActivityForResult(intent3, 1);

                break;
            case R.id.adv_text:
                couponDialog.show();

                break;
            case R.id.submit_buy_button:

                dialog.show();

                break;
        }
    }

    @OnClick(R.id.button_callback)
    public void back_button(View view) {
        // The back arrow just closes this screen.
        finish();
    }


    /**
     * Shows one address. With no picked ID it uses the entry flagged is_default 1; otherwise it
     * uses the entry whose ID equals addressCount. If several entries match, the last one wins. If
     * none match, the views keep their previous text. Showing an address hides the
     * name_address_text placeholder.
     */
    @Override
    public void updateAddList(List<GetAddressBean.DataBean> dataBean) {

        // A null or empty list leaves the address area as it is.
        if (dataBean == null || dataBean.isEmpty()) {
            return;
        }

        for (int i = 0; i < dataBean.size(); i++) {

            if (addressCount == 0) {
                if (dataBean.get(i).getIs_default() == 1) {

                    add_show_info_text.setVisibility(View.VISIBLE);

                    add_show_info_text.setText(dataBean.get(i).getProvince() + dataBean.get(i).getCity() + dataBean.get(i).getArea() + dataBean.get(i).getAddress());
                    add_show_phone_text.setText(dataBean.get(i).getName() + "  " + dataBean.get(i).getAccount());
                    name_address_text.setVisibility(View.INVISIBLE);
                }

            } else {

                if (dataBean.get(i).getId() == addressCount) {
                    add_show_info_text.setVisibility(View.VISIBLE);

                    add_show_info_text.setText(dataBean.get(i).getProvince() + dataBean.get(i).getCity() + dataBean.get(i).getArea() + dataBean.get(i).getAddress());
                    add_show_phone_text.setText(dataBean.get(i).getName() + "  " + dataBean.get(i).getAccount());
                    name_address_text.setVisibility(View.INVISIBLE);
                }
            }

        }

    }

    /**
     * Only the first entry is shown: its mall and goods name as the title, the first
     * comma-separated theme image on top, the first content image below, and its old and new
     * prices.
     */
    @Override
    public void updateMallList(List<ShopGetMallBean.DataBean> dataBeans) {


        // Cleared before the null checks so that an empty reply also disables the appraise link.
        this.dataBeans.clear();
        if (dataBeans == null) {
            return;
        }

        if (dataBeans.size() == 0) {
            return;
        }

        this.dataBeans.addAll(dataBeans);


        textViewTitle.setText(dataBeans.get(0).getMall_name() + dataBeans.get(0).getGoods_name());

        // This local hides the field. The field is set below from the theme image only, so
        // ConfirmActivity receives the top image, not the content image.
        String imagePath = "";

        if (dataBeans.get(0).getThemes().contains(",")) {
            String[] images = dataBeans.get(0).getThemes().split(",");
            imagePath = images[0];

        } else {
            imagePath = dataBeans.get(0).getThemes();

        }


        // Values without "http" are treated as relative upload names and get the upload base URL
        // prefixed. For example, "a.jpg,b.jpg" becomes the base followed by a.jpg.
        if (!imagePath.contains("http")) {
            imagePath = "https://api.laundry-shop.example/upload/" + imagePath;
        }

        this.imagePath = imagePath;

        // The placeholder shows until Picasso has loaded the image, and fit sizes the image to the
        // view.
        Picasso.get().load(imagePath).fit().placeholder(R.mipmap.icon_default_shop_detail).into(top_imageView);


        if (dataBeans.get(0).getContents().contains(",")) {
            String[] images = dataBeans.get(0).getContents().split(",");
            imagePath = images[0];

        } else {
            imagePath = dataBeans.get(0).getContents();

        }

        if (!imagePath.contains("http")) {
            imagePath = "https://api.laundry-shop.example/upload/" + imagePath;
        }

        Picasso.get().load(imagePath).fit().placeholder(R.mipmap.icon_default_shop_detail).into(content_image);

        textViewOldPrice.setText(dataBeans.get(0).getOrign_price());
        textViewNowPrice.setText(dataBeans.get(0).getPrice());

    }

    /**
     * Reveals the coupon area and applies two independent checks to the coupon state.
     */
    @Override
    public void updateHas(ShopHasBean shopHasBean) {
        has_coupon_layout.setVisibility(View.VISIBLE);

        this.shopHasBean = shopHasBean;


        // When the coupon is already claimed or past its time, the coupon row is marked and the
        // claim text is hidden.
        if (shopHasBean.getData().getIs_get() == 1 || shopHasBean.getData().getIs_pass_time() == 1) {
            couponAdapter.setCurrentPos(0);
            couponAdapter.notifyDataSetChanged();
            getCoupon_text.setVisibility(View.GONE);
        }

        // The coupon ID and price are stored for the purchase only when code is 1 and
        // is_freezen_time is 0. Otherwise the earlier values stay.
        if (shopHasBean.getData().getCode() == 1 && shopHasBean.getData().getIs_freezen_time() == 0) {
            couponId = shopHasBean.getData().getCoupon_id() + "";
            coupon_price = shopHasBean.getData().getCoupon_price();

        }
    }

    /**
     * The claim reply body is not read. The coupon state is fetched again and handled in
     * updateHas.
     */
    @Override
    public void updateCoupon(ShopCouponBean bean) {
        shopGetHasCouponPresenter.requestHasCoupon(UserSp.getInstance().getKEY_USER_ID(), goods_id);
    }

    /**
     * These overrides have empty bodies and have no effect on this screen.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void gototopay(PayForbean.DataBean dataBean) {

    }

    @Override
    public void registerWxPayMessageBroadcastReceiver(BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {

    }

    @Override
    public void wxPayCallBack(int errCode) {

    }

    /**
     * Rebuilds all attribute state from a fresh goods-info reply. It clears the lists, resets
     * prices and picks, splits attrs into size, color and gender lists, and builds the dialog
     * adapters according to which attribute the images belong to.
     */
    @Override
    public void updateInfo(ShopGoodsInfoBean shopGoodsInfoBean) {
        this.goods_image_list.clear();
        this.sizeList.clear();
        this.colorList.clear();
        this.sexList.clear();

        this.priceBeans.clear();

        this.shopGoodsInfoBean = shopGoodsInfoBean;

        goods_image_list.addAll(shopGoodsInfoBean.getData().getAttr().getImg());

        priceBeans.addAll(shopGoodsInfoBean.getData().getAttr().getPrice());
        title_price.setText(shopGoodsInfoBean.getData().getInfo().getPrice());
        if (shopGoodsInfoBean.getData().getInfo().getCoupon_id() > 0) {

            couponPrice = 10;
        }

        current_origin_price = shopGoodsInfoBean.getData().getInfo().getOrign_price();
        // The price starts at the original price, and the picks are cleared so a new reply never
        // keeps IDs from the old one.
        current_price = shopGoodsInfoBean.getData().getInfo().getOrign_price();
        size = "";
        color = "";
        sex = "";
        sizeSign = "";
        colorSign = "";
        sexSign = "";

        // Overwrites the plain price set above with the original price.
        title_price.setText("¥" + shopGoodsInfoBean.getData().getInfo().getOrign_price());
        // The discount is the original price minus the current price, passed through
        // Utils.getfloatTwo; for example, 59 and 49 give 10. A non-numeric price string makes
        // Float.valueOf throw.
        couponAdapter.setTextPrice(Utils.getfloatTwo(Float.valueOf(shopGoodsInfoBean.getData().getInfo().getOrign_price()) - Float.valueOf(shopGoodsInfoBean.getData().getInfo().getPrice())) + "");
        adv_text.setText("下单立减" + Utils.getfloatTwo(Float.valueOf(shopGoodsInfoBean.getData().getInfo().getOrign_price()) - Float.valueOf(shopGoodsInfoBean.getData().getInfo().getPrice())));


        //Attrs进行筛选尺码，颜色，性别
        if (shopGoodsInfoBean.getData().getInfo().getAttrs() != null) {

            for (int i = 0; i < shopGoodsInfoBean.getData().getInfo().getAttrs().size(); i++) {

                // Models other than size, color and gender are ignored. Two groups of the same
                // model are merged into one list.
                if (shopGoodsInfoBean.getData().getInfo().getAttrs().get(i).getModel().equals("size")) {
                    sizeList.addAll(shopGoodsInfoBean.getData().getInfo().getAttrs().get(i).getSub());
                } else if (shopGoodsInfoBean.getData().getInfo().getAttrs().get(i).getModel().equals("color")) {

                    colorList.addAll(shopGoodsInfoBean.getData().getInfo().getAttrs().get(i).getSub());

                } else if (shopGoodsInfoBean.getData().getInfo().getAttrs().get(i).getModel().equals("gender")) {
                    sexList.addAll(shopGoodsInfoBean.getData().getInfo().getAttrs().get(i).getSub());
                }
            }


        }


        // The first image's model decides which attribute is shown as the image grid and which two
        // go to the row lists, and so sets the type codes seen in onItemClick. For example,
        // "gender" puts sexList in the grid, sizeList in Adapter1 and colorList in Adapter2. With
        // no images, this call attaches no adapters.
        if (goods_image_list.size() > 0) {
            switch (goods_image_list.get(0).getModel()) {
                case "size":
                    text_title.setText("尺码配图");
                    typeControl.setText("颜色");
                    textView_sex.setText("性别");
                    shopDialogDetailAdapter = new ShopDialogDetailAdapter(this, this, 1, goods_image_list, sizeList);
                    Adapter1 = new SizeAdapter(this, this, 2, colorList);
                    Adapter2 = new SizeAdapter(this, this, 3, sexList);
                    break;

                case "color":
                    text_title.setText("颜色配图");
                    typeControl.setText("尺码");
                    textView_sex.setText("性别");
                    shopDialogDetailAdapter = new ShopDialogDetailAdapter(this, this, 4, goods_image_list, colorList);
                    Adapter1 = new SizeAdapter(this, this, 5, sizeList);
                    Adapter2 = new SizeAdapter(this, this, 6, sexList);
                    break;


                case "gender":
                    text_title.setText("性别配图");
                    typeControl.setText("尺码");
                    textView_sex.setText("颜色");
                    shopDialogDetailAdapter = new ShopDialogDetailAdapter(this, this, 7, goods_image_list, sexList);
                    Adapter1 = new SizeAdapter(this, this, 8, sizeList);
                    Adapter2 = new SizeAdapter(this, this, 9, colorList);
                    break;

            }

            recyclerViewDialogGoods.setAdapter(shopDialogDetailAdapter);
            recyclerViewDialogSize.setAdapter(Adapter1);
            recyclerViewDialogSex.setAdapter(Adapter2);
            shopDialogDetailAdapter.notifyDataSetChanged();

        }


        // Sections for attributes the goods lack are hidden. The matching check in onClick is
        // skipped too, since that list is empty.
        if (sizeList.size() == 0) {
            size_layout.setVisibility(View.GONE);

        }

        if (colorList.size() == 0) {
            color_select_layout.setVisibility(View.GONE);

        }

        if (sexList.size() == 0) {
            textView_sex.setVisibility(View.GONE);
        }


    }

    /**
     * Replaces the comments in place, since the adapter holds this list, and shows the count in
     * the heading, for example "用户评价(3)".
     */
    @Override
    public void updateCommentList(ShopCommentListBean shopCommentListBean) {
        comments.clear();
        comments.addAll(shopCommentListBean.getData());
        shopAppraiseAdapter.notifyDataSetChanged();
        textView6.setText("用户评价(" + comments.size() + ")");


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 7 with data means an address was picked. Its id becomes addressCount, and
        // the list is fetched again so updateAddList shows it. A missing id gives 0, which falls
        // back to the default address.
        if (data != null && resultCode == 7) {
            addressCount = data.getIntExtra("id", 0);
            getAddListPresenter.requestAddList(UserSp.getInstance().getKEY_USER_ID());
        }

    }
}
