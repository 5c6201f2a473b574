package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.netbase.bean.RechangeCardBean;

import java.util.List;

/**
 * description: 充值完成与支付完成
 */
public interface ReChangeCardView extends BaseIView {

    /**
     * 更新用于充值完成的模块
     * @param data
     */
    void updateRechangeCradData(List<RechangeCardBean.DataBean.MyDataBean> data);
}
