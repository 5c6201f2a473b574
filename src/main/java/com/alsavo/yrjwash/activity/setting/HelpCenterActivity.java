/*
 * Loads the help question list and shows each answer on demand. create shares mHelpList with
 * HelpListAdapter, shows the loading indicator and asks HelpListPresenter for the list.
 * upDataHelpList refills that list and toggles the empty-state image. A tap asks HelpInfoPresenter
 * for the tapped question's help_id, and upDataHelpInfo turns the returned HTML into styled text
 * for a one-button AlertDialog. The two presenters are separate, so list and answer replies arrive
 * through independent callbacks.
 */
package com.alsavo.yrjwash.activity.setting;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.adapter.HelpListAdapter;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.base.BaseAdapter;
import com.alsavo.yrjwash.entity.bean.HelpInfoBean;
import com.alsavo.yrjwash.entity.bean.HelpListBean;
import com.alsavo.yrjwash.httpPresenter.HelpInfoPresenter;
import com.alsavo.yrjwash.httpPresenter.HelpListPresenter;
import com.alsavo.yrjwash.httpPresenter.iview.HelpInfoIView;
import com.alsavo.yrjwash.httpPresenter.iview.HelpListIView;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助中心: the help questions (ApiHelp/helpList); tapping one loads its answer (ApiHelp/helpInfo)
 * and shows it in a dialog.
 */
public class HelpCenterActivity extends BaseActivity implements HelpListIView, HelpInfoIView, BaseAdapter.OnItemClick {

    RecyclerView helpRecyclerView;
    ImageView noDataImageView;

    /**
     * Shared with the adapter, so it is refilled in place and never replaced.
     */
    private List<HelpListBean.DataBean.ListBean> mHelpList = new ArrayList<>();
    private HelpListAdapter mHelpListAdapter;
    private HelpListPresenter mHelpListPresenter;
    private HelpInfoPresenter mHelpInfoPresenter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_help_center;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        addBack();
        addTitleName("帮助中心");
        helpRecyclerView = (RecyclerView) findViewById(R.id.help_recycler_view);
        noDataImageView = (ImageView) findViewById(R.id.help_no_data_iv);
        mHelpListAdapter = new HelpListAdapter(mHelpList);
        mHelpListAdapter.setOnItemClick(this);
        helpRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        helpRecyclerView.setAdapter(mHelpListAdapter);
        mHelpListPresenter = new HelpListPresenter(this);
        mHelpInfoPresenter = new HelpInfoPresenter(this);
        showLoading();
        mHelpListPresenter.helplist();
    }

    @Override
    public void upDataHelpList(List<HelpListBean.DataBean.ListBean> listBean) {
        mHelpList.clear();
        if (listBean != null) {
            mHelpList.addAll(listBean);
        }
        mHelpListAdapter.notifyDataSetChanged();
        // The image follows the list size after the refill, so a null or an empty reply shows it
        // and any rows hide it.
        noDataImageView.setVisibility(mHelpList.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void itemClick(View view, int position) {
        showLoading();
        // help_id comes from the row at the tapped position of the shared list; each tap starts a
        // new request, and a new dialog opens when it returns.
        mHelpInfoPresenter.helpInfo(mHelpList.get(position).getHelp_id());
    }

    /**
     * The answer is HTML, as the old help page loaded it into a web view.
     */
    @Override
    public void upDataHelpInfo(HelpInfoBean.DataBean dataBean) {
        // A missing answer becomes an empty string before Html.fromHtml, which renders tags such
        // as p and b as styled text instead of showing them literally.
        String content = dataBean.getContent() == null ? "" : dataBean.getContent();
        new AlertDialog.Builder(this)
                .setTitle(dataBean.getTitle())
                .setMessage(Html.fromHtml(content))
                .setPositiveButton("确定", null)
                .show();
    }
}
