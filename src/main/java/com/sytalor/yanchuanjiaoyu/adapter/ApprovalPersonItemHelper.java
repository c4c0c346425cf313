package com.sytalor.yanchuanjiaoyu.adapter;

/**
 * How an approver type is labelled in the approver list: its name and the colour of the label.
 * The list holds one entry per type (1, 2, 3), in that order, so the type itself is not kept.
 */
public class ApprovalPersonItemHelper {
    private final String department;
    private final int colorRes;

    public ApprovalPersonItemHelper(int type, String department, int colorRes) {
        this.department = department;
        this.colorRes = colorRes;
    }

    public String getDepartment() {
        return department;
    }

    public int getColorRes() {
        return colorRes;
    }
}
