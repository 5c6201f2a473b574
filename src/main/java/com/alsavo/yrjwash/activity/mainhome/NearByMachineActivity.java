/*
 * Lists the buildings near the user's last known position and lets the user bind a washing machine
 * from one of them. create reads the position once and asks for buildings, and
 * refreshNearByMachine fills mBuildings. Expanding a group asks for its machines, and setChildData
 * stores them under mLoadingGroup in mMachines. A child click binds that machine, then
 * bindMachineSuccess posts the location and opens MainHome2Activity. mBuildings and mMachines are
 * read directly by BuildingAdapter, so every change to them must be followed by
 * notifyDataSetChanged.
 */
package com.alsavo.yrjwash.activity.mainhome;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.entity.bean.GetMachineByCID;
import com.alsavo.yrjwash.entity.bean.NearByMachineBean;
import com.alsavo.yrjwash.httpPresenter.BindMachinePresenter;
import com.alsavo.yrjwash.httpPresenter.NearByMachinePresenter;
import com.alsavo.yrjwash.httpPresenter.ScanMachinePresenter;
import com.alsavo.yrjwash.httpPresenter.iview.BindMachineIView;
import com.alsavo.yrjwash.httpPresenter.iview.NearByMachineIView;
import com.alsavo.yrjwash.httpPresenter.iview.ScanMachineIView;
import com.alsavo.yrjwash.model.sp.UserSp;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近洗衣机: the buildings with machines near the user's position (Coordinate/getNearByBuilding),
 * in place of the map. Opening a building loads its machines (Coordinate/getMachineByCID); tapping
 * a machine binds it (ApiIndex/bindMachine), reports the location (ApiIndex/macLocation) and goes
 * to the home screen, as the building's machine list does.
 */
public class NearByMachineActivity extends BaseActivity implements NearByMachineIView, BindMachineIView,
        ScanMachineIView, ExpandableListView.OnGroupExpandListener, ExpandableListView.OnChildClickListener {

    /**
     * Search radius sent as "distance", in metres.
     */
    private static final String DISTANCE = "5000";
    /**
     * scan_type of a machine bound from the nearby list (as GetNearByMachineActivity sends it).
     */
    private static final String SCAN_TYPE_NEARBY = "4";

    /**
     * Found by id in create; null before it runs.
     */
    ExpandableListView buildingListView;
    TextView noDataTextView;

    /**
     * Empty strings rather than null, so the requests can send them as they are when no position
     * is known.
     */
    private String mLongitude = "";
    private String mLatitude = "";
    /**
     * Shared with the adapter; the machines of a building are kept by group position once loaded.
     */
    private List<NearByMachineBean.DataBean> mBuildings = new ArrayList<>();
    /**
     * Keyed by group position. A missing key means the building is not loaded yet; an empty list
     * means it loaded with no machines.
     */
    private SparseArray<List<GetMachineByCID.DataBean>> mMachines = new SparseArray<>();
    /**
     * The group whose machines were asked for last; getMachineByCID allows one request at a time.
     */
    private int mLoadingGroup = -1;
    private BuildingAdapter mBuildingAdapter;
    private NearByMachinePresenter mNearByMachinePresenter;
    private BindMachinePresenter mBindMachinePresenter;
    private ScanMachinePresenter mScanMachinePresenter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_near_by_machine;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        addBack();
        addTitleName("附近洗衣机");
        buildingListView = (ExpandableListView) findViewById(R.id.near_by_list_view);
        noDataTextView = (TextView) findViewById(R.id.near_by_no_data_tv);
        mBuildingAdapter = new BuildingAdapter();
        buildingListView.setGroupIndicator(null);
        buildingListView.setAdapter(mBuildingAdapter);
        buildingListView.setOnGroupExpandListener(this);
        buildingListView.setOnChildClickListener(this);
        // All three presenters take this activity as their view and answer through its callback
        // methods.
        mNearByMachinePresenter = new NearByMachinePresenter(this);
        mBindMachinePresenter = new BindMachinePresenter(this);
        mScanMachinePresenter = new ScanMachinePresenter(this);

        // The callers ask for the location permission before opening this screen. Without a known
        // position the coordinates go empty and the server decides what is near.
        Location location = lastKnownLocation();
        if (location != null) {
            mLongitude = String.valueOf(location.getLongitude());
            mLatitude = String.valueOf(location.getLatitude());
        }
        // Asked once per screen; the answer arrives in refreshNearByMachine.
        mNearByMachinePresenter.getNearByMachine(UserSp.getInstance().getKEY_USER_ID(), mLongitude, mLatitude, DISTANCE);
    }

    /**
     * The newest position any location provider already knows; null when none is known or the
     * permission is missing.
     */
    private Location lastKnownLocation() {
        // Either permission is enough; null is returned only when both are missing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return null;
        }
        Location best = null;
        try {
            // getProviders(true) lists only enabled providers, and their cached fixes are compared
            // by time. For example, fixes taken at times 100 and 250 yield the 250 one, whatever
            // the provider.
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            // Permission can be revoked between the check and the call; that case is treated as no
            // known position.
            return null;
        }
        return best;
    }

    @Override
    public void refreshNearByMachine(List<NearByMachineBean.DataBean> dataBeanList) {
        mBuildings.clear();
        // mMachines is cleared together with the groups because its keys are positions; otherwise
        // an old building's machines would show under the new building at the same index.
        mMachines.clear();
        if (dataBeanList != null) {
            mBuildings.addAll(dataBeanList);
        }
        mBuildingAdapter.notifyDataSetChanged();
        // The no-data text shows for an empty answer and for a null one.
        noDataTextView.setVisibility(mBuildings.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // One building is open at a time.
        for (int i = 0; i < mBuildings.size(); i++) {
            if (i != groupPosition) {
                buildingListView.collapseGroup(i);
            }
        }
        // Only a building that was never loaded is requested; a cached empty list counts as
        // loaded, so a building with no machines is not asked for again.
        if (mMachines.get(groupPosition) == null) {
            // A refused request (another one still running) leaves the group empty until it is
            // opened again.
            if (mNearByMachinePresenter.getMachineByCID(UserSp.getInstance().getKEY_USER_ID(), mBuildings.get(groupPosition).getId())) {
                // Recorded only when the presenter accepted the request, so setChildData files the
                // answer under the group that asked for it.
                mLoadingGroup = groupPosition;
            }
        }
    }

    @Override
    public void setChildData(List<GetMachineByCID.DataBean> allMachineData) {
        // An answer that arrives while no request is on record is dropped.
        if (mLoadingGroup < 0) {
            return;
        }
        // A null answer is stored as an empty list, so the group counts as loaded and
        // getChildrenCount returns 0.
        mMachines.put(mLoadingGroup, allMachineData == null ? new ArrayList<GetMachineByCID.DataBean>() : allMachineData);
        mBuildingAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Returning true marks the click as handled by this listener.
        showLoading();
        // Children exist only for loaded groups, so mMachines.get(groupPosition) is non-null for
        // any child that can be clicked.
        mBindMachinePresenter.bindMachine(UserSp.getInstance().getKEY_USER_ID(), mMachines.get(groupPosition).get(childPosition).getNumber());
        return true;
    }

    /**
     * 绑定成功以后，上传当前位置
     */
    @Override
    public void bindMachineSuccess() {
        if (TextUtils.isEmpty(mLongitude) && TextUtils.isEmpty(mLatitude)) {
            mScanMachinePresenter.postMaclocation(UserSp.getInstance().getKEY_USER_ID(), "", "", SCAN_TYPE_NEARBY);
        } else {
            mScanMachinePresenter.postMaclocation(UserSp.getInstance().getKEY_USER_ID(), mLongitude, mLatitude, SCAN_TYPE_NEARBY);
        }
        // The home screen opens right after the location post is sent; its answer is not awaited,
        // and this screen closes.
        startActivity(new Intent(this, MainHome2Activity.class));
        finish();
    }

    /**
     * Only the location is posted through this presenter, and that answer needs no action.
     */
    @Override
    public void ScanMachineSuccess() {
    }

    /**
     * Buildings as groups (name, address, distance), their machines as children.
     */
    private class BuildingAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            // Follows mBuildings directly, which is why changes to it need notifyDataSetChanged.
            return mBuildings.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            List<GetMachineByCID.DataBean> machines = mMachines.get(groupPosition);
            // A group that is not loaded reports no children, so expanding it shows nothing until
            // setChildData fills it.
            return machines == null ? 0 : machines.size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return mBuildings.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return mMachines.get(groupPosition).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Positions serve as ids; with hasStableIds false, the list does not rely on them
            // across data changes.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Rows are recycled, and every text is set on each call, so a reused row never keeps
            // the previous building's text.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_near_by_building, parent, false);
            }
            NearByMachineBean.DataBean building = mBuildings.get(groupPosition);
            ((TextView) convertView.findViewById(R.id.near_by_building_tv)).setText(building.getBuilding());
            ((TextView) convertView.findViewById(R.id.near_by_addr_tv)).setText(building.getAddr());
            ((TextView) convertView.findViewById(R.id.near_by_distance_tv)).setText(building.getDistance());
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            // Each machine row shows only its number after the fixed label.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_near_by_machine, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.near_by_machine_tv)).setText("洗衣机编号：" + mMachines.get(groupPosition).get(childPosition).getNumber());
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Must return true, or onChildClick is never called for machine rows.
            return true;
        }
    }
}
