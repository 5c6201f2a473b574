package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.netData.base.NetData;

/**
 * Reply of EventShare/eventsReleaseDelete; only the inherited code and msg are read.
 */
public class DeleteBran extends NetData {
}
