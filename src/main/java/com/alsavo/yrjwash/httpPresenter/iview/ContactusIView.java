/*
 * Adds to BaseIView a callback that receives the parsed contact list entries through
 * refreshContactusBean.
 */
package com.alsavo.yrjwash.httpPresenter.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.entity.bean.ContactusBean;

import java.util.List;

public interface ContactusIView extends BaseIView {
    void refreshContactusBean(List<ContactusBean.DataBean.ListBean> contactusBeans);
}
