/*
 * Form for adding a new address or editing an existing one, chosen by the add_id extra. When
 * editing, the user's address list is fetched and the entry with the matching id fills the form. A
 * city picker sets province, city and county. Submit requires all four inputs to be non-empty. An
 * edit is sent at once, while a new address is sent only after a confirm dialog. A successful add
 * shows a toast and closes the screen. A successful update shows a toast and stays open.
 */
package com.alsavo.yrjwash.activity.housekeeping;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.othershe.nicedialog.XDialog;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.AddNewAddreePresenter;
import com.alsavo.yrjwash.netbase.bean.GetAddressBean;
import com.alsavo.yrjwash.netbase.iview.AddJzAddressView;
import com.alsavo.yrjwash.netbase.iview.GetAddListView;
import com.alsavo.yrjwash.netbase.iview.UpdateAddView;
import com.alsavo.yrjwash.netbase.netpresenter.GetAddListPresenter;
import com.alsavo.yrjwash.netbase.netpresenter.UpdateAddPresenter;

import java.util.List;

import xhh.mvp.view.toast.XToast;

public class JzAddressNewActivity extends BaseActivity implements View.OnClickListener, AddJzAddressView, GetAddListView,UpdateAddView {
    private TextView address_selector;//地址选择器
    private ImageView select_Img;
    /**
     * The next three fields are filled either by the picker or by the loaded address, and they are
     * sent as separate fields on submit.
     */
    private String cityName = "";
    private String provinceName = "";
    private String countyName = "";
    private CityPickerView mPicker = new CityPickerView();
    private LinearLayout choose_add_layout;
    private AddNewAddreePresenter addNewAddreePresenter;
    private Button add_new_address;
    private GetAddListPresenter getAddListPresenter;
    private UpdateAddPresenter updateAddPresenter;
    private int add_id;
    private EditText add_name_edit;
    private EditText add_detail_edit;
    private EditText add_phone_edit;
    private String add_name;
    private String add_detail;
    private String add_phone;
    private String address_all;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address2);
        ButterKnife.bind(this);
        initView();
        // A missing extra gives 0, which means new-address mode, so nothing is fetched.
        add_id=getIntent().getIntExtra("add_id",0);
        if (add_id!=0)
        getAddListPresenter.requestAddList(UserSp.getInstance().getKEY_USER_ID());
    }

    private void initView() {
        // The picker is initialized with this activity before it is configured or shown.
        mPicker.init(this);
        choose_add_layout = findViewById(R.id.choose_add_layout);
        address_selector = findViewById(R.id.jz_address_edit);
        select_Img = findViewById(R.id.select_Img);
        add_name_edit = findViewById(R.id.jz_name_edit);
        add_phone_edit = findViewById(R.id.jz_phone_edit);
        add_detail_edit = findViewById(R.id.houseId_edit);
        add_new_address = findViewById(R.id.submit_address_button);
        add_new_address.setOnClickListener(this);
        choose_add_layout.setOnClickListener(this);
        CityConfig cityConfig = new CityConfig.Builder().build();
        mPicker.setConfig(cityConfig);
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                super.onSelected(province, city, district);
                cityName = city.getName();
                countyName = district.getName();
                provinceName = province.getName();
                address_selector.setText(provinceName + cityName + countyName);
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_jz_address;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        addNewAddreePresenter = new AddNewAddreePresenter(this);
        getAddListPresenter=new GetAddListPresenter(this);
        updateAddPresenter=new UpdateAddPresenter(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.choose_add_layout:
                mPicker.showCityPicker();
                break;
            case R.id.submit_address_button:
                // The joined picker text is used only for the emptiness check. The request sends
                // the separate province, city and county fields instead.
                address_all=address_selector.getText().toString() ;
                add_name=add_name_edit.getText().toString();
                add_detail=add_detail_edit.getText().toString();
                add_phone=add_phone_edit.getText().toString();
                // If any one of address, phone, name or detail is empty, only a toast is shown and
                // nothing is sent.
                if (address_all.equals("")|add_phone.equals("")|add_name.equals("")|add_detail.equals("")){
                    Toast.makeText(this,"请输入完整信息",Toast.LENGTH_SHORT).show();
                }else {
                    if (add_id!=0){
                        // Editing sends the update straight away, with no confirm dialog, and the
                        // reply arrives in updateAddInfo.
                        updateAddPresenter.requestDelete(UserSp.getInstance().getKEY_USER_ID(), String.valueOf(add_id), provinceName, cityName, countyName, add_detail, add_name, add_phone);
                    }else{
                        // In this dialog, button 1 confirms and button 2 cancels.
                        XDialog.newDialog()
                                .setTitle("是否保存")
                                .setBtn1("确认", new XDialog.OnButtonClick() {
                                    @Override
                                    public void buttonClick(View view) {
                                        addNewAddreePresenter.requestAddress(UserSp.getInstance().getKEY_USER_ID(), provinceName, cityName, countyName, add_detail, add_name, add_phone);
                                    }
                                })
                                .setBtn2("取消")
                                .show2bNoMsg(getSupportFragmentManager());
                    }
                }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void updateAddressState(JzNetData netData) {
        // A null reply is ignored and the form stays open.
        if (netData == null) {
            return;
        }
        if (netData.getStatus().equals("1")) {
            XToast.makeImg("保存成功").show();
            finish();
        }
    }

    @Override
    public void updateAddList(List<GetAddressBean.DataBean> dataBean) {
        // Scans the whole list for the entry whose id equals add_id. With no match the form stays
        // empty. Each assignment inside setText stores the value in its field as well as in the
        // view.
        for (int j=0;j<dataBean.size();j++){
            if (add_id==dataBean.get(j).getId()){
                add_name_edit.setText(add_name=dataBean.get(j).getName());
                add_detail_edit.setText(add_detail=dataBean.get(j).getAddress());
                add_phone_edit.setText(add_phone=dataBean.get(j).getAccount());
                // Loading these fields means an unchanged picker still submits the stored
                // province, city and county.
                provinceName=dataBean.get(j).getProvince();
                cityName=dataBean.get(j).getCity();
                countyName=dataBean.get(j).getArea();
                address_selector.setText(provinceName + cityName + countyName);
            }
        }
    }

    @Override
    public void updateAddInfo(JzNetData jzNetData) {
        // A successful update keeps the screen open with the edited values.
        if (jzNetData.getStatus().equals("1")){
            XToast.makeImg("更新成功").show();
        }

    }

    public void back_button(View v){
        finish();
    }

}
