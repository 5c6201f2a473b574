/*
 * Lists contact channels loaded by ArticleContactUsPresenter and reacts to taps on them. create
 * wires a shared list into ContactUsAdapter and asks the presenter for contactUs. The presenter
 * answers through refreshContactusBean, which refills that same list and tells the adapter.
 * itemClick reads the tapped row's icon to choose an action: Tel and Phone rows go to
 * PermissionUtil.callPhone with the row's right text, QQ rows open a chat intent, and all other
 * icons are ignored.
 */
package com.alsavo.yrjwash.activity.setting;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.adapter.ContactUsAdapter;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.base.BaseAdapter;
import com.alsavo.yrjwash.entity.bean.ContactusBean;
import com.alsavo.yrjwash.httpPresenter.ArticleContactUsPresenter;
import com.alsavo.yrjwash.httpPresenter.iview.ContactusIView;
import com.alsavo.yrjwash.util.PermissionUtil;

import java.util.ArrayList;
import java.util.List;

import xhh.mvp.view.toast.XToast;

/**
 * 联系我们: the contact channels from Article/contactUs; a phone row calls the number, a QQ row
 * opens a QQ chat, the other rows only show their text.
 */
public class ContactUsActivity extends BaseActivity implements ContactusIView, BaseAdapter.OnItemClick {

    RecyclerView contactRecyclerView;

    /**
     * Shared with the adapter, so it is refilled in place and never replaced.
     */
    private List<ContactusBean.DataBean.ListBean> mContactList = new ArrayList<>();
    private ContactUsAdapter mContactUsAdapter;
    private ArticleContactUsPresenter mArticleContactUsPresenter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        addBack();
        addTitleName("联系我们");
        contactRecyclerView = (RecyclerView) findViewById(R.id.contact_recycler_view);
        mContactUsAdapter = new ContactUsAdapter(mContactList, this);
        mContactUsAdapter.setOnItemClick(this);
        contactRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        contactRecyclerView.setAdapter(mContactUsAdapter);
        mArticleContactUsPresenter = new ArticleContactUsPresenter(this);
        mArticleContactUsPresenter.contactUs();
    }

    @Override
    public void refreshContactusBean(List<ContactusBean.DataBean.ListBean> contactusBeans) {
        // Cleared first so that a repeated answer replaces the rows instead of appending
        // duplicates; a null list leaves the screen empty.
        mContactList.clear();
        if (contactusBeans != null) {
            mContactList.addAll(contactusBeans);
        }
        mContactUsAdapter.notifyDataSetChanged();
    }

    @Override
    public void itemClick(View view, int position) {
        // position indexes mContactList directly, which matches the adapter's rows because both
        // hold the same list.
        ContactusBean.DataBean.ListBean item = mContactList.get(position);
        String icon = item.getIcon();
        // Only the rows the adapter marks with an arrow (Tel, Phone, QQ) do something.
        if ("Tel".equals(icon) || "Phone".equals(icon)) {
            PermissionUtil.callPhone(this, item.getRight(), getSupportFragmentManager());
        } else if ("QQ".equals(icon)) {
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + item.getRight() + "&version=1";
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                XToast.make("请下载qq客户端!").show();
            }
        }
    }
}
