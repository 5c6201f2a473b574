/*
 * Adds no fields or methods; all its state comes from JzNetData.
 */
package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.JzNetData.JzNetData;

public class CardSupplementBean extends JzNetData{

    /**
     * code : 200
     * data : ["开始补卡"]
     */

}
