package com.sytalor.yanchuanjiaoyu.adapter;

/**
 * How an approver type is labelled in the approver list: its name and the colour of the label.
 * The list holds one entry per type (1, 2, 3), in that order, so the type itself is not kept.
 */
public class ApprovalPersonItemHelper {
    private final String department;
    private final int color;

    public ApprovalPersonItemHelper(int type, String department, int color) {
        this.department = department;
        this.color = color;
    }

    public String getDepartment() {
        return department;
    }

    public int getColor() {
        return color;
    }
}
