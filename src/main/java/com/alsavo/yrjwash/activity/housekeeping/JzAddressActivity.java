/*
 * Shows the signed-in user's saved service addresses in a list that is reloaded from the server on
 * every resume. Each row offers delete and set-default actions behind a confirm dialog, plus an
 * edit action that opens JzAddressNewActivity with the address id. Tapping the rest of a row hands
 * that address back to the caller with result code 7 and closes the screen. The add button opens
 * JzAddressNewActivity for a new address. Server replies come back through the three view
 * callbacks, which refresh dataBeanList and redraw the adapter.
 */
package com.alsavo.yrjwash.activity.housekeeping;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.othershe.nicedialog.XDialog;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.GetAddressBean;
import com.alsavo.yrjwash.netbase.iview.GetAddListView;
import com.alsavo.yrjwash.netbase.iview.JzDeleteAddView;
import com.alsavo.yrjwash.netbase.iview.JzSetAddDefultView;
import com.alsavo.yrjwash.netbase.netpresenter.DeleteAddressPresenter;
import com.alsavo.yrjwash.netbase.netpresenter.GetAddListPresenter;
import com.alsavo.yrjwash.netbase.netpresenter.SetJzAddDefaultPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import xhh.mvp.view.toast.XToast;

public class JzAddressActivity extends BaseActivity implements GetAddListView, JzDeleteAddView, JzSetAddDefultView {
    private List<Map<String, Object>> list = new ArrayList<>();
    private SharedPreferences sp = null;
    /**
     * Backing data for the adapter. updateAddList replaces its contents, and every row listener
     * indexes it by the row's position.
     */
    private List<GetAddressBean.DataBean> dataBeanList = new ArrayList<>();
    private boolean firstflag = true;
    private boolean isDefault;
    /**
     * Set just before a set-default request so that updateDefault reloads the list; it is reset to
     * false after that reload.
     */
    private boolean isDefaultBack;
    private boolean isOrder = false;
    private BaseAdapter adapter;
    @BindView(R.id.add_new_address_button)
    Button add_new_address_button;
    @BindView(R.id.jzAddressListView)
    ListView jzAddressListView;
    private ViewHolder viewHolder;
    private GetAddListPresenter getAddListPresenter;
    private DeleteAddressPresenter deleteAddressPresenter;
    private SetJzAddDefaultPresenter setJzAddDefaultPresenter;

    @OnClick(R.id.add_new_address_button)
    public void OnViewClicked(View view) {
        // Request code 4 is not checked anywhere here, because onActivityResult only calls super.
        // A newly added address shows up through the reload in onResume.
        switch (view.getId()) {
            case R.id.add_new_address_button:
                Intent intent = new Intent(this, JzAddressNewActivity.class);
                startActivityForResult(intent, 4);
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jz_address);
        ButterKnife.bind(this);
        // Falls back to false when the caller passes no addType extra.
        isOrder = getIntent().getBooleanExtra("addType", false);
        // The adapter has to be built first, because the next line attaches it to the list view.
        loadAdpter();
        jzAddressListView.setAdapter(adapter);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_jz_address;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // All three presenters report back to this activity. onResume and the row dialogs call
        // them, so they must be set before the screen resumes.
        getAddListPresenter = new GetAddListPresenter(this);
        deleteAddressPresenter = new DeleteAddressPresenter(this);
        setJzAddDefaultPresenter = new SetJzAddDefaultPresenter(this);
    }

    /**
     * Builds an adapter over dataBeanList that uses the row position as both index and item id.
     */
    private void loadAdpter() {
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return dataBeanList.size();
            }

            @Override
            public Object getItem(int i) {
                return dataBeanList.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(final int position, View view, ViewGroup viewGroup) {
                // A fresh row is inflated and its child views are cached in a holder stored as the
                // tag. A recycled row reads its holder back from the tag and skips the lookups.
                if (view == null) {
                    view = getLayoutInflater().inflate(R.layout.item_jz_address_layout, null, false);
                    viewHolder = new ViewHolder();
                    viewHolder.detail_Text = view.findViewById(R.id.address_detail_text);
                    viewHolder.nameText = view.findViewById(R.id.address_name_text);
                    viewHolder.phoneText = view.findViewById(R.id.address_phone_text);
                    viewHolder.gs_item_all_layout = view.findViewById(R.id.gs_item_all_layout);
                    viewHolder.defult_img = view.findViewById(R.id.defult_img);
                    viewHolder.edit_address_layout = view.findViewById(R.id.edit_address_layout);

                    viewHolder.delete_address_layout = view.findViewById(R.id.delete_address_layout);
                    viewHolder.set_address_layout = view.findViewById(R.id.set_address_layout);
                    view.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) view.getTag();
                }
                // Hides delete while only one address remains, so that address can't be deleted
                // from this screen. INVISIBLE keeps the button's space, so the row layout stays
                // the same.
                if (dataBeanList.size() == 1) {
                    viewHolder.delete_address_layout.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.delete_address_layout.setVisibility(View.VISIBLE);
                }
                viewHolder.detail_Text.setText("服务地址 ："+dataBeanList.get(position).getProvince() + dataBeanList.get(position).getCity() + dataBeanList.get(position).getArea() + dataBeanList.get(position).getAddress());
                viewHolder.nameText.setText("联系人 ："+dataBeanList.get(position).getName());
                viewHolder.phoneText.setText(dataBeanList.get(position).getAccount());
                // Resets the background and icon first, because a recycled row may still show the
                // previous row's state.
                viewHolder.gs_item_all_layout.setBackgroundResource(R.drawable.shape_gs_inf_background_white);
                viewHolder.defult_img.setImageResource(R.mipmap.icon_add_submit_white);
                // An is_default of 1 marks the default address with the filled icon, and any other
                // value gets the white icon.
                if (dataBeanList.get(position).getIs_default() == 1) {
                    viewHolder.defult_img.setImageResource(R.mipmap.icon_add_submit);
                    isDefault = true;
                } else {
                    viewHolder.defult_img.setImageResource(R.mipmap.icon_add_submit_white);
                    isDefault = false;
                }
                // The listeners are reattached on every bind, so a recycled row always acts on the
                // position it now shows.
                viewHolder.delete_address_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        XDialog.newDialog()
                                .setTitle("是否删除该地址")
                                .setBtn1("取消")
                                .setBtn2("确认", new XDialog.OnButtonClick() {
                                    @Override
                                    public void buttonClick(View view) {
                                        // The delete result arrives later in updateDelete.
                                        showLoading();
                                        deleteAddressPresenter.requestDelete(UserSp.getInstance().getKEY_USER_ID(), String.valueOf(dataBeanList.get(position).getId()));
                                    }
                                })
                                .show2bNoMsg(getSupportFragmentManager());
                    }
                });
                viewHolder.edit_address_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(JzAddressActivity.this, JzAddressNewActivity.class);
                        // Started without a result request, so edits appear through the onResume
                        // reload.
                        intent.putExtra("add_id", dataBeanList.get(position).getId());
                        startActivity(intent);
                    }
                });
                viewHolder.set_address_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        XDialog.newDialog()
                                .setTitle("是否设置该地址")
                                .setBtn1("取消")
                                .setBtn2("确认", new XDialog.OnButtonClick() {
                                    @Override
                                    public void buttonClick(View view) {
                                        // The flag has to be set before the request is sent,
                                        // because updateDefault checks it when the reply arrives.
                                        isDefaultBack = true;
                                        showLoading();
                                        setJzAddDefaultPresenter.requestSetDefault(UserSp.getInstance().getKEY_USER_ID(), String.valueOf(dataBeanList.get(position).getId()));
                                    }
                                })
                                .show2bNoMsg(getSupportFragmentManager());
                    }
                });
                // Returns the tapped address with result code 7. The address extra joins the same
                // four parts as the displayed text but without the label: province A, city B, area
                // C and address D give "ABCD".
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.putExtra("id", dataBeanList.get(position).getId());
                        intent.putExtra("name", dataBeanList.get(position).getName());
                        intent.putExtra("phone", dataBeanList.get(position).getAccount());
                        intent.putExtra("address", dataBeanList.get(position).getProvince() + dataBeanList.get(position).getCity() + dataBeanList.get(position).getArea() + dataBeanList.get(position).getAddress());
                        setResult(7, intent);
                        finish();
                    }
                });
                return view;
            }
        };
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first launch and again on return from the new or edit screen, so the list always
        // reflects the server.
        showLoading();
        getAddListPresenter.requestAddList(UserSp.getInstance().getKEY_USER_ID());
    }

    @Override
    public void updateAddList(List<GetAddressBean.DataBean> dataBean) {
        // A null reply leaves the current list and display unchanged.
        if (dataBean == null)
            return;
        Log.d("地址列表是", dataBean.toString());
        dataBeanList.clear();
        dataBeanList.addAll(dataBean);
        adapter.notifyDataSetChanged();
        // The contents were already copied into dataBeanList, so emptying the passed-in list
        // doesn't affect what the adapter shows.
        dataBean.clear();
    }

    @Override
    public void updateDelete(JzNetData jzNetData) {
        // A status of "1" counts as success and reloads the list. Any other status changes nothing
        // and shows no message.
        if (jzNetData.getStatus().equals("1")) {
            XToast.makeImg("删除成功").show();
            getAddListPresenter.requestAddList(UserSp.getInstance().getKEY_USER_ID());
        }

    }

    @Override
    public void updateDefault(JzNetData jzNetData) {
        if (jzNetData.getStatus().equals("1")) {
            // Reloads the list after a confirmed set-default. Otherwise a successful reply closes
            // the screen.
            if (isDefaultBack) {
                getAddListPresenter.requestAddList(UserSp.getInstance().getKEY_USER_ID());
                isDefaultBack = false;
            } else
                finish();
        }

    }

    /**
     * Closes the screen without attaching any result data.
     */
    public void back_button(View v) {
        finish();
    }

    /**
     * Caches one row's child views so that rebinding a recycled row needs no view lookups.
     */
    private class ViewHolder {
        ConstraintLayout  gs_item_all_layout;
        TextView detail_Text;
        TextView nameText;
        ImageView defult_img;
        LinearLayout edit_address_layout;
        TextView phoneText;
        LinearLayout delete_address_layout;//删除
        LinearLayout set_address_layout;//默认
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
