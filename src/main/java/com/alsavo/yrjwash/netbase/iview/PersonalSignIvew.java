/*
 * Two independent callbacks, one for a sign-in result and one for personal sign data, each taking
 * the DataBean of its own bean.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.entity.bean.PersonalSignBean;
import com.alsavo.yrjwash.entity.bean.signInBean;

public interface PersonalSignIvew extends BaseIView {
    void upDatesignIn(signInBean.DataBean dataBean);
    void upDatePersonalSign(PersonalSignBean.DataBean dataBean);
}
