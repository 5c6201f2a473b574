/*
 * keeps answers true only for the exact state 待评价, so null or any other state is left out of
 * JzAllFragment's list for this tab.
 */
package com.alsavo.yrjwash.activity.fragment;

/**
 * 待评价 tab of JzOrderListActivity: JzAllFragment keeping the served orders not yet rated; each
 * row's 评价 button opens OrderAppraiseActivity.
 */
public class JzAppraiseFragment extends JzAllFragment {

    @Override
    protected boolean keeps(String state) {
        return "待评价".equals(state);
    }

    public interface OnFragmentInteractionListener extends JzAllFragment.OnFragmentInteractionListener {
    }
}
