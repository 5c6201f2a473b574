/*
 * A single callback that delivers the authorized order data as a list of TbDataBean.DataBean.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;
import com.alsavo.yrjwash.netbase.bean.TbDataBean;

import java.util.List;

public interface ShopTbDataIVIew extends BaseIView {

    //查询授权后得到的淘宝订单的列表数据
    void updateTbData(List<TbDataBean.DataBean> list);
}
