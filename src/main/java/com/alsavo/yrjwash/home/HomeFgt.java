/*
 * Shows the home screen for the user's bound washing machine: an advert banner, a grid of up to
 * four wash options, and an arc gauge with the machine state and minutes left. A page fetch goes
 * through index.indexPage. Its reply reaches onComplete and then indexResponse, which redraws the
 * views from the JSON and stores the bind flag in shared preferences. Fetches run on resume, on
 * pull-to-refresh, after a 30-second countdown while the machine works, from an optional
 * background loop, and when a bind or payment screen returns. Tapping a wash option creates an
 * order through order.readAddOrder, and that reply opens the payment screen.
 */
package com.alsavo.yrjwash.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.zero.android.common.util.JSONUtils;
import cn.zero.android.common.util.ListUtils;
import cn.zero.android.common.view.banner.BannerAdapter;
import cn.zero.android.common.view.banner.DotView;
import cn.zero.android.common.view.banner.SliderBanner;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.tianxund.widget.MyGridView;
import com.milatec.frame.config.Settings;
import com.milatec.frame.tool.Toolkit;
import com.alsavo.yrjwash.BaseFgt;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.UserSttings;
import com.alsavo.yrjwash.config.Config;
import com.alsavo.yrjwash.http.Index;
import com.alsavo.yrjwash.http.Order;
import com.alsavo.yrjwash.mine.ChongzhiAty;
import com.alsavo.yrjwash.tools.GetPhoneInfo;
import com.alsavo.yrjwash.tools.GlideImgManager;
import com.alsavo.yrjwash.util.ClickUtil;
import com.alsavo.yrjwash.view.ArcProgress;
import com.alsavo.yrjwash.threeApi.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeFgt extends BaseFgt {

    @ViewInject(R.id.banner)
    public SliderBanner banner;

    @ViewInject(R.id.centent_title_tv)
    private TextView centent_title_tv;

    @ViewInject(R.id.right_title_tv)
    private TextView right_title_tv;

    @ViewInject(R.id.content_iv)
    private ImageView content_iv;

    @ViewInject(R.id.text_view)
    private ImageView text_view;

    @ViewInject(R.id.text_view_scan)
    private ImageView text_view_scan;

    @ViewInject(R.id.machine_num)
    private TextView machine_num;

    @ViewInject(R.id.bottom_lin_layout)
    private LinearLayout bottom_lin_layout;

    @ViewInject(R.id.water_home)
    private ImageView water_home;

    @ViewInject(R.id.back_iv)
    private ImageView back_iv;

    @ViewInject(R.id.dotview)
    private DotView dotview;

    @ViewInject(R.id.viewpager)
    private ViewPager viewpager;

    @ViewInject(R.id.new_data_for_this_pager) // 下拉刷新
    private SwipeRefreshLayout new_data_for_this_pager;

    @ViewInject(R.id.merchant_recharge_gv)
    private MyGridView merchant_recharge_gv;

    /**
     * Gauge whose progress runs from 0 to 100 and shows the share of wash time still remaining.
     */
    @ViewInject(R.id.my_arc_progress)
    private ArcProgress ArcProgress3;

    @ViewInject(R.id.work_state_tv)
    private TextView work_state_tv;

    @ViewInject(R.id.status_tv)
    private TextView status_tv;

    @ViewInject(R.id.home_sv)
    private ScrollView home_sv;

    @ViewInject(R.id.title_tv)
    private TextView title_tv;

    @ViewInject(R.id.time_tv)
    private TextView time_tv;

    /**
     * Advert entries from the last page reply; each holds ad_pic and ad_url for MyViewAdapter.
     */
    private List<Map<String, String>> image;
    /**
     * Wash options from the last page reply; grid position equals list index, so a tap reads
     * money_id from the same entry the tile shows.
     */
    private List<Map<String, String>> merchant_recharge;
    /**
     * One ImageView per advert, rebuilt on each page reply so the banner count always matches
     * image.
     */
    private List<ImageView> albums;// 图片装载
    private MyViewAdapter adapter;
    private BottomAdapter bottomAdapter;

    /**
     * Title padding in pixels; it stays 0 until initialized converts 8dp.
     */
    private int padding = 0;
    /**
     * Total and remaining minutes of the running wash, filled by getAllTimeAndNowTime only when
     * State is 1.
     */
    private int all_min;
    private int now_min;

    /**
     * Created once and reused, so restarting it on each working reply keeps a single pending
     * 30-second refresh.
     */
    private TimeCount timeCount;
    private boolean bind_machine = false;// 是否绑定洗衣机了

    /**
     * State code from the last page: 0 idle, 1 working, 2 fault. It starts empty, so before any
     * reply a grid tap falls through to the bind check.
     */
    private String state = ""; // 洗衣机状态
    /**
     * Server fault text, shown by the grid tap tip and by stop when State is 2.
     */
    private String Desc;
    private String goods_name; // 型号
    private String goods_id;
    private String is_free;
    private String service_line;
    private String m_id;
    private boolean inWork = false;
    private Index index;
    private Order order;
    /**
     * Preferences file named duke; indexResponse writes the current bind flag under the key noBind
     * after each page reply.
     */
    private SharedPreferences sp;
    private SharedPreferences.Editor edit;

    /**
     * The first flag keeps the background loop alive; thread_is_start marks a loop as running, so
     * onResume does not start a second one.
     */
    private boolean is_execute_heart_request = false;
    private boolean thread_is_start = false;

    /**
     * Background refresh loop: it sleeps for the configured interval and then fetches the page,
     * until onPause clears the flag. A stop takes effect only after the current sleep ends. If
     * onResume sets the flag again before that, the same thread carries on, because
     * thread_is_start is still true.
     */
    private Runnable run = new Runnable() {

        @Override
        public void run() {
            if (!thread_is_start) { // 当线程未启动时
                thread_is_start = true;
                while (is_execute_heart_request) {
                    try {
                        Thread.sleep(UserSttings.getTimeRenovateTime());
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    System.out.println("定时刷新数据首页数据");
                    index.indexPage(m_id, HomeFgt.this);
                }
                // Cleared on exit so a later onResume can start a new loop.
                thread_is_start = false;// 当线程结束时
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the loop and the countdown while the screen is hidden; onResume brings back the
        // loop, and the countdown returns only when its page reply says the machine is working.
        is_execute_heart_request = false;
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    /**
     * Reloaded on every page reply, so the water animation replays with each refresh.
     */
    private void initAnimation() {
        Animation t = AnimationUtils.loadAnimation(getActivity(), R.anim.water_tween_set);
        water_home.setAnimation(t);
        t.start();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Title bar set-up: back button and centre title hidden, menu image and fault link shown.
        back_iv.setVisibility(View.GONE);
        title_tv.setPadding(padding, padding, padding, padding);
        title_tv.setTextSize(13);
        centent_title_tv.setVisibility(View.GONE);
        content_iv.setVisibility(View.VISIBLE); // 菜单图片显示
        right_title_tv.setVisibility(View.VISIBLE); // 故障说明
        // A grid tap is ignored during fast repeat clicks, shows a tip while the machine works or
        // is faulty, is refused without a bound machine, and otherwise creates an order whose
        // reply continues in onComplete.
        merchant_recharge_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (ClickUtil.ClickIntercept()) { // 防止快速点击
                    return;
                }
                // Example: with state 1 the tap only shows the working tip; with state 0, or an
                // unmatched value such as the initial empty string, it goes on to the bind check.
                switch (state) {
                    case "0": // 0是空闲，1是工作，2是故障
                        break;
                    case "1":
                        showTips(R.drawable.icon_right_tip, "洗衣机工作中");
                        return;
                    case "2":
                        showTips(R.drawable.icon_right_tip, Desc);
                        return;
                }
                if (!bind_machine) {
                    showTips(R.drawable.error, "请先绑定洗衣机");
                } else {
                    showProgressDialog();
                    System.out.println("跳转支付前的准备“未跳转”");
                    // The tapped option's money_id is sent with m_id; the index is valid because
                    // BottomAdapter shows entries of this same list.
                    Map<String, String> map = merchant_recharge.get(position);
                    order.readAddOrder(m_id, map.get("money_id"), HomeFgt.this);
                }
            }
        });
        newData();
        managingConflict();
    }

    // 处理无刷新与当前页面滑动冲突 解决问题
    private void managingConflict() {
        // Turns pull-to-refresh off while a finger moves on the pager and back on when it lifts or
        // is cancelled; ACTION_UP has no break, so it runs the ACTION_CANCEL branch.
        viewpager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        // 当手指离开屏幕时,重新可用
                    case MotionEvent.ACTION_CANCEL:
                        new_data_for_this_pager.setEnabled(true);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // 当手指滑动时, 不可以
                        new_data_for_this_pager.setEnabled(false);
                        break;
                }
                // Returning false leaves the event to the pager, so swiping still works.
                return false;
            }
        });
    }

    /**
     * Pull-to-refresh only refetches the page; indexResponse stops the spinner when the reply
     * arrives.
     */
    private void newData() {
        new_data_for_this_pager.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        new_data_for_this_pager.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // 进行刷新
            @Override
            public void onRefresh() {
                index.indexPage(m_id, HomeFgt.this);
            }
        });
    }

    /**
     * Request code 100 for binding makes onActivityResult refetch the page on success; code 2 for
     * the scanner sends the QR text to scanBindMachine.
     */
    @Override
    @OnClick({R.id.right_title_tv, R.id.text_view, R.id.text_view_scan, R.id.tv_czzx})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.right_title_tv: // 故障分析
                startActivity(MalfunctionAnalysisAty.class, null);
                break;
            case R.id.text_view: // 绑定洗衣机
                Intent intent = new Intent(getActivity(), BindWashingMachineAty.class);
                intent.putExtra("from", "绑定洗衣机");
                intent.putExtra("type", 0);
                startActivityForResult(intent, 100);
                break;
            case R.id.text_view_scan:
                Intent intent2 = new Intent(getActivity(), CaptureActivity.class);
                startActivityForResult(intent2, 2);
                break;
            case R.id.tv_czzx: // 充值中心
                startActivity(ChongzhiAty.class, null);
                break;
        }
    }

    // 获取数据来支付
    private void pay_for_washing(String data) {
        if (!bind_machine) {
            showTips(R.drawable.error, "请先绑定洗衣机");
        } else {
            Intent intent = new Intent(getActivity(), PayForWashingAty.class);
            intent.putExtra("data", data);
            intent.putExtra("goods_name", goods_name);
            intent.putExtra("goods_id", goods_id);
            intent.putExtra("is_free", is_free);
            System.out.println("跳转选择支付页");
            startActivityForResult(intent, 100);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fgt_home;
    }

    @Override
    protected void initialized() {
        padding = Toolkit.dip2px(getActivity(), 8);
        index = new Index();
        order = new Order();
        image = new ArrayList<Map<String, String>>();
        merchant_recharge = new ArrayList<Map<String, String>>();
        adapter = new MyViewAdapter();
        m_id = application.getUserInfo().get("m_id");
        bottomAdapter = new BottomAdapter();
        sp = getActivity().getSharedPreferences("duke", Context.MODE_APPEND);
        edit = sp.edit();
    }

    @Override
    protected void requestData() {
        showProgressDialog();
        index.indexPage(m_id, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches on every resume, then starts the loop only when the setting is on and no earlier
        // loop is still running.
        index.indexPage(m_id, this);
        is_execute_heart_request = UserSttings.isTimeRenovate();
        if (is_execute_heart_request) {
            if (!thread_is_start) { // 当线程未启动时启动开启线程
                new Thread(run).start();
            }
        }
    }

    @Override
    public void onComplete(String requestUrl, String jsonStr) {
        System.out.println("requestUrl" + requestUrl);
        System.out.println("jsonStr" + jsonStr);
        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(jsonStr);
        if (requestUrl.endsWith("indexPage")) {
            initAnimation();
            indexResponse(map);
        }
        if (requestUrl.endsWith("readAddOrder")) {
            pay_for_washing(map.get("data"));
        }
        if (requestUrl.endsWith("scanMachine")) { // 扫一扫机器▲绑定机器
            System.out.println("endsWith:requestUrl" + requestUrl);
            scanMachineResponse(map);
        }
        super.onComplete(requestUrl, jsonStr);
    }

    /**
     * 首页数据处理
     * 
     * @param map
     */
    private void indexResponse(Map<String, String> map) {
        // Stops the spinner on every page reply, whatever started the fetch.
        new_data_for_this_pager.setRefreshing(false);
        Map<String, String> data = JSONUtils.parseKeyAndValueToMap(map.get("data"));

        service_line = data.get("service_line"); // 客服热线

        // Banner and grid are rebuilt for bound and unbound users alike.
        getBannerAndWashTypeData(data); // 获取轮播图和洗衣类型

        // An unbound user gets a fixed text in school; otherwise school holds a nested JSON object
        // that schoolInfo reads.
        if ("未绑定洗衣机".equals(data.get("school"))) {
            noBind(data);
        } else { // 另外一种是已经绑定成功了
            bind_machine = true;
            schoolInfo(data);

            state = data.get("State"); // 洗衣机状态
            Desc = data.get("Desc"); // 洗衣机状态描述
            switch (state) { // 0是空闲，1是工作，2是故障
                case "0":
                    leisure();
                    break;
                case "1":
                    time_tv.setVisibility(View.VISIBLE);
                    status_tv.setText("工作中");
                    bottom_lin_layout.setVisibility(View.VISIBLE);
                    work_state_tv.setText("工作中");
                    // num 1 means the machine is still starting, so the gauge shows the start
                    // state instead of a time.
                    getAllTimeAndNowTime(data);
                    if (data.get("num").equals("1")) {
                        washPrepare();
                    } else {
                        // Zero minutes left shows the finished state with an empty grey gauge.
                        if (now_min == 0) {
                            status_tv.setText("完成");
                            status_tv.setTextColor(Color.parseColor("#51A6F2"));
                            status_tv.setTextSize(18);
                            time_tv.setText("");
                            work_state_tv.setText("已完成");
                            ArcProgress3.setProgress(0);
                            ArcProgress3.setFinishedStrokeColor(Color.parseColor("#F6F6F6"));
                            ArcProgress3.setUnfinishedStrokeColor(Color.parseColor("#F6F6F6"));
                        } else {
                            // Progress is the share of time remaining, not elapsed: 17 of 34
                            // minutes gives 50, so the arc shrinks as the wash runs. More left
                            // than total, such as 40 of 34, gives about 117.6 and is clamped to
                            // 100; a value of 0 or less shows finished.
                            double last_angle = now_min / (all_min * 1.0f) * 100f;
                            System.out.println("=====剩余时间=====" + now_min);
                            System.out.println("=====总时间=====" + all_min);
                            System.out.println("=====最大进度=====" + last_angle);
                            if (last_angle >= 100) {
                                last_angle = 100;
                                ArcProgress3.setProgress(last_angle);
                                ArcProgress3.setFinishedStrokeColor(Color.parseColor("#6B8DE9"));
                                ArcProgress3.setUnfinishedStrokeColor(Color.parseColor("#F6F6F6"));
                                status_tv.setText("剩余");
                            } else if (last_angle > 0) {
                                ArcProgress3.setProgress(last_angle);
                                ArcProgress3.setFinishedStrokeColor(Color.parseColor("#6B8DE9"));
                                ArcProgress3.setUnfinishedStrokeColor(Color.parseColor("#F6F6F6"));
                                status_tv.setText("剩余");
                            } else {
                                status_tv.setText("完成");
                                ArcProgress3.setFinishedStrokeColor(Color.parseColor("#F6F6F6"));
                                ArcProgress3.setUnfinishedStrokeColor(Color.parseColor("#F6F6F6"));
                                ArcProgress3.setProgress(0);
                            }
                            status_tv.setTextColor(Color.parseColor("#51A6F2"));
                            status_tv.setTextSize(18);
                        }
                        // 设置文字颜色和大小
                        Config.setTextColorAndSize(getContext(), time_tv, now_min + "min");
                    }
                    // 开始定时 30秒
                    if (timeCount == null) {
                        // 30-second countdown with one-second ticks; cancel before start drops any
                        // pending run, so each working reply pushes the next refetch 30 seconds
                        // out.
                        timeCount = new TimeCount(1000 * 30, 1000);
                    }
                    timeCount.cancel();
                    timeCount.start();
                    break;
                case "2":
                    stop(); // 洗衣机故障
                    break;
            }
        }
        // Saved on every page reply: false after noBind, true after a bound page.
        edit.putBoolean("noBind", bind_machine);// “已经绑定”保存到本地
        edit.commit();
    }

    /**
     * 扫一扫机器绑定机器
     * 
     * @param map
     */
    private void scanMachineResponse(Map<String, String> map) {
        // Reports failure when flag is missing or not success, or when data lacks a non-empty
        // machine_id; this handler does not refetch the page.
        String flag = map.get("flag");
        Map<String, String> data = JSONUtils.parseKeyAndValueToMap(map.get("data"));
        if (flag == null || !"success".equals(flag) || data == null || data.get("machine_id") == null
                || "".equals(data.get("machine_id"))) {
            showTips(R.drawable.error, "绑定失败");
        } else {
            String machine_id = data.get("machine_id");
            showTips(R.drawable.icon_right_tip, "绑定成功，洗衣机编号：" + machine_id);
        }
    }

    /**
     * Converts MaxT and NowT from hours:minutes text to minutes; for example 01:05 gives 1*60+5 =
     * 65. Each value needs a colon with digits on both sides, or substring or parseInt throws.
     */
    private void getAllTimeAndNowTime(Map<String, String> data) {
        String all_time = data.get("MaxT");// 总时间 00:34
        int all_postion = all_time.indexOf(":");
        String hour = all_time.substring(0, all_postion);
        String min = all_time.substring(all_postion + 1);
        int all_hour = Integer.parseInt(hour);
        all_min = Integer.parseInt(min);
        all_min = all_min + all_hour * 60;
        String now_time = data.get("NowT");// 剩余时间 00:34
        int now_postion = now_time.indexOf(":");
        int now_hour = Integer.parseInt(now_time.substring(0, now_postion));
        now_min = Integer.parseInt(now_time.substring(now_postion + 1));
        now_min = now_min + now_hour * 60;
    }

    /**
     * Starting state: empty gauge, start labels, no time shown.
     */
    private void washPrepare() {
        ArcProgress3.setProgress(0);
        status_tv.setText("启动中");
        status_tv.setTextColor(Color.parseColor("#51A6F2"));
        time_tv.setText("");
        work_state_tv.setText("正在启动");
        work_state_tv.setTextSize(12);
    }

    /**
     * 机器故障
     * @param data
     * @param errorCode
     */
    private void machineError(Map<String, String> data, int errorCode) {
        work_state_tv.setTextColor(Color.RED);
        if (4 == errorCode) {
            work_state_tv.setText("门未关");
        } else {
            time_tv.setText(data.get("service_line"));
            status_tv.setText("请联系客服");
            work_state_tv.setText("故障");
        }
        ArcProgress3.setProgress(100);
        ArcProgress3.setFinishedStrokeColor(Color.RED);
    }

    /**
     * Unbound state: the server text goes into the title and time lines, and the machine number
     * and bottom bar are hidden.
     */
    private void noBind(Map<String, String> data) {
        bind_machine = false; // 未绑定成功
        title_tv.setText(data.get("school")); // 未绑定定洗衣机
        status_tv.setText("未绑定洗衣机"); // 进度条上未绑定洗衣机
        bottom_lin_layout.setVisibility(View.GONE);
        machine_num.setVisibility(View.GONE);
        time_tv.setText(data.get("school")); // 洗衣机状态描述
    }

    /**
     * Replaces the advert list and wash options from this reply and points the banner and grid at
     * the fresh data; the dot count equals the number of advert views.
     */
    private void getBannerAndWashTypeData(Map<String, String> data) {
        // 获取轮播的图
        image = JSONUtils.parseKeyAndValueToMapList(data.get("advert"));
        albums = new ArrayList<ImageView>();
        // 设置每个vew
        for (int i = 0; i < image.size(); i++) {
            ImageView iv_bg = new ImageView(getActivity());
            // 拉伸填满
            iv_bg.setScaleType(ImageView.ScaleType.FIT_XY);
            albums.add(iv_bg);
        }
        // 数据
        banner.setAdapter(adapter);
        // dotview
        banner.setDotNum(ListUtils.getSize(albums));// 确定小点的个数
        banner.beginPlay(); // 启动轮播
        merchant_recharge = JSONUtils.parseKeyAndValueToMapList(data.get("merchant_recharge"));
        merchant_recharge_gv.setAdapter(bottomAdapter);
        is_free = data.get("is_free");
        System.out.println("data" + is_free);
    }

    /**
     * Load-failure state: hides the status and time text, shows a failure label, and fills the
     * gauge in red.
     */
    private void noGood() {
        inWork = false;
        status_tv.setVisibility(View.INVISIBLE);
        bottom_lin_layout.setVisibility(View.VISIBLE);
        work_state_tv.setText("获取失败");
        time_tv.setVisibility(View.GONE);
        ArcProgress3.setUnfinishedStrokeColor(Color.parseColor("#F6F6F6"));
        ArcProgress3.setFinishedStrokeColor(Color.RED);
        ArcProgress3.setProgress(100);
    }

    /**
     * Fault state for State 2: hides status and time and shows the server's Desc below the gauge.
     */
    private void stop() {
        status_tv.setVisibility(View.GONE);
        bottom_lin_layout.setVisibility(View.VISIBLE);
        work_state_tv.setVisibility(View.VISIBLE);
        work_state_tv.setText(Desc);
        time_tv.setVisibility(View.GONE);
    }

    /**
     * Idle state for State 0: standby label, empty gauge, time hidden.
     */
    private void leisure() {
        status_tv.setVisibility(View.VISIBLE);
        status_tv.setText("待机");
        status_tv.setTextSize(18);
        bottom_lin_layout.setVisibility(View.VISIBLE);
        work_state_tv.setText("空闲");
        time_tv.setVisibility(View.GONE);
        ArcProgress3.setUnfinishedStrokeColor(Color.parseColor("#F6F6F6"));
        ArcProgress3.setProgress(0);
    }

    /**
     * school is parsed as a nested object; any exception while reading school_name shows the
     * please-bind title instead. Model and goods id are kept for the payment screen.
     */
    private void schoolInfo(Map<String, String> data) {
        Map<String, String> school = JSONUtils.parseKeyAndValueToMap(data.get("school"));
        try {
            title_tv.setText(school.get("school_name")); // 显示绑定成功的洗衣机
        } catch (Exception e) {
            title_tv.setText("请绑定洗衣机");
        }
        goods_name = data.get("goods_name"); // 型号
        goods_id = data.get("goods_id");
        machine_num.setVisibility(View.VISIBLE); // 洗衣机型号显示
        machine_num.setText(goods_name); // 洗衣机型号
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null || resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 2: // 扫描二维码
                String QRCode = data.getStringExtra("result"); // 二维码获取到的值
                System.out.println("QRCode" + QRCode);
                showProgressDialog();
                index.scanBindMachine(m_id, QRCode, this); // 扫一扫机器▲绑定机器
                break;
            case 100: // 更新
                showProgressDialog();
                index.indexPage(m_id, this); // 获取首页数据 ^绑定洗衣机
                break;
        }
    }

    /**
     * Ticks do nothing, so it acts as a one-shot delay whose finish refetches the page.
     */
    private class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            index.indexPage(m_id, HomeFgt.this);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

    private class MyViewAdapter extends BannerAdapter {

        @Override
        public View getView(LayoutInflater layoutInflater, final int position) {
            // A non-empty ad_url replaces ad_pic as the image source, and it is also the link
            // opened on tap.
            String pic = image.get(position).get("ad_pic");
            String ImgUrl = image.get(position).get("ad_url");
            if (!"".equals(ImgUrl)) {
                pic = ImgUrl;
            }
            ImageView imageView = albums.get(position);
            GlideImgManager.glideLoader(getActivity(), pic, R.drawable.ic_default, R.drawable.ic_default, imageView, 1,
                    Settings.displayWidth, Settings.displayWidth / 2);
            View.OnClickListener onclick_with_ads = new View.OnClickListener() {
            	
				@Override
				public void onClick(View v) {
					// A tap opens ad_url with ACTION_VIEW only when a browser app is found and the
					// URL is not empty; with no browser it shows a tip.
					ActivityInfo acinfo = GetPhoneInfo.getBrowserApp(getActivity());
					if (acinfo == null) {
						showTips(R.drawable.error, "您还未安装浏览器");
					} else {
						String url = image.get(position).get("ad_url");
						if (!"".equals(url)) {
							Uri uri = Uri.parse(url);
							Intent intent = new Intent(Intent.ACTION_VIEW, uri);
							startActivity(intent);
						}
					}
				}
			};
            imageView.setOnClickListener(onclick_with_ads);
            return imageView;
        }

        @Override
        public int getCount() {
            return ListUtils.getSize(albums);
        }
    }

    /**
     * Fills the wash option grid from merchant_recharge.
     */
    private class BottomAdapter extends BaseAdapter {

        /**
         * Holder of the row bound last; each getView sets it from the new view or from the
         * recycled view's tag.
         */
        private viewHolder vh;

        /**
         * The grid shows at most four tiles, one per fixed icon below, and never more tiles than
         * the server list holds.
         */
        @Override
        public int getCount() {
            return Math.min(4, ListUtils.getSize(merchant_recharge));
        }

        @Override
        public Map<String, String> getItem(int position) {
            return merchant_recharge.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Map<String, String> map = getItem(position);
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.item_merchant_recharge_gv, null);
                vh = new viewHolder();
                ViewUtils.inject(vh, convertView);
                convertView.setTag(vh);
            } else {
                vh = (viewHolder) convertView.getTag();
            }
            // Icons depend on position, not on server data, so the first four options show
            // dry-only, fast, standard and large-item icons in that order.
            switch (position) {
                case 0:
                    vh.type_icon_iv.setImageResource(R.drawable.icon_dry_only);
                    break;
                case 1:
                    vh.type_icon_iv.setImageResource(R.drawable.icon_fast);
                    break;
                case 2:
                    vh.type_icon_iv.setImageResource(R.drawable.icon_standard);
                    break;
                case 3:
                    vh.type_icon_iv.setImageResource(R.drawable.icon_large_object);
                    break;
            }
            // Price is shown with a yuan sign; recharge_title is the option's label.
            vh.type_name_tv.setText("￥" + map.get("auto_price"));
            vh.type_title_tv.setText(map.get("recharge_title"));
            return convertView;
        }

        /**
         * ViewUtils.inject fills these fields from the inflated row, so their ids must exist in
         * the item layout.
         */
        private class viewHolder {

            @ViewInject(R.id.type_name_tv)
            public TextView type_name_tv;

            @ViewInject(R.id.type_title_tv)
            public TextView type_title_tv;

            @ViewInject(R.id.type_icon_iv)
            public ImageView type_icon_iv;
        }
    }

}
