/*
 * Carries one int flag, is_open_hk, on top of JzNetData. An unset flag reads 0, and toString
 * prints only that flag.
 */
package com.alsavo.yrjwash.netbase.bean;

import com.alsavo.yrjwash.entity.JzNetData.JzNetData;

public class IsOpenJZBean extends JzNetData {

    private int is_open_hk;

    public int getIs_open_hk() {
        return is_open_hk;
    }

    @Override
    public String toString() {
        return "IsOpenJZBean{" +
                "is_open_hk=" + is_open_hk +
                '}';
    }

    public void setIs_open_hk(int is_open_hk) {
        this.is_open_hk = is_open_hk;
    }
}
