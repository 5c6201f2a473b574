/*
 * Feeds a ViewPager with ready-made fragments: getItem and getCount read the list passed in, and
 * FragmentPagerAdapter keeps each created fragment in the FragmentManager.
 */
package com.alsavo.yrjwash.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments; page i shows list.get(i). The list is held by
 * reference, so the caller builds it once before setting the adapter.
 */
public class TabFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mList;

    public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.mList = list;
    }

    /**
     * FragmentPagerAdapter calls this only when the manager holds no fragment for the page yet, so
     * a page's fragment is handed out once while the manager keeps it.
     */
    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }
}
