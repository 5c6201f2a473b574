/*
 * Bundles six values that its only constructor sets at once: m_id, content, order_id, two score
 * strings and a list of image strings. It extends neither NetData nor JzNetData, unlike the
 * response beans beside it, and its setters return void.
 */
package com.alsavo.yrjwash.netbase.bean;

import java.util.List;

public class PingjiaBean {

    /**
     * These fields have package access, so any class in this package can read or write them
     * directly without the accessors.
     */
    String m_id;
    String content;
    String order_id;
    String score_effect;
    String score_person;
    List<String> imgs;

    public List<String> getImgs() {
        return imgs;
    }

    /**
     * There is no no-argument constructor, so every instance needs all six values up front. The
     * imgs field keeps the list that was passed in, so later changes to that list show through
     * getImgs.
     */
    public PingjiaBean(String m_id, String content, String order_id, String score_effect, String score_person, List<String> imgs) {
        this.m_id = m_id;
        this.content = content;
        this.order_id = order_id;
        this.score_effect = score_effect;
        this.score_person = score_person;
        this.imgs = imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public String getM_id() {
        return m_id;
    }

    public void setM_id(String m_id) {
        this.m_id = m_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getScore_effect() {
        return score_effect;
    }

    public void setScore_effect(String score_effect) {
        this.score_effect = score_effect;
    }

    public String getScore_person() {
        return score_person;
    }

    public void setScore_person(String score_person) {
        this.score_person = score_person;
    }


}
