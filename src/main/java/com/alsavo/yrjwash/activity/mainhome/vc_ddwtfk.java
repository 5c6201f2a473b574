/*
 * Lets a user report a problem with an order. The screen shows order details passed in the
 * launching Intent, loads fault types from the server into a three-column list, and collects a
 * free-text note and photos, then posts them all as one multipart form. onCreate calls the setup
 * steps in a fixed order. vcInit finds the views and creates the lists that every later step
 * reads, and the other steps attach click handlers, request the fault list, draw the extra order
 * lines and wire the photo and submit buttons. The adapter's callback puts the selected fault ids
 * into vcSelectIDArr, and picked photo paths build up in vcImgArr; vcRequestTj reads both on
 * submit. A loading overlay is shown before the upload and hidden through the handler when the
 * call ends.
 */
package com.alsavo.yrjwash.activity.mainhome;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.othershe.nicedialog.XDialog;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.three.MyRequest;
import com.alsavo.yrjwash.three.MyUrl;
import com.alsavo.yrjwash.util.PermissionUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import xhh.mvp.view.toast.XToast;

public class vc_ddwtfk extends AppCompatActivity implements View.OnClickListener {

    /**
     * Order number read from the "order_sn" extra in vcInit and sent unchanged as the order_sn
     * form field on submit.
     */
    String vcOrderSn;
    /**
     * Extra order lines from the "cell2Arr" extra. vcMoreView draws each one as a TextView in the
     * expandable area.
     */
    ArrayList vcMoreArr;
    /**
     * First of three columns of fault types. Fault i goes to column i % 3, so arrays 1, 2 and 3
     * get indices 0,3,6…, 1,4,7… and 2,5,8….
     */
    ArrayList vcWtlxArr1;
    ArrayList vcWtlxArr2;
    ArrayList vcWtlxArr3;
    LinearLayout vcMoreline;
    /**
     * Expand state of vcMoreline: 0 means hidden and 1 means shown. vcTap flips it on each tap of
     * the first cell.
     */
    int vcMoreHidden;
    /**
     * Local file paths of the picked photos, in display order. A thumbnail's tag is its index in
     * this list, so removals must be followed by vcAddAllImg to re-tag the rest.
     */
    ArrayList vcImgArr;
    EditText vcBcsbEdit;
    /**
     * Ids of the selected fault types. The list object is replaced by the one the adapter hands
     * back, and submit is refused while it is empty.
     */
    ArrayList vcSelectIDArr;
    LinearLayout vcScroll;
    RelativeLayout vcRootRel;
    LinearLayout vcCell1Line;
    /**
     * Adapter for the fault list. It is rebuilt every time the fault types are loaded.
     */
    vc_ddwtfk_cell vcCell;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vc_ddwtfk);
        // vcInit must run first, because the later steps use the views it looks up and the lists
        // it creates; vcMoreView, for example, reads vcMoreArr, which vcInit fills.
        vcInit();
        vcBack();
        vcTap();
        // Runs asynchronously. The fault list is filled in only when the response callback runs.
        vcRequestWtlx();
        vcMoreView();
        vcAddImg();
        vcTjTap();
    }

    public void vcInit(){
        if (Build.VERSION.SDK_INT >= 21) {
            // The white status bar is applied only on API 21 and above, where
            // Window.setStatusBarColor exists.
            getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
        }

        // Keeps the soft keyboard from opening on its own when the screen appears, even though the
        // note field can take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        vcMoreline = findViewById(R.id.vc_ddwtfk_moreLine);
        vcCell1Line = findViewById(R.id.vc_ddwtfk_cell1line);
        vcScroll = findViewById(R.id.vc_ddwtfk_addImgScr);
        vcRootRel = findViewById(R.id.vc_ddwtfk_rootRel);
        vcBcsbEdit = findViewById(R.id.vc_ddwtfk_bcsmEdit);

        vcOrderSn = getIntent().getStringExtra("order_sn");
        System.out.println("---------------vc_ddwtfk 订单编号 order:"+vcOrderSn);
        vcWtlxArr1 = new ArrayList();
        vcWtlxArr2 = new ArrayList();
        vcWtlxArr3 = new ArrayList();
        vcMoreArr = new ArrayList();
        vcImgArr = new ArrayList();
        vcSelectIDArr = new ArrayList();
        vcMoreHidden = 0;
        // Both extras are optional. If either is null or empty, its part of the screen keeps its
        // layout defaults.
        ArrayList cell1Arr = (ArrayList) getIntent().getSerializableExtra("cell1Arr");
        ArrayList cell2Arr = (ArrayList) getIntent().getSerializableExtra("cell2Arr");

        if(cell2Arr != null && cell2Arr.size()>0){
            for (int i=0;i<cell2Arr.size();i++){
                vcMoreArr.add(cell2Arr.get(i));
            }
        }

        // A non-empty cell1Arr must hold at least eight entries. Entries 0–6 fill the seven name
        // fields and entry 7 fills the order-number field; a shorter list throws
        // IndexOutOfBoundsException here.
        if(cell1Arr != null && cell1Arr.size() > 0){
            TextView cell1 = findViewById(R.id.vc_ddwtfk_celll_name1);
            TextView cell2 = findViewById(R.id.vc_ddwtfk_celll_name2);
            TextView cell3 = findViewById(R.id.vc_ddwtfk_celll_name3);
            TextView cell4 = findViewById(R.id.vc_ddwtfk_celll_name4);
            TextView cell5 = findViewById(R.id.vc_ddwtfk_celll_name5);
            TextView cell6 = findViewById(R.id.vc_ddwtfk_celll_name6);
            TextView cell7 = findViewById(R.id.vc_ddwtfk_celll_name7);
            TextView cell8 = findViewById(R.id.vc_ddwtfk_celll_orderSn);
            cell1.setText(cell1Arr.get(0).toString());
            cell2.setText(cell1Arr.get(1).toString());
            cell3.setText(cell1Arr.get(2).toString());
            cell4.setText(cell1Arr.get(3).toString());
            cell5.setText(cell1Arr.get(4).toString());
            cell6.setText(cell1Arr.get(5).toString());
            cell7.setText(cell1Arr.get(6).toString());
            cell8.setText(cell1Arr.get(7).toString());
        }
    }

    /**
     * Builds the work-order upload from the order number, the note text, one repeated "faults[]"
     * part per selected id and one "photos[]" file part per picked path, then sends it with
     * OkHttp's async enqueue.
     */
    public void vcRequestTj(){
        String url = new MyUrl().RootURL1+"api/order/createWorkOrder";
        String m_id = UserSp.getInstance().getKEY_USER_ID();

        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        body.addFormDataPart("m_id",m_id);
        body.addFormDataPart("order_sn",vcOrderSn);
        body.addFormDataPart("case",vcBcsbEdit.getText().toString());

        // A repeated field name with [] lets the server receive several values under the same key.
        // With ids 3 and 7 selected, two "faults[]" parts are sent.
        if(vcSelectIDArr.size()>0){
            for (int i=0;i<vcSelectIDArr.size();i++){
                body.addFormDataPart("faults[]",vcSelectIDArr.get(i).toString());
            }
        }

        if(vcImgArr.size()>0){
            for (int i=0;i<vcImgArr.size();i++){
                // Each photo part uses the file's own name as its filename and the file's bytes as
                // its body.
                File file = new File(vcImgArr.get(i).toString());
                body.addFormDataPart("photos[]",file.getName(),RequestBody.create(MediaType.parse("media_router"),file));
            }
        }

        // The loading overlay is shown here. It is hidden through the handler below when a
        // response arrives or the request fails.
        vcLoadingStart();
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).post(body.build()).build();
        // The callbacks run on OkHttp's worker thread, not the UI thread. That is why the overlay
        // is hidden through the handler rather than by calling vcLoadingEnd directly.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                System.out.println("--------------vc_ddwtfk 请求失败e:"+e);
                // hides the loading overlay, as a response does
                handler.sendMessage(new Message());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = new Message();
                // The overlay is hidden as soon as any response arrives, before its status or body
                // is checked.
                handler.sendMessage(msg);
                // Only a successful status with a body is parsed. For any other response the
                // overlay just closes and nothing is shown.
                if(response.isSuccessful() && response.body() != null){
                    String json1 = response.body().string();
                    System.out.println("----------------vc_ddwtfk 提交 json："+json1);
                    try {
                        JSONObject object = new JSONObject(json1);
                        // The server's "msg" text is shown as is. Pressing the dialog's single
                        // button closes this screen whatever the message says.
                        String json_msg = object.getString("msg");
                        XDialog.newDialog().setTitle("提示")
                                .setMsg(json_msg)
                                .setBtn1("确定", new XDialog.OnButtonClick() {
                            @Override
                            public void buttonClick(View v) {
                                finish();
                            }
                        }).show1b(getSupportFragmentManager());
                    }catch (Exception e){
                        System.out.println("----------------vc_ddwtfk json 解析失败 :"+e);
                    }
                }
            }
        });
    }

    /**
     * Created while the activity is constructed on the main thread, so it is bound to the main
     * looper and handleMessage runs on the UI thread. Every message, whatever its content, hides
     * the loading overlay.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            vcLoadingEnd();
            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // here.
            return false;
        }
    });

    /**
     * Posts the user id, token and a fixed source value to the fault-list endpoint. The reply
     * arrives through MyRequest's requestFinsh callback as raw JSON text.
     */
    public void vcRequestWtlx(){
        String url = new MyUrl().RootURL1+"api/order/getFaultList";
        String m_id = UserSp.getInstance().getKEY_USER_ID();
        FormBody.Builder body = new FormBody.Builder();
        body.add("m_id",m_id);
        body.add("tk",UserSp.getInstance().getToken());
        body.add("source","5");
        MyRequest request = new MyRequest();
        request.vcRequest(vc_ddwtfk.this,"vc_ddwtfk 故障类型",url,body);
        request.setCell1(new MyRequest.MyRequesCall() {
            @Override
            public void requestFinsh(String json1) {
                try{
                    // Clearing the three columns first keeps a repeated load from adding duplicate
                    // entries.
                    vcWtlxArr1.clear();
                    vcWtlxArr2.clear();
                    vcWtlxArr3.clear();
                    JSONObject object = new JSONObject(json1);
                    JSONArray data = object.getJSONArray("data");
                    ArrayList dataModels = new ArrayList();
                    if(data.length()>0){
                        for (int i=0;i<data.length();i++){
                            dataModels.add(data.get(i));
                        }
                    }
                    // 按三列分配故障类型
                    if(dataModels.size() > 0){
                        for (int i=0;i<dataModels.size();i++){

                            if(i%3 == 0){
                                vcWtlxArr1.add(dataModels.get(i));
                            }
                            if(i%3 == 1){
                                vcWtlxArr2.add(dataModels.get(i));
                            }
                            if(i%3 == 2){
                                vcWtlxArr3.add(dataModels.get(i));
                            }

                        }
                    }
                    ListView lv = findViewById(R.id.vc_ddwtfk_listView);
                    // The ListView height is set from the first column's row count, at 30 dp per
                    // row, since that column is never shorter than the others. For example, 7
                    // faults give columns of 3, 2 and 2, so 90 dp, which becomes 270 px at density
                    // 3.0.
                    int hei1 = vc_ddwtfk.dip2px(vc_ddwtfk.this,vcWtlxArr1.size()*30);
                    LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, hei1);
                    lv.setLayoutParams(linearParams);
                    vcCell = new vc_ddwtfk_cell(vcWtlxArr1, vcWtlxArr2,vcWtlxArr3);
                    lv.setAdapter(vcCell);
                    vcCell.setCell1(new vc_ddwtfk_cell.vc_wdddDelegate() {
                        @Override
                        public void cellFinsh(ArrayList arrayList) {
                            // Takes the adapter's list of selected ids as the new selection. The
                            // submit check and the "faults[]" parts read this list.
                            vcSelectIDArr = arrayList;
                            System.out.println("----------------vc_ddwtfk 选中id："+vcSelectIDArr);
                        }
                    });
                }catch (Exception e){
                    System.out.println("------------------vc_ddwtfk 解析失败 ："+e);
                }
            }
        });
    }

    public void vcHiddenKeyboard(){
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method is active and some view has focus, because
        // the focused view's window token is needed for the call.
        if(imm.isActive()&& getCurrentFocus()!=null){
            IBinder iBinder=getCurrentFocus().getWindowToken();
            imm.hideSoftInputFromWindow(iBinder, 2);
        }
    }

    public void vcBack(){
        LinearLayout backLin = findViewById(R.id.vc_ddwtfk_back);
        backLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    public void vcTap(){

        vcCell1Line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap on the first cell flips the extra-lines area between VISIBLE and GONE
                // and records the new state in vcMoreHidden.
                if(vcMoreHidden == 0){
                    vcMoreline.setVisibility(View.VISIBLE);
                    vcMoreHidden = 1;
                }else {
                    vcMoreline.setVisibility(View.GONE);
                    vcMoreHidden = 0;
                }
            }
        });

        LinearLayout kfrxLin = findViewById(R.id.vc_ddwtfk_kfrx1Lin);
        kfrxLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("--------------vc_ddwtfk 客服热线1 点击");
                // PermissionUtil receives the fragment manager along with the number to dial.
                PermissionUtil.callPhone(vc_ddwtfk.this,"4000000000",getSupportFragmentManager());
            }
        });

        LinearLayout kfrx2Lin = findViewById(R.id.vc_ddwtfk_kfrx2Lin);
        kfrx2Lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("--------------vc_ddwtfk 客服热线2 点击");
                PermissionUtil.callPhone(vc_ddwtfk.this,"0000-0000000",getSupportFragmentManager());
            }
        });

        LinearLayout qqLin = findViewById(R.id.vc_ddwtfk_qqLin);
        qqLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("-------------vc_ddwtfk qq客服 点击");
                // The chat URI is opened only when the QQ package is found. Otherwise a toast asks
                // the user to install the client.
                if(isQQClientAvailable(vc_ddwtfk.this)){
                    String url="mqqwpa://im/chat?chat_type=wpa&uin=1000000000&version=1";
                    startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));
                }else{
                    XToast.make("请下载qq客户端!").show();
                }
            }
        });

        LinearLayout wxgzhLin = findViewById(R.id.vc_ddwtfk_wxgzhLin);
        wxgzhLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("--------------vc_ddwtfk 微信公众号 点击");
                if(isWeixinAvilible(vc_ddwtfk.this)){
                    //获取剪贴板管理器并复制公众号名称
                    ClipboardManager cm = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                    // The account name is put on the clipboard before the dialog appears, so the
                    // user can paste it into WeChat's search.
                    cm.setText("示例洗衣");

                    XDialog.newDialog().setTitle("已复制微信号「示例洗衣」，打开微信，搜索公众号后关注")
                            .setBtn1("取消")
                            .setBtn2("确认", new XDialog.OnButtonClick() {
                        @Override
                        public void buttonClick(View v) {
                            Intent intent = new Intent();
                            // Starts WeChat's launcher activity by its explicit component name.
                            // The new-task flag lets it run in its own task.
                            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                            intent.setAction(Intent.ACTION_MAIN);
                            intent.addCategory(Intent.CATEGORY_LAUNCHER);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setComponent(cmp);
                            startActivity(intent);
                        }
                    }).show2bNoMsg(getSupportFragmentManager());

                }else{
                    XToast.make("请下载微信客户端!").show();
                }

            }
        });

    }

    /**
     * Walks the list of every installed package and returns true on the first one whose name is
     * the WeChat package. A null list or no match gives false.
     */
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same scan as isWeixinAvilible, but it looks for the QQ package name.
     */
    public static boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Converts dp to px by multiplying by the screen density and rounding half up through the
     * +0.5f before truncation. At density 2.75, 80 dp gives 220.5, which becomes 220 px.
     */
    public static int dip2px(Context context, float dipValue){
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
    public void vcMoreView(){
        // Adds one gray 13 dp TextView per extra line. It runs once, so the lines are in place
        // before the first tap expands the area.
        if(vcMoreArr.size()>0){
            for (int i=0;i<vcMoreArr.size();i++){
                TextView text = new TextView(this);
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                text.setLayoutParams(linearParams);
                text.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13);
                text.setTextColor(Color.parseColor("#666666"));
                text.setText(vcMoreArr.get(i).toString());
                vcMoreline.addView(text);
            }
        }
    }

    public void vcAddImg(){
        ImageView sczpImg = findViewById(R.id.vc_ddwtfk_addImg);
        sczpImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vcHiddenKeyboard();
                System.out.println("---------------------vc_ddwtfk 图片点击");
                // Opens the picker with up to 9 photos per pick, with a camera option and GIFs
                // allowed. The request code 233 is matched in onActivityResult.
                PhotoPicker.builder()
                        .setPhotoCount(9)
                        .setShowCamera(true)
                        .setShowGif(true)
                        .setPreviewEnabled(false)
                        .start(vc_ddwtfk.this, 233);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 233 is handled. Other results, and a cancelled
        // pick, leave the photo list unchanged.
        if(resultCode == RESULT_OK && requestCode == 233){
            List<String> media = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if(media.size() > 0){
                for (int i=0;i<media.size();i++){
                    // New picks are appended rather than replacing the list, so two picks of 9
                    // photos each leave 18 paths queued for upload.
                    vcImgArr.add(media.get(i));
                }
                vcAddAllImg();
            }
        }
    }

    public void vcAddAllImg(){
        // Removes all thumbnails and rebuilds them from vcImgArr, so each view's tag matches its
        // current index after any deletion.
        vcScroll.removeAllViews();
        if(vcImgArr.size() > 0){
            for (int i=0;i<vcImgArr.size();i++){
                ImageView img = new ImageView(this);
                // Thumbnails are 80 dp squares with a 10 dp left margin, placed one after another
                // in the horizontal scroll row.
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(vc_ddwtfk.dip2px(this,80),vc_ddwtfk.dip2px(this,80));
                linearParams.setMargins(vc_ddwtfk.dip2px(this,10),0,0,0);
                Glide.with(this).load(vcImgArr.get(i)).into(img);
                img.setLayoutParams(linearParams);
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                vcScroll.addView(img);
                img.setTag(i);
                // Every thumbnail shares the activity's onClick, which finds the photo through the
                // view's integer tag.
                img.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The tag is the index given in vcAddAllImg. It selects both the photo to preview and the
        // entry that the delete button removes.
        final int imgTag = (int) view.getTag();
        final ImageView imageView = new ImageView(this);
        LinearLayout.LayoutParams linear1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        imageView.setBackgroundColor(Color.parseColor("#000000"));
        imageView.setLayoutParams(linear1);
        // A full-size black preview and a delete button are added on top of the root layout as an
        // overlay; tapping the preview removes both.
        vcRootRel.addView(imageView);
        Glide.with(this).load(vcImgArr.get(imgTag)).into(imageView);

        final TextView delText = new TextView(this);
        LinearLayout.LayoutParams linear2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        delText.setText("删除图片");
        delText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
        delText.setPadding(20,20,20,20);
        linear2.setMargins(20,20,20,20);
        delText.setTextColor(Color.parseColor("#666666"));
        delText.setBackgroundColor(Color.parseColor("#f1f1f1"));
        delText.setLayoutParams(linear2);
        vcRootRel.addView(delText);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vcRootRel.removeView(imageView);
                vcRootRel.removeView(delText);
            }
        });

        delText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The int tag selects ArrayList.remove(int), so the entry is removed by position,
                // not by value. The row is then rebuilt so the remaining tags shift down.
                vcImgArr.remove(imgTag);
                vcRootRel.removeView(imageView);
                vcRootRel.removeView(delText);
                vcAddAllImg();
            }
        });

    }

    public void vcLoadingStart(){
        ImageView img = findViewById(R.id.vc_ddwtfk_loadingImg);
        RelativeLayout rel = findViewById(R.id.vc_ddwtfk_loadingRel);
        rel.setVisibility(View.VISIBLE);
        final AnimationDrawable drawable = (AnimationDrawable) img.getDrawable();
        // The frame animation is started 100 ms after the overlay is made visible, with the call
        // posted on the image view.
        img.postDelayed(new Runnable() {
            @Override
            public void run() {
                drawable.start();
            }
        },100);
    }

    public void vcLoadingEnd(){
        RelativeLayout rel = findViewById(R.id.vc_ddwtfk_loadingRel);
        rel.setVisibility(View.GONE);
    }

    public void vcTjTap(){
        TextView tjText = findViewById(R.id.vc_ddwtfk_tjText);
        tjText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submission needs at least one selected fault type and a non-empty note. A note
                // made only of spaces still passes the length check.
                if(vcSelectIDArr.size() == 0){
                    XToast.make("请选择问题类型！").show();
                    return;
                }
                if(vcBcsbEdit.getText().toString().length()==0){
                    XToast.make("请输入补充说明！").show();
                    return;
                }
                vcRequestTj();
            }
        });
    }

}
