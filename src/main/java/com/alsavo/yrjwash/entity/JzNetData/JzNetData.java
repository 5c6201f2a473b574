/*
 * Carries the status and msg fields shared by several response types, with getters and setters and
 * a toString that prints both.
 */
package com.alsavo.yrjwash.entity.JzNetData;

/**
 * Base for the housekeeping, cloud card and shop responses read by JzHttpModel: status and msg. It
 * has no code field, because several subclasses declare their own int code.
 */
public class JzNetData {

    /**
     * Compared as text: JzHttpModel treats "1" or "200" as success, whether the server sends a
     * number or a string.
     */
    protected String status;
    /**
     * Server message; shown as an error toast when the request fails.
     */
    protected String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        // Both fields print in quotes even when null, for example JzNetData{status='null',
        // msg='ok'}.
        return "JzNetData{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
