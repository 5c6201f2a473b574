/*
 * Empty class with no fields, no methods and no declared superclass, so instances carry no state.
 */
package com.alsavo.yrjwash.netbase.bean;

public class CloudCardBaseInfoBean {
}
