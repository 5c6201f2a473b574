/*
 * Shows one fragment from a fixed list inside a container view and hides the rest. The constructor
 * shows index 0 at once when the list is not empty. Each showFragment call hides the currently
 * shown fragment and adds the new one the first time it is shown. It then shows the new one and
 * commits. The list and showingIndex are shared state, so index must always be a valid position in
 * the list.
 */
package com.alsavo.yrjwash.helper;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

/**
 * Fragment切换
 */
public class FragmentSwitcher {
    public static class FragmentInfo {
        public FragmentInfo(Fragment fragment, String tag) {
            this.fragment = fragment;
            this.tag = tag;
        }

        public Fragment fragment;
        public String tag;
    }

    List<FragmentInfo> list;

    private FragmentManager mFm;
    private int mFrameLayoutId;

    /**
     * -1 means nothing is shown yet, so the first showFragment call skips the hide step.
     */
    private int showingIndex = -1;

    public FragmentSwitcher(List<FragmentInfo> list, FragmentManager fm, int frameLayoutId) {
        this.list = list;
        mFm = fm;
        mFrameLayoutId = frameLayoutId;
        if (list.size() > 0) {
            showFragment(0);
        }
    }

    public void showFragment(int index) {
        FragmentTransaction transaction = mFm.beginTransaction();
        //隐藏当前显示的
        if (showingIndex >= 0) {
            Fragment temp = list.get(showingIndex).fragment;
            transaction.hide(temp);              //隐藏相应的fragment;
        }
        // Adding a fragment that is already added would fail, so add runs only on the first visit;
        // later visits just show it again.
        boolean b = list.get(index).fragment.isAdded();//判断新的fragment 是否已经添加到框架中
        //未添加时添加到传入的容器id中
        if (!b) {
            transaction.add(mFrameLayoutId, list.get(index).fragment, list.get(index).tag);
        }
        transaction.show(list.get(index).fragment);
        // Updated before commit, so the next call hides this fragment. If index equals the current
        // one, it is hidden and then shown in the same transaction.
        showingIndex = index;
        //提交
        transaction.commitAllowingStateLoss();
    }
}
