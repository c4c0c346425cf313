package com.sytalor.yanchuanjiaoyu.bean.routing_inspection_history;

/**
 * A department an inspection can be reported to.
 */
public class SchoolGroup {
    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
