/*
 * Screen with two tabs of statistics, recharges and card bindings, each a list view with a header
 * of totals above rows built from a server response. onCreate builds the views, parallel lists and
 * adapters, wires the tab and date taps, sets the month to the current one and then loads the
 * recharge tab. Each request posts the user id, token and selected month as a form, and its
 * callback clears that tab's four lists, refills them from the JSON list, writes the header totals
 * and notifies the adapter. Tapping a tab or picking a month sends a new request, and vcIsCztj
 * decides which tab a month change reloads.
 */
package com.alsavo.yrjwash.activity.cloudcard;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.three.MyRequest;
import com.alsavo.yrjwash.three.MyUrl;
import com.alsavo.yrjwash.three.Mydate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONObject;

import xhh.mvp.view.toast.XToast;

public class ysk_sgtj extends AppCompatActivity {

    /**
     * Only one of these two list views is visible at a time; the tab taps switch between them.
     */
    public ListView vcListView_cztj;
    public ListView vcListView_bktj;
    public TextView vcCztj_czbsText;//充值统计-充值笔数
    public TextView vcCztj_sfjeText;//充值统计-实付金额

    public TextView vcBktj_head_num1;//绑卡统计-头部-num1
    public TextView vcBktj_head_num2;//绑卡统计-头部-num2
    public TextView vcBktj_head_num3;//绑卡统计-头部-num3
    public TextView vcBktj_head_num4;//绑卡统计-头部-num4

    /**
     * The four lists below are shared with this adapter by reference, so they are cleared and
     * refilled in place, never replaced.
     */
    public sgtj_cell vcCztjCell;
    public ArrayList<String>vcArrayCztjName1;
    public ArrayList<String>vcArrayCztjName2;
    public ArrayList<String>vcArrayCztjName3;
    public ArrayList<String>vcArrayCztjName4;

    /**
     * Same sharing as the recharge lists: vcInit passes these four list objects to bktj_cell.
     */
    public bktj_cell vcBktjCell;
    public ArrayList<String>vcArrayBktjName1;
    public ArrayList<String>vcArrayBktjName2;
    public ArrayList<String>vcArrayBktjName3;
    public ArrayList<String>vcArrayBktjName4;

    /**
     * Any value other than 1 makes a month change reload the binding tab.
     */
    public int vcIsCztj;// 为1 为充值统计  为2 为绑卡统计
    /**
     * Month as yyyy-MM, sent as the month field of both requests; it stays null until dateTap
     * runs.
     */
    public String vcDateStr;//传递的日期
    public TextView vcDateText;
    public ImageView vcDateImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ysk_sgtj);

        // vcInit must come first because it creates the lists, adapters and vcDateText the later
        // calls use, and dateTap must set vcDateStr before the first request so that request
        // carries the current month.
        vcInit();
        cztjTap();
        bktjTap();
        dateTap();
        vcRequestCztj();
    }

    public void vcInit(){

        getWindow().setStatusBarColor(Color.parseColor("#ffffff"));

        vcBackTap();
        vcListView_cztj = findViewById(R.id.cztj_listview);
        vcListView_bktj = findViewById(R.id.bktj_listview);
        vcDateText = findViewById(R.id.sgtj_date);
        vcDateImg = findViewById(R.id.sgtj_dateImg);

        // The month picker stays hidden until a recharge response reports is_hide_date_ctrl other
        // than 1.
        vcDateText.setVisibility(View.GONE);
        vcDateImg.setVisibility(View.GONE);
        vcListView_cztj.setVisibility(View.VISIBLE);
        vcListView_bktj.setVisibility(View.GONE);

        vcArrayCztjName1 = new ArrayList<>();
        vcArrayCztjName2 = new ArrayList<>();
        vcArrayCztjName3 = new ArrayList<>();
        vcArrayCztjName4 = new ArrayList<>();

        vcArrayBktjName1 = new ArrayList<>();
        vcArrayBktjName2 = new ArrayList<>();
        vcArrayBktjName3 = new ArrayList<>();
        vcArrayBktjName4 = new ArrayList<>();

        vcIsCztj = 1;



        // Headers are added before the adapters are set; the list view wraps each adapter so the
        // header stays above its rows and does not shift the positions the adapter's getView
        // receives.
        View vcCztj_view = getLayoutInflater().inflate(R.layout.aaa_cztj_headview,vcListView_cztj,false);
        vcListView_cztj.addHeaderView(vcCztj_view);
        vcCztj_czbsText = vcCztj_view.findViewById(R.id.cztj_czbs);
        vcCztj_sfjeText = vcCztj_view.findViewById(R.id.cztj_sfje);

        View vcBktj_view = getLayoutInflater().inflate(R.layout.aaa_bktj_headview,vcListView_bktj,false);
        vcListView_bktj.addHeaderView(vcBktj_view);
        vcBktj_head_num1 = vcBktj_view.findViewById(R.id.bktj_head_num1);
        vcBktj_head_num2 = vcBktj_view.findViewById(R.id.bktj_head_num2);
        vcBktj_head_num3 = vcBktj_view.findViewById(R.id.bktj_head_num3);
        vcBktj_head_num4 = vcBktj_view.findViewById(R.id.bktj_head_num4);

        vcCztjCell = new sgtj_cell(ysk_sgtj.this,vcArrayCztjName1,vcArrayCztjName2,vcArrayCztjName3,vcArrayCztjName4);
        vcListView_cztj.setAdapter(vcCztjCell);
        vcBktjCell = new bktj_cell(ysk_sgtj.this,vcArrayBktjName1,vcArrayBktjName2,vcArrayBktjName3,vcArrayBktjName4);
        vcListView_bktj.setAdapter(vcBktjCell);
    }

    /**
     * 请求充值统计
     */
    public void vcRequestCztj(){
        String url = new MyUrl().RootURL1+ "api/Yun/managerRechargeStatics";
        FormBody.Builder body = new FormBody.Builder();
        body.add("m_id",UserSp.getInstance().getKEY_USER_ID());
        body.add("month",vcDateStr);
        body.add("tk",UserSp.getInstance().getToken());
        body.add("source","5");
        MyRequest request = new MyRequest();
        request.vcRequest(ysk_sgtj.this,"ysk_sgtj 充值统计",url,body);
        request.setCell1(new MyRequest.MyRequesCall() {
            @Override
            public void requestFinsh(String json1) {

                try{

                    // Clearing happens before parsing, so a rejected status leaves the list empty
                    // and a parse error leaves only the rows added before it.
                    vcArrayCztjName1.clear();
                    vcArrayCztjName2.clear();
                    vcArrayCztjName3.clear();
                    vcArrayCztjName4.clear();

                    JSONObject jsonObject = new JSONObject(json1);
                    int status = jsonObject.getInt("status");
                    if(status==1){
                        JSONObject dataJson = jsonObject.getJSONObject("data");
                        JSONObject statics = dataJson.getJSONObject("statics");
                        String czbsStr = statics.getString("times");
                        String sfjeStr = statics.getString("money");
                        JSONArray jsonArray = dataJson.getJSONArray("list");
                        if(jsonArray.length()>0){
                            // Every field of an item is read and its time converted before any
                            // add, so an item that fails adds nothing and the four lists stay the
                            // same length, which the adapter depends on.
                            for (int i=0;i<jsonArray.length();i++){
                            JSONObject obj = jsonArray.getJSONObject(i);
                            String card_code = obj.getString("card_code");//云卡卡号
                            String nickname = obj.getString("nickname");//用户昵称
                            String je1 = obj.getString("pay_price");//充值金额
                            String je2 = obj.getString("order_price");//实付金额
                            // The third column joins both amounts; for example pay_price 100 and
                            // order_price 95 give 充值金额100元 实付金额95元.
                            String czje = "充值金额"+je1+"元";//充值金额
                            String sfje = " 实付金额"+je2+"元";//实付金额

                            String timeStr = obj.getString("pay_time");
                            String dateStr = TimeToDate(timeStr);
                            vcArrayCztjName1.add(card_code);
                            vcArrayCztjName2.add(nickname);
                            vcArrayCztjName3.add(czje+sfje);
                            vcArrayCztjName4.add(dateStr);
                            }
                        }

                        // Header totals are written only when status is 1; on any other status
                        // they keep their earlier text.
                        vcCztj_czbsText.setText(czbsStr);
                        vcCztj_sfjeText.setText(sfjeStr);
                        int is_hide_date_ctrl = dataJson.getInt("is_hide_date_ctrl");
                        System.out.println("------------------ysk_sgtj 充值统计 is_hide_ctrl : "+is_hide_date_ctrl);
                        // Only the recharge response controls the picker's visibility; the binding
                        // response leaves it as it was.
                        if(is_hide_date_ctrl==1){
                            vcDateText.setVisibility(View.GONE);
                            vcDateImg.setVisibility(View.GONE);
                        }else{
                            vcDateText.setVisibility(View.VISIBLE);
                            vcDateImg.setVisibility(View.VISIBLE);
                        }

                    }else{
                        // The server message is shown as a toast, and the lists were already
                        // emptied above.
                        String msg = jsonObject.getString("msg");
                        XToast.make(msg).show();
                    }

                }catch (Exception e){
                    System.out.println("-------------------ysk_sgtj 充值统计 解析失败 error:"+e);
                }

                // Placed after the catch so the adapter redraws after success, a rejected status
                // or a parse error alike.
                vcCztjCell.notifyDataSetChanged();
            }
        });
    }

    /**
     * 请求绑卡统计
     */
    public void vcRequestBktj(){
        String url = new MyUrl().RootURL1+ "api/Yun/managerBandStatics";
        FormBody.Builder body = new FormBody.Builder();
        body.add("m_id",UserSp.getInstance().getKEY_USER_ID());
        body.add("month",vcDateStr);
        body.add("tk",UserSp.getInstance().getToken());
        body.add("source","5");
        MyRequest request = new MyRequest();
        request.vcRequest(ysk_sgtj.this,"ysk_sgtj 绑卡统计",url,body);
        request.setCell1(new MyRequest.MyRequesCall() {
            @Override
            public void requestFinsh(String json1) {

                try {

                    // Cleared in place as in the recharge callback, since bktj_cell holds these
                    // same list objects.
                    vcArrayBktjName1.clear();
                    vcArrayBktjName2.clear();
                    vcArrayBktjName3.clear();
                    vcArrayBktjName4.clear();

                    JSONObject jsonObject = new JSONObject(json1);
                    int status = jsonObject.getInt("status");

                    if(status==1){
                        JSONObject dataJson = jsonObject.getJSONObject("data");
                        JSONObject statics = dataJson.getJSONObject("statics");
                        String headNum1 = statics.getString("band_times");//绑卡笔数
                        String headNum2 = statics.getString("loss_times");//挂失笔数
                        String headNum3 = statics.getString("supplement_times");//补卡笔数
                        String headNum4 = statics.getString("delete_times");//销户(注销)笔数

                        JSONArray jsonArray = dataJson.getJSONArray("list");
                        if(jsonArray.length()>0){
                            for (int i=0;i<jsonArray.length();i++){
                                JSONObject obj = jsonArray.getJSONObject(i);
                                String card_code = obj.getString("card_code");
                                String nickname = obj.getString("nickname");
                                String statusStr = "";
                                String timeStr = "";

                                // The status picks both the label and the timestamp field:
                                // create_time for 1 and 4, loss_time for 2, supplement_time for 3,
                                // update_time for 9. Any other status leaves both strings empty,
                                // and TimeToDate then throws on the empty time, which ends the
                                // loop in the catch below.
                                int card_status = obj.getInt("status");//云卡状态
                                if(card_status==1){//正常状态是1
                                    statusStr="有效";
                                    timeStr = obj.getString("create_time");
                                }
                                if(card_status==2){//挂失是2
                                    statusStr="挂失中";
                                    timeStr = obj.getString("loss_time");
                                }
                                if(card_status==3){//补卡状态是3
                                    statusStr="已补卡";
                                    timeStr = obj.getString("supplement_time");
                                }
                                if(card_status==4){//锁住状态是4
                                    statusStr="已冻结";
                                    timeStr = obj.getString("create_time");
                                }
                                if(card_status==9){//注销状态是9
                                    statusStr="已注销";
                                    timeStr = obj.getString("update_time");
                                }
                                String dateStr = TimeToDate(timeStr);
                                vcArrayBktjName1.add(card_code);
                                vcArrayBktjName2.add(nickname);
                                vcArrayBktjName3.add(statusStr);
                                vcArrayBktjName4.add(dateStr);
                            }
                        }

                        // The counts are set after the loop, so an exception in any item leaves
                        // them at their previous values.
                        vcBktj_head_num1.setText(headNum1);//绑卡笔数
                        vcBktj_head_num2.setText(headNum2);//挂失笔数
                        vcBktj_head_num3.setText(headNum3);//补卡笔数
                        vcBktj_head_num4.setText(headNum4);//注销笔数

                    }else{
                        String msg = jsonObject.getString("msg");
                        XToast.make(msg).show();
                    }

                }catch (Exception e){
                    System.out.println("---------------ysk_sgtj 绑卡统计 解析失败! error:"+e);
                }

                vcBktjCell.notifyDataSetChanged();
            }
        });
    }

    /**
     * The back image closes this screen; vcInit calls this after setContentView, so the view can
     * be found.
     */
    public void vcBackTap(){
        ImageView backImg = (ImageView)findViewById(R.id.ysk_sgtj_back);
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ysk_sgtj.this.finish();
            }
        });
    }

    /**
     * 充值统计点击响应
     */
    public void cztjTap(){
        // Each tap loads fresh recharge data for the current vcDateStr instead of reusing earlier
        // rows, and sets vcIsCztj back to 1 so a later month change reloads this tab.
        final TextView cztjText = (TextView)findViewById(R.id.sgtj_cztj);
        final TextView bktjText = (TextView)findViewById(R.id.sgtj_bktj);
        final View cztjLine = findViewById(R.id.sgtj_cztj_line);
        final View bktjLine = findViewById(R.id.sgtk_bktj_line);
        cztjText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("---------------ysk_sgtj.java 充值统计点击");
                vcIsCztj = 1;
                cztjText.setTextColor(Color.parseColor("#51A5FF"));
                bktjText.setTextColor(Color.parseColor("#000000"));
                cztjLine.setVisibility(View.VISIBLE);
                bktjLine.setVisibility(View.GONE);
                vcListView_cztj.setVisibility(View.VISIBLE);
                vcListView_bktj.setVisibility(View.GONE);
                vcRequestCztj();
            }
        });
    }

    /**
     * 绑卡统计点击响应
     */
    public void bktjTap(){
        // Mirror of cztjTap: it highlights the binding tab, shows its list, sets vcIsCztj to 2 and
        // requests binding data for the current vcDateStr.
        final TextView cztjText = (TextView)findViewById(R.id.sgtj_cztj);
        final TextView bktjText = (TextView)findViewById(R.id.sgtj_bktj);
        final View cztjLine = findViewById(R.id.sgtj_cztj_line);
        final View bktjLine = findViewById(R.id.sgtk_bktj_line);
        bktjText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vcIsCztj = 2;
                System.out.println("---------------ysk_sgtj.java 绑卡统计点击");
                cztjText.setTextColor(Color.parseColor("#000000"));
                bktjText.setTextColor(Color.parseColor("#51A5FF"));
                cztjLine.setVisibility(View.GONE);
                bktjLine.setVisibility(View.VISIBLE);
                vcListView_cztj.setVisibility(View.GONE);
                vcListView_bktj.setVisibility(View.VISIBLE);
                vcRequestBktj();
            }
        });
    }

    /**
     * 时间戳转时间
     */
    public String TimeToDate(String time1){


        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The input is Unix time in whole seconds; parseInt throws NumberFormatException for empty
        // or non-numeric text and for values above 2147483647, and callers rely on their own catch
        // blocks for that.
        int i = Integer.parseInt(time1);
        // The 1000L literal makes the product a long, so any int of seconds converts to
        // milliseconds without overflow; for example "60" becomes 60000 ms, one minute past the
        // epoch, printed in the device's default time zone.
        String times2 = format1.format(new Date(i * 1000L));

        return times2;
    }

    /**
     * 获取日期
     */
    public void dateTap(){
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);  //当前年份
        // Calendar.MONTH counts from 0, so one is added; months below 10 get a leading zero, so
        // month 3 becomes "03" and the result has the form yyyy-MM.
        int month = calendar.get(Calendar.MONTH)+1;
        String month1;
        if(month<10){
            month1= "0"+month;
        }else{
            month1 = month+"";
        }
        // Only the month is set here; onCreate sends the first request after this returns.
        vcDateStr = year+"-"+month1;
        vcDateText.setText(vcDateStr);

        vcDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("-----------------ysk_sgtj.java 日期点击");
                // A new picker is built on every tap; its callback stores the chosen string as
                // vcDateStr and reloads whichever tab vcIsCztj names.
                Mydate mydate = new Mydate(ysk_sgtj.this);
                mydate.setCall1(new Mydate.MydateCall() {
                    @Override
                    public void callFinsh(String callStr) {
                        vcDateText.setText(callStr);
                        vcDateStr = callStr;
                        if(vcIsCztj==1){
                            vcRequestCztj();
                        }else{
                            vcRequestBktj();
                        }
                    }
                });
            }
        });
    }

}
