/*
 * Builds label lists for a two-column hour/minute picker, with every value zero-padded to two
 * digits. For today, getTodayHourData and getTodayMin start from the current hour and minute, so
 * past times are left out. For tomorrow, all 24 hours and 60 minutes are offered. Minute lists are
 * nested per hour, so the outer list at index n belongs to the hour label at index n.
 */
package com.alsavo.yrjwash.util;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.alsavo.yrjwash.netbase.bean.PickerViewData;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Describe: 时间选择器
 */
public class PickerTimeUtils {

    /**
     * 当前天 24小时全部（可以排除已经过了的）
     */
    public static ArrayList<String> getTodayHourData() {
        // Uses the hour from 0 to 23: at 21:xx the list is "21", "22", "23". Values 0 to 9 get a
        // leading zero, so 7 becomes "07".
        int hours = currentHour();
        ArrayList<String> lists = new ArrayList<>();
        lists.clear();
        for (int i = hours; i < 24; i++) {
            if (i < 0 || i >= 10) {
                lists.add("" + i);
            } else {
                lists.add("0" + i);
            }
        }
        return lists;
    }

    /**
     * 当前天 某个已经选好的Hour 60分钟全部（可以排除已经过了的）
     */
    public static ArrayList<ArrayList<IPickerViewData>> getTodayMin() {
        int hours = currentHour();
        // Makes one minute list per remaining hour. At 21:40, value is 3: entry 0 holds "40" to
        // "59" for hour 21, and entries 1 and 2 hold "00" to "59".
        int value = 24 - hours;
        ArrayList<ArrayList<IPickerViewData>> d = new ArrayList<>();
        d.clear();

        for (int i = 0; i < value; i++) {
            if (i == 0) {
                d.add(getTodayCurrentMinData());
            } else {
                d.add(getTodayAndTomorrowHoursFutureMinData());
            }
        }
        return d;
    }

    /**
     * 当前小时 没经过的分钟数集合
     */
    public static ArrayList<IPickerViewData> getTodayCurrentMinData() {
        int min = currentMin();
        ArrayList<IPickerViewData> dataArrayList = new ArrayList<>();
        dataArrayList.clear();

        for (int i = 0; i < 60; i++) {
            if (i < 0 || i >= 10) {
                // The current minute itself is kept: at minute 40 the list runs from "40" to "59",
                // 20 entries.
                if (i >= min) {
                    dataArrayList.add(new PickerViewData("" + i));
                }
            } else {
                if (i >= min) {
                    dataArrayList.add(new PickerViewData("0" + i));
                }
            }
        }
        return dataArrayList;
    }


    public static ArrayList<IPickerViewData> getTodayAndTomorrowHoursFutureMinData() {
        ArrayList<IPickerViewData> dataArrayList = new ArrayList<>();
        dataArrayList.clear();

        for (int i = 0; i < 60; i++) {
            if (i < 0 || i >= 10) {
                dataArrayList.add(new PickerViewData("" + i));
            } else {
                dataArrayList.add(new PickerViewData("0" + i));
            }
        }
        return dataArrayList;
    }

    /**
     * 选中明天，展示24小时
     */
    public static ArrayList<String> getTodayAndTomorrowHourData() {
        ArrayList<String> lists = new ArrayList<>();
        lists.clear();
        for (int i = 0; i < 24; i++) {
            if (i < 0 || i >= 10) {
                lists.add("" + i);
            } else {
                lists.add("0" + i);
            }
        }
        return lists;
    }

    /**
     * 选中明天，展示24小时 60分钟
     */
    public static ArrayList<ArrayList<IPickerViewData>> getTomorrowMinData() {
        ArrayList<ArrayList<IPickerViewData>> d = new ArrayList<>();
        d.clear();

        for (int i = 0; i < 24; i++) {
            // Each hour gets its own new list from a separate call.
            d.add(getTodayAndTomorrowHoursFutureMinData());
        }
        return d;
    }

    /**
     * 获取当前时间所在小时
     */
    public static int currentHour() {
        // Calendar.getInstance uses the default time zone, and HOUR_OF_DAY ranges from 0 to 23.
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * 获取当前时间所在分钟数
     */
    public static int currentMin() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.MINUTE);
    }


}
