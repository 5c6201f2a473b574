package com.alsavo.yrjwash.entity.bean;

import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;

//修改账号 实体类
public class ModifyAccountBean extends BaseDataBean {

}
