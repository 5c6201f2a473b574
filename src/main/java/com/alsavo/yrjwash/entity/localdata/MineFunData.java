/*
 * Holds an int ic, the two strings describeL and describeR, and a funKey string. The only
 * constructor sets all four at once, and the setters can change them later. There is no
 * no-argument constructor, so every instance needs all four values. The fields are
 * package-private, so code in the same package can read them without getters.
 */
package com.alsavo.yrjwash.entity.localdata;

public class MineFunData {
    int ic;
    String describeL;
    String describeR;
    String funKey;

    public String getFunKey() {
        return funKey;
    }

    public void setFunKey(String funKey) {
        this.funKey = funKey;
    }

    public MineFunData(int ic, String describeL, String describeR, String funKey) {
        this.ic = ic;
        this.describeL = describeL;
        this.describeR = describeR;
        this.funKey = funKey;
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
}
