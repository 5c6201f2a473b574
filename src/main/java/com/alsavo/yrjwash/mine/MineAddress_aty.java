/*
 * Lists the member's delivery addresses and lets the user add, edit or delete them. Every onResume
 * reloads the list through Address.addressList, so changes made in AddAddress_aty show up on
 * return; that screen is opened with "add", or with "edit" and an address_id. The title-bar button
 * switches the staus flag between normal and manage mode and redraws the list, and MyAdapter shows
 * each row's edit and delete icons only while staus is true. A delete sends deleteAddress, and its
 * reply triggers another addressList request.
 */
package com.alsavo.yrjwash.mine;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zero.android.common.util.JSONUtils;

import com.huang.my.dialog.MikyouCommonDialog;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.alsavo.yrjwash.BaseAty;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.http.Address;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MineAddress_aty extends BaseAty {


    @ViewInject(R.id.lv_mine_address)
    private ListView lv_mine_address;

    @ViewInject(R.id.right_title_tv)
    public TextView right_title_tv;

    @ViewInject(R.id.tv_add_ads)
    private LinearLayout tv_add_ads;

    @ViewInject(R.id.title_tv)
    public TextView title_tv;

    private Address address;
    private String m_id;
    private List<Map<String, String>> address_list;
    private MyAdapter adp;
    /**
     * Manage-mode flag that getView reads for every row; false hides the edit and delete icons.
     */
    boolean staus = false;

    @Override
    @OnClick({R.id.tv_add_ads, R.id.right_title_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_ads:
                Bundle b = new Bundle();
                b.putString("staus", "add");
                startActivity(AddAddress_aty.class, b);
                break;
            case R.id.right_title_tv:
                // The label shows what the next tap will do: "取消" while in manage mode, "管理"
                // otherwise.
                if (staus) {
                    right_title_tv.setText("管理");
                    staus = false;
                } else {
                    right_title_tv.setText("取消");
                    staus = true;
                }
                // Without this redraw, rows already on screen keep their old icon visibility until
                // they are scrolled and rebound.
                adp.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title_tv.setText("收货地址");
        right_title_tv.setVisibility(View.VISIBLE);
        right_title_tv.setText("管理");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_mine_address;
    }

    @Override
    protected void initialized() {
        address = new Address();
        address_list = new ArrayList<>();
        adp = new MyAdapter();
        m_id = application.getUserInfo().get("m_id");
    }

    @Override
    protected void onResume() {
        super.onResume();
        showProgressDialog();
        address.addressList(m_id, this);
    }

    @Override
    protected void requestData() {

    }

    @Override
    public void onComplete(String url, String data) {
        Map<String, String> map = JSONUtils.parseKeyAndValueToMap(data);
        if (url.endsWith("addressList")) {
            // The base handler runs only for the list reply; the deleteAddress reply goes straight
            // to the reload below.
            super.onComplete(url, data);
            address_list = JSONUtils.parseKeyAndValueToMapList(map.get("data"));

            // Setting the adapter again makes the list re-read address_list, which the parsed
            // reply has just replaced.
            lv_mine_address.setAdapter(adp);

        }

        if (url.endsWith("deleteAddress")) {
            // Requests a fresh list after a delete so the removed address disappears. The reply
            // comes back through the addressList branch above.
            address.addressList(m_id, this);
        }


    }

    class MyAdapter extends BaseAdapter {
        private ViewHolder vh;

        @Override
        public int getCount() {
            return address_list.size();
        }

        @Override
        public Map<String, String> getItem(int position) {
            return address_list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Map<String, String> map = getItem(position);

            if (convertView == null) {
                convertView = View.inflate(MineAddress_aty.this, R.layout.item_address, null);
                vh = new ViewHolder();
                ViewUtils.inject(vh, convertView);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            // Every row must include is_default, because equals is called on its value. "1" shows
            // the default badge; any other value hides it.
            if (map.get("is_default").equals("1")) {
                vh.lin_def.setVisibility(View.VISIBLE);
            } else {
                vh.lin_def.setVisibility(View.GONE);
            }
            vh.tv_ads.setText(map.get("address"));
            vh.tv_tel.setText(map.get("mobile"));
            vh.tv_name.setText(map.get("consignee"));



            if (staus) {
                vh.edit.setVisibility(View.VISIBLE);
                vh.del.setVisibility(View.VISIBLE);
            } else {
                vh.edit.setVisibility(View.GONE);
                vh.del.setVisibility(View.GONE);
            }


            // Listeners are set on every bind because row views are recycled. Each new listener
            // captures this position's map, so a reused view acts on the address it now shows.
            vh.edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle b = new Bundle();
                    b.putString("staus", "edit");
                    b.putString("address_id", map.get("address_id"));
                    startActivity(AddAddress_aty.class, b);
                }
            });

            vh.del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    new MikyouCommonDialog(MineAddress_aty.this, "确定要删除吗？", "提示",
                            "取消", "删除").setOnDiaLogListener(new MikyouCommonDialog.OnDialogListener() {
                        @Override
                        public void dialogListener(String btnType, View customView, DialogInterface dialogInterface,
                                                   int which) {
                            // Only the "negative" button type sends the delete request; the
                            // "positive" case does nothing here.
                            switch (btnType) {
                                case "positive":

                                    break;
                                case "negative":

                                    showProgressDialog();
                                    address.deleteAddress(m_id, map.get("address_id"), MineAddress_aty.this);

                                    break;
                            }
                        }
                    }).showDialog();


                }
            });

            return convertView;
        }

        class ViewHolder {
            @ViewInject(R.id.tv_name)
            public TextView tv_name;

            @ViewInject(R.id.tv_tel)
            public TextView tv_tel;

            @ViewInject(R.id.tv_ads)
            public TextView tv_ads;

            //默认布局
            @ViewInject(R.id.layout_def)
            public LinearLayout lin_def;

            //编辑按钮
            @ViewInject(R.id.im_edit)
            public ImageView edit;

            //删除按钮
            @ViewInject(R.id.im_del)
            public ImageView del;

        }
    }
}
