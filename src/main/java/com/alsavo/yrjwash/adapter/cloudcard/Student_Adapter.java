/*
 * Adds no behaviour of its own. The constructor passes the merchant list and click listener
 * straight to School_Adapter, which carries all binding and click handling for this class.
 */
package com.alsavo.yrjwash.adapter.cloudcard;

import com.alsavo.yrjwash.adapter.RecycleClickListener;
import com.alsavo.yrjwash.netbase.bean.MerchantBean;

import java.util.List;

/**
 * School picker list of the bind-card screens: one row per merchant (school) name, a tap reports
 * the row's position. It is School_Adapter fed by its merchant source; the list is held by
 * reference, so callers filter it in place and notify.
 */
public class Student_Adapter extends School_Adapter {

    public Student_Adapter(List<MerchantBean.Merchants> list, RecycleClickListener recycleClickListener) {
        super(list, recycleClickListener);
    }
}
