package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.netData.base.NetData;

/**
 * Reply of Message/deleteMessageNew; only the inherited code and msg are read.
 */
public class ClearMessageBean extends NetData {
}
