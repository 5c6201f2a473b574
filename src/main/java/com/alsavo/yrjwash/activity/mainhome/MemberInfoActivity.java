/*
 * Shows and edits the signed-in member's profile: avatar, nickname, masked bound account, sex and
 * birthday. create() asks birthdayPresenter.personal for the profile, and the answer arrives in
 * updataMemberInfoBean(BirthdayBean.DataBean), which fills the views and caches the avatar URL in
 * UserSp. Sex, nickname and birthday edits each call birthdayPresenter.Birthday with one value
 * filled and the rest blank; upDataBirthday shows a toast. Avatar changes run through
 * TakePictureManager, whose successful callback uploads the file with OkHttp and then reloads the
 * profile. onActivityResult and onRequestPermissionsResult forward to the manager so the picture
 * flow can finish.
 */
package com.alsavo.yrjwash.activity.mainhome;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.unuse.ModifyBindPhoneActivity;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.entity.bean.MemberInfoBean;
import com.alsavo.yrjwash.httpPresenter.MemberInfoPresenter;
import com.alsavo.yrjwash.httpPresenter.iview.MemberInfoIView;
import com.alsavo.yrjwash.manager.TakePictureManager;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.BirthdayPresenter;
import com.alsavo.yrjwash.netbase.bean.BirthdayBean;
import com.alsavo.yrjwash.netbase.iview.BirthdayIvew;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import xhh.mvp.view.toast.XToast;

public class MemberInfoActivity extends BaseActivity implements MemberInfoIView,
        TakePictureManager.takePictureCallBackListener, BirthdayIvew {

    @BindView(R.id.mine_head_iv)
    ImageView mineHeadIv;
    @BindView(R.id.bindNumberTv)
    TextView bindNumberTv;
    private MemberInfoPresenter mMemberInfoPresenter;
    private BirthdayPresenter birthdayPresenter;
    /*
     * 性别
     * */
    @BindView(R.id.sexTv)
    TextView sexTv;
    /*
     *昵称
     * */
    @BindView(R.id.mine_name_tv)
    TextView mineNameTv;
    /*
     * 生日
     * */
    @BindView(R.id.birthdayTv)
    TextView birthdayTv;
    /**
     * Full, unmasked account from the last loaded profile, passed on to ModifyBindPhoneActivity;
     * it stays null until the profile arrives.
     */
    private String mAccount;
    private TakePictureManager mTakePictureManager;
    //选择时间

    private DatePickerDialog.OnDateSetListener mdateListener = new DatePickerDialog.OnDateSetListener() {
        // Stores the picked date in the shared fields before display() reads them; monthOfYear is
        // zero-based, as in Calendar.
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            display();
        }

    };
    /**
     * Date picker state shared by onCreateDialog, the date listener and display(); the month is
     * zero-based and is reset to today on each birthday click.
     */
    int mYear;
    int mMonth;
    int mDay;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_member_info;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        addTitleName("个人信息");
        // Must be created before any other use, since onNewIntent, display(), the edit dialogs and
        // the upload callback all call this presenter.
        birthdayPresenter = new BirthdayPresenter(this);
        birthdayPresenter.personal(UserSp.getInstance().getKEY_USER_ID());


        mTakePictureManager = new TakePictureManager(this);
        mTakePictureManager.setTailor(1, 1, 400, 400);
        // Registers this activity so the manager's successful and failed callbacks reach it.
        mTakePictureManager.setTakePictureCallBackListener(this);
    }


    @Override
    public void updataMemberInfoBean(BirthdayBean.DataBean dataBeann) {
        // 帐号
        mAccount = dataBeann.getAccount();
        // 头像
        String head_pic = dataBeann.getHead_pic();

        RequestOptions options = new RequestOptions();
        // Draws the avatar as a circle; the default head image is shown while loading and again if
        // the load fails.
        options.transform(new CropCircleTransformation());
        options.placeholder(R.mipmap.default_head_pic)
                .error(R.mipmap.default_head_pic);
        Glide.with(this).load(head_pic)
                .apply(options).into(mineHeadIv);
        // Caches the avatar URL so other screens can read it from UserSp.
        UserSp.getInstance().setHEAD_PIC_URL(head_pic);
        // 昵称
        mineNameTv.setText(dataBeann.getNickname());
        // 绑定账号
        CharSequence mStringBuffer = dataBeann.getAccount().length() >= 11 ?
                new StringBuffer(dataBeann.getAccount()).replace(3, 9, "******") : dataBeann.getAccount();

        // Accounts of 11 or more characters have indexes 3 to 8 replaced by six asterisks, e.g.
        // "13812345678" becomes "138******78"; shorter accounts are shown unchanged.
        bindNumberTv.setText(mStringBuffer);
        // 性别
        sex = dataBeann.getSex();
        // Code "1" shows 男, "2" shows 女, and any other value, null included, shows 未选择.
        sexTv.setText("1".equals(sex) ? "男" : "2".equals(sex) ? "女" : "未选择");
        // 生日
        birthdayTv.setText(dataBeann.getBirth());

        System.out.println("----------------------MemberInfoActivity 图片地址：" + head_pic);
    }

    @Override
    public void upDataBirthday() {
        // The message does not say which field changed, so it is the same after a sex, nickname or
        // birthday edit.
        XToast.make("修改成功").show();
    }

    @OnClick({R.id.sex_lin_layout, R.id.edit_bind_phone_lin_layout, R.id.birthday_layout, R.id.mine_head_lin_layout, R.id.mine_name_lin_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sex_lin_layout:
                modifySex();
                break;
            case R.id.edit_bind_phone_lin_layout:
                Intent intent = new Intent(this, ModifyBindPhoneActivity.class);
                // Sends the full account from the profile, not the masked text shown in
                // bindNumberTv.
                intent.putExtra("account", mAccount);
                startActivity(intent);
                break;

            // The date fields are set to today before showDialog(1), and the dialog the Activity
            // kept from an earlier click is dropped, so each click builds a picker on today.
            case R.id.birthday_layout:
                //获取日历对象
                Calendar ca = Calendar.getInstance();
                // Calendar.MONTH is zero-based, matching what DatePickerDialog expects.
                mYear = ca.get(Calendar.YEAR);
                mMonth = ca.get(Calendar.MONTH);
                mDay = ca.get(Calendar.DAY_OF_MONTH);
                //日期选择框
                removeDialog(1);
                showDialog(1);


                break;
            case R.id.mine_head_lin_layout:
                System.out.println("-----------------MemberinfoActivity 头像点击");
                modifyHeadPic();
                break;
            case R.id.mine_name_lin_layout:
                modifyName();

                break;
        }
    }

    /**
     * Managed-dialog hook used by showDialog: id 1 builds the date picker from the current mYear,
     * mMonth and mDay; any other id gets null.
     */
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 1:
                return new DatePickerDialog(this, mdateListener, mYear, mMonth, mDay);
        }
        return null;
    }

    public void display() {
        // Converts the zero-based month and builds an unpadded date: month index 2 and day 5 give
        // "<year>-3-5".
        int mMonths = mMonth + 1;
        String date1 = mYear + "-" + (mMonths) + "-" + mDay;
        showLoading();
        // Only the date slot is filled; the sex and nickname edits below put their values in other
        // slots of the same call.
        birthdayPresenter.Birthday(UserSp.getInstance().getKEY_USER_ID(), date1, "", "", "", "");
        // The label changes at once, before the server replies.
        birthdayTv.setText(date1);
    }

    private void modifyHeadPic() {
        // Bottom sheet offering camera, album or cancel; every button dismisses the sheet.
        NiceDialog.init().setLayoutId(R.layout.dialog_select_img)
                .setConvertListener(new ViewConvertListener() {

                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        holder.getView(R.id.pop_selectimage_btn_camera).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The picture comes back later through successful or failed, once
                                // onActivityResult has forwarded the result to the manager.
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
                .setHeight(-1)
                .setWidth(0)
                .show(getSupportFragmentManager());
    }


    @Override
    public void successful(boolean isTailor, File outFile, Uri filePath) {
        // The upload and the local preview start together; the preview skips the circle transform,
        // and the reload after the upload restores it.
        submitHeadpicFile(outFile);
        Glide.with(MemberInfoActivity.this).load(outFile)
                .into(mineHeadIv);
    }

    @Override
    public void failed(int errorCode, List<String> deniedPermissions) {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads the profile through the presenter that create() made, as after an avatar upload.
        birthdayPresenter.personal(UserSp.getInstance().getKEY_USER_ID());
    }

    /**
     * Raw sex code from the last loaded profile; modifySex reads it to choose which radio button
     * starts checked.
     */
    private String sex;
    /*
     * 修改性别
     * */

    private void modifySex() {

        NiceDialog.init().setLayoutId(R.layout.dialog_sex)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        holder.getView(R.id.close_dialog_iv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        final RadioGroup radioGroup = holder.getView(R.id.sex_rg);
                        // "2" checks the girl button and every other value checks the boy button,
                        // so one button always starts checked.
                        radioGroup.check("2".equals(sex) ? R.id.sex_girl_rb : R.id.sex_boy_rb);
                        holder.getView(R.id.selected_sex_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();

                                switch (checkedRadioButtonId) {
                                    case R.id.sex_boy_rb:
                                        sexTv.setText("男");
                                        // Sex code "1" goes in the fourth argument; the other
                                        // fields stay blank.
                                        birthdayPresenter.Birthday(UserSp.getInstance().getKEY_USER_ID(), "", "", "1", "", "");
                                        dialog.dismiss();
                                        break;
                                    case R.id.sex_girl_rb:
                                        sexTv.setText("女");
                                        birthdayPresenter.Birthday(UserSp.getInstance().getKEY_USER_ID(), "", "", "2", "", "");
                                        dialog.dismiss();
                                        break;
                                    default:
                                        // Reached only when no button is checked; the dialog stays
                                        // open.
                                        XToast.makeImg("请选择性别").show();
                                        break;
                                }
                            }
                        });
                    }
                })
                .setWidth(-1)
                .setHeight(-1)
                .show(getSupportFragmentManager());
    }


    /*
     * 昵称更改
     * */
    private void modifyName() {

        NiceDialog.init().setLayoutId(R.layout.dialog_modify_member_info)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        holder.getView(R.id.title_back_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        final EditText editText = holder.getView(R.id.nameEditText);
                        // The edit box starts with the nickname currently shown.
                        editText.setText(mineNameTv.getText());
                        TextView funTextView = holder.getView(R.id.title_fun_tv);
                        funTextView.setText("确定");
                        funTextView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String s = editText.getText().toString();
                                // Empty input shows an error and keeps the dialog open; input of
                                // only spaces is not empty and is sent.
                                if (TextUtils.isEmpty(s))
                                    XToast.makeImg("请输入昵称").errorImg().show();
                                else {
                                    // The label updates before the request completes.
                                    mineNameTv.setText(s);
                                    showLoading();
                                    birthdayPresenter.Birthday(UserSp.getInstance().getKEY_USER_ID(), "", s, "", "", "");
                                    dialog.dismiss();
                                }
                            }
                        });
                    }
                })
                .setShowBottom(true)
                .setDimAmount(0f)
                .show(getSupportFragmentManager());
    }

    /**
     * 提交头像
     */
    private void submitHeadpicFile(File f) {
        // The upload bypasses the presenters and uses a new client for each call.
        OkHttpClient mOkHttpClent = new OkHttpClient();
        // The file goes in the form part head_pic under a fixed filename, whatever the source file
        // is called.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("head_pic", "android_hand_pic_upload.jpg",
                        RequestBody.create(MediaType.parse("image/png"), f));
        // 用户ID
        builder.addFormDataPart("m_id", UserSp.getInstance().getKEY_USER_ID());
        builder.addFormDataPart("safe_flag", "2");
        // Token
        builder.addFormDataPart("tk", UserSp.getInstance().getToken());
        builder.addFormDataPart("source","5");
        MultipartBody build = builder.build();
        Request request = new Request.Builder()
                .url("https://api.laundry.example/index.php/Api/Member/modifyMemberInfoNew")
                .post(build)
                .build();

        // OkHttp runs both callbacks on a worker thread, not the UI thread.
        mOkHttpClent.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                XToast.makeImg("上传头像失败").show();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read and thrown away without a status check, so any response, an
                // error status included, leads to a profile reload.
                response.body().string();
                birthdayPresenter.personal(UserSp.getInstance().getKEY_USER_ID());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding is needed for camera, album and crop results to reach successful or failed.
        mTakePictureManager.attachToActivityForResult(requestCode, resultCode, data);
    }

    /**
     * Uploads and previews each path in order; every upload is a separate request, and the preview
     * ends on the last file.
     */
    private void refreshAdapter(ArrayList<String> picList) {
        if (picList.size() > 0) {
            for (int i = 0; i < picList.size(); i++) {

                String compressPath = picList.get(i);
                File file = new File(compressPath);
                submitHeadpicFile(file);

                Glide.with(MemberInfoActivity.this).load(file)
                        .into(mineHeadIv);

                System.out.println("----------------MemberInfoActivity 图片途径：" + compressPath);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets the manager continue or fail its camera or storage request once the user answers.
        mTakePictureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields and @OnClick handlers are attached only by this call.
        ButterKnife.bind(this);
    }

    public void onViewClicked() {
    }

    /**
     * The MemberInfoIView overload does nothing; profile data is shown through the BirthdayBean
     * overload.
     */
    @Override
    public void updataMemberInfoBean(MemberInfoBean.DataBean memberInfoBean) {
    }
}
