package com.alsavo.yrjwash.entity.bean;

import com.alsavo.yrjwash.entity.bean.base.BaseDataBean;

//修改密码 实体类
public class ModifypasswordBean extends BaseDataBean {

}
