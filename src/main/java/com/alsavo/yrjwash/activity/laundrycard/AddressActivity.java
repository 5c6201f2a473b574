/*
 * Lists the member's saved addresses and lets the user add one or pick one. create builds an
 * inline adapter over dataBeanList and requests the list, and updateAddList refills that list from
 * the presenter. address_button starts AddAddressActivity for a result; onActivityResult splits
 * its area text into province, city and district and saves through the second presenter, whose
 * updateAddressState reloads the list. Picking a row returns the joined address string, not the
 * bean, to the caller.
 */
package com.alsavo.yrjwash.activity.laundrycard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.AddNewAddreePresenter;
import com.alsavo.yrjwash.netbase.bean.GetAddressBean;
import com.alsavo.yrjwash.netbase.iview.AddJzAddressView;
import com.alsavo.yrjwash.netbase.iview.GetAddListView;
import com.alsavo.yrjwash.netbase.netpresenter.GetAddListPresenter;

import java.util.ArrayList;
import java.util.List;

import xhh.mvp.view.toast.XToast;

/**
 * 收货地址: the member's saved addresses (Hk/getAddressList). address_button opens AddAddressActivity,
 * whose address is saved (Hk/addAddress) and listed; tapping an address returns it to the caller with
 * result code 6 and the extra "address".
 */
public class AddressActivity extends BaseActivity implements GetAddListView, AddJzAddressView {

    /**
     * Result code the callers (GSCardActivity) read a chosen address under.
     */
    private static final int RESULT_ADDRESS = 6;
    /**
     * onActivityResult ignores results that carry any other request code.
     */
    private static final int ADD_ADDRESS_REQUEST_CODE = 1;
    /**
     * AddAddressActivity's result codes: 4 a filled-in address, 3 back to the saved list.
     */
    private static final int ADD_ADDRESS_RESULT_DONE = 4;
    private static final int ADD_ADDRESS_RESULT_MORE = 3;

    @BindView(R.id.address_listView)
    ListView listView;
    @BindView(R.id.address_button)
    Button address_button;

    /**
     * Shared by the adapter and the presenter callbacks; it is cleared and refilled in place, so
     * the adapter always reads the same list.
     */
    private List<GetAddressBean.DataBean> dataBeanList = new ArrayList<>();
    private BaseAdapter adapter;
    private GetAddListPresenter getAddListPresenter;
    private AddNewAddreePresenter addNewAddreePresenter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        addBack();
        addTitleName("收货地址");
        getAddListPresenter = new GetAddListPresenter(this);
        addNewAddreePresenter = new AddNewAddreePresenter(this);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                // The row count follows dataBeanList; when the list is empty, the empty view set
                // below is shown instead.
                return dataBeanList.size();
            }

            @Override
            public Object getItem(int position) {
                return dataBeanList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View view, ViewGroup parent) {
                ViewHolder viewHolder;
                // A recycled row carries its ViewHolder in the tag, so findViewById runs only when
                // a row is first inflated.
                if (view == null) {
                    view = getLayoutInflater().inflate(R.layout.item_delivery_address, parent, false);
                    viewHolder = new ViewHolder();
                    viewHolder.nameText = (TextView) view.findViewById(R.id.delivery_name_tv);
                    viewHolder.phoneText = (TextView) view.findViewById(R.id.delivery_phone_tv);
                    viewHolder.addressText = (TextView) view.findViewById(R.id.delivery_address_tv);
                    view.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) view.getTag();
                }
                GetAddressBean.DataBean bean = dataBeanList.get(position);
                viewHolder.nameText.setText("收货人 ：" + bean.getName());
                viewHolder.phoneText.setText(bean.getAccount());
                // The row shows the same joined text that picking it returns, so the caller
                // receives exactly what was displayed.
                viewHolder.addressText.setText(fullAddress(bean));
                return view;
            }
        };
        listView.setAdapter(adapter);
        listView.setEmptyView(findViewById(R.id.address_empty_tv));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // position indexes dataBeanList directly, which holds because the adapter's count
                // is taken from that same list.
                intent.putExtra("address", fullAddress(dataBeanList.get(position)));
                setResult(RESULT_ADDRESS, intent);
                finish();
            }
        });
        requestAddList();
    }

    @OnClick(R.id.address_button)
    public void OnViewClick(View view) {
        switch (view.getId()) {
            case R.id.address_button://添加地址
                startActivityForResult(new Intent(AddressActivity.this, AddAddressActivity.class), ADD_ADDRESS_REQUEST_CODE);
                break;
        }
    }

    private void requestAddList() {
        showLoading();
        getAddListPresenter.requestAddList(UserSp.getInstance().getKEY_USER_ID());
    }

    /**
     * Joins the four parts with no separator, and a null part becomes empty: parts "P", null, "A",
     * "D" give "PAD".
     */
    private static String fullAddress(GetAddressBean.DataBean bean) {
        return nonNull(bean.getProvince()) + nonNull(bean.getCity()) + nonNull(bean.getArea()) + nonNull(bean.getAddress());
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from any other request are left to the superclass call above.
        if (requestCode != ADD_ADDRESS_REQUEST_CODE) {
            return;
        }
        if (resultCode == ADD_ADDRESS_RESULT_DONE && data != null) {
            // The area text is "province city district"; a part that is not there is sent empty.
            String[] area = nonNull(data.getStringExtra("address")).trim().split("\\s+", 3);
            String province = area.length > 0 ? area[0] : "";
            String city = area.length > 1 ? area[1] : "";
            String district = area.length > 2 ? area[2] : "";
            showLoading();
            // detail, name and phone are passed as read, so a missing extra arrives as null.
            addNewAddreePresenter.requestAddress(UserSp.getInstance().getKEY_USER_ID(), province, city, district,
                    data.getStringExtra("detail"), data.getStringExtra("name"), data.getStringExtra("phone"));
        } else if (resultCode == ADD_ADDRESS_RESULT_MORE) {
            //更多收货地址
            requestAddList();
        }
    }

    @Override
    public void updateAddList(List<GetAddressBean.DataBean> beans) {
        // A null reply empties the list rather than keeping the old rows.
        dataBeanList.clear();
        if (beans != null) {
            dataBeanList.addAll(beans);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateAddressState(JzNetData data) {
        XToast.makeImg("保存成功").show();
        // The list is fetched again so the saved address appears; the new row is never added
        // locally.
        requestAddList();
    }

    static class ViewHolder {
        TextView nameText;
        TextView phoneText;
        TextView addressText;
    }
}
