/*
 * Response type that adds nothing to NetData's own fields.
 */
package com.alsavo.yrjwash.netbase;

import com.alsavo.yrjwash.entity.netData.base.NetData;

public class GetLossMoneyBean extends NetData {
}
