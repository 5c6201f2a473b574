/*
 * Reuses sgtj_cell's row as it stands for the card-binding statistics, passing the four column
 * lists straight to it.
 */
package com.alsavo.yrjwash.activity.cloudcard;

import android.content.Context;

import java.util.ArrayList;

/**
 * 绑卡统计列表：卡号、姓名、状态、日期四列，行与充值统计的行一样
 */
public class bktj_cell extends sgtj_cell {

    public bktj_cell(Context context, ArrayList<String> cellArrr1, ArrayList<String> cellArrr2, ArrayList<String> cellArrr3, ArrayList<String> cellArrr4) {
        super(context, cellArrr1, cellArrr2, cellArrr3, cellArrr4);
    }
}
