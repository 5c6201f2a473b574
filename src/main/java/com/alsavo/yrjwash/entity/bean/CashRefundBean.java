package com.alsavo.yrjwash.entity.bean;

import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;

/**
 * 退押金提交实体类
 */

public class CashRefundBean extends BaseDataBean{

}
