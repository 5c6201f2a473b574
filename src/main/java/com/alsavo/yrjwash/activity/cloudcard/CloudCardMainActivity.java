/*
 * Shows the user's cloud cards as pages of a swipeable banner, with the selected card's balance
 * and the actions for it: recharge, history, loss report, unbind, reissue and adding a note.
 * create builds the presenters, the views and three dialogs, then requests the card list. onStart
 * requests it again each time the screen becomes visible. The list presenter calls back
 * updateCardMainInfo, which rebuilds the card and icon lists and calls loadBannner1 to redraw the
 * banner and pick the page. currentItem is the shared state: it is saved before leaving or
 * reloading and consumed by loadBannner1. Each action callback reloads the list when the server
 * reports status "1".
 */
package com.alsavo.yrjwash.activity.cloudcard;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.stx.xhb.xbanner.XBanner;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.others.RechangeActivity;
import com.alsavo.yrjwash.adapter.RecycleClickListener;
import com.alsavo.yrjwash.adapter.YunshuakaAdapter;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;
import com.alsavo.yrjwash.entity.bean.ImageViewBean;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.CloudCardBean;
import com.alsavo.yrjwash.netbase.iview.CardLossIView;
import com.alsavo.yrjwash.netbase.iview.CloudAddOthersView;
import com.alsavo.yrjwash.netbase.iview.CloudCardMainIView;
import com.alsavo.yrjwash.netbase.iview.UnbindView;
import com.alsavo.yrjwash.netbase.netpresenter.CardLossPresenter;
import com.alsavo.yrjwash.netbase.netpresenter.CloudAddOthersPresenter;
import com.alsavo.yrjwash.netbase.netpresenter.CloudCardListPresenter;
import com.alsavo.yrjwash.netbase.netpresenter.UnbindPresenter;
import com.alsavo.yrjwash.util.DividerItemDecorations;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import xhh.mvp.view.toast.XToast;

/**
 * Implements the view callbacks of four presenters, the adapter click listener and the refresh
 * listener, so every network result and list click comes back to this activity.
 */
public class CloudCardMainActivity extends BaseActivity implements CloudCardMainIView, RecycleClickListener, CardLossIView, UnbindView, CloudAddOthersView, OnRefreshLoadmoreListener {
    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.yunshuaka_recycleView)
    RecyclerView yunshuaka_recycleView;
    @BindView(R.id.unbind_text)
    TextView unbind_text;
    @BindView(R.id.bangka_button)
    Button bangka_button;
    @BindView(R.id.buka_button)
    Button buka_button;
    @BindView(R.id.card_main_info_text)
    TextView card_main_info_text;
    @BindView(R.id.recharge_button)
    Button recharge_button;
    @BindView(R.id.no_card_image)
    ImageView no_card_imageView;
    @BindView(R.id.balance_text)
    TextView balance_text;
    @BindView(R.id.card_type_text)
    TextView card_type_text;
    @BindView(R.id.banner_card_name)
    TextView banner_card_name;
    @BindView(R.id.recharge_layout)
    ConstraintLayout recharge_layout;
    @BindView(R.id.addOthers_text)
    TextView addOthers_text;
    @BindView(R.id.smartRefresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Holds one drawable resource id per card, in the same order as cardListBeans: the normal icon
     * when loss_time is 0, the gray one otherwise. Its size is the "user has at least one card"
     * check in the unbind, loss and note handlers.
     */
    private List<Integer> images = new ArrayList<>();
    /**
     * Banner index to restore on the next loadBannner1. It is saved before leaving or reloading
     * and replaced by the cardBackNo extra when that is present. It falls back to 0 if it is past
     * the end of the list and is reset to 0 after it is used.
     */
    private int currentItem = 0;
    private CardLossPresenter cardLossPresenter;
    private UnbindPresenter unbindPresenter;
    private CloudAddOthersPresenter cloudAddOthersPresenter;
    private String TAG = "CloudCardMainActivity";
    private String add_text = "";
    /**
     * dialog1 confirms a loss report, dialog2 confirms an unbind and shows balances, and dialog3
     * takes a note. All three are built once in initView and dismissed in onDestroy.
     */
    private Dialog dialog1,dialog2,dialog3;
    /**
     * Rows inside dialog2, refilled from the selected card each time the unbind text is clicked.
     */
    private TextView info_text1,info_text2,info_text3;
    /**
     * Note label of the banner page bound most recently; every loadBanner call reassigns it, so it
     * points at the last page XBanner bound.
     */
    private TextView textView1;
    private CloudCardListPresenter cloudCardListPresenter;
    /**
     * cardListBeans is the list the banner shows. cardListBeansSign holds the server's order and
     * serves only as a staging copy during updateCardMainInfo.
     */
    private List<CloudCardBean.DataBean> cardListBeans = new ArrayList<>();
    private List<CloudCardBean.DataBean> cardListBeansSign = new ArrayList<>();
    public String vcCard_code;
    /**
     * Taken from the latest card-list response and handed to the recharge screen as the "balance"
     * extra.
     */
    private String yun_refund_money = "";
    /**
     * Each branch uses banner.getBannerCurrentItem() as an index into cardListBeans, which relies
     * on the banner pages matching that list's order.
     */
    @OnClick({R.id.unbind_text, R.id.bangka_button, R.id.buka_button,R.id.recharge_button,R.id.addOthers_text})
    public void OnViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bangka_button:
                startActivity(new Intent(this, BindScanCardActivity.class));
                currentItem = banner.getBannerCurrentItem();
                finish();
                break;
            case R.id.buka_button:
                // Reissue uses the same scan screen as binding, marked by cardMode 1 and carrying
                // the lost card's code as old_card.
                Intent intent12 = new Intent(this, BindScanCardActivity.class);
                intent12.putExtra("old_card",cardListBeans.get(banner.getBannerCurrentItem()).getCard_code());
                intent12.putExtra("cardMode",1);
                currentItem = banner.getBannerCurrentItem();
                startActivity(intent12);
                finish();
                break;
            case R.id.unbind_text:
                // Unbind opens only when there is a card. The three balance rows are filled only
                // when all three values are non-null; otherwise the dialog keeps whatever text it
                // already had.
                if(images.size() > 0){
                    if(cardListBeans.size() > 0 && cardListBeans.get(banner.getBannerCurrentItem()).getBalance() != null && cardListBeans.get(banner.getBannerCurrentItem()).getGive_balance()!= null && cardListBeans.get(banner.getBannerCurrentItem()).getPrice_balance()!= null){
                        info_text1.setText("当前余额（元）："+cardListBeans.get(banner.getBannerCurrentItem()).getBalance());
                        info_text2.setText("赠送余额（元）："+cardListBeans.get(banner.getBannerCurrentItem()).getGive_balance());
                        info_text3.setText("可退回余额（元）："+cardListBeans.get(banner.getBannerCurrentItem()).getPrice_balance());
                    }
                    dialog2.show();
                }
                break;
            case R.id.addOthers_text:
                dialog3.show();
                break;
            case R.id.recharge_button:
                System.out.println("----------------CloudCardMainActivity 充值点击");
                // Passes the selected banner index as cardListNo together with that card's code,
                // so the recharge screen knows which card it serves.
                Intent intent2 = new Intent(this, RechangeActivity.class);
                currentItem = banner.getBannerCurrentItem();
                intent2.putExtra("cloudCardMain",true);
                intent2.putExtra("cloud",true);
                intent2.putExtra("cardListNo",banner.getBannerCurrentItem());
                intent2.putExtra("cloudCardCode",cardListBeans.get(banner.getBannerCurrentItem()).getCard_code());
                intent2.putExtra("balance",yun_refund_money);
                startActivity(intent2);
                break;
        }
    }


    /**
     * Builds the dialogs here so that dialog1 to dialog3 and the info_text rows exist before any
     * click handler or onDestroy uses them.
     */
    private void initView() {
        yunshuaka_recycleView.addItemDecoration(new DividerItemDecorations(this));
        yunshuaka_recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        yunshuaka_recycleView.setAdapter(new YunshuakaAdapter(this, this));
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        initDialog1();
        initDialog2();
        initDialog3();
        System.out.println("-------------------CloudCardMainActivity 卡管理界面");
    }

    /**
     * Each presenter receives this activity as its view, which is how results reach the update
     * methods below.
     */
    private void initPresenter() {
        cardLossPresenter = new CardLossPresenter(this);
        unbindPresenter = new UnbindPresenter(this);
        cloudAddOthersPresenter = new CloudAddOthersPresenter(this);
        cloudCardListPresenter = new CloudCardListPresenter(this);
    }

    private void initData() {
        // card_code1 is null when the intent lacks that extra, because getStringExtra returns null
        // for a missing key.
        cloudCardListPresenter.requestCardList(UserSp.getInstance().getKEY_USER_ID(),getIntent().getStringExtra("card_code1"));

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads on every start, so balances and loss states are fresh after returning from
        // recharge, history, update or scan screens.
        cloudCardListPresenter.requestCardList(UserSp.getInstance().getKEY_USER_ID(),getIntent().getStringExtra("card_code1"));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs before onStart, so the visible page is stored in currentItem before
        // onStart triggers the reload that restores it.
        if (banner != null){
            currentItem = banner.getBannerCurrentItem();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any dialog still showing so its window is not left attached to a destroyed
        // activity.
        if (dialog1.isShowing()) {
            dialog1.dismiss();
        }
        if (dialog2.isShowing()){
            dialog2.dismiss();
        }
        if (dialog3.isShowing()){
            dialog3.dismiss();
        }


    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_yunshuaka;
    }

    @Override
    protected void create(Bundle savedInstanceState) {

        // Order matters: initData uses cloudCardListPresenter, so the presenters must exist first.
        // The dialog listeners also call presenters when clicked.
        showLoading();
        initPresenter();
        initView();
        initData();

    }

    private void initDialog1() {
        // Loss-report dialog, shown from position 1 of the action list.
        dialog1 = new Dialog(this, R.style.CustomDialog);
        dialog1.setContentView(R.layout.item_dialog_gs_cloudcard);
        Window window = dialog1.getWindow();
        window.setLayout(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        TextView view1 = dialog1.findViewById(R.id.title_text);
        TextView submit = dialog1.findViewById(R.id.submit_text);
        TextView cancel = dialog1.findViewById(R.id.cancel_text);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card code is read when submit is pressed, so the report goes to the page
                // visible at that moment.
                cardLossPresenter.requestCardLoss(UserSp.getInstance().getKEY_USER_ID(),cardListBeans.get(banner.getBannerCurrentItem()).getCard_code());
                dialog1.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
    }

    private void initDialog2(){
        dialog2 = new Dialog(this, R.style.CustomDialog);
        dialog2.setContentView(R.layout.item_dialog_cloudcard);
        Window window = dialog2.getWindow();
        window.setLayout(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        TextView title = dialog2.findViewById(R.id.title_text);
        TextView submit = dialog2.findViewById(R.id.submit_text);
         info_text1 = dialog2.findViewById(R.id.info_text1);
        info_text2 = dialog2.findViewById(R.id.info_text2);
        info_text3 = dialog2.findViewById(R.id.info_text3);
        TextView cancel = dialog2.findViewById(R.id.cancel_text);
        title.setText("您确定解绑该卡么？");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against submitting with no cards, since cardListBeans.get would then have
                // nothing to return.
                if (images.size() == 0){
                    return;
                }
                showLoading();
                unbindPresenter.requestUnbind(UserSp.getInstance().getKEY_USER_ID(),cardListBeans.get(banner.getBannerCurrentItem()).getCard_code());
                dialog2.dismiss();

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.dismiss();
            }
        });

    }

    private void initDialog3(){
        dialog3 = new Dialog(this, R.style.CustomDialog);
        dialog3.setContentView(R.layout.item_add_others);
        Window window = dialog3.getWindow();
        // Full width and anchored to the bottom, unlike the centered, wrap-size dialogs 1 and 2.
        window.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        EditText title = dialog3.findViewById(R.id.title_text);
        TextView submit = dialog3.findViewById(R.id.submit_text);
        ImageView cancel = dialog3.findViewById(R.id.cancel_text);
        TextView clear = dialog3.findViewById(R.id.clear_text);
        title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Toasts each time the length becomes exactly 8, for example on typing the eighth
                // character. This code does not stop the length from growing further.
                if(title.getText().toString().length() == 8){
                    XToast.make("已经达到最大添加字数").show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(images.size() == 0){
                    return;
                }
                // The trimmed text is stored in add_text and sent as the note for the visible
                // card; a blank note after trimming is still sent.
                add_text = title.getText().toString().trim();
                showLoading();
                cloudAddOthersPresenter.RequestAddOthers(UserSp.getInstance().getKEY_USER_ID(),cardListBeans.get(banner.getBannerCurrentItem()).getCard_code(),add_text);
                dialog3.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog3.dismiss();
            }
        });
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only the input; the dialog stays open.
                title.setText("");
            }
        });


    }
    public void back_finish(View view){
        finish();
    }
    /**
     * Rebuilds the banner from cardListBeans, then chooses the page: first the saved currentItem,
     * then the sgkgl_card match if that extra is present.
     */
    public void loadBannner1() {
        if(banner != null){
            banner.removeAllViews();
        }
        List<ImageViewBean> list = new ArrayList<>();
        // Builds one banner model per card from images.get(i), which relies on images having the
        // same length as cardListBeans (updateCardMainInfo fills them together).
        for (int i = 0; i < cardListBeans.size(); i++) {
            ImageViewBean imageViewBean = new ImageViewBean(images.get(i));
            list.add(imageViewBean);
        }
        banner.setBannerData(R.layout.item_layout_banner, list);
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {

                ImageView imageView = view.findViewById(R.id.banner_image);
                textView1 = view.findViewById(R.id.add_others_text);
                TextView textView2 = view.findViewById(R.id.card_name_item_text);
                TextView textView3 = view.findViewById(R.id.card_no);
                TextView textView4 = view.findViewById(R.id.title_text);
                // Sets the note label's background for this position before its text is filled in.
                loadText(position);
                try{
                    // Shows the server note only when it is non-empty; otherwise the label keeps
                    // the text from the layout.
                    if(cardListBeans.get(position).getOthers() != null && !cardListBeans.get(position).getOthers().equals("")){
                        textView1.setText(cardListBeans.get(position).getOthers());
                    }
                    textView1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog3.show();
                        }
                    });
                    textView4.setText(cardListBeans.get(position).getNickname());
                    textView3.setText("卡号："+cardListBeans.get(position).getCard_code());
                    String cardTypeString = "";
                    // Maps card_type to a label; any value other than 1 to 4 leaves the label
                    // empty.
                    switch (cardListBeans.get(position).getCard_type()){
                        case 1:
                            cardTypeString = "银联卡";
                            break;
                        case 2:
                            cardTypeString = "e卡通";
                            break;
                        case 3:
                            cardTypeString = "校园卡";
                            break;
                        case 4:
                            cardTypeString = "其他";
                            break;
                    }
                    // Example: card_type 3 with card_no "1234" shows "校园卡*****1234"; an unknown
                    // type shows "*****1234".
                    textView2.setText(cardTypeString+"*****"+cardListBeans.get(position).getCard_no());
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Glide loads the drawable resource id stored in images for this page.
                Glide.with(CloudCardMainActivity.this).load(images.get(position)).into(imageView);
            }

        });

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }
            @Override
            public void onPageSelected(int i) {
                if(cardListBeans == null){
                    return;
                }
                if(cardListBeans.size() > 0){
                    try{
                        if(cardListBeans.get(i).getLoss_time() == 0){
                            textView1.setClickable(true);
                        }else{
                            textView1.setClickable(false);
                        }
                    }catch (Exception e){

                    }
                }
                try{
                    balance_text.setText(cardListBeans.get(i).getBalance());
                }catch (Exception e){
                    e.printStackTrace();
                }
                judgeShow(i);
                System.out.println("--------------CloudCardMainActivity card tag:"+i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Example: with 3 cards and a saved index of 5, the index falls back to 0. judgeShow
        // checks for an empty list itself, so it is also safe to call when there are no cards.
        if(currentItem >= cardListBeans.size()){
            currentItem = 0;
        }
        if(currentItem >= 0){
            judgeShow(currentItem);

        }
        if(cardListBeans.size() > 0){
            try{
                // Restore the card the user was on before leaving or reloading, then reset
                // currentItem to 0. A stale index is then not reused on the next reload. If the
                // list shrank, an out-of-range saved index was already reset to 0 above.
                banner.setBannerCurrentItem(currentItem);

                balance_text.setText(cardListBeans.get(currentItem).getBalance());
                currentItem = 0;
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        // When the sgkgl_card extra is present, the page whose trimmed code matches is selected,
        // overriding the restored page. If no code matches, the restored page stays.
        String card_code = getIntent().getStringExtra("sgkgl_card");
        //宿管卡管理
        if(card_code != null){
            System.out.println("------------------------CloudCardMainActivity 宿管卡管理 card count:"+card_code);
            if(card_code.length() > 0 && cardListBeans.size() > 0){

                for (int i = 0;i<cardListBeans.size();i++){
                    String card2 = cardListBeans.get(i).getCard_code();
                    if(card_code.toString().trim().equals(card2.toString().trim())){
                        banner.setBannerCurrentItem(i);
                        break;
                    }
                }
            }
        }

    }

    /**
     * Gives an active card (loss_time 0) the blue30 background; resource 0 removes the background
     * for a lost card. Index errors are ignored.
     */
    private void loadText(int i) {
        if (cardListBeans.size() > 0){
            try {
                if(cardListBeans.get(i).getLoss_time() == 0){
                    textView1.setBackgroundResource(R.color.blue30);
                }else{
                    textView1.setBackgroundResource(0);
                }
            }catch (Exception e){

            }

        }
    }

    /**
     * With cards, shows the card widgets and then splits on the card's loss_time. An active card
     * (0) shows the recharge area and action list and hides reissue. A lost card hides both and
     * shows reissue. With no cards, shows the empty-state image and text and hides the card
     * widgets.
     */
    private void judgeShow(int i){
        if(cardListBeans.size() > 0){
            no_card_imageView.setVisibility(View.GONE);
            yunshuaka_recycleView.setVisibility(View.VISIBLE);
            recharge_layout.setVisibility(View.VISIBLE);
            card_main_info_text.setVisibility(View.GONE);
            addOthers_text.setVisibility(View.VISIBLE);
            card_type_text.setVisibility(View.VISIBLE);
            banner_card_name.setVisibility(View.VISIBLE);

            if(cardListBeans.get(i).getLoss_time() == 0){
                recharge_layout.setVisibility(View.VISIBLE);
                yunshuaka_recycleView.setVisibility(View.VISIBLE);
                buka_button.setVisibility(View.GONE);

            }else{
                recharge_layout.setVisibility(View.GONE);
                yunshuaka_recycleView.setVisibility(View.GONE);
                buka_button.setVisibility(View.VISIBLE);

            }

        }else{
            card_main_info_text.setVisibility(View.VISIBLE);
            addOthers_text.setVisibility(View.INVISIBLE);
            card_type_text.setVisibility(View.INVISIBLE);
            banner_card_name.setVisibility(View.INVISIBLE);
            no_card_imageView.setVisibility(View.VISIBLE);
            yunshuaka_recycleView.setVisibility(View.GONE);
            recharge_layout.setVisibility(View.GONE);

        }

    }

    @Override
    public void onItemClick(View v, int postion) {
        switch (postion) {
            case 0:
                Intent intent = new Intent(this, RechageHistoryActivity.class);
                if(cardListBeans != null){
                    intent.putExtra("cardCode",cardListBeans.get(banner.getBannerCurrentItem()).getCard_code());
                }

                currentItem = banner.getBannerCurrentItem();
                startActivity(intent);
                break;
            case 1:
                if(images.size() > 0){

                    dialog1.show();
                }else{
                    // With no cards, the loss dialog is not shown and the user is asked to bind a
                    // card first.
                    XToast.make("请先绑定卡片").show();
                }

                break;
            case 2:
                Intent intent1 = new Intent(this, UpDateActivity.class);
                intent1.putExtra("cardInfo",cardListBeans.get(banner.getBannerCurrentItem()));
                currentItem = banner.getBannerCurrentItem();
                startActivity(intent1);

                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void updateCardLoss(JzNetData cardLossBean) {
        // On status "1", keeps the visible page and reloads, so the card reappears with its gray
        // icon and reissue button. The server message is toasted in every non-null case.
        if(cardLossBean == null){
            return;
        }
        if (cardLossBean.getStatus().equals("1")) {
            currentItem = banner.getBannerCurrentItem();
            cloudCardListPresenter.requestCardList(UserSp.getInstance().getKEY_USER_ID(),getIntent().getStringExtra("card_code1"));
        }
        XToast.make(cardLossBean.getMsg()).show();
    }

    @Override
    public void updateUnbind(JzNetData jzNetData) {
        // currentItem is not saved here, so after the reload the banner lands on the index it
        // already holds, normally 0 after the last loadBannner1.
        if (jzNetData.getStatus().equals("1")) {
            XToast.make("解绑成功").show();
            cloudCardListPresenter.requestCardList(UserSp.getInstance().getKEY_USER_ID(),getIntent().getStringExtra("card_code1"));
        }
    }

    @Override
    public void updateAddOthers(JzNetData jzNetData) {
        if(jzNetData.getStatus().equals("1")){
            XToast.make("添加备注成功").show();
            // Saves the page before reloading so the card that got the note stays selected.
            currentItem = banner.getBannerCurrentItem();
           cloudCardListPresenter.requestCardList(UserSp.getInstance().getKEY_USER_ID(),getIntent().getStringExtra("card_code1"));
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Only ends the load-more animation; the card list has no further pages.
        smartRefreshLayout.finishLoadmore();

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Ends the refresh animation at once, then saves the page and reloads the list in the
        // background.
        smartRefreshLayout.finishRefresh();
        currentItem = banner.getBannerCurrentItem();
        cloudCardListPresenter.requestCardList(UserSp.getInstance().getKEY_USER_ID(),getIntent().getStringExtra("card_code1"));
    }

    @Override
    public void updateCardMainInfo(CloudCardBean dataBeans) {
        Log.d("卡片列表是",dataBeans.toString());
       // All three lists are cleared before refilling, so a response with no cards leaves the
       // screen in its empty state.
       images.clear();
        cardListBeans.clear();
        cardListBeansSign.clear();
        cardListBeansSign.addAll(dataBeans.getData());
        yun_refund_money = dataBeans.getYun_refund_money();
        // show the cards in reverse order of the server list
        if(cardListBeansSign.size() > 0){
            for (int i = cardListBeansSign.size() - 1; i >= 0; i--){
                cardListBeans.add(cardListBeansSign.get(i));
            }
        }

        try{
            // Adds one icon per card in the same order as cardListBeans; loadBannner1 relies on
            // this.
            for (int i = 0;i<cardListBeans.size();i++){
                if(cardListBeans.get(i).getLoss_time() == 0){
                    images.add(R.mipmap.icon_cloud_card);
                }else{
                    images.add(R.mipmap.icon_cloud_gs_gray);
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // The cardBackNo extra comes from the launching intent, which stays the same, so whenever
        // it is present and there are cards it replaces the saved page on every reload.
        int cardBackNo = getIntent().getIntExtra("cardBackNo",-1);
        if(cardBackNo >= 0 && cardListBeans.size() > 0){
            currentItem = cardBackNo;
        }

        // The banner is redrawn on every response, including an empty one, so judgeShow can switch
        // to the no-card layout.
        loadBannner1();
    }
}
