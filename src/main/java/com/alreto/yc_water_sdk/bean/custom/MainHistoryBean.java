/*
 * Immutable pair: both values are fixed at construction, and there are no setters.
 */
package com.alreto.yc_water_sdk.bean.custom;

/**
 * 首页入口: 名称与图标资源.
 */
public class MainHistoryBean {
    private String tag;
    /**
     * An int, not text.
     */
    private int url;

    public MainHistoryBean(String tag, int url) {
        this.tag = tag;
        this.url = url;
    }

    public String getTag() {
        return tag;
    }

    public int getUrl() {
        return url;
    }
}
