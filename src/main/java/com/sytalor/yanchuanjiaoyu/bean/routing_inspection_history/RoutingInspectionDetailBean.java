/*
 * Assembles the detail view of one inspection. It holds the record in its display form, a picture
 * list, the check-in point, the park that point belongs to, and the id of the record that follows.
 * The fields are set independently, with no consistency check between the point and the park.
 */
package com.sytalor.yanchuanjiaoyu.bean.routing_inspection_history;

import java.util.List;

/**
 *  巡检信息详情
 */
public class RoutingInspectionDetailBean {
    private InspectionHistoryBeanClassified userWorkCheck;//JsonObject 打卡信息
    /**
     * These pictures are InspectionPictureBean items and form a list separate from the
     * UserSchoolFileListBean list inside userWorkCheck. Both may be set, and neither is filled
     * from the other.
     */
    private List<InspectionPictureBean> userSchoolFileList;//JsonArray 打卡图片列表
    private SchoolParkPointClass schoolParkPoint;//JsonObject 打卡点
    private SchoolParkClass schoolPark;//JsonObject 打卡点所属园区
    /**
     * As a primitive long, an unset value reads 0 and so looks the same as the last record.
     */
    private long nextUserWorkCheckId;//Long 下一条巡检ID，为0则为最后一条

    public InspectionHistoryBeanClassified getUserWorkCheck() {
        return userWorkCheck;
    }

    public void setUserWorkCheck(InspectionHistoryBeanClassified userWorkCheck) {
        this.userWorkCheck = userWorkCheck;
    }

    public List<InspectionPictureBean> getUserSchoolFileList() {
        return userSchoolFileList;
    }

    public void setUserSchoolFileList(List<InspectionPictureBean> userSchoolFileList) {
        this.userSchoolFileList = userSchoolFileList;
    }

    public SchoolParkPointClass getSchoolParkPoint() {
        return schoolParkPoint;
    }

    public void setSchoolParkPoint(SchoolParkPointClass schoolParkPoint) {
        this.schoolParkPoint = schoolParkPoint;
    }

    public SchoolParkClass getSchoolPark() {
        return schoolPark;
    }

    public void setSchoolPark(SchoolParkClass schoolPark) {
        this.schoolPark = schoolPark;
    }

    public long getNextUserWorkCheckId() {
        return nextUserWorkCheckId;
    }

    public void setNextUserWorkCheckId(long nextUserWorkCheckId) {
        this.nextUserWorkCheckId = nextUserWorkCheckId;
    }

    @Override
    public String toString() {
        return "RoutingInspectionDetailBean{" +
                "userWorkCheck=" + userWorkCheck +
                ", userSchoolFileList=" + userSchoolFileList +
                ", schoolParkPoint=" + schoolParkPoint +
                ", schoolPark=" + schoolPark +
                ", nextUserWorkCheckId=" + nextUserWorkCheckId +
                '}';
    }
}
