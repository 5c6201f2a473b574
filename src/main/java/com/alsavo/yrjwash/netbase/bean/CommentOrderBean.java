package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.netData.base.NetData;

/**
 * Reply of the order comment, share and fault restart calls; only the inherited code and msg are
 * read.
 */
public class CommentOrderBean extends NetData {
}
