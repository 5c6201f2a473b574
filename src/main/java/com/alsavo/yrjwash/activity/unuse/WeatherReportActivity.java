/*
 * Shows a weather report for a city taken from the `city` extra, or from a location lookup when
 * that extra is empty. The recycler view uses a `VirtualLayoutManager` with a `DelegateAdapter`
 * that stacks a head adapter, a daily adapter and an index adapter. The daily and index adapters
 * hold this activity's own lists, so `updataWeatherResult` refills those lists in place and
 * notifies them, and the head adapter receives its data through `setData`. The background and the
 * status bar tint both choose night or day from the current hour through `isNight`.
 */
package com.alsavo.yrjwash.activity.unuse;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.othershe.nicedialog.XDialog;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.adapter.weatherReport.WeatherDailyAdapter;
import com.alsavo.yrjwash.adapter.weatherReport.WeatherHeadAdapter;
import com.alsavo.yrjwash.adapter.weatherReport.WeatherIndexAdapter;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.entity.bean.WeatherReport;
import com.alsavo.yrjwash.httpPresenter.WeatherReportPresenter;
import com.alsavo.yrjwash.httpPresenter.iview.WeatherReportIView;
import com.alsavo.yrjwash.model.sp.UserInfoSp;
import com.alsavo.yrjwash.util.BaiduLocationUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WeatherReportActivity extends BaseActivity implements WeatherReportIView, BaiduLocationUtil.BaiduLocationCallback, WeatherReportPresenter.WeatherReportDetailCallBack {
    @BindView(R.id.weatherReportLayout)
    ConstraintLayout weatherReportLayout;
    @BindView(R.id.weatherReportRecyclerView)
    RecyclerView weatherReportRecyclerView;

    /**
     * These three lists are kept as the same objects for the whole life of the activity. The daily
     * and index lists are handed to adapters in `create`, and the hourly list is handed to the
     * head adapter in `setData`, so they are only cleared and refilled, never reassigned.
     */
    List<WeatherReport.DataBean.ResultBean.HourlyBean> hourlyBeanList = new ArrayList<>();
    List<WeatherReport.DataBean.ResultBean.DailyBean> dailyBeanList = new ArrayList<>();
    List<WeatherReport.DataBean.ResultBean.IndexBean> indexBeanList = new ArrayList<>();

    private WeatherReportPresenter mWeatherReportPresenter;
    //根据城市名称获取天气
    private String mCity;
    private SystemBarTintManager tintManager;
    //适配器
    private List<DelegateAdapter.Adapter> mAdapters;
    private DelegateAdapter mDelegateAdapter;
    //天气头部适配器
    private WeatherHeadAdapter weatherHeadAdapter;
    private WeatherDailyAdapter weatherDailyAdapter;
    private WeatherIndexAdapter weatherIndexAdapter;

    @Override
    protected void prepare() {
        super.prepare();
        mCity = getIntent().getStringExtra("city");
    }
    @Override
    protected int setLayoutId() {
        return R.layout.activity_weather_report;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        mWeatherReportPresenter = new WeatherReportPresenter(this);
        // A null or empty city starts a location lookup, and its answer arrives in `city()`.
        // Otherwise the report is requested straight away.
        if (TextUtils.isEmpty(mCity)) {
            new BaiduLocationUtil().getCity(this, this);
        } else {
            mWeatherReportPresenter.fetch(mCity, this);
        }

        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this);
        weatherReportRecyclerView.setLayoutManager(virtualLayoutManager);
        mAdapters = new ArrayList<>();
        weatherHeadAdapter = new WeatherHeadAdapter();
        weatherDailyAdapter = new WeatherDailyAdapter(dailyBeanList);
        weatherIndexAdapter = new WeatherIndexAdapter(indexBeanList);

        // The order of adding sets the order on screen: head, then daily, then index.
        mAdapters.add(weatherHeadAdapter);
        mAdapters.add(weatherDailyAdapter);
        mAdapters.add(weatherIndexAdapter);
        mDelegateAdapter = new DelegateAdapter(virtualLayoutManager);
        mDelegateAdapter.setAdapters(mAdapters);
        weatherReportRecyclerView.setAdapter(mDelegateAdapter);
        // The same hour test also picks the status bar tint in `setTranslucentBack`, so the
        // background and the tint match.
        if (isNight()) {
            weatherReportLayout.setBackgroundResource(R.drawable.shape_bg_night);
        } else {
            weatherReportLayout.setBackgroundResource(R.drawable.shape_bg_day);
        }

        setTranslucentBack();
    }


    /**
     * The empty body keeps the base class's version from running here; this activity sets up its
     * status bar in `setTranslucentBack` instead.
     */
    @Override
    protected void usingImmersion() {

    }

    /*设置背景透明化*/
    private void setTranslucentBack() {
        // `FLAG_TRANSLUCENT_STATUS` exists only from KitKat (API 19) on, so older devices skip the
        // flag but still get the tint manager below.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Sets the same flag again, this time through the window's layout params.
            setTranslucentStatus(true);
        }
        // Tints the status bar and the navigation bar with one color, chosen by the hour.
        tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setNavigationBarTintEnabled(true);

        if (isNight()) {
            tintManager.setTintColor(Color.parseColor("#12213b"));
        } else {
            tintManager.setTintColor(Color.parseColor("#1E7AC8"));
        }
    }

    /**
     * `true` sets the translucent-status bit with OR, and `false` clears it with AND NOT. All
     * other window flags are left as they were.
     */
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    public void updataWeatherReport(String weathercn, String temp) {

    }

    @Override
    public void errorWeatherReport() {

    }

    /*更新天气详情*/
    @Override
    public void updataWeatherResult(WeatherReport.DataBean.ResultBean resultBean, List<WeatherReport.DataBean.ResultBean.HourlyBean> hourlyBeanList, List<WeatherReport.DataBean.ResultBean.DailyBean> dailyBeanList, List<WeatherReport.DataBean.ResultBean.IndexBean> indexBeanList) {
        // Clearing and refilling keeps the list objects the adapters already hold; assigning new
        // lists would leave the adapters showing stale data.
        this.hourlyBeanList.clear();
        this.dailyBeanList.clear();
        this.indexBeanList.clear();
        this.hourlyBeanList.addAll(hourlyBeanList);
        this.dailyBeanList.addAll(dailyBeanList);
        this.indexBeanList.addAll(indexBeanList);
        // The head adapter is created empty, so it gets the result and the hourly list here,
        // before all three adapters are notified.
        weatherHeadAdapter.setData(this, resultBean, this.hourlyBeanList);
        weatherHeadAdapter.notifyDataSetChanged();
        weatherDailyAdapter.notifyDataSetChanged();
        weatherIndexAdapter.notifyDataSetChanged();
    }

    /**
     * `HH` gives the hour `00` to `23` in the device's default time zone. Hours 0–5 and 18–23
     * count as night. For example, `"06"` becomes 6, which is day, and `"18"` becomes 18, which is
     * night.
     */
    public boolean isNight() {
        SimpleDateFormat sdf = new SimpleDateFormat("HH");
        String hour = sdf.format(new Date());
        int k = Integer.parseInt(hour);
        return ((k >= 0) && (k < 6)) || ((k >= 18) && (k < 24));
    }

    @Override
    public void city(String city, double lon, double lat) {
        // An empty location result falls back to the last saved city. A non-empty one is saved as
        // the latest city for next time.
        mCity = city;
        if (TextUtils.isEmpty(city)) {
            mCity = UserInfoSp.getInstance().getLATELY_CITY();
        } else {
            UserInfoSp.getInstance().setLATELY_CITY(mCity);
        }
        // If both the lookup and the saved city are empty, a dialog appears whose only button
        // closes the activity. Otherwise the report is requested.
        if (TextUtils.isEmpty(mCity)) {
            XDialog.newDialog().setTitle("获取位置信息失败")
                    .setBtn1("返回", new XDialog.OnButtonClick() {
                        @Override
                        public void buttonClick(View v) {
                            finish();
                        }
                    }).show1bNoMsg(getSupportFragmentManager());
        } else {
            mWeatherReportPresenter.fetch(mCity, this);
        }
    }
}
