/*
 * String input-type keys plus the three results of BigDecimal.compareTo, so callers can test a
 * comparison by name rather than by -1, 0 or 1.
 */
package com.dialog.constant;

/**
 * Interface fields are implicitly public static final.
 */
public interface DialogConstant {

    public static final String ANY = "any";
    public static final String NUMBER = "number";
    public static final String NUMBERDECIMAL = "numberDecimal";

    /**
     * BigDecimal.compareTo()方法
     * 左边的BigDecimal小于右边的BigDecimal时,返回-1; 相等时返回0 ;左边的BigDecimal大于右边的BigDecimal时,返回1
     */
    public static final int BIGDECIMAL_COMPARE_GREATERTHAN = 1;// 大于
    public static final int BIGDECIMAL_COMPARE_LESSTHAN = -1; // 小于
    public static final int BIGDECIMAL_COMPARE_EQUAL = 0; // 相等

}
