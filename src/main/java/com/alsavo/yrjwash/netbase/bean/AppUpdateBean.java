package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.netData.base.NetData;

/**
 * Reply of ApiIndex/forceUpdate. The views receive it but read nothing beyond code and msg, so no
 * payload field is mapped.
 */
public class AppUpdateBean extends NetData {
}
