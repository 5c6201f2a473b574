/*
 * Declares no members; instances carry only what JzNetData defines.
 */
package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.JzNetData.JzNetData;

public class CardLossBean extends JzNetData{


    /**
     * code : 400
     * errorMessage : 该卡已经挂失，请不要重复挂失
     */

}
