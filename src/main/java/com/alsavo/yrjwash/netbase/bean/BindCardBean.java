/*
 * Adds one package-private m_id string to the fields inherited from JzNetData.
 */
package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.JzNetData.JzNetData;

public class BindCardBean extends JzNetData{

    /**
     * code : 400
     * errorMessage : 卡密码错误，请检查
     */
    String m_id;
}
