package com.sytalor.yanchuanjiaoyu.bean;

/**
 * One approval step of a flow template (7001, 7009): who approves it (a user, a user group or the
 * supervisor, by type 1/2/3) and how many candidates the step has to choose from (count).
 */
public class SchoolFlowModelApproverListBean {
    private int schoolFlowModelId;
    private int seq;
    private int count;
    private int type;
    private int businessId;
    private String businessName;
    private String businessIconUrl;

    public int getSchoolFlowModelId() {
        return schoolFlowModelId;
    }

    public int getSeq() {
        return seq;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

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
