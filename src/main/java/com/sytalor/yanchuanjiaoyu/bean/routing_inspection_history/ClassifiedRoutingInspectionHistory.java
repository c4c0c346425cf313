/*
 * Holds one page of classified inspection records behind a single getter and setter pair, with no
 * checks of its own. The field stays null until set, and toString then prints it as null.
 */
package com.sytalor.yanchuanjiaoyu.bean.routing_inspection_history;

/**
 * 分类巡检记录
 */
public class ClassifiedRoutingInspectionHistory {
    private UserWorkCheckPageInfoClassified userWorkCheckPageInfo;//JsonObject 分页结果

    public UserWorkCheckPageInfoClassified getUserWorkCheckPageInfo() {
        return userWorkCheckPageInfo;
    }

    public void setUserWorkCheckPageInfo(UserWorkCheckPageInfoClassified userWorkCheckPageInfo) {
        this.userWorkCheckPageInfo = userWorkCheckPageInfo;
    }

    @Override
    public String toString() {
        return "ClassifiedRoutingInspectionHistory{" +
                "userWorkCheckPageInfo=" + userWorkCheckPageInfo +
                '}';
    }
}
