/*
 * Runs a timed red-packet-rain tapping game backed by a presenter. prepare requests the rain
 * settings, and updateEvent_rainlist loads the theme and background images and builds the numbered
 * rule text. Tapping play sends a start request; updateRainStart either hides the start controls,
 * records the round id and a total, and opens the countdown dialog that runs the FallingLayout, or
 * shows the server's message. While the rain runs, the layout reports the tap count into click and
 * the remaining seconds. postGame then clears the layout and sends rid, total and click in a
 * finish request. updateRainFinish opens a win or lose dialog, and both offer a replay that resets
 * the count and requests a new start.
 */
package com.alsavo.yrjwash.activity.wallet;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.activitycenter.ActivityListActivity;
import com.alsavo.yrjwash.activity.integral.MyIntegralActivity;
import com.alsavo.yrjwash.activity.others.RechangeActivity;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.entity.bean.RainFinishBean;
import com.alsavo.yrjwash.entity.bean.RainStartBean;
import com.alsavo.yrjwash.entity.bean.RedPackRainBean;
import com.alsavo.yrjwash.netbase.RedPackRainpresenter;
import com.alsavo.yrjwash.netbase.iview.RedPackRainIvew;
import com.alsavo.yrjwash.util.RedCommonUtil;
import com.alsavo.yrjwash.view.FallingLayout;

import xhh.mvp.view.toast.XToast;

public class RedPackRainActivity extends BaseActivity implements View.OnClickListener,RedPackRainIvew {
    private TextView mTVRedTotal, tvTime;
    private FallingLayout mFallingLayout;
    private ProgressBar mProgressBar;
    ImageView hdRegulationTv,playTv,bg_image,red_rain_back,theme_imgv;
    private Handler handler = new Handler();

    private Runnable runnable;
   /**
    * mregulation starts empty and only grows by appending. mrid stays empty until a start response
    * sets it, and mtotal stays null until then.
    */
   private String mregulation="",mrid="",mtotal;
    /**
     * Latest tap count as a string, "0" until the layout reports one; it is sent with the finish
     * request.
     */
    private String click="0";
   private RedPackRainpresenter redPackRainpresenter;
    private SystemBarTintManager tintManager;

    @Override
    protected void prepare() {
        // The settings request is sent as soon as the presenter exists; its result arrives in
        // updateEvent_rainlist.
        redPackRainpresenter=new RedPackRainpresenter(this);
        redPackRainpresenter.postRainlist();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_red_pack_rain;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // On API 19 and later the status bar is made translucent, through addFlags and again
        // through setTranslucentStatus with the same flag.
        if(Build.VERSION.SDK_INT>=19){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            setTranslucentStatus(true);
        }
        //创建状态栏的管理实例
        tintManager=new SystemBarTintManager(this);
        //激活状态栏设置
        tintManager.setStatusBarTintEnabled(true);
        //激活导航栏设置
        tintManager.setNavigationBarTintEnabled(true);
        //设置一个颜色给系统栏
        tintManager.setTintColor(Color.parseColor("#80000000"));//设置通知栏背景色

        initId();
        mFallingLayout.setGameListener(new FallingLayout.GameListener() {
            @Override
            public void preGame() {
                //游戏开始之前
            }

            @Override
            public void inGameInterval(int time) {
                //游戏时间倒计时 单位 : s
                tvTime.setText("剩余时间: " + time);
            }

            @Override
            public void postGame(int score) {
                //游戏结束
                mFallingLayout.cleanAnim();
                mFallingLayout.releaseAnim();
                mFallingLayout.removeCustomerAllView();
                tvTime.setText("剩余时间: "  + 0);
                //将游戏结果发送给后台判断
                redPackRainpresenter.postrainFinish(mrid, mtotal, click);
            }
        });

        mFallingLayout.setOnGameIntervalListener(new FallingLayout.OnGameIntervalListener() {
            @Override
            public void onclickTime(int time) {
                // The layout reports the running tap count; storing it as a string in click lets
                // postGame send the latest value.
                Log.e("onclickTime","onclickTime+++"+time);
                click =""+time;
                mTVRedTotal.setText("点击次数:" + time);
            }
        });

    }

    @TargetApi(19)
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

    /**
     *游戏结束奖品弹框
     */
    private void GameOverwin(String content,String jump){
        RedCommonUtil.openEndRedPacketDialog(this, new RedCommonUtil.GoToListener() {
            @Override
            public void onClick(View v) {
                switch(jump){
                    case "1"://红包
                        startActivity(new Intent(RedPackRainActivity.this, RedPackageActivity.class));
                        break;
                    case "2"://优惠券
                        startActivity(new Intent(RedPackRainActivity.this, CouponListActivity.class));
                        break;
                    case "3"://余额
                        startActivity(new Intent(RedPackRainActivity.this, MyWalletActivity.class));
                        break;
                    case "4"://充值
                        startActivity(new Intent(RedPackRainActivity.this, RechangeActivity.class));
                        break;
                    case "5"://积分
                        startActivity(new Intent(RedPackRainActivity.this, MyIntegralActivity.class));
                        break;
                    case "6"://活动列表
                        startActivity(new Intent(RedPackRainActivity.this, ActivityListActivity.class));
                        break;
                    case "7"://卡片
                        startActivity(new Intent(RedPackRainActivity.this, MyCardListActivity.class));
                        break;
                }

                finish();
            }
        }, new RedCommonUtil.PlayAgainListener() {
            @Override
            public void onClick(View v) {
                mFallingLayout.initSetNum(0);
                mTVRedTotal.setText("点击次数:" + 0);
                playTv();
            }
        },content);
    }

    /**
     *游戏结束  未获得奖品弹框
     */
    private void GameOverlost(){
        RedCommonUtil.openEndRedPacketNormalDialog(this, new RedCommonUtil.GoToListener() {
            @Override
            public void onClick(View v) {
                theme_imgv.setVisibility(View.VISIBLE);
                playTv.setVisibility(View.VISIBLE);
                hdRegulationTv.setVisibility(View.VISIBLE);
            }
        }, new RedCommonUtil.PlayAgainListener() {
            @Override
            public void onClick(View v) {
                mFallingLayout.initSetNum(0);
                mTVRedTotal.setText("点击次数:" + 0);
                playTv();
            }
        });
    }

    private void initId() {
        mFallingLayout = (FallingLayout) findViewById(R.id.fallingLayout);
        mTVRedTotal = (TextView) findViewById(R.id.tvRedTotal);
        tvTime = (TextView) findViewById(R.id.tvTime);
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        hdRegulationTv = (ImageView) findViewById(R.id.hd_regulation_tv);
        playTv = (ImageView) findViewById(R.id.play_tv);
        red_rain_back=(ImageView) findViewById(R.id.red_rain_back);
        theme_imgv=(ImageView) findViewById(R.id.theme_imgv);
        bg_image=(ImageView) findViewById(R.id.bg_image);

        red_rain_back.setOnClickListener(this);
        playTv.setOnClickListener(this);
        hdRegulationTv.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending callbacks, any open game dialog and the rain timer are removed so they do not
        // run after the activity is gone.
        handler.removeCallbacks(runnable);
        RedCommonUtil.removeDialogOnDestroy();//移除此处对话框弹出
        mFallingLayout.removeTimer();//移除红包雨中的计时器
        System.gc();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.red_rain_back://返回
                finish();
                break;
            case R.id.play_tv://开始游戏
                playTv();
                break;
            case R.id.hd_regulation_tv://活动规则
                RedCommonUtil.RedrainRuleDialog(this,mregulation);
                break;

        }

    }
    /**
     * Only sends the start request with the current rid; the game itself begins in
     * updateRainStart.
     */
    private void playTv() {
        redPackRainpresenter.postRainStart(mrid);

    }

    @Override
    public void updateEvent_rainlist(RedPackRainBean.DataBean data) {
        Glide.with(this).load(data.getTips().getImg1()).into(theme_imgv);
        Glide.with(this).load(data.getTips().getImg2()).into(bg_image);
        // Each rule is numbered from 1 and ends with ";" and two newlines; for example, rules
        // ["A","B"] give "1 、A;\n\n2 、B;\n\n".
        for(int i=0;i<data.getTips().getRule().size();i++){
            mregulation=mregulation+(i+1)+" 、"+data.getTips().getRule().get(i)+";\n\n";
        }
    }
    @Override
    public void updateRainStart(RainStartBean.DataBean data) {
        // An empty pop_msg means the round may start. mtotal is c_time times 4, so c_time "10"
        // gives "40", and the countdown gets 10 × 1000 = 10000 ms. Integer.valueOf throws
        // NumberFormatException if c_time or speed is not numeric.
        if(data.getPop_msg().equals("")){
            theme_imgv.setVisibility(View.GONE);
            playTv.setVisibility(View.GONE);
            hdRegulationTv.setVisibility(View.GONE);
            mrid=data.getC_list().getRid();
            mtotal=""+Integer.valueOf(data.getC_list().getC_time())*4;
            RedCommonUtil.openCountTimeDialog(data.getC_list().getDown_type(),this,mFallingLayout,Integer.valueOf(data.getC_list().getC_time())*1000,Integer.valueOf( data.getC_list().getSpeed()),mProgressBar);
        }else{
            // With a pop_msg the start controls stay visible and the message is shown in a dialog
            // instead.
            theme_imgv.setVisibility(View.VISIBLE);
            playTv.setVisibility(View.VISIBLE);
            hdRegulationTv.setVisibility(View.VISIBLE);
            RedCommonUtil.timeWrongDialog(this,data.getPop_msg());
        }
    }

    @Override
    public void updateRainFinish(RainFinishBean.DataBean data) {
        // award "0" means no prize and "1" means a prize with text and a jump code; any other
        // value only shows a server-error toast.
        switch (data.getF_list().getAward()){
            case "0":
                GameOverlost();
                break;
            case "1":
                GameOverwin(data.getF_list().getText(),data.getF_list().getJump());
                break;
            default:
                XToast.make("服务器错误...").show();
                break;
        }

    }
}
