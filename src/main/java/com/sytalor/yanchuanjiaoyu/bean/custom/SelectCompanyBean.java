package com.sytalor.yanchuanjiaoyu.bean.custom;

/**
 * A school the user can bind: its name and id (from 2008).
 */
public class SelectCompanyBean {
    private String name;
    private long id;

    public SelectCompanyBean(String name, long id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public long getId() {
        return id;
    }
}
