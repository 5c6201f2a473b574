/*
 * Offers two callbacks: a no-argument notice, and one that passes a BirthdayBean.DataBean record
 * to the implementer.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.netbase.bean.BirthdayBean;

public interface BirthdayIvew extends BaseIView{
    /**
     * 更新生日数据
     */
    void upDataBirthday();

    void updataMemberInfoBean(BirthdayBean.DataBean data);
}
