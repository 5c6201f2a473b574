/*
 * A plain holder with no logic: four strings, each null until its setter runs, so callers can fill
 * them one at a time and read them back unchanged.
 */
package com.alsavo.yrjwash.entity.localdata;

/**
 * Data of a third-party login, gathered step by step before it is sent to ThreeLoginPresenter.
 */
public class ThreeLoginDeta {

    /**
     * Each value is kept exactly as given; nothing here checks that open_type is one of the three
     * listed codes.
     */
    private String open_id;
    /**
     * "1" WeChat, "2" QQ, "3" Weibo.
     */
    private String open_type;
    private String nickname;
    private String head_pic;

    public String getOpen_id() {
        return open_id;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public String getOpen_type() {
        return open_type;
    }

    public void setOpen_type(String open_type) {
        this.open_type = open_type;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }
}
