/*
 * Holds one Integer url; setUrl returns this so calls can chain.
 */
package com.alsavo.yrjwash.entity.bean;

public class ImagUrl {
    Integer url;

    public Integer getUrl() {
        return url;
    }

    public ImagUrl setUrl(Integer url) {
        this.url = url;
        return this;
    }
}
