/*
 * Adds no methods of its own, so implementing it means implementing only what BaseIView requires.
 */
package com.alsavo.yrjwash.netbase.iview;

import com.alsavo.yrjwash.base.BaseIView;

public interface GetawardIvew extends BaseIView{
}
