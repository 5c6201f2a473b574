/*
 * A wallet display row with the same four-value shape as MineFunData: an int ic and the strings
 * describeL, describeR and funR. All four are set together through the only constructor. The
 * setters change them one at a time afterwards.
 */
package com.alsavo.yrjwash.entity.localdata;

/**
 * 用户钱包展示用model
 */

public class WalletItemData {

    /**
     * Package-private, so code in the same package can read these fields without the getters.
     */
    int ic;
    String describeL;
    String describeR;
    String funR;

    public WalletItemData(int ic, String describeL, String describeR, String funR) {
        this.ic = ic;
        this.describeL = describeL;
        this.describeR = describeR;
        this.funR = funR;
    }

    public int getIc() {
        return ic;
    }

    public void setIc(int ic) {
        this.ic = ic;
    }

    public String getDescribeL() {
        return describeL;
    }

    public void setDescribeL(String describeL) {
        this.describeL = describeL;
    }

    public String getDescribeR() {
        return describeR;
    }

    public void setDescribeR(String describeR) {
        this.describeR = describeR;
    }

    public String getFunR() {
        return funR;
    }

    public void setFunR(String funR) {
        this.funR = funR;
    }
}
