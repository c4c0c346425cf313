/*
 * Groups the base data a check-in flow starts from: the approvers, the approval groups, the
 * check-in point and the category model. The four parts are independent holders with plain
 * accessors. Nothing here links an approver to a group or checks that the point and the model
 * belong to the same school.
 */
package com.sytalor.yanchuanjiaoyu.bean.routing_inspection_history;

import java.util.List;

/**
 * 最高最初的元数据
 * 根据元数据区分：  巡检列表
 * 根据元数据区分你：巡检上报
 */
public class InspectionPrimaryData {
    private List<SchoolWorkCheckApprover> schoolWorkCheckApproverList;//JsonArray  审核人
    private List<SchoolGroup> schoolGroupList; // 审核组
    private SchoolParkPointClass schoolParkPoint;
    /**
     * The model holds the content items, upload limit and check-type codes defined in
     * SchoolWorkCheckModel, and is null until set.
     */
    private SchoolWorkCheckModel schoolWorkCheckModel;

    public List<SchoolWorkCheckApprover> getSchoolWorkCheckApproverList() {
        return schoolWorkCheckApproverList;
    }

    public void setSchoolWorkCheckApproverList(List<SchoolWorkCheckApprover> schoolWorkCheckApproverList) {
        this.schoolWorkCheckApproverList = schoolWorkCheckApproverList;
    }

    public List<SchoolGroup> getSchoolGroupList() {
        return schoolGroupList;
    }

    public void setSchoolGroupList(List<SchoolGroup> schoolGroupList) {
        this.schoolGroupList = schoolGroupList;
    }

    public SchoolParkPointClass getSchoolParkPoint() {
        return schoolParkPoint;
    }

    public void setSchoolParkPoint(SchoolParkPointClass schoolParkPoint) {
        this.schoolParkPoint = schoolParkPoint;
    }

    public SchoolWorkCheckModel getSchoolWorkCheckModel() {
        return schoolWorkCheckModel;
    }

    public void setSchoolWorkCheckModel(SchoolWorkCheckModel schoolWorkCheckModel) {
        this.schoolWorkCheckModel = schoolWorkCheckModel;
    }

    @Override
    public String toString() {
        return "InspectionPrimaryData{" +
                "schoolWorkCheckApproverList=" + schoolWorkCheckApproverList +
                ", schoolGroupList=" + schoolGroupList +
                ", schoolParkPoint=" + schoolParkPoint +
                ", schoolWorkCheckModel=" + schoolWorkCheckModel +
                '}';
    }
}
