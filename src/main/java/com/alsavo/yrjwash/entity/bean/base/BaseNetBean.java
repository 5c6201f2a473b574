package com.alsavo.yrjwash.entity.bean.base;

import com.alsavo.yrjwash.entity.netData.base.NetData;

/**
 * A reply that carries only code and msg, for requests whose payload is never read.
 */
public class BaseNetBean extends NetData {
}
