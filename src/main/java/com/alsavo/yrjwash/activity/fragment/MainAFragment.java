/*
 * Builds the home screen: a banner carousel, a horizontal product list, three machine tabs over a
 * list of the user's machines, and a shortcut to the shop page. create() makes the presenters and
 * starts the index and product requests, and each result comes back through one of the view
 * interface callbacks this class implements. On each onResume the shoe-machine ids are fetched
 * first, and getMachineData then asks for the machine history, so machineShoes is filled before
 * updateAdapterData sorts entries into the wash, dryer and shoe lists. The list shown is always
 * mHistoryData, refilled from one category list whenever the tab (currentPos) or the data changes.
 * The index result also supplies the number used to build the subscription message sent by vcLJ.
 */
package com.alsavo.yrjwash.activity.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.othershe.nicedialog.XDialog;
import com.stx.xhb.xbanner.XBanner;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.mainhome.MainHome2Activity;
import com.alsavo.yrjwash.activity.mainhome.MainLoginActivity;
import com.alsavo.yrjwash.activity.others.AllH5Activity;
import com.alsavo.yrjwash.activity.shop.WebActivity;
import com.alsavo.yrjwash.adapter.HistoryMachineAdapter;
import com.alsavo.yrjwash.adapter.mainhome.SingleTextAdapter;
import com.alsavo.yrjwash.adapter.mainhome.TabRecycleAdapter;
import com.alsavo.yrjwash.base.BaseFragment;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;
import com.alsavo.yrjwash.entity.bean.MainHomeBean;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.AppUpdateBean;
import com.alsavo.yrjwash.netbase.bean.GetShoesMachineBean;
import com.alsavo.yrjwash.netbase.bean.HistoryMachineBean;
import com.alsavo.yrjwash.netbase.bean.ShopGetMallBean;
import com.alsavo.yrjwash.netbase.bean.TbDataBean;
import com.alsavo.yrjwash.netbase.iview.GetShoesMachineIView;
import com.alsavo.yrjwash.netbase.iview.HistoryMachineIView;
import com.alsavo.yrjwash.netbase.iview.MainHomeIview;
import com.alsavo.yrjwash.netbase.iview.ShopClickRecordView;
import com.alsavo.yrjwash.netbase.iview.ShopGetMallIView;
import com.alsavo.yrjwash.netbase.iview.ShopTbDataIVIew;
import com.alsavo.yrjwash.netbase.netpresenter.GetShoesPresenter;
import com.alsavo.yrjwash.netbase.netpresenter.HistoryMachinePresenter;
import com.alsavo.yrjwash.netbase.netpresenter.MainHomePresenter;
import com.alsavo.yrjwash.netbase.netpresenter.ShopClickPresenter;
import com.alsavo.yrjwash.netbase.netpresenter.ShopMallPresenter;
import com.alsavo.yrjwash.netbase.netpresenter.TbDataPresenter;
import com.alsavo.yrjwash.three.MyRequest;
import com.alsavo.yrjwash.three.MySingletion1;
import com.alsavo.yrjwash.three.MyUrl;
import com.alsavo.yrjwash.util.EnlargeReduceListener;
import com.alsavo.yrjwash.util.OnItemRecycleListener;
import com.alsavo.yrjwash.util.RecyclerViewSpacesItemDecoration;
import com.alsavo.yrjwash.util.TextUtil;
import com.alsavo.yrjwash.util.Utils;
import com.alsavo.yrjwash.util.xpermission.xutils.XPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import xhh.mvp.view.toast.XToast;

/**
 * 首页
 */
public class MainAFragment extends BaseFragment
        implements MainHomeIview,
        OnItemRecycleListener,
        HistoryMachineIView,
        ShopClickRecordView,
        ShopGetMallIView,
        GetShoesMachineIView,
        ShopTbDataIVIew {

    XBanner banner_adv;
    ConstraintLayout shop_layout;
    RecyclerView shop_recycleView;
    RecyclerView titleRecycleView;
    RecyclerView machine_recycleView;
    LinearLayout no_machine_layout;
    MainHome2Activity mainHome2Activity;
    LinearLayout goto_shopMain_layout;
    /**
     * The one list the machine adapter displays, shared with it by reference; it is cleared and
     * refilled from washData, drayData or shoesData and then the adapter is notified.
     */
    List<HistoryMachineBean.DataBean> mHistoryData = new ArrayList<>();
    List<HistoryMachineBean.DataBean> washData = new ArrayList<>();
    List<HistoryMachineBean.DataBean> drayData = new ArrayList<>();
    List<HistoryMachineBean.DataBean> hairData = new ArrayList<>();
    List<HistoryMachineBean.DataBean> waterData = new ArrayList<>();
    List<HistoryMachineBean.DataBean> shoesData = new ArrayList<>();

    private HistoryMachinePresenter mHistoryMachinePresenter;
    private HistoryMachineAdapter mHistoryMachineAdapter;
    /**
     * Built at field init with this fragment as its view, so it exists before create() calls
     * apiIndex on it.
     */
    private MainHomePresenter mainHomePresenter = new MainHomePresenter(this);
    private MainHomeBean.DataBean dataBean;
    private TabRecycleAdapter adapter;
    private ShopClickPresenter shopClickPresenter;
    private ShopMallPresenter shopMallPresenter;
    private GetShoesPresenter getShoesPresenter;
    private SingleTextAdapter singleTextAdapter;
    /**
     * Banner image paths split from the wheel data; resultList holds the same paths in list form
     * for the banner.
     */
    private String[] bannerImgList;
    private List<String> resultList = new ArrayList<>();
    /**
     * Link targets matched to banner images by index: the image at position p opens
     * jumpList.get(p), if present.
     */
    private List<String> jumpList = new ArrayList<>();
    private String[] bannerJumpImgList = new String[]{};
    private List<String> textList = new ArrayList<>();
    private TbDataPresenter tbDataPresenter;
    private List<TbDataBean.DataBean> dataBeans = new ArrayList<>();
    /**
     * Goods ids of shoe machines, parsed in getMachineData; passed into HistoryMachineAdapter and
     * used by updateAdapterData to sort entries into the shoe tab.
     */
    private List<String> machineShoes = new ArrayList<>();
    private SharedPreferences sharedPreferences;
    /**
     * Editor for the yrj_notic preferences, reused by getMachineData to save the raw shoe id
     * string.
     */
    private SharedPreferences.Editor editor;
    /**
     * Index of the selected tab, 0 to 2, kept so that a data refresh refills the list for the same
     * tab.
     */
    private int currentPos = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_main_a;
    }

    /**
     * Sets up presenters, adapters and click handlers, starts the index and product requests, then
     * binds the views.
     */
    @Override
    protected void create(Bundle savedInstanceState) {
        // The preferences handle is made only once per instance, while a new editor is taken on
        // every call.
        if (sharedPreferences == null) {
            sharedPreferences = getActivity().getSharedPreferences("yrj_notic", Context.MODE_PRIVATE);
        }
        editor = sharedPreferences.edit();
        getShoesPresenter = new GetShoesPresenter(this);
        // The index result arrives in updataMainHome, which fills the banner and sends the
        // subscription.
        mainHomePresenter.apiIndex(UserSp.getInstance().getKEY_USER_ID(), "0");
        mHistoryMachinePresenter = new HistoryMachinePresenter(this);

        // The adapter gets mHistoryData and machineShoes themselves, so later clear and addAll
        // calls on these lists appear after a notify.
        mHistoryMachineAdapter = new HistoryMachineAdapter(getActivity(), mHistoryData, machineShoes);
        mHistoryMachineAdapter.setOnClickListener(new HistoryMachineAdapter.OnShortItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // On tap the goods id at that position is sent for rebinding; success leads to
                // updateReBindingMachine.
                if (mHistoryData.size() > 0)
                    mHistoryMachinePresenter.reBindingMachine(UserSp.getInstance().getKEY_USER_ID(), mHistoryData.get(position).getGoods_id());
            }
        });
        mHistoryMachineAdapter.setOnItemLongClickListener(new HistoryMachineAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, final int position) {
                // The position is captured at long press, and the id is read from mHistoryData
                // only when the first button is pressed; success leads to updateUnBindingMachine,
                // which reloads the history.
                new XDialog().setTitle("解除绑定").setBtn1("确定", new XDialog.OnButtonClick() {
                    @Override
                    public void buttonClick(View v) {
                        mHistoryMachinePresenter.unBindingMachine(UserSp.getInstance().getKEY_USER_ID(), mHistoryData.get(position).getGoods_id());
                    }
                }).setBtn2("取消").show2bNoMsg(getFragmentManager());
            }
        });
        shopMallPresenter = new ShopMallPresenter(this);
        tbDataPresenter = new TbDataPresenter(this);
        shopClickPresenter = new ShopClickPresenter(this);
        // The product list comes back in updateTbData, which tolerates a null adapter in case the
        // result lands before initView has made it.
        tbDataPresenter.requestTbData(UserSp.getInstance().getKEY_USER_ID());
        // initView runs last because it attaches mHistoryMachineAdapter, built above, to
        // machine_recycleView; calling it earlier would attach null.
        initView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code and results are handed to XPermissions before the per-result loop
        // below.
        XPermissions.handlerPermissionResult(requestCode, permissions, grantResults);

        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[i]);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Results go to getMachineData, which refills machineShoes and then fetches the history,
        // so this ordering keeps the shoe tab current.
        getShoesPresenter.requestShoesData(UserSp.getInstance().getKEY_USER_ID());

        vcRequestUser();
    }

    /**
     * Wires the three lists and the shop shortcut; the spacing map key right_decoration is read by
     * RecyclerViewSpacesItemDecoration, 20 for products and 40 for tabs.
     */
    private void initView() {
        System.out.println("---------------MainAFragment 首页 initView");
        shop_recycleView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        HashMap<String, Integer> spacingMap = new HashMap<>();
        spacingMap.put("right_decoration", 20);
        shop_recycleView.addItemDecoration(new RecyclerViewSpacesItemDecoration(spacingMap));
        final Activity activity = getActivity();
        adapter = new TabRecycleAdapter(activity, dataBeans, shop_layout, new OnItemRecycleListener() {
                    @Override
                    public void onItemClick(View v, int pos) {
                        // A product tap opens an app link only if the package named here is
                        // installed; otherwise a toast asks for it.
                        boolean isInstalled = Utils.isPkgInstalled(activity, "com.taobao.taobao");
                        if (isInstalled) {
                            String[] ids = dataBeans.get(pos).getItem_url().split(":");
                            if (ids.length > 1) {
                                String newUrl = "taobao:" + ids[1];
                                System.out.println("-----------------------MainAFragment newUrl：" + newUrl);
                                Intent intent = new Intent();
                                Uri uri = Uri.parse(newUrl);
                                intent.setData(uri);
                                startActivity(intent);
                            }
                        } else {
                            XToast.make("请安装淘宝app").show();
                        }
                    }

                    // The three-argument click is not used by this list.
                    @Override
                    public void onItemClick(View v, int pos, int sign) {

                    }
                }
        );
        shop_recycleView.setAdapter(adapter);

        titleRecycleView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        HashMap<String, Integer> spacingMap1 = new HashMap<>();
        spacingMap1.put("right_decoration", 40);
        titleRecycleView.addItemDecoration(new RecyclerViewSpacesItemDecoration(spacingMap1));
        // Cleared first so a second initView does not add the labels twice; the order sets tab
        // indexes 0, 1, 2 used by the switch in onItemClick.
        textList.clear();
        textList.add("洗衣机");
        textList.add("烘干机");
        textList.add("洗鞋机");
        // This fragment is the tab listener, so a tab tap calls onItemClick(View, int) below.
        titleRecycleView.setAdapter(singleTextAdapter = new SingleTextAdapter(getActivity(), textList, this));

        machine_recycleView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        machine_recycleView.setAdapter(mHistoryMachineAdapter);

        goto_shopMain_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses static members of MainHome2Activity: moves its pager to page 1, records
                // that page as its currentPos, then sends the chooseType broadcast.
                MainHome2Activity.main_viewPager.setCurrentItem(1);
                MainHome2Activity.currentPos = 1;
                Intent intent = new Intent();
                intent.setAction("chooseType");
                // The broadcast is sent without a receiver permission.
                getActivity().sendBroadcast(intent);

            }
        });
        // EnlargeReduceListener takes the shortcut's touch events.
        goto_shopMain_layout.setOnTouchListener(new EnlargeReduceListener());
    }

    /**
     * Posts the user id to the authorization endpoint with xUtils; on status 1 it opens the coupon
     * share URL of the product at position with the returned relation_id appended, otherwise it
     * opens that URL in WebActivity. JSON errors, network errors and cancels end with no visible
     * result.
     */
    public void requestAuth(final int position) {
        RequestParams requestParams = new RequestParams("https://api.laundry.example/api/Tbk/isAuthorization");
        requestParams.addBodyParameter("m_id", UserSp.getInstance().getKEY_USER_ID());
        x.http().post(requestParams, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    if (result.getInt("status") == 1) {//是淘宝联盟用户
                        // position is read from dataBeans when the response arrives, so it refers
                        // to whatever list updateTbData has set by then.
                        Utils.gotoShop(getActivity(), "taobao:" + dataBeans.get(position).getCoupon_share_url() + "&relation_id=" +
                                result.getString("relation_id"));
                    }else {//不是淘宝联盟用户
                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("sharedUrl", dataBeans.get(position).getCoupon_share_url());
                        startActivity(intent);
                    }
                } catch (JSONException e) {

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void updataMainHome(MainHomeBean.DataBean dataBean) {
        System.out.println("----------------MainAFragment 首页接口 updataMainHome");
        this.dataBean = dataBean;
        addBannerList();
        vcNumber = dataBean.getNumber();
        vcLJ();
    }

    @Override
    public void isUpdateApp(AppUpdateBean appUpdateBean) {

    }

    @Override
    public void Backfaultrestartindex() {

    }

    /**
     * Only passes the hint to the superclass.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 获取banner图片和跳转数据
     */
    private void addBannerList() {
        resultList.clear();
        jumpList.clear();
        if (resultList.isEmpty() && dataBean.getWheel() != null) {
            if (!TextUtils.isEmpty(dataBean.getWheel().getP_img_path())) {
                bannerImgList = dataBean.getWheel().getP_img_path().split(",");
                if (resultList.isEmpty()) {
                    for (String s : bannerImgList) {
                        resultList.add(s);
                    }
                }
                loadBannner();
            }
            if (!TextUtils.isEmpty(dataBean.getWheel().getP_img_url())) {
                bannerJumpImgList = dataBean.getWheel().getP_img_url().split(",");
                for (String s : bannerJumpImgList) {
                    jumpList.add(s);
                }
            }
        }
    }

    /**
     * 加载Banner地址
     */
    public void loadBannner() {
        if (resultList == null) {
            return;
        }
        if (banner_adv == null) {
            return;
        }
        banner_adv.setData(resultList, new ArrayList<>());
        banner_adv.startAutoPlay();
        banner_adv.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {

                ImageView imageView = (ImageView) view;
                // The image is read from resultList at draw time, so resultList must keep the same
                // order and size as the data given to setData.
                Glide.with(getActivity()).load(
                        resultList.get(position)).into(imageView);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }
        });

        banner_adv.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // A click opens a page only when a non-empty link exists at the same index; the
                // URL is the link with TextUtil.M_idBase64code() appended, and the title is empty.
                if (jumpList == null) {
                    return;
                }
                if (jumpList.isEmpty()) {
                    return;
                }
                // split() drops trailing empty links, so there may be fewer links than images
                if (position >= jumpList.size()) {
                    return;
                }
                if (jumpList.get(position).length() == 0) {
                    return;
                }
                if (jumpList.size() > 0) {
                    startActivity(new Intent(getActivity(), AllH5Activity.class).putExtra("title", "")
                            .putExtra("url", jumpList.get(position) + TextUtil.M_idBase64code()));
                }
            }
        });
    }

    @Override
    public void onItemClick(View v, int pos) {
        singleTextAdapter.setCurrentPosition(pos);
        singleTextAdapter.notifyDataSetChanged();
        currentPos = pos;
        switch (pos) {
            case 0://洗衣机
                mHistoryMachineAdapter.setShoes(false);
                mHistoryData.clear();
                mHistoryData.addAll(washData);
                mHistoryMachineAdapter.notifyDataSetChanged();
                break;
            case 1://烘干机
                mHistoryMachineAdapter.setShoes(false);
                mHistoryData.clear();
                mHistoryData.addAll(drayData);
                mHistoryMachineAdapter.notifyDataSetChanged();
                break;
            case 2://洗鞋机
                mHistoryMachineAdapter.setShoes(true);
                mHistoryData.clear();
                mHistoryData.addAll(shoesData);
                mHistoryMachineAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onItemClick(View v, int pos, int sign) {

    }

    @Override
    public void updateAdapterData(List<HistoryMachineBean.DataBean> historyListBean) {
        washData.clear();
        drayData.clear();
        hairData.clear();
        waterData.clear();
        shoesData.clear();
        mHistoryData.clear();
        // An empty result leaves the shown list empty; no_machine_layout is only hidden, in the
        // other branch, and is not shown again here.
        if (historyListBean.size() == 0) {
            mHistoryData.addAll(historyListBean);
            mHistoryMachineAdapter.notifyDataSetChanged();
        } else {
            if(no_machine_layout != null) {
                no_machine_layout.setVisibility(View.GONE);
            }
            for (int i = 0; i < historyListBean.size(); i++) {
                if (historyListBean.get(i).getMachine_type().equals("100")) {//洗衣机（鞋机）
                    if (!machineShoes.contains(historyListBean.get(i).getGoods_id()))//洗衣机
                        washData.add(historyListBean.get(i));
                } else if (historyListBean.get(i).getMachine_type().equals("101")) {//洗衣机
                    washData.add(historyListBean.get(i));
                } else if (historyListBean.get(i).getMachine_type().equals("102")) {//烘干机
                    drayData.add(historyListBean.get(i));
                }
                // The shoe check runs for every type, so a type 101 or 102 entry whose id is in
                // machineShoes is listed in both its category and the shoe tab; an id that appears
                // twice in machineShoes adds the entry twice.
                for (int j = 0; j < machineShoes.size(); j++) {
                    if (machineShoes.get(j).equals(historyListBean.get(i).getGoods_id()))//鞋机
                        shoesData.add(historyListBean.get(i));
                }
            }
            // Refills the list for the tab that was selected before the refresh, so the user stays
            // on it.
            switch (currentPos) {
                case 0://洗衣机
                    mHistoryData.addAll(washData);
                    break;
                case 1://烘干机
                    mHistoryData.addAll(drayData);
                    break;
                case 2://洗鞋机
                    mHistoryData.addAll(shoesData);
                    break;
            }
            mHistoryMachineAdapter.notifyDataSetChanged();
        }
        // Re-syncs the tab highlight with currentPos after every refresh.
        singleTextAdapter.setCurrentPosition(currentPos);
        singleTextAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateUnBindingMachine() {
        mHistoryMachinePresenter.getHistoryMachine(UserSp.getInstance().getKEY_USER_ID());
    }

    @Override
    public void setNotMore() {

    }

    @Override
    public void endEvent(Object flag) {
        super.endEvent(flag);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void updateMallList(List<ShopGetMallBean.DataBean> dataBeans) {

    }

    @Override
    public void updateReBindingMachine() {
        MainHome2Activity homeActivity = new MainHome2Activity();
        Intent intent = new Intent(getActivity(), homeActivity.getClass());
        intent.putExtra("reFreshHistory", "refresh");
        startActivity(intent);
    }

    @Override
    public void getMachineData(GetShoesMachineBean getShoesMachineBean) {
        // machineShoes is cleared first so a shorter id list drops old shoe ids. The history fetch
        // runs every time. For example, "7,9" gives ["7","9"], "7" gives ["7"], and null leaves
        // machineShoes empty.
        machineShoes.clear();
        String ids = getShoesMachineBean.getData().getIds();
        if (!TextUtils.isEmpty(ids)) {
            String[] idArry = ids.split(",");
            for (int i = 0; i < idArry.length; i++) {
                machineShoes.add(idArry[i]);
            }
        }
        // Called only after machineShoes is rebuilt, so the history that follows is sorted with
        // the current shoe ids.
        mHistoryMachinePresenter.getHistoryMachine(UserSp.getInstance().getKEY_USER_ID());
        // Saves the raw comma-separated string from the server, not the split list, under the key
        // shoes.
        editor.putString("shoes", ids);
        editor.apply();
    }

    @Override
    public void updateTbData(List<TbDataBean.DataBean> dataBeans) {
        this.dataBeans.clear();
        this.dataBeans.addAll(dataBeans);
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void updateRecord(JzNetData data) {

    }

    /**
     * Set from the index data in updataMainHome and read by vcLJ for the device topic; it stays
     * null until the index result arrives.
     */
    String vcNumber;

    //请求个人中心信息
    public void vcRequestUser() {
        String url = new MyUrl().RootURL2 + "Api/Member/userCenter";
        String m_id = UserSp.getInstance().getKEY_USER_ID();
        FormBody.Builder body = new FormBody.Builder();
        body.add("m_id", m_id);
        body.add("source", "5");
        body.add("tk", UserSp.getInstance().getToken());

        MyRequest request = new MyRequest();
        request.vcRequest(getActivity(), "MainAFragment 个人中心", url, body);
        request.setCell1(new MyRequest.MyRequesCall() {
            @Override
            public void requestFinsh(String json1) {

                try {
                    JSONObject jsonObject1 = new JSONObject(json1);
                    int code = jsonObject1.getInt("code");
                    System.out.println("-----------------MainAFragment 宿管：" + code);
                    if (code == 1) {
                        String vcIsSg = jsonObject1.getJSONObject("data").getString("is_yun_manager");

                        SharedPreferences sp = getActivity().getSharedPreferences("myUser", getContext().MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("vcIsSg", vcIsSg);
                        editor.commit();

                    } else {
                        String msg = jsonObject1.getString("msg");
                        //退出登录  跳到登录页
                        XDialog.newDialog().setTitle("提示").setMsg(msg).setBtn1("确定", new XDialog.OnButtonClick() {
                            @Override
                            public void buttonClick(View v) {
                                startActivity(new Intent(getContext(), MainLoginActivity.class));
                                SharedPreferences sp = getContext().getSharedPreferences("myuser", getContext().MODE_PRIVATE);
                                SharedPreferences.Editor editor = sp.edit();
                                UserSp.getInstance().removeAll();
                                MainHome2Activity.currentPos = 0;
                                editor.clear();
                                editor.commit();
                            }
                        }).show1b(getFragmentManager());
                    }
                } catch (Exception e) {
                    System.out.println("-------------MainAFragment 个人中心解析失败:" + e);
                }
            }
        });

    }


    //长连接 发送订阅
    public void vcLJ() {
        String m_id = UserSp.getInstance().getKEY_USER_ID();
        String jsonStr = "{" +
                "  \"msg\":\"ok\"," +
                "  \"code\":0," +
                "  \"topic\":\"/conn/sub_req\"," +
                "  \"data\":{" +
                "    \"topic\":[\"/device/" + vcNumber + "/*\"," + "\"/member/" + m_id + "/order/*\"]," +
                "    \"token\":\"\"," +
                "    \"platform\":\"android\"," +
                "    \"member_id\":" + m_id +
                "  }" +
                "}";
        System.out.println("----------------MainAFragment 长轮询 发送订阅 : " + jsonStr);
        // The finished JSON string is passed to MySingletion1.getInstance; this method does
        // nothing else with it.
        MySingletion1.getInstance(jsonStr);
    }

}
