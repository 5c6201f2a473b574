/*
 * Lets the user enter a recipient name, phone number and street detail, pick a province, city and
 * district from a wheel picker, and hands all four back to the calling screen as an activity
 * result. onCreate binds the views first and then sets up the picker, whose selection listener
 * fills the selector text. OnClicked then either opens the picker, returns result code 3 with no
 * data, or checks the four texts and returns them under result code 4.
 */
package com.alsavo.yrjwash.activity.laundrycard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.alsavo.yrjwash.R;

public class AddAddressActivity extends AppCompatActivity {


    @BindView(R.id.address_submit)//确定按钮
            Button address_submit;
    @BindView(R.id.address_more)//更多收货地址
            Button address_more;
    @BindView(R.id.address_selector)//选择地址按钮
            TextView address_selector;
    @BindView(R.id.add_name_edit)//收货人输入
            EditText add_name_edit;
    @BindView(R.id.add_phone_edit)//手机号输入
            EditText add_phone_edit;
    @BindView(R.id.add_detail_edit)//详细地址
            EditText add_detail_edit;



    /**
     * These copies are filled only when submit is pressed, and are read there to build the result.
     */
    private String address_all;
    private String add_name;
    private String add_phone;
    private String add_detail;
    /**
     * Built when the activity is constructed, but unusable until init(this) in onCreate gives it
     * the activity.
     */
    private CityPickerView mPicker = new CityPickerView();

    /**
     * All three views share one handler, which switches on the view id. The selector opens the
     * region picker, which writes "province city district" into it.
     */
    @OnClick({R.id.address_submit,R.id.address_more,R.id.address_selector})
    public void OnClicked(View view){
        switch (view.getId()){
            case R.id.address_selector://选择地址
                mPicker.showCityPicker();
                break;
            case R.id.address_more://更多收货地址
                Intent more_inter = new Intent();
                // Code 3 returns no extras, so the caller can tell this case apart from a
                // submitted address by the code alone.
                setResult(3,more_inter);
                finish();
                break;
            case R.id.address_submit://确定按钮
                Intent intent = new Intent();
                address_all= address_selector.getText().toString();//我的地址
                add_name = add_name_edit.getText().toString();//我的姓名
                add_detail = add_detail_edit.getText().toString();//我的详细地址
                add_phone = add_phone_edit.getText().toString();//我的手机号
                // An empty string blocks submission, but whitespace such as " " counts as filled.
                // If the picker was never used, the selector holds whatever text the layout gave
                // it, and that text is checked the same way.
                if (address_all.equals("")||add_phone.equals("")||add_name.equals("")||add_detail.equals("")){
                    Toast.makeText(this, "请输入完整信息", Toast.LENGTH_SHORT).show();
                }else{
                    intent.putExtra("address",address_all);
                    intent.putExtra("name",add_name);
                    intent.putExtra("phone",add_phone);
                    intent.putExtra("detail",add_detail);
                    // The caller reads the four extras "address", "name", "phone" and "detail"
                    // only under result code 4.
                    setResult(4,intent);
                    finish();
                }
                break;

        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        // Must run before any field is touched, because the bound views are null until then.
        ButterKnife.bind(this);
        mPicker.init(this);
        // A default-built config, so the picker uses its own default region data and style.
        mPicker.setConfig(new CityConfig.Builder().build());
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                super.onSelected(province, city, district);
                // AddressActivity splits this text at the spaces into province, city and area.
                address_selector.setText(province.getName() + " " + city.getName() + " " + district.getName());
            }
        });
    }
    //返回按钮的点击事件
    public void back_button(View view) {
        // No result is set here, so the caller receives RESULT_CANCELED and no extras.
        finish();
    }
}
