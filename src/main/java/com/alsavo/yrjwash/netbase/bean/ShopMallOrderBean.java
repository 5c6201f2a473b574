package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.netData.base.NetData;

/**
 * 商城订单
 */
public class ShopMallOrderBean extends NetData {
}
