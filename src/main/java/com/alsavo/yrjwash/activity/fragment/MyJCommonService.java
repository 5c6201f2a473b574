/*
 * Empty subclass of JPush's JCommonService; all behaviour is inherited.
 */
package com.alsavo.yrjwash.activity.fragment;

import cn.jpush.android.service.JCommonService;

public class MyJCommonService extends JCommonService {
}
