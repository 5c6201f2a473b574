/*
 * A profile-completion screen. It fills in the stored avatar, nickname and sex from UserSp, then
 * collects a birthday, a sex choice, the nickname and the paswEdit text, and can replace the
 * avatar. A new avatar goes through TakePictureManager for capture and cropping and is uploaded at
 * once as an OkHttp multipart request. The form goes to BirthdayPresenter, and its upDataBirthday
 * callback decides the next screen from the account style. The listeners write into role and
 * birthday, and isData checks these before the presenter call is allowed.
 */
package com.alsavo.yrjwash.activity.others;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.mainhome.MainHome2Activity;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.manager.TakePictureManager;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.BirthdayPresenter;
import com.alsavo.yrjwash.netbase.bean.BirthdayBean;
import com.alsavo.yrjwash.netbase.iview.BirthdayIvew;
import com.alsavo.yrjwash.util.CircleImageView;
import com.alsavo.yrjwash.util.IEditTextChangeListener;
import com.alsavo.yrjwash.util.Utils;
import com.alsavo.yrjwash.util.WorksSizeCheckUtil;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import xhh.mvp.view.toast.XToast;

public class PerfectionDataActivity extends BaseActivity implements TakePictureManager.takePictureCallBackListener, BirthdayIvew {

    /**
     * These fields are set by PerfectionDataActivity_ViewBinding during ButterKnife.bind in
     * onCreate.
     */
    EditText paswEdit;
    TextView birthdayTv;
    RadioButton ch1;
    RadioButton ch2;
    EditText nikeNameTv;
    CircleImageView heandImg;
    TextView tvAccomplishBtn;
    RadioGroup rgroup;


    private BirthdayPresenter birthdayPresenter;

    /**
     * Stays "" until a sex button is checked. It becomes "1" for ch1 and "2" for ch2, and isData
     * rejects "".
     */
    private String role="";
    /**
     * Holds the last cropped avatar file, which is set in successful() just before the upload.
     */
    private File f = null;
    /**
     * Stays "" until a date is picked, and isData treats "" as missing.
     */
    private String birthday = "";



    private TakePictureManager mTakePictureManager;

    // 点击弹出日期对话框
    int mYear;
    /**
     * These three fields hold the date the picker shows and the date it reports. The month is
     * zero-based, as in Calendar.
     */
    int mMonth;
    int mDay;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_perfection_data;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // The avatar is only loaded when UserSp holds a non-empty picture URL, so the layout's
        // default image stays otherwise.
        if (!Utils.isEmpty(UserSp.getInstance().getHEAD_PIC_URL())) {
            Glide.with(this).load(UserSp.getInstance().getHEAD_PIC_URL()).into(heandImg);
        }
        nikeNameTv.setText(UserSp.getInstance().getNIKE_NAME());
        String sex = UserSp.getInstance().getSEX();
        // Maps the stored sex to a button. "1" (hash 49) gives sexIndex 1 and checks ch1, and "2"
        // (hash 50) gives 0 and checks ch2. Any other value keeps the 65535 start value and leaves
        // the group unchecked.
        char sexIndex = 65535;
        switch (sex.hashCode()) {
            case 49:
                if (sex.equals("1")) {
                    sexIndex = 1;
                    break;
                }
                break;
            case 50:
                if (sex.equals("2")) {
                    sexIndex = 0;
                    break;
                }
                break;
        }
        switch (sexIndex) {
            case 0:
                rgroup.check(R.id.ch2);
                break;
            case 1:
                rgroup.check(R.id.ch1);
                break;
        }
        mTakePictureManager = new TakePictureManager(this);
        mTakePictureManager.setTailor(1, 1, 400, 400);
        mTakePictureManager.setTakePictureCallBackListener(this);
        // The presenter is given this activity as its BirthdayIvew, so its results come back
        // through upDataBirthday and updataMemberInfoBean.
        birthdayPresenter = new BirthdayPresenter(this);//注册事务处理操作



        // The watcher follows the nickname and paswEdit fields and reports whether they have
        // content. The listener only swaps the button between blue and gray, and a click still
        // reaches onViewClicked, where isData makes the real check.
        WorksSizeCheckUtil.textChangeListener watcher = new WorksSizeCheckUtil.textChangeListener(tvAccomplishBtn);
        watcher.addAllEditText(nikeNameTv, paswEdit);
        WorksSizeCheckUtil.setChangeListener(new IEditTextChangeListener() {
            @Override
            public void textChange(boolean isHasContent) {
                if (isHasContent) {
                    //按钮处于可点击状态
                    tvAccomplishBtn.setBackgroundResource(R.drawable.lin_layout_shape_bule);
                } else {
                    //按钮处于不可点击状态
                    tvAccomplishBtn.setBackgroundResource(R.drawable.lin_layout_bg_shape_gray);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Tracks the sex choice in role for the submit call, so role updates on every change
        // instead of being read from the group later.
        this.rgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rg, int checkedId) {
                switch (checkedId) {
                    case R.id.ch1:
                        /*男*/
                        role = 1+"";
                        break;
                    case R.id.ch2:
                        /*女*/
                        role =2+"";
                        break;
                }
            }
        });
    }

    /**
     * Stores the picked date and then calls display(), which rebuilds the birthday string from
     * these fields.
     */
    private DatePickerDialog.OnDateSetListener mdateListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            display();
        }
    };

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 1:
                return new DatePickerDialog(this,
                        mdateListener,
                        mYear, mMonth, mDay);
        }
        return null;
    }

    /**
     * Receives clicks that the ViewBinding routes from five views. A click on nike_name_tv matches
     * no case and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_accomplish_btn:
                if (isData()){
                    showLoading();
                    // The arguments are the user id, the birthday, the nickname, role, the
                    // paswEdit text and a constant "1". The loading indicator shown here is left
                    // for the presenter side to end.
                    birthdayPresenter.Birthday(UserSp.getInstance().getKEY_USER_ID(),birthday,nikeNameTv.getText().toString(),role,paswEdit.getText().toString(),1+"");
                }
                break;
            case R.id.birthday_tv:
                showDialog(1);
                // Puts today's date into the picker fields when the birthday view is clicked.
                Calendar ca = Calendar.getInstance();
                mYear = ca.get(Calendar.YEAR);
                mMonth = ca.get(Calendar.MONTH);
                mDay = ca.get(Calendar.DAY_OF_MONTH);
                break;
            case R.id.heand_img:
                modifyHeadPic();
                break;
            case R.id.data_back_tv:
                finish();
                break;
        }
    }

    /**
     * A birthday must be set first. After that, the nickname, role and paswEdit text must all be
     * non-empty. For example, birthday set, nickname "a", role "2" and paswEdit "" fails the
     * second check, shows the same toast and returns false.
     */
    private boolean isData(){
        if (birthday.equals("")){
            XToast.make("数据填写不完整yo~").show();
            return false;
        }else if (nikeNameTv.getText().toString().length()>0&&!nikeNameTv.getText().toString().equals("")&&
                !role.equals("")&&paswEdit.getText().toString().length()>0&&!paswEdit.getText().toString().equals("")){
            return true;
        }else {
            XToast.make("数据填写不完整yo~").show();
            return false;
        }
    }

    public void display() {
        // Adds 1 to the zero-based month and uses no zero padding. For example, month index 2 and
        // day 5 end in "-3-5", not "-03-05".
        birthday =mYear + "-"
                + (mMonth + 1) + "-" + mDay ;
        birthdayTv.setText(birthday);
    }

    /**
     * Opens a bottom dialog with three buttons: camera, album and cancel. Each of them dismisses
     * the dialog, and the first two hand control to TakePictureManager, which reports back through
     * successful or failed.
     */
    private void modifyHeadPic() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_select_img)     //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.getView(R.id.pop_selectimage_btn_camera).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTakePictureManager.startTakeWayByCarema();
                                dialog.dismiss();
                            }
                        });
                        holder.getView(R.id.pop_selectimage_btn_folder).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTakePictureManager.startTakeWayByAlbum();
                                dialog.dismiss();
                            }
                        });

                        holder.getView(R.id.pop_selectimage_btn_canle).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setShowBottom(true)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setWidth(0)
                .show(getSupportFragmentManager());
    }

    @Override
    public void successful(boolean isTailor, final File outFile, Uri filepath) {
        Glide.with(this).load(outFile).into(heandImg);
        f = outFile;
        showLoading();
        submitHeadpicFile(f);
    }

    @Override
    public void failed(int errorCode, List<String> deniedPermissions) {

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards camera, album and crop results so TakePictureManager can finish and call
        // successful or failed.
        mTakePictureManager.attachToActivityForResult(requestCode, resultCode, data);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission answers to the manager, so a capture that waited for permission can
        // go on.
        mTakePictureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Builds a new OkHttpClient for each upload. The multipart form has the file as "head_pic"
     * plus the fields m_id, safe_flag "2", the token as tk and source "5". enqueue runs the call
     * asynchronously, and its callbacks run on an OkHttp worker thread.
     */
    private void submitHeadpicFile(File f) {
        OkHttpClient mOkHttpClent = new OkHttpClient();
        //创建上传头像的请求体
        final MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("head_pic", "android_hand_pic_upload.jpg", RequestBody.create(MediaType.parse("image/png"), f));
        builder.addFormDataPart("m_id", UserSp.getInstance().getKEY_USER_ID());
        builder.addFormDataPart("safe_flag", "2");
        builder.addFormDataPart("tk", UserSp.getInstance().getToken());
        builder.addFormDataPart("source", "5");
        MultipartBody requestBody = builder.build();
        final Request request = new Request.Builder()
                .url("https://www.laundry-app.example/index.php/Api/Member/modifyMemberInfoNew")
                .post(requestBody)
                .build();
        mOkHttpClent.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The upload failed before any response, for example because of a network error.
                // The loading indicator is hidden and a toast is shown.
                dismissLoading();
                XToast.makeImg("网络异常，请稍后...").show();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                    // string() reads the whole body and closes it. The reply is only logged and
                    // does not change the avatar that is already shown.
                    String json = response.body().string();
                    Log.e("MemberInfoActivity", "onResponse: 上传头像数据：" + json);
                    dismissLoading();
            }
        });
    }


    @Override
    public void updataMemberInfoBean(BirthdayBean.DataBean data) {

    }

    @Override
    public void upDataBirthday() {
        /*允许设置成功*/
        if (UserSp.getInstance().getACCOUNT_STYLE() != 1){
                Intent intent = new Intent(PerfectionDataActivity.this, BindAccountActivity.class);
                intent.putExtra("beFrom", "ThreeLogin");
                startActivity(intent);
                finish();
            }else {
                startActivity(new Intent(this, MainHome2Activity.class).putExtra("login_catch", "1"));
            }
    }
}
