/*
 * Lists the washing machines of one building in an expandable list, grouped, and binds the user to
 * the one tapped. create reads the building id and display texts from the intent, requests that
 * building's machines for the current user, and starts a location lookup that stores longitude and
 * latitude. When machines arrive, updatagetNearByMachine refills the shared list the adapter reads
 * and sets the header texts. Tapping a child binds that machine; on success the stored location,
 * or empty strings, is posted with type "4" and the home screen opens.
 */
package com.alsavo.yrjwash.activity.mainhome;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.adapter.GetNearByMachineAdapter;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.entity.bean.GetNearByMachine;
import com.alsavo.yrjwash.httpPresenter.BindMachinePresenter;
import com.alsavo.yrjwash.httpPresenter.GetNearByMachinePresenter;
import com.alsavo.yrjwash.httpPresenter.ScanMachinePresenter;
import com.alsavo.yrjwash.httpPresenter.iview.BindMachineIView;
import com.alsavo.yrjwash.httpPresenter.iview.GetNearByMachineIview;
import com.alsavo.yrjwash.httpPresenter.iview.ScanMachineIView;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.util.BaiduLocationUtil;
import com.alsavo.yrjwash.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取附近的洗衣机
 */
public class GetNearByMachineActivity extends BaseActivity implements GetNearByMachineIview, ExpandableListView.OnChildClickListener,
        ExpandableListView.OnGroupExpandListener, BindMachineIView, ScanMachineIView {
    @BindView(R.id.site_tv)
    TextView siteTv;
    @BindView(R.id.detailed_address)
    TextView detailedAddress;
    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;
    @BindView(R.id.distance)
    TextView distance;
    private BindMachinePresenter bindMachinePresenter;
    GetNearByMachineAdapter laundryListAdapter;
    GetNearByMachinePresenter getNearByMachinePresenter;
    String buildID, distance_text, addr, building;
    /**
     * The adapter holds this same list instance, so it must be changed in place, as
     * updatagetNearByMachine does, not reassigned.
     */
    List<GetNearByMachine.DataBean> getNearByMachine = new ArrayList<>();
    private ScanMachinePresenter mScanMachinePresenter;
    /**
     * mlatitude and mlongitude stay null until the location callback runs, for example if the bind
     * succeeds first.
     */
    private String mlatitude;
    private String mlongitude;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_laundry_list;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        addTitleName("洗衣机列表");
        buildID = getIntent().getStringExtra("buildID");
        building = getIntent().getStringExtra("building");
        addr = getIntent().getStringExtra("addr");
        distance_text = getIntent().getStringExtra("distance_text");
        mScanMachinePresenter = new ScanMachinePresenter(this);
        getNearByMachinePresenter = new GetNearByMachinePresenter(this);
        // Requested before the adapter exists; results come back later through
        // updatagetNearByMachine.
        getNearByMachinePresenter.getNearByMachine(UserSp.getInstance().getKEY_USER_ID(), buildID);
        expandableListView.setGroupIndicator(null);
        laundryListAdapter = new GetNearByMachineAdapter(getNearByMachine, this);
        expandableListView.setAdapter(laundryListAdapter);
        expandableListView.setOnChildClickListener(this);
        expandableListView.setOnGroupExpandListener(this);
        bindMachinePresenter = new BindMachinePresenter(this);
        // The coordinates are turned into strings by concatenation, and the shared static client
        // is stopped after the first fix.
        new BaiduLocationUtil().getCity(new BaiduLocationUtil.BaiduLocationCallback() {
            @Override
            public void city(String city, double lon, double lat) {
                mlongitude = lon + "";
                mlatitude = lat + "";
                BaiduLocationUtil.mLocationClient.stop();
            }
        }, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static client is checked for null before stopping it.
        if (BaiduLocationUtil.mLocationClient != null) {
            BaiduLocationUtil.mLocationClient.stop();

        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // The group and child indices select the tapped machine's number from the loaded data; the
        // loading indicator is shown until the bind reply.
        showLoading();
        bindMachinePresenter.bindMachine(UserSp.getInstance().getKEY_USER_ID(), getNearByMachine.get(groupPosition).getList().get(childPosition).getNumber());

        return false;
    }


    /**
     * 更新洗衣机数据显示
     *
     * @param getNearByMachine
     */
    @Override
    public void updatagetNearByMachine(List<GetNearByMachine.DataBean> getNearByMachine) {
        this.getNearByMachine.clear();
        this.getNearByMachine.addAll(getNearByMachine);
        laundryListAdapter.notifyDataSetChanged();
        siteTv.setText(building);
        detailedAddress.setText(addr);
        distance.setText(distance_text);
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // Collapses every other group, so at most one group is open at a time.
        int count = laundryListAdapter.getGroupCount();
        for (int i = 0; i < count; i++) {
            if (i != groupPosition) {
                expandableListView.collapseGroup(i);
            }
        }
    }

    /**
     * 绑定成功以后，上传当前位置
     */
    @Override
    public void bindMachineSuccess() {
        // Empty strings are sent only when both values are empty; if just one is empty, the else
        // branch sends both as they are.
        if (Utils.isEmpty(mlatitude)&&Utils.isEmpty(mlongitude)){
            mScanMachinePresenter.postMaclocation(UserSp.getInstance().getKEY_USER_ID(),"","","4");
        }else {
            mScanMachinePresenter.postMaclocation(UserSp.getInstance().getKEY_USER_ID(),mlongitude,mlatitude,"4");

        }
        // Opens MainHome2Activity and closes this screen.
        startActivity(new Intent(this, MainHome2Activity.class));
        finish();
    }

    /**
     * Nothing is done after the location post succeeds.
     */
    @Override
    public void ScanMachineSuccess() {

    }
}
