/*
 * Holds just two fields of the user info as plain properties with getters and setters; a field
 * that is never set stays null.
 */
package com.alsavo.yrjwash.entity.ThreeBean;

/**
 * QQ user info from the SDK's getUserInfo: the nickname and the 100x100 avatar (figureurl_qq_2).
 */
public class QQLoginUserInfo {

    private String nickname;
    private String figureurl_qq_2;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFigureurl_qq_2() {
        return figureurl_qq_2;
    }

    public void setFigureurl_qq_2(String figureurl_qq_2) {
        this.figureurl_qq_2 = figureurl_qq_2;
    }
}
