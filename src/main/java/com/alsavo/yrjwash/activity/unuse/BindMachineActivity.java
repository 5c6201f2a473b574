/*
 * Lets the user type a washing machine number and bind it to the logged-in user through
 * BindMachinePresenter. After a successful bind it posts a location report through
 * ScanMachinePresenter and closes, reopening MainHome2Activity first when the caller passed "mh2".
 * BindMachineActivity_ViewBinding fills the two view fields and sends button clicks to
 * onViewClicked.
 */
package com.alsavo.yrjwash.activity.unuse;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.mainhome.MainHome2Activity;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.httpPresenter.BindMachinePresenter;
import com.alsavo.yrjwash.httpPresenter.ScanMachinePresenter;
import com.alsavo.yrjwash.httpPresenter.iview.BindMachineIView;
import com.alsavo.yrjwash.httpPresenter.iview.ScanMachineIView;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.util.Utils;

import xhh.mvp.view.toast.XToast;

/*绑定洗衣机*/
public class BindMachineActivity extends BaseActivity implements BindMachineIView,ScanMachineIView {

    /**
     * Assigned by BindMachineActivity_ViewBinding and read in bindMachine.
     */
    EditText bindMachineTvEdit;
    TextView bindMachineTv;
    /*绑定洗衣机*/
    private BindMachinePresenter mBindMachinePresenter;
    /**
     * Starts as an empty string so the equals call in bindMachineSuccess has a value when the
     * intent carries no "sendingType" extra.
     */
    private String sendingType="";//回跳来源
    /**
     * Taken from the intent extras as they are, so either field can be null.
     */
    private String longitude;
    private String latitude;
    private ScanMachinePresenter mScanMachinePresenter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_inputcode;
    }

    @Override
    protected void prepare() {
        mBindMachinePresenter=new BindMachinePresenter(this);
    }


    @Override
    protected void create(Bundle savedInstanceState) {
        addBack();
        addTitleName("绑定洗衣机");
        mScanMachinePresenter = new ScanMachinePresenter(this);

        longitude = getIntent().getStringExtra("longitude");
        latitude = getIntent().getStringExtra("latitude");

        // The null check keeps the empty-string default when the extra is absent.
        if (getIntent().getStringExtra("sendingType")!=null){
            sendingType=getIntent().getStringExtra("sendingType");
        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The bind button is the only view routed here.
            case R.id.bindMachineTv:
                bindMachine();
                break;
        }
    }

    private void bindMachine() {
        // The text is trimmed, so input made only of spaces counts as empty and shows the prompt
        // toast instead of sending a request.
        String content=bindMachineTvEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)){
            XToast.makeImg("请输入洗衣机编号哦").smileImg().show();
        }else{
            showLoading();
            mBindMachinePresenter.bindMachine(UserSp.getInstance().getKEY_USER_ID(),content);
        }
    }

    @Override
    public void ScanMachineSuccess() {

    }

    @Override
    public void bindMachineSuccess() {
        // Empty strings are sent only when both coordinates are empty by Utils.isEmpty. Otherwise
        // both intent values are passed through unchanged.
        if (Utils.isEmpty(latitude)&&Utils.isEmpty(longitude)){
            mScanMachinePresenter.postMaclocation(UserSp.getInstance().getKEY_USER_ID(),"","","3");
        }else {
            mScanMachinePresenter.postMaclocation(UserSp.getInstance().getKEY_USER_ID(),longitude,latitude,"3");
        }

        // Only the "mh2" source reopens MainHome2Activity before this screen finishes; every other
        // source just finishes.
        if (sendingType.equals("mh2")){
            Intent intent=new Intent(BindMachineActivity.this, MainHome2Activity.class);
            startActivity(intent);
        }
        finish();
    }
}
