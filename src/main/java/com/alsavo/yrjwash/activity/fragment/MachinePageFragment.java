/*
 * Drives a home screen that shows the user's bound washing machine, the weather, an advert
 * carousel and a four-cell grid of wash options, and routes a tap on an option through deposit,
 * free-user and monthly-card checks before starting the machine or opening payment. Index
 * presenter callbacks (refreshMachineState, refreshAdvert, refreshMerchantRecharge,
 * refreshDisInfo, refreshCashPledge, refreshIsFree) fill fields that
 * itemClickListenerFoMachineType reads later, so a tap only works fully after an index load has
 * arrived. The index request runs on resume, on pull-to-refresh and every 60 seconds through a
 * main-thread Handler that onPause cancels. A background thread advances the advert pager every
 * five seconds while the fragment is resumed, and posts each page change back to the main thread.
 * A location lookup in create feeds the weather presenter and falls back to the last stored city.
 */
package com.alsavo.yrjwash.activity.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.othershe.nicedialog.XDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.mainhome.NearByMachineActivity;
import com.alsavo.yrjwash.activity.mainhome.WashPayVerifyActivity;
import com.alsavo.yrjwash.activity.others.WebURLActivity;
import com.alsavo.yrjwash.activity.setting.TroubleSubmitActivity;
import com.alsavo.yrjwash.activity.unuse.PayForWashingActivity;
import com.alsavo.yrjwash.activity.unuse.WeatherReportActivity;
import com.alsavo.yrjwash.activity.wallet.CashStatusActivity;
import com.alsavo.yrjwash.activity.wallet.DiscountCardListActivity;
import com.alsavo.yrjwash.adapter.MachineAdvertViewPagerAdapter;
import com.alsavo.yrjwash.adapter.MachineTypeAdapter;
import com.alsavo.yrjwash.base.BaseFragment;
import com.alsavo.yrjwash.config.AppConfig;
import com.alsavo.yrjwash.entity.bean.IndexPage;
import com.alsavo.yrjwash.entity.localdata.MachineType;
import com.alsavo.yrjwash.httpPresenter.IndexPagePresenter;
import com.alsavo.yrjwash.httpPresenter.MachineDisMachineActPresenter;
import com.alsavo.yrjwash.httpPresenter.UnBindMachinePresenter;
import com.alsavo.yrjwash.httpPresenter.WeatherReportPresenter;
import com.alsavo.yrjwash.httpPresenter.iview.IndexPageView;
import com.alsavo.yrjwash.httpPresenter.iview.MachineDisMachineActIView;
import com.alsavo.yrjwash.httpPresenter.iview.WeatherReportIView;
import com.alsavo.yrjwash.model.sp.UserInfoSp;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.threeApi.zxing.activity.CaptureActivity;
import com.alsavo.yrjwash.util.BaiduLocationUtil;
import com.alsavo.yrjwash.view.ArcProgress;
import com.alsavo.yrjwash.view.waveview.WaveView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import xhh.mvp.view.toast.XToast;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

@Deprecated
public class MachinePageFragment extends BaseFragment implements IndexPageView, MachineTypeAdapter.OnItemClickListener, OnRefreshListener, WeatherReportIView, MachineDisMachineActIView {

    /**
     * Request code for the scan-to-report entry of the function dialog, which starts the capture
     * screen for a result.
     */
    public final int ZXING_REQUEST_CODE = 0;
    /**
     * View references used by create and the state renderers; they must be set before create runs,
     * because create calls methods on them directly.
     */
    WaveView waveView;
    TextView machineStateTv;
    ArcProgress arcProgress;
    TextView weatherTextView;
    ImageView weatherImageView;
    ViewPager machineAdvertViewPager;
    TextView searchMachineTextView;
    RecyclerView machineTypeRecyclerView;
    SmartRefreshLayout smartRefresh;
    TextView titleNameTv;
    TextView leftTv;
    TextView rightTv;

    private MachineTypeAdapter machineTypeAdapter;
    private IndexPagePresenter mIndexPagePresenter;
    /**
     * Stays -1 until the first bound machine state arrives. State 0 means idle and is the only
     * state in which a wash option can be started, 1 covers starting and running, and any other
     * value is shown as a fault.
     */
    private int mMachineState = -1;
    /**
     * Server description of the current state, shown as the error toast when an option is tapped
     * while the machine is not idle.
     */
    private String mDesc;
    /**
     * Four fixed entries built in prepare; refreshMerchantRecharge attaches a recharge bean to
     * each one by position.
     */
    private List<MachineType> machineTypes = new ArrayList<>();
    /**
     * This list instance is handed to the pager adapter, so refreshAdvert replaces its contents in
     * place instead of reassigning it; the carousel thread reads its size.
     */
    private List<IndexPage.DataBean.AdvertBean> advertBeen = new ArrayList<>();
    /**
     * Cached index data, filled by the refresh callbacks and read together in
     * itemClickListenerFoMachineType when an option is tapped.
     */
    private boolean mIsFree;
    private IndexPage.DataBean.DisInfoBean mDis_info;
    private IndexPage.DataBean.CashPledgeBean mCash_pledge;
    private List<IndexPage.DataBean.MerchantRechargeBean> mMerchantRechargeBeen;
    /**
     * Bound machine id. Null or "0" means no machine is bound, which blocks the tap flow;
     * otherwise it is sent with activation and payment.
     */
    private  String mGoods_id;
    private MachineDisMachineActPresenter mMachineDisMachineActPresenter;
    private WeatherReportPresenter mWeatherReportPresenter;
    private String mCity;
    private GridLayoutManager mGridLayoutManager;
    /**
     * Bound to the main looper, so both the periodic index poll and the page changes posted by the
     * carousel thread run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Requests the index and then schedules itself again 60000 ms later, so the poll keeps running
     * until onPause removes it.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mIndexPagePresenter.indexPage(UserSp.getInstance().getKEY_USER_ID());
            handler.postDelayed(runnable, 60 * 1000);
        }
    };

    @Override
    protected void prepare() {
        mIndexPagePresenter = new IndexPagePresenter(this);

        // One icon per grid cell; the loop below reads exactly four entries, so this array must
        // hold at least four.
        int[] res = {R.drawable.icon_machinetype1,
                R.drawable.icon_machinetype2,
                R.drawable.icon_machinetype3,
                R.drawable.icon_machinetype4};

        for (int i = 0; i < 4; i++) {
            MachineType machineType = new MachineType();
            machineType.setImgRes(res[i]);
            machineTypes.add(machineType);
        }
        mMachineDisMachineActPresenter = new MachineDisMachineActPresenter(this);
        mWeatherReportPresenter = new WeatherReportPresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_machine_page;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // Initial left-title text, replaced whenever updataSchool is called.
        leftTv.setText("示例公司");
        smartRefresh.setOnRefreshListener(this);

        machineTypeAdapter = new MachineTypeAdapter(machineTypes);
        machineTypeAdapter.setOnItemClickListener(this);
        machineTypeRecyclerView.setAdapter(machineTypeAdapter);
        // Four columns match the four machine types, so the whole grid fits on one row.
        mGridLayoutManager = new GridLayoutManager(getContext(), 4);
        machineTypeRecyclerView.setLayoutManager(mGridLayoutManager);

        machineAdvertViewPagerAdapter = new MachineAdvertViewPagerAdapter(advertBeen, getActivity());
        machineAdvertViewPager.setAdapter(machineAdvertViewPagerAdapter);
        // Keeps mAdvertViewPagerIndex in step with user swipes, so auto-advance continues from the
        // page the user chose. While a drag is in progress the changing flag is true, and the
        // carousel thread skips advancing.
        machineAdvertViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mAdvertViewPagerIndex = position;
                mAdvertViewPagerIschanging = false;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        mAdvertViewPagerIschanging = true;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        mAdvertViewPagerIschanging = false;
                        break;
                }
            }
        });

        // An empty located city falls back to the stored recent city; a non-empty one is saved as
        // the new recent city. Weather is fetched only when either route yields a city, and mCity
        // is also used later by onRefresh and the weather page.
        new BaiduLocationUtil().getCity(new BaiduLocationUtil.BaiduLocationCallback() {
            @Override
            public void city(String city, double lon, double lat) {
                mCity = city;
                if (TextUtils.isEmpty(mCity)) {
                    mCity = UserInfoSp.getInstance().getLATELY_CITY();
                    Log.e("MachinePageFragment", "city: 定位失败");
                } else {
                    UserInfoSp.getInstance().setLATELY_CITY(mCity);
                }
                if (TextUtils.isEmpty(mCity)) {
                    Log.e("MachinePageFragment", "city: 用户没有近期的所在城市信息");
                } else {
                    mWeatherReportPresenter.fetch(mCity);
                }
            }
        }, getContext());
        // The static flag is cleared before showing the guide, so the guide appears only once each
        // time the flag is set.
        if (AppConfig.isGuideTheMask) {
            AppConfig.isGuideTheMask = false;
            startGuideTheMask();
        }
    }

    /**
     * Shows the guide overlay with no background dim; a tap anywhere on its root view dismisses
     * it.
     */
    public void startGuideTheMask() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_guide_the_mask)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0)
                .show(getChildFragmentManager());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the 60-second poll while the fragment is not visible. The carousel thread needs no
        // removal, because its loop ends once isResumed turns false.
        handler.removeCallbacks(runnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The delayed post restarts the poll chain, and the direct request below loads data at
        // once instead of waiting 60 seconds.
        handler.postDelayed(runnable, 60 * 1000);
        showLoading();
        mIndexPagePresenter.indexPage(UserSp.getInstance().getKEY_USER_ID());
        // Restarts the carousel thread if an earlier one exited when the fragment paused.
        starAdvertThread();
    }

    @Override
    public void refreshIsFree(boolean isFree) {
        mIsFree = isFree;
    }

    @Override
    public void updataWeatherReport(String weathercn, String temp) {
        weatherTextView.setText(temp);
        Glide.with(this).load(weathercn).into(weatherImageView);
    }

    @Override
    public void errorWeatherReport() {

    }


    /**
     * Pairs beans with grid cells by index. With 3 beans and 4 cells, cell 3 gets null and tapping
     * it shows the "no data, refresh" toast; beans beyond the fourth are ignored.
     */
    @Override
    public void refreshMerchantRecharge(List<IndexPage.DataBean.MerchantRechargeBean> merchantRechargeBeen) {
        mMerchantRechargeBeen = merchantRechargeBeen;
        for (int i = 0; i < machineTypes.size(); i++) {
            machineTypes.get(i).setMerchantRechargeBean(i < merchantRechargeBeen.size() ? merchantRechargeBeen.get(i) : null);
        }
        //刷新数据
        machineTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshDisInfo(IndexPage.DataBean.DisInfoBean dis_info) {
        mDis_info = dis_info;
    }

    @Override
    public void refreshCashPledge(IndexPage.DataBean.CashPledgeBean cash_pledge) {
        mCash_pledge = cash_pledge;
    }

    /**
     * Set by starAdvertThread and cleared by the carousel thread when its loop ends, so a later
     * resume or advert refresh can start a new thread.
     */
    private boolean mAdvertViewPagerThreadIsStart = false;
    private int mAdvertViewPagerIndex = 0;//viewpager position
    private MachineAdvertViewPagerAdapter machineAdvertViewPagerAdapter;
    private boolean mAdvertViewPagerIschanging = false;

    /*
     * 开启viewpager轮播子线程，保证只开启一次
     * */
    public synchronized void starAdvertThread() {
        if (!mAdvertViewPagerThreadIsStart) {
            mAdvertViewPagerThreadIsStart = true;
            new Thread(run).start();
        }
    }

    /**
     * Waits 5 s, then every 5 s advances the index modulo the advert count and posts
     * setCurrentItem to the main thread. It skips a step when there are no adverts or a drag is
     * under way, and it exits once the fragment is no longer resumed.
     */
    Runnable run = new Runnable() {
        @Override
        public void run() {
            try {
                Thread.sleep(5 * 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            while (isResumed()&&mAdvertViewPagerThreadIsStart) {
                int advertSize = advertBeen.size();
                if (advertSize > 0 && !mAdvertViewPagerIschanging) {
                    // Pre-increment, then wrap. With 3 adverts and index 2, the increment gives 3
                    // and 3 % 3 gives 0, so the pager returns to the first page.
                    mAdvertViewPagerIndex = ++mAdvertViewPagerIndex % advertSize;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            machineAdvertViewPager.setCurrentItem(mAdvertViewPagerIndex);
                        }
                    });
                }
                try {
                    Thread.sleep(5 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Allows starAdvertThread or refreshAdvert to start a fresh thread next time.
            mAdvertViewPagerThreadIsStart = false;
        }
    };

    @Override
    public void refreshAdvert(List<IndexPage.DataBean.AdvertBean> advertBeen) {
        // Copies into the existing list so the adapter, which holds this same instance, sees the
        // new adverts.
        this.advertBeen.clear();
        this.advertBeen.addAll(advertBeen);
        machineAdvertViewPagerAdapter.notifyDataSetChanged();
        // Starts the carousel if it is not running, for example when adverts arrive after the
        // previous thread has exited.
        if (!mAdvertViewPagerThreadIsStart) {
            starAdvertThread();
        }
    }

    @Override
    public void endEvent(Object flag) {
        super.endEvent(flag);
        // Only the index presenter's end event stops the pull-to-refresh spinner; other
        // presenters' events get only the base handling.
        if (flag == mIndexPagePresenter) {
            smartRefresh.finishRefresh();
        }
    }

    @Override
    public void updataSchool(String s) {
        leftTv.setText(s);
    }

    @Override
    public void refreshMachineState(IndexPage.DataBean.MachineStateBean machineStateBean) {
        // An unbound machine shows the bind prompt and returns before mMachineState and mDesc are
        // updated, so they keep their previous values.
        mGoods_id = machineStateBean.getGoods_id();
        if (mGoods_id == null || "0".equals(mGoods_id)) {
            //未绑定
            nobingForMachine();
            return;
        }
        mMachineState = machineStateBean.getState();
        mDesc = machineStateBean.getDesc();
        // State 0 shows idle. State 1 with num "1" shows starting, and with num "2" shows running
        // with the times. Any other num in state 1 leaves the display as it was, and every other
        // state shows the fault view.
        switch (mMachineState) {
            case 0:
                awaitForMachine(machineStateBean.getDesc(), machineStateBean.getGoods_name());
                return;
            case 1:
                String num = machineStateBean.getNum();
                switch (num) {
                    case "1":
                        startingForMacgine(machineStateBean.getGoods_name());
                        return;
                    case "2":
                        String maxT = machineStateBean.getMaxT();
                        String nowT = machineStateBean.getNowT();
                        // Both times are read as "HH:mm" and converted to total minutes. For
                        // example "01:45" gives 105. A parse failure
                        // leaves the display unchanged.
                        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                        SimpleDateFormat format_mm = new SimpleDateFormat("mm");
                        SimpleDateFormat format_hh = new SimpleDateFormat("HH");
                        try {
                            Date maxDate = format.parse(maxT);
                            Date nowDate = format.parse(nowT);
                            // The parsed Dates are formatted back into separate minute and hour
                            // strings with the same default time zone, so the digits come back as
                            // written.
                            String maxMin = format_mm.format(maxDate);
                            String nowMin = format_mm.format(nowDate);
                            int maxInt = Integer.valueOf(format_hh.format(maxDate)) * 60 + Integer.valueOf(maxMin);
                            int nowInt = Integer.valueOf(format_hh.format(nowDate)) * 60 + Integer.valueOf(nowMin);
                            runningForMachine(maxInt, nowInt, machineStateBean.getGoods_name());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        return;
                }
                return;
            default: //fault
                faultForMachine(machineStateBean.getDesc(),machineStateBean.getGoods_name());
                return;
        }
    }

    /**
     * Builds "剩余\n<minutes>Min\n\n<name>" with one style on the number and another on "Min". It
     * shows nowTime as the minute count and uses nowTime relative to maxTime as arc progress; the
     * wave is shown at a fixed level of 40.
     */
    private void runningForMachine(int maxTime, int nowTime,String goods_name) {
        waveView.setVisibility(View.VISIBLE);
        waveView.setProgress(40);
        String shengyu = "剩余\n";
        String num = nowTime + "";
        String min = "Min\n\n";
        SpannableStringBuilder style = new SpannableStringBuilder(shengyu + num + min +goods_name);
        // The number span starts at the length of "剩余\n", 3, and ends after the digits; for
        // nowTime 45 that is characters 3 to 5.
        style.setSpan(new TextAppearanceSpan(getContext(), R.style.machine_display_running_num), shengyu.length(), (shengyu + num).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(new TextAppearanceSpan(getContext(), R.style.machine_display_running_min), (shengyu + num).length() , (shengyu + num + min).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        machineStateTv.setText(style);
        int progress = 0;
        // The guard skips division when maxTime is 0, leaving progress 0. Otherwise integer
        // division applies: 45 of 90 gives 50, and 1 of 3 gives 33.
        if (maxTime > 0) {
            progress = nowTime * 100 / maxTime;
        }
        arcProgress.setProgress(progress);
        arcProgress.setFinishedStrokeColor(ContextCompat.getColor(getActivity(), R.color.blue));
    }

    /**
     * Fault view: only the description line is styled, and the arc is drawn full in red with the
     * wave hidden.
     */
    private void faultForMachine(String desc,String goods_name) {
        waveView.setVisibility(View.GONE);
        String s = desc + "\n";
        SpannableStringBuilder style = new SpannableStringBuilder(s+goods_name);
        style.setSpan(new TextAppearanceSpan(getContext(), R.style.machine_display_fault), 0, s.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        machineStateTv.setText(style);
        arcProgress.setProgress(100);
        arcProgress.setFinishedStrokeColor(ContextCompat.getColor(getActivity(), R.color.red));
    }

    /**
     * Unbound view: the whole prompt is styled and the arc reset to 0. The arc colour is not set
     * here, so it keeps whatever the previous state left.
     */
    private void nobingForMachine() {
        waveView.setVisibility(View.GONE);
        SpannableStringBuilder style = new SpannableStringBuilder("点击绑定洗衣机");
        style.setSpan(new TextAppearanceSpan(getContext(), R.style.machine_display_nobind), 0, style.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        machineStateTv.setText(style);
        arcProgress.setProgress(0);
    }

    /**
     * Starting view: only the first line is styled. The arc progress is left unchanged and only
     * its colour is set.
     */
    private void startingForMacgine(String goods_name) {
        waveView.setVisibility(View.VISIBLE);
        SpannableStringBuilder style = new SpannableStringBuilder("设备启动中\n请稍等...\n"+goods_name);
        style.setSpan(new TextAppearanceSpan(getContext(), R.style.machine_display_starting), 0, "设备启动中\n".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        machineStateTv.setText(style);
        arcProgress.setFinishedStrokeColor(ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark));
    }

    private void awaitForMachine(String string,String goods_name) {
        waveView.setVisibility(View.GONE);
        // An empty description is replaced by the idle word, so the styled range below is never
        // zero-length.
        if (TextUtils.isEmpty(string)) {
            string = "空闲";
        }
        SpannableStringBuilder style = new SpannableStringBuilder(string+"\n"+goods_name);
        // EXCLUSIVE_EXCLUSIVE keeps the idle style from spreading onto text inserted right after
        // the description.
        style.setSpan(new TextAppearanceSpan(getContext(), R.style.machine_display_await), 0, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        machineStateTv.setText(style);
        arcProgress.setProgress(0);
        arcProgress.setFinishedStrokeColor(ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark));
    }

    /**
     * Dispatches taps by view id; ids not listed here are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.weatherLinearLayout:
                //天气页面
                Intent intentWeatherReport = new Intent(getActivity(), WeatherReportActivity.class);
                intentWeatherReport.putExtra("city", mCity);
                startActivity(intentWeatherReport);
                break;
            case R.id.searchMachineTextView:
                //搜索页面
                startActivity(new Intent(getActivity(), NearByMachineActivity.class));
                break;
            case R.id.machineStateTv:
                //扫描页面
                startActivity(new Intent(getActivity(), CaptureActivity.class));
                break;
            case R.id.right_tv:
                //投诉报修
                NiceDialog.init()
                        .setLayoutId(R.layout.dialog_machine_page_fun)
                        .setConvertListener(new FunViewConvertListener())
                        .setGravity(Gravity.TOP)
                        .setHeight(MATCH_PARENT).show(getChildFragmentManager());
                break;
            case R.id.left_tv:
                //解绑
                new UnBindMachinePresenter(this).unBindMachine(UserSp.getInstance().getKEY_USER_ID());
                break;
        }
    }

    /**
     * Opens the repair-progress URL in the web page; it is reached after the function dialog's
     * getRepairUrl request.
     */
    @Override
    public void toWeb(String url) {
        Intent intentWebURL = new Intent(getActivity(), WebURLActivity.class);
        intentWebURL.putExtra("title", "维修进度");
        intentWebURL.putExtra("url", url);
        startActivity(intentWebURL);
    }

    /**
     * Keeps the dialog passed to convertView so that onClick can close it before navigating.
     */
    class FunViewConvertListener extends ViewConvertListener implements View.OnClickListener {
        private BaseNiceDialog dialog;

        @Override
        protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
            this.dialog = dialog;
            holder.getView(R.id.faultTextView).setOnClickListener(this);
            holder.getView(R.id.repairScheduleTextView).setOnClickListener(this);
            holder.getView(R.id.scanTextView).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Dismissed first, so the menu closes whichever entry is tapped.
            dialog.dismiss();
            switch (v.getId()) {
                case R.id.faultTextView:
                    //故障反馈
                    startActivity(new Intent(getActivity(), TroubleSubmitActivity.class));
                    break;
                case R.id.repairScheduleTextView:
                    //维修进度
                    showLoading();
                    mIndexPagePresenter.getRepairUrl(UserSp.getInstance().getKEY_USER_ID());
                    break;
                case R.id.scanTextView:
                    //扫码报修
                    startActivityForResult(new Intent(getActivity(), CaptureActivity.class), ZXING_REQUEST_CODE);
                    break;
            }
        }
    }

    @Override
    public void itemClickListenerFoMachineType(View v, int position) {
        // Checks run in a fixed order, and each failing one shows its prompt and returns: bound
        // machine, recharge data, idle state, deposit, free user, card purchase required, monthly
        // card status; when no card applies, the payment page opens.
        IndexPage.DataBean.MerchantRechargeBean merchantRechargeBean = machineTypes.get(position).getMerchantRechargeBean();
        if (null == mGoods_id || mGoods_id.equals("0")) {
            XToast.makeImg("请绑定洗衣机").show();
            return;
        }
        if (merchantRechargeBean == null) {
            XToast.makeImg("没有数据，刷新试试看").errorImg().show();
            return;
        }
        if (mMachineState != 0) {
            XToast.makeImg(mDesc).errorImg().show();
            return;
        }
        int need_user = mCash_pledge.getNeed_user();
        String need_status = mCash_pledge.getNeed_status();
        // The deposit blocks use when the user must pay one (need_user 1) and need_status is
        // anything other than "2", including null.
        if (need_user == 1 && (!"2".equals(need_status))) {
            XDialog.newDialog().setTitle("您还未缴纳押金\n无法使用洗衣机哦")
                    .setBtn1("去缴纳", new XDialog.OnButtonClick() {
                        @Override
                        public void buttonClick(View v) {
                            startActivity(new Intent(getActivity(), CashStatusActivity.class));
                        }
                    }).setBtn2("取消").show2bNoMsg(getChildFragmentManager());
            return;
        }
        // Free users skip every card check and start directly after confirming.
        if (mIsFree) {
            XDialog.newDialog().setTitle("您是免费用户，确认启动洗衣机？")
                    .setBtn1("启动", new XDialog.OnButtonClick() {
                        @Override
                        public void buttonClick(View v) {
                            monthCardStart(merchantRechargeBean);
                        }
                    }).setBtn2("取消").show2bNoMsg(getChildFragmentManager());
            return;
        }

        // buy_card 1 means a card is required and none is usable, so the user is sent to the card
        // list instead.
        if (mDis_info.getBuy_card() == 1) {
            XDialog.newDialog().setTitle("您还没有可用月卡\n无法启动洗衣机")
                    .setBtn1("去购买", new XDialog.OnButtonClick() {
                        @Override
                        public void buttonClick(View v) {
                            startActivity(new Intent(getActivity(), DiscountCardListActivity.class));
                        }
                    }).setBtn2("朕知道了").show2bNoMsg(getChildFragmentManager());
            return;
        }

        //dis_user  1月卡有效
        int dis_user = mDis_info.getDis_user();
        if (dis_user == 1) {
            //is_need_pay 0可用 1免费已用完
            int is_need_pay = mDis_info.getIs_need_pay();
            // Value 1 offers payment, and 0 shows the remaining free days and today's use count
            // before starting. After the dialog for 0 is shown, control runs on into the cases for
            // 2 and 3, which return without further action.
            switch (is_need_pay) {
                case 1://免费次数已用完
                    XDialog.newDialog().setTitle("当日免费次数已用完")
                            .setBtn1("去支付", new XDialog.OnButtonClick() {
                                @Override
                                public void buttonClick(View v) {
                                    gotToPay(merchantRechargeBean);
                                }
                            }).setBtn2("朕知道了").show2bNoMsg(getChildFragmentManager());
                    return;
                case 0://可用
                    int use_count = mDis_info.getUse_count();
                    int total_left_days = mDis_info.getTotal_left_days();
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("您的月卡免费天数还剩：")
                            .append(total_left_days)
                            .append("天\n").append("本次消费为今日第")
                            .append(use_count).append("次\n").append("免费哦！");
                    String messege = stringBuilder.toString();
                    XDialog.newDialog().setMsg(messege)
                            .setTitle(mMerchantRechargeBeen.get(position).getRecharge_title())
                            .setBtn1("启动", new XDialog.OnButtonClick() {
                                @Override
                                public void buttonClick(View v) {
                                    monthCardStart(merchantRechargeBean);
                                }
                            }).setBtn2("取消").show2b(getChildFragmentManager());
                case 2:
                case 3:
                    return;
            }
            return;
        }
        //未享受优惠
        gotToPay(merchantRechargeBean);
    }

    private void monthCardStart(IndexPage.DataBean.MerchantRechargeBean merchantRechargeBean) {
        // Activates with the bound machine id and an empty third argument; the result arrives in
        // machineDisMachineActSuccess.
        mMachineDisMachineActPresenter.activateTheWashingMachine(UserSp.getInstance().getKEY_USER_ID(), mGoods_id, "");
        // The notice about network delay shows only on the first monthly-card start in the
        // process.
        if (tipUserFoWait) {
            XDialog.newDialog().setTitle("已为您启动洗衣机，由于网络延迟，APP无法及时更新数据，请您稍等片刻")
                    .setBtn1("我知道了").show1bNoMsg(getChildFragmentManager());
            tipUserFoWait = false;
        }
    }

    /**
     * Static, so the flag is shared by every instance and resets only when the process restarts.
     */
    private static boolean tipUserFoWait = true;//告诉用户稍后的标志

    @Override
    public void machineDisMachineActSuccess(String order_sn, String stats, String c) {
        // A successful activation opens the verification page for the returned order number.
        WashPayVerifyActivity.startWashPayVerifyActivity(getContext(), order_sn);
    }

    /**
     * 前往洗衣机支付页面
     */
    private void gotToPay(IndexPage.DataBean.MerchantRechargeBean merchantRechargeBean) {
        //去支付
        Intent intent = new Intent(getActivity(), PayForWashingActivity.class);
        // The payment page receives the chosen option's bean and the bound machine id as extras.
        intent.putExtra("merchantRechargeBean", merchantRechargeBean);
        intent.putExtra("goods_id", mGoods_id);
        startActivity(intent);
    }

    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh reloads the index, and endEvent stops the spinner. Weather is refetched
        // only if a city is already known.
        mIndexPagePresenter.indexPage(UserSp.getInstance().getKEY_USER_ID());
        if (!TextUtils.isEmpty(mCity)) {
            mWeatherReportPresenter.fetch(mCity);
        }
    }
}
