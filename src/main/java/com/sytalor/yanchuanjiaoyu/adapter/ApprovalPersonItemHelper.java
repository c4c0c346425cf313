package com.sytalor.yanchuanjiaoyu.adapter;

/**
 * How an approver type is labelled in the approver list: its name and the colour of the label.
 */
public class ApprovalPersonItemHelper {
    private final int type;
    private final String department;
    private final int color;

    public ApprovalPersonItemHelper(int type, String department, int color) {
        this.type = type;
        this.department = department;
        this.color = color;
    }

    public int getType() {
        return type;
    }

    public String getDepartment() {
        return department;
    }

    public int getColor() {
        return color;
    }
}
