/*
 * keeps answers true only for a state that exactly matches one of the five in STATES, so
 * JzAllFragment's list for this tab holds those orders alone.
 */
package com.alsavo.yrjwash.activity.fragment;

import java.util.Arrays;
import java.util.List;

/**
 * 待服务 tab of JzOrderListActivity: JzAllFragment keeping the paid orders not yet served, whose
 * state is 待服务, 已接单, 已派单, 已上门 or 开始服务. Its 待服务 rows can be cancelled.
 */
public class JzWaitServiceFragment extends JzAllFragment {

    /**
     * A fixed-size list from Arrays.asList; contains(null) is false, so an order without a state
     * is never kept.
     */
    private static final List<String> STATES = Arrays.asList("待服务", "已接单", "已派单", "已上门", "开始服务");

    @Override
    protected boolean keeps(String state) {
        return STATES.contains(state);
    }

    public interface OnFragmentInteractionListener extends JzAllFragment.OnFragmentInteractionListener {
    }
}
