package com.alsavo.yrjwash.entity.bean;

import com.alsavo.yrjwash.entity.netData.base.NetData;

/**
 * Reply of Api/ApiIndex/scanMachine, bindMachine and macLocation; only code and msg are read.
 */
public class ScanMachine extends NetData {
}
