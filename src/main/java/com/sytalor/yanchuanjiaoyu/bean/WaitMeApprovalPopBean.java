package com.sytalor.yanchuanjiaoyu.bean;

/**
 * One choice of a list filter popup: its label, the value sent for it, and whether it is the
 * current choice (tag).
 */
public class WaitMeApprovalPopBean {
    private String name;
    private int type;
    private boolean tag;

    public WaitMeApprovalPopBean(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public boolean isTag() {
        return tag;
    }

    public void setTag(boolean tag) {
        this.tag = tag;
    }
}
