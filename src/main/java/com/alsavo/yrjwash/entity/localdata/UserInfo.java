package com.alsavo.yrjwash.entity.localdata;

/**
 * 用户信息类
 */

public class UserInfo {

    //用户名
    public String account;

}
