/*
 * Shows two lists for the stored user in two stacked recycler views, with two heading texts and an
 * address line above them. `create` shows the loading state and starts the request, then builds
 * each adapter over one of this activity's lists. `updataYyList` refills those lists in place and
 * notifies both adapters. `onRefresh` repeats the first request for the same user, and
 * `onLoadmore` calls `addyyList` instead. `create` turns off both refresh and load-more on the
 * layout, and `closeLoad` also turns off load-more. `endEvent` finishes both the refresh and
 * load-more states.
 */
package com.alsavo.yrjwash.activity.unuse;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.adapter.YyListAdapter;
import com.alsavo.yrjwash.adapter.YyListAdapter2;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.entity.bean.YyListBean;
import com.alsavo.yrjwash.httpPresenter.YyListPresenter;
import com.alsavo.yrjwash.httpPresenter.iview.YyListIview;
import com.alsavo.yrjwash.model.sp.UserSp;

import java.util.ArrayList;
import java.util.List;

public class YyListActivity extends BaseActivity implements OnRefreshLoadmoreListener, YyListIview {
    @BindView(R.id.goods_site_tv)
    TextView goodsSiteTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.date_1_tv)
    TextView date1Tv;
    @BindView(R.id.recycler_view2)
    RecyclerView recyclerView2;
    @BindView(R.id.date_2_tv)
    TextView date2Tv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private YyListAdapter yyListAdapter;
    private YyListAdapter2 yyListAdapter2;

    /**
     * These list objects are the ones given to the two adapters, so they are only cleared and
     * refilled, never replaced.
     */
    private List<YyListBean.DataBean.List1Bean> dataBeanList = new ArrayList<>();
    private List<YyListBean.DataBean.List2Bean> dataBeanList2 = new ArrayList<>();

    private YyListPresenter yyListPresenter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_yy_list;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        yyListPresenter = new YyListPresenter(this);

        showLoading();
        // The request starts before the adapters exist. Its data is applied in `updataYyList`,
        // which fills these lists and notifies both adapters.
        yyListPresenter.yyList(UserSp.getInstance().getKEY_USER_ID());

        yyListAdapter = new YyListAdapter(dataBeanList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(yyListAdapter);

        yyListAdapter2 = new YyListAdapter2(dataBeanList2, this);
        recyclerView2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView2.setAdapter(yyListAdapter2);

        // Both pull gestures start disabled.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadmore(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and sets an empty title once the base `onCreate` has
        // returned.
        ButterKnife.bind(this);
        addTitleName("");
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Load-more asks the presenter through `addyyList`, while refresh calls `yyList` again;
        // both use the stored user id.
        yyListPresenter.addyyList(UserSp.getInstance().getKEY_USER_ID());
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        yyListPresenter.yyList(UserSp.getInstance().getKEY_USER_ID());
    }

    @Override
    public void endEvent(Object flag) {
        // The base handling runs first, and then both the refresh and load-more states are
        // finished, whichever one was running.
        super.endEvent(flag);
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void updataYyList(YyListBean.DataBean dataBean) {
        // Sets the two list headings and the address from the same response that fills the lists.
        date1Tv.setText(dataBean.getTitle1());
        date2Tv.setText(dataBean.getTitle2());
        goodsSiteTv.setText(dataBean.getAddr());

        // Each list is cleared before the new data is added, so the screen shows only the latest
        // response and does not add to earlier rows.
        dataBeanList.clear();
        dataBeanList.addAll(dataBean.getList1());
        dataBeanList2.clear();
        dataBeanList2.addAll(dataBean.getList2());
        yyListAdapter.notifyDataSetChanged();
        yyListAdapter2.notifyDataSetChanged();
    }

    @Override
    public void closeLoad() {
        // Turns off load-more; refresh is left as `create` set it.
        smartRefreshLayout.setEnableLoadmore(false);
    }
}
