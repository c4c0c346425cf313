package com.sytalor.yanchuanjiaoyu.bean.routing_inspection_history;

/**
 * Who checks an inspection: type 1 a user, 2 a user group, 3 a leader.
 */
public class SchoolWorkCheckApprover {
    private int type;
    private String businessName;
    private String businessIconUrl;

    public int getType() {
        return type;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getBusinessIconUrl() {
        return businessIconUrl;
    }
}
