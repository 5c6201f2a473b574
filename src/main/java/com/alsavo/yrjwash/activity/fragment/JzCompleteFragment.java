/*
 * keeps answers true only when the state equals 已评价; null and every other state give false.
 */
package com.alsavo.yrjwash.activity.fragment;

/**
 * 已完成 tab of JzOrderListActivity: JzAllFragment keeping the rated orders (已评价).
 */
public class JzCompleteFragment extends JzAllFragment {

    @Override
    protected boolean keeps(String state) {
        return "已评价".equals(state);
    }

    public interface OnFragmentInteractionListener extends JzAllFragment.OnFragmentInteractionListener {
    }
}
