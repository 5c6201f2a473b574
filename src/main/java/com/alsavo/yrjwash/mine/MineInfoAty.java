/*
 * Shows and edits the signed-in member's profile: nickname, avatar, sex and school. initialized()
 * loads the profile through Member.memberInfo, and onComplete fills the views from the reply's
 * "data" map. Row taps either open the sex dialog or start screens whose results onActivityResult
 * stores in nickname, head or file, and school_id. enter() sends these fields through
 * Member.modifyMemberInfo; that reply also reaches onComplete, told apart by URL suffix, and shows
 * the message before closing the screen. On models whose name starts with "SM" in any letter case,
 * the picked avatar is rotated and saved as a new file, which is the one uploaded and later
 * deleted in onDestroy.
 */
package com.alsavo.yrjwash.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.zero.android.common.util.JSONUtils;
import cn.zero.android.common.view.RoundedImageView;

import com.bumptech.glide.Glide;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.milatec.frame.tool.Toolkit;
import com.milatec.frame.ui.PopupSelectImage;
import com.alsavo.yrjwash.BaseAty;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.home.BindWashingMachineAty;
import com.alsavo.yrjwash.http.Member;
import com.alsavo.yrjwash.tips.SexDialog;
import com.alsavo.yrjwash.tools.PicForSamSung;

import java.io.File;
import java.util.Map;

/**
 * 个人信息
 */
public class MineInfoAty extends BaseAty {

    @ViewInject(R.id.mine_head_iv)
    private RoundedImageView mine_head_iv;
    @ViewInject(R.id.mine_name_tv)
    private TextView mine_name_tv;
    @ViewInject(R.id.user_account_tv)
    private TextView user_account_tv;
    @ViewInject(R.id.bind_number_tv)
    private TextView bind_number_tv;
    @ViewInject(R.id.sex_tv)
    private TextView sex_tv;
    @ViewInject(R.id.user_shool_name_tv)
    private TextView user_shool_name_tv;


    /**
     * Sent as-is by enter(); left empty when the user changes nothing, so sex and school_id go out
     * as "" unless set in the dialog or by request 101. Changing the nickname sets both name and
     * this field.
     */
    private String nickname = "", sex = "", school_id = "";

    /**
     * Created in initialized() and used for both the profile load and the save. Both replies
     * arrive in onComplete.
     */
    private Member member;
    @ViewInject(R.id.title_tv)
    public TextView title_tv;
    /**
     * head is the image file returned by the picker. file is the rotated copy written only on
     * models starting with "SM", and it stays null until such a pick.
     */
    private File head,file;

    private SexDialog dialog;

    private RadioButton sex_boy_rb;
    private RadioButton sex_girl_rb;
    /**
     * m_id comes from the application's user info map and is sent with both the load and the save
     * request.
     */
    private String m_id, name, school_name;

    private boolean edit_head = false;
    private int pic_size;

    /**
     * The rotated avatar bitmap is kept so it can be recycled once the save reply arrives.
     */
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title_tv.setText("个人信息");
    }

    /**
     * 确定
     */
    public void enter(View v) {
        // The model test must match the one in onActivityResult, because only that branch writes
        // file. On other models head is sent, which is null when no avatar was picked.
        showProgressDialog();
        String mtype=Build.MODEL; //手机型号
        // Any case of the "SM" prefix matches; for example, a model "SM-G9500" uploads the rotated
        // file.
        if(mtype.startsWith("SM")||mtype.startsWith("sM")||mtype.startsWith("sm")||mtype.startsWith("Sm")//三星手机旋转图片
                ){
            member.modifyMemberInfo(m_id, nickname, file, sex, school_id, this);
        }else {
            member.modifyMemberInfo(m_id, nickname, head, sex, school_id, this);
        }
    }

    @Override
    @OnClick({R.id.mine_head_lin_layout, R.id.mine_head_iv, R.id.mine_name_lin_layout, R.id.edit_bind_phone_lin_layout, R.id.select_school_tv, R.id.sex_lin_layout})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.mine_head_lin_layout:
            case R.id.mine_head_iv:
                edit_head = true;
                // Request code 2083 returns the chosen image under the "file" extra, handled in
                // onActivityResult.
                startActivityForResult(PopupSelectImage.class, null, 2083);
                break;
            case R.id.mine_name_lin_layout:
                edit_head = false;
                Bundle bundle = new Bundle();
                bundle.putString("from", "昵称");
                bundle.putInt("type", 1);
                bundle.putString("name", mine_name_tv.getText().toString());
                // BindWashingMachineAty is opened as a text editor: type 1, labelled 昵称, prefilled
                // with the current nickname. The edited text comes back for request 100 as "info".
                startActivityForResult(BindWashingMachineAty.class,bundle,100);
                break;
            case R.id.edit_bind_phone_lin_layout:
                edit_head = false;
                // No result is expected, so this row does not change any field sent by enter().
                startActivity(EditBindPhoneAty.class,null);
                break;
            case R.id.sex_lin_layout:
                edit_head = false;
                dialog = new SexDialog(this, new SexDialog.ClickListener() {
                    @Override
                    public void onClick(View v, String sex) {
                        switch (v.getId()) {
                            case R.id.close_dialog_iv:
                                dialog.dismiss();
                                break;
                            case R.id.selected_sex_tv:
                                sex_tv.setText(sex);
                                // Any label containing "男" maps to "1" and any other label maps to
                                // "2"; for example, "女生" becomes "2". This code is what enter()
                                // sends.
                                String s = sex.contains("男") ? "1" : "2";
                                MineInfoAty.this.sex = s;
                                dialog.dismiss();
                                break;
                        }
                    }
                }, getWindow());
                dialog.show();
                sex_boy_rb = (RadioButton) dialog.findViewById(R.id.sex_boy_rb);
                sex_girl_rb = (RadioButton) dialog.findViewById(R.id.sex_girl_rb);

                // Pre-checks a radio button from the shown label. Both "女生" and "未选择" check the
                // girl button.
                if (sex_tv.getText().toString().equals("男生")) {
                    sex_boy_rb.setChecked(true);
                } else {
                    sex_girl_rb.setChecked(true);
                }
                break;
            case R.id.select_school_tv:
                edit_head = false;
                // The school list returns "school_name" and "school_id" for request 101.
                startActivityForResult(SchoolListAty.class, null, 101);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_mine_info;
    }

    /**
     * 初始化
     */
    @Override
    protected void initialized() {
        member = new Member();
        m_id = application.getUserInfo().get("m_id");
        pic_size = Toolkit.dip2px(this, 60);
        // The reply arrives in onComplete with a URL ending in "memberInfo".
        member.memberInfo(m_id, this);
    }

    /**
     * 请求数据
     */
    @Override
    protected void requestData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onComplete(String requestUrl, String jsonStr) {
        super.onComplete(requestUrl, jsonStr);
        // The whole body is parsed first; for the profile reply, its "data" value is parsed again
        // into a second map.
        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(jsonStr);
        if (requestUrl.endsWith("memberInfo")) {
            Map<String, String> data = JSONUtils.parseKeyAndValueToMap(map.get("data"));
            Glide.with(this).load(data.get("head_pic"))
                    .error(R.drawable.ic_default)
                    .placeholder(R.drawable.ic_default)
                    .into(mine_head_iv);
            mine_name_tv.setText(data.get("nickname"));
            // Only "0", "1" and "2" change the label, and any other value keeps the layout's text.
            // The sex field sent on save is not set from this value.
            switch (data.get("sex")) {
                case "0":
                    sex_tv.setText("未选择");
                    break;
                case "1":
                    sex_tv.setText("男生");
                    break;
                case "2":
                    sex_tv.setText("女生");
                    break;
            }
            user_shool_name_tv.setText(data.get("school"));
            user_account_tv.setText(data.get("account"));
            // The account row and the bound-number row both show the "account" value.
            bind_number_tv.setText(data.get("account"));
        } else if (requestUrl.endsWith("modifyMemberInfo")) {
            showRightTip(map.get("message"));
            // Frees the rotated bitmap, which is set only on "SM" models, now that the upload has
            // replied.
            if(bitmap!=null){
                bitmap.recycle();
            }
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the rotated PNG written for the upload. The picker's own file in head is not
        // touched here.
        if (file != null&&file.exists()) {
                file.delete();
        }
    }

    /**
     * 回调：修改昵称、选择学校、选择头像
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results change nothing, and the fields keep their earlier values.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // Sets both the nickname sent by enter() and the local name.
                    nickname = name = data.getExtras().getString("info");
                    mine_name_tv.setText(name);
                    break;
                case 2083:
                    // An OK result that carries no intent is ignored for the avatar.
                    if (data != null) {
                        head = (File) data.getSerializableExtra("file");
                        String mtype=Build.MODEL; //手机型号
                        if(mtype.startsWith("SM")||mtype.startsWith("sM")||mtype.startsWith("sm")||mtype.startsWith("Sm")//三星手机旋转图片
                                ){
                            //三星手机旋转图片
                            bitmap= PicForSamSung.toturn(BitmapFactory.decodeFile(head.getAbsolutePath()));
                            // From here on, file points to the saved PNG; enter() uploads it and
                            // onDestroy deletes it.
                            String path=PicForSamSung.saveImage(bitmap);//保存PNG图片
                            file=new File(path);
                            Glide.with(this).load(file)
                                    .centerCrop()
                                    .error(R.drawable.ic_default)
                                    .placeholder(R.drawable.ic_default)
                                    .into(mine_head_iv);
                        }else {//其他手机
                            // Other models preview the picked file as it is, and enter() uploads
                            // that same file.
                            Glide.with(this).load(head)
                                    .centerCrop()
                                    .error(R.drawable.ic_default)
                                    .placeholder(R.drawable.ic_default)
                                    .into(mine_head_iv);
                            System.out.println("头像图片文件名：\n"+head.getAbsolutePath());
                        }
                    }
                    break;
                case 101:
                    school_name = data.getExtras().getString("school_name");
                    // enter() sends school_id, while the name only updates the label.
                    school_id = data.getExtras().getString("school_id");
                    user_shool_name_tv.setText(school_name);
                    break;
                default:
                    break;
            }
        }
    }
}
