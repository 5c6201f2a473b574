/*
 * Declares nothing of its own, so an instance has only what JzNetData defines.
 */
package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.JzNetData.JzNetData;

public class ShopGetPriceBean extends JzNetData {
}
