/*
 * Start screen for binding a laundry card, reached with optional "old_card" and "cardMode" extras.
 * From here the user can scan a device QR code, type a number by hand, or reuse a recently used
 * device. onCreate fires a user-center request that fills vcSgTag. For a dorm manager ("1"), it
 * restores a saved QR code from the "myUser" preferences and looks up its device number through
 * vcRequestSbbh(1), which caches it. A scan comes back in onActivityResult. The text after '='
 * becomes the QR code, and vcRequestSbbh(2) looks up the device number and opens BindCardActivity.
 * The fields result, vcEwbbhStr and vcSbbhStr carry the codes between these callbacks.
 */
package com.alsavo.yrjwash.activity.cloudcard;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.othershe.nicedialog.XDialog;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.mainhome.NearByMachineActivity;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.three.MyReqeust3;
import com.alsavo.yrjwash.three.MyRequest;
import com.alsavo.yrjwash.three.MyUrl;
import com.alsavo.yrjwash.threeApi.zxing.activity.CaptureActivity;
import com.alsavo.yrjwash.util.EnlargeReduceListener;
import com.alsavo.yrjwash.util.Utils;
import com.alsavo.yrjwash.util.xpermission.xmain.listener.XPermissionsListener;
import com.alsavo.yrjwash.util.xpermission.xutils.XPermissions;

import okhttp3.FormBody;

import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

import xhh.mvp.view.toast.XToast;

public class BindScanCardActivity extends BaseActivity {
    /**
     * Current QR code, either the text after '=' of a scan or the manager's saved code; shown in
     * the recent-device label and forwarded as an extra.
     */
    private String result = "";
    private String mCity = "";
    /**
     * Sent to CaptureActivity as the "longitude" and "latitude" extras.
     */
    private String mlongitude = "";
    private String mlatitude = "";
    /**
     * Stays empty unless the caller passes "old_card"; a non-empty value switches the title to the
     * replacement-card service text and is forwarded to the next screen.
     */
    private String old_card = "";
    /**
     * Read from the "cardMode" extra, default 0. Any non-zero mode forwards old_card and cardMode
     * and closes this screen; mode 1 also makes back_finish reopen CloudCardMainActivity.
     */
    private int cardMode = 0;
    private static final int PERMISSINON_CAMERA = 1;
    String[] permissons = {Manifest.permission.CAMERA};
    private Handler handler;
    private Message message;
    ImageView image_scan;
    Button scan_submit_button;
    TextView text_err_msg;
    ConstraintLayout scan_view;
    TextView text_scan_title;
    ImageView icon_enter_number;
    TextView title_scan_buka_text;
    ImageView tips_image;
    TextView vcZjsysbText;
    /**
     * Holds the "is_yun_manager" string from the user-center reply. It is parsed as an int, and
     * "1" marks a dorm manager.
     */
    String vcSgTag;
    /**
     * QR code sent as "ercode" by vcRequestSbbh; it must be set before that call because the
     * request reads this field.
     */
    String vcEwbbhStr;
    /**
     * Device number ("goods_number") returned by the lookup in vcRequestSbbh.
     */
    String vcSbbhStr;

    /**
     * Click handler for the three views wired by the view binding, told apart by id.
     */
    public void OnViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_enter_number:
                // In mode 0 the next screen opens on top of this one. Otherwise the
                // replacement-card data goes along and this screen finishes, so back does not
                // return here.
                if (cardMode == 0){
                    startActivity(new Intent(BindScanCardActivity.this, StudentBindCardActivity.class));
                }else {
                    Intent intent = new Intent(BindScanCardActivity.this,StudentBindCardActivity.class);
                    intent.putExtra("old_card",old_card);
                    intent.putExtra("cardMode",cardMode);
                    startActivity(intent);
                    finish();
                }
                break;

            case R.id.image_scan:
                // The scan path continues only when Utils.isFastClick() returns true.
                if(Utils.isFastClick()){
                    //判断是否有相机权限
                    if (!EasyPermissions.hasPermissions(this, permissons)) {
                        //没获取相机权限
                        XDialog.newDialog().setTitle("获取相机权限").setMsg("相机权限是用于扫描二维码获取编号，启动洗衣机的")
                                .setBtn1("确定", new XDialog.OnButtonClick() {
                                    @Override
                                    public void buttonClick(View v) {
                                         EasyPermissions.requestPermissions(BindScanCardActivity.this, "请注意如无权限，该功能将无法正常使用，是否继续获取权限", PERMISSINON_CAMERA, permissons);
                                    }
                                }).setBtn2("取消").show2b(getSupportFragmentManager());

                    }else {
                        //有相机权限
                        Intent intent = new Intent(this, CaptureActivity.class).putExtra("longitude", mlongitude).putExtra("latitude", mlatitude);
                        intent.putExtra("sendingType","Kk");
                        startActivityForResult(intent, 1);
                    }
                }

                break;

            // Opens BindCardActivity for manual entry, with no device extras.
            case R.id.scan_submit_button:
                if (cardMode == 0){
                    startActivity(new Intent(BindScanCardActivity.this, BindCardActivity.class));
                }else {
                    Intent intent = new Intent(BindScanCardActivity.this,BindCardActivity.class);
                    intent.putExtra("old_card",old_card);
                    intent.putExtra("cardMode",cardMode);
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_scan_card);
        ButterKnife.bind(this);

        //组件隐藏初始化
        if (getIntent().getStringExtra("old_card") != null) {
            old_card = getIntent().getStringExtra("old_card");
        }
        if (!old_card.equals("")) {
            title_scan_buka_text.setText("补卡服务");
        }
        cardMode = getIntent().getIntExtra("cardMode",0);

        // The handler is installed before any request is sent.
        initHandler();
        icon_enter_number.setOnTouchListener(new EnlargeReduceListener());
        image_scan.setOnTouchListener(new EnlargeReduceListener());
        // vcInit must run before vcZjsysb. The recent-device label is not part of the view
        // binding, and vcZjsysb sets its listener on the field that vcInit assigns.
        vcInit();//控件初始化
        vcZjsysb();//最近使用设备点击监听
        // vcSgTag stays null until this request succeeds, and a scan result that arrives earlier
        // does not save the manager code in onActivityResult.
        vcRequestUser();//用户中心  判断是否是宿管
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //控件初始化
    public void vcInit(){
        vcZjsysbText=(TextView)findViewById(R.id.vc_bkfw_zjsysb);
    }

    //用户中心  判断是否是宿管
    public void vcRequestUser() {
        //1:调接口
        String url = new MyUrl().RootURL2 + "Api/Member/userCenter";
        String m_id = UserSp.getInstance().getKEY_USER_ID();
        FormBody.Builder body = new FormBody.Builder();
        body.add("m_id", m_id);
        body.add("tk", UserSp.getInstance().getToken());
        body.add("source", "5");
        MyRequest request = new MyRequest();
        request.vcRequest(BindScanCardActivity.this, "BindScanCardActivity 个人中心",url, body);
        request.setCell1(new MyRequest.MyRequesCall() {
            @Override
            public void requestFinsh(String json1) {
                // A JSON error or a non-numeric is_yun_manager lands in the catch, which only
                // prints. In that case the label keeps its layout visibility and vcSgTag may
                // already be set.
                try {
                    JSONObject jsonObject = new JSONObject(json1);
                    int vcRequestCode = jsonObject.getInt("code");
                    if (vcRequestCode == 1) {
                        JSONObject data=jsonObject.getJSONObject("data");
                        vcSgTag = data.getString("is_yun_manager");
                        //校验是否是宿管
                        if(Integer.parseInt(vcSgTag)==1){
                            SharedPreferences sp=getSharedPreferences("myUser", Context.MODE_PRIVATE); //私有数据
                            // A missing key yields the default "", which reaches the length check
                            // below and hides the label.
                            String vcSgEwm=sp.getString("vcSgEwm", "");//宿管二维码
                            System.out.println("--------------BindScanCardActivity 宿管二维码："+vcSgEwm);
                            if(vcSgEwm==null){
                                vcZjsysbText.setVisibility(View.GONE);
                            }else{
                                if(vcSgEwm.length()>0){
                                    vcZjsysbText.setVisibility(View.VISIBLE);
                                    //给最近使用设备赋值
                                    result = vcSgEwm;
                                    vcZjsysbText.setText("最近使用设备："+result);

                                    vcEwbbhStr = vcSgEwm;
                                    if (vcEwbbhStr.length()>0){
                                        vcRequestSbbh(1);//调用扫码接口，获取设备编号，并做缓存
                                    }
                                }else{
                                    vcZjsysbText.setVisibility(View.GONE);
                                }
                            }
                        }else{
                            vcZjsysbText.setVisibility(View.GONE);
                        }
                        System.out.println("---------------BindScanCardActivity 宿管tag:"+vcSgTag);
                    }
                } catch (Exception e) {
                    System.out.println("---------------BindScanCardActivity 个人中心解析失败:"+e);
                }
            }
        });
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_bind_scan_card;

    }

    @Override
    protected void create(Bundle savedInstanceState) {
    }

    //切换Activity
    public void switchActivity(String type) {
        //类型判断
        switch (type) {
            case "camera":
                Intent intent = new Intent(this, CaptureActivity.class).putExtra("longitude", mlongitude).putExtra("latitude", mlatitude);
                intent.putExtra("sendingType","Kk");
                startActivityForResult(intent, 1);
                break;

            case "location":
                startActivity(new Intent(BindScanCardActivity.this, NearByMachineActivity.class));
                break;
            default:
                break;
        }
    }

    //申请权限
    public void getPermission(final String type, String[] permissions) {
        XPermissions.requestPermissions().setRequestCode(203).setShouldShow(false).setPermissions(permissions)
                .setOnXPermissionsListener(new XPermissionsListener() {
                    @Override
                    public void onXPermissions(int requestCode, int resultCode) {
                        if (resultCode == 0) {
                            //允许
                            switchActivity(type);
                        }
                    }
                }).builder();
    }

    //判断是否要申请权限
    public void getIsPermissions(String type, String[] permissions) {
        //判断是否需要申请权限
        boolean isPermission = XPermissions.getAuthPermission(BindScanCardActivity.this, permissions);
        if (!isPermission) {
            getPermission(type, permissions);
        } else {
            switchActivity(type);
        }

    }

    public void back_finish(View v) {
        // Only mode 1 reopens the cloud-card main screen before this one closes.
        if (cardMode == 1){
            startActivity(new Intent(BindScanCardActivity.this,CloudCardMainActivity.class));
        }
        BindScanCardActivity.this.finish();
    }

    /**
     * 有结果回到当前Activity
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 3 is the one this screen treats as a returned scan.
        if(requestCode==1 && resultCode==3){
            //扫码返回数据
            result = data.getStringExtra("result");
            Log.d("二维码编号是:", String.valueOf(result));
            if(result ==null || result.equals("")){
                XToast.make("二维码为空，请重新扫描").show();
            }else{
                //这里收到了result数据需要处理
                String[] arr = result.split("=");
                if(arr.length>1){
                    vcEwbbhStr = result = arr[1];
                    vcRequestSbbh(2);

                    //保存宿管二维码
                    if(vcSgTag!=null && Integer.parseInt(vcSgTag)==1){
                        SharedPreferences sp=getSharedPreferences("myUser", Context.MODE_PRIVATE); //私有数据
                        SharedPreferences.Editor editor=sp.edit();//获取编辑器
                        editor.putString("vcSgEwm", result);//宿管二维码
                        editor.commit();//提交修改
                    }
                }
            }
        }
    }

    /**
     * Handler() binds to the looper of the thread running onCreate. For a message with what 1 and
     * a JSONObject as obj, code 200 opens BindCardActivity with result as device_id and
     * vcEwmbhStr. Any other code clears result and opens UnSupportActivity. A wrong obj type or
     * missing "code" is caught and printed.
     */
    private void initHandler(){
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    try {
                        JSONObject jsonObject = (JSONObject) msg.obj;
                        int code_auth = jsonObject.getInt("code");
                        if(code_auth == 200){
                            //跳转页面
                            Intent intent = new Intent(BindScanCardActivity.this,BindCardActivity.class);
                            intent.putExtra("device_id",result);
                            intent.putExtra("old_card",old_card);
                            intent.putExtra("cardMode",cardMode);
                            intent.putExtra("sgTag",vcSgTag);

                            //进入绑卡参数
                            intent.putExtra("vcEwmbhStr",result);
                            startActivity(intent);
                        }else{
                             result = "";
                            //设备未找到，跳转不支持页面
                            startActivity(new Intent(BindScanCardActivity.this,UnSupportActivity.class));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    //扫码获取设备编号
    public void vcRequestSbbh(int tag1){
        //1:调接口
        String url = new MyUrl().RootURL1 + "api/yun/getNumberByErcode";
        String m_id = UserSp.getInstance().getKEY_USER_ID();
        FormBody.Builder body = new FormBody.Builder();
        body.add("m_id", m_id);
        body.add("ercode",vcEwbbhStr);
        body.add("tk", UserSp.getInstance().getToken());
        body.add("source", "5");
        MyReqeust3 request = new MyReqeust3();
        request.vcRequest(BindScanCardActivity.this,"BindScanCardActivity 设备编号",url, body);
        request.setCell1(new MyReqeust3.MyRequestCell() {
            @Override
            public void requestFinsh(String json1) {
                try {
                    JSONObject jsonObject=new JSONObject(json1);
                    int status=jsonObject.getInt("status");
                    if(status==1) {
                        JSONObject data=jsonObject.getJSONObject("data");
                        vcSbbhStr = data.getString("goods_number");
                        System.out.println("--------------BindScanCardActivity 二维码编号："+vcEwbbhStr);
                        System.out.println("--------------BindScanCardActivity 设备编号："+vcSbbhStr);

                        //缓存设备编号
                        if(tag1==1){
                            SharedPreferences sp=getSharedPreferences("myUser", Context.MODE_PRIVATE); //私有数据
                            SharedPreferences.Editor editor=sp.edit();//获取编辑器
                            editor.putString("vcSbbh", vcSbbhStr);//设备编号
                            editor.commit();//提交修改
                        }

                        //跳转页面
                        if(tag1==2){
                            Intent intent = new Intent(BindScanCardActivity.this,BindCardActivity.class);
                            intent.putExtra("vcEwmbhStr",vcEwbbhStr);
                            intent.putExtra("vcSbbhStr",vcSbbhStr);
                            intent.putExtra("old_card",old_card);
                            intent.putExtra("cardMode",cardMode);
                            startActivity(intent);
                        }
                    }else{
                        String msg=jsonObject.getString("msg");
                        XToast.make(msg).show();
                    }
                } catch (Exception e) {
                    System.out.println("---------------BindScanCardActivity 设备编号解析失败 ："+e);
                }
            }
        });
    }

    //最近使用设备监听
    public void vcZjsysb(){
        //最近使用设备绑卡跳转
        vcZjsysbText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(BindScanCardActivity.this,BindCardActivity.class);
                intent.putExtra("vcEwmbhStr",vcEwbbhStr);
                intent.putExtra("vcSbbhStr",vcSbbhStr);
                startActivity(intent);
            }

        });

    }

}
