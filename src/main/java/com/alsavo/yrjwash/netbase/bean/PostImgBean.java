/*
 * Has no getters, so Gson writes the JSON keys from the field names: m_id, type and imgs must keep
 * these names. The constructor stores the list as passed without copying it, so adding to the list
 * later changes what is posted.
 */
package com.alsavo.yrjwash.netbase.bean;

import java.util.List;

/**
 * Body of Hk/stream2Image: the rating screen serialises it with Gson and posts the JSON as one
 * value. imgs holds the Base64 text of each picked picture.
 */
public class PostImgBean {

    private String m_id;
    private String type;
    private List<String> imgs;

    /**
     * Arguments follow the field order; the rating screen passes "1" as type.
     */
    public PostImgBean(String m_id, String type, List<String> imgs) {
        this.m_id = m_id;
        this.type = type;
        this.imgs = imgs;
    }
}
