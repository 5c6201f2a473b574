package com.alsavo.yrjwash.entity.bean;

import com.alsavo.yrjwash.entity.netData.base.NetData;

/**
 * Reply of Api/ApiOrder/cancelyy; only msg is read.
 */
public class SuccessBean extends NetData {
}
