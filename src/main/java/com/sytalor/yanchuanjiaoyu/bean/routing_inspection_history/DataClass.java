/*
 * Bundles three related parts of one response: the park, a check-in point, and a page of
 * classified inspection records. Each part is set and read on its own, and none is filled from
 * another, so any one may be null while the others are present. toString prints each part through
 * that part's own toString.
 */
package com.sytalor.yanchuanjiaoyu.bean.routing_inspection_history;

public class DataClass {
    private SchoolParkClass schoolPark;//JsonObject 园区信息
    private SchoolParkPointClass schoolParkPoint;//JsonObject 打卡点信息
    private UserWorkCheckPageInfoClassified userWorkCheckPageInfo;//JsonObject 分页巡检记录

    public SchoolParkClass getSchoolPark() {
        return schoolPark;
    }

    public void setSchoolPark(SchoolParkClass schoolPark) {
        this.schoolPark = schoolPark;
    }

    public SchoolParkPointClass getSchoolParkPoint() {
        return schoolParkPoint;
    }

    public void setSchoolParkPoint(SchoolParkPointClass schoolParkPoint) {
        this.schoolParkPoint = schoolParkPoint;
    }

    public UserWorkCheckPageInfoClassified getUserWorkCheckPageInfo() {
        return userWorkCheckPageInfo;
    }

    public void setUserWorkCheckPageInfo(UserWorkCheckPageInfoClassified userWorkCheckPageInfo) {
        this.userWorkCheckPageInfo = userWorkCheckPageInfo;
    }

    @Override
    public String toString() {
        return "DataClass{" +
                "schoolPark=" + schoolPark +
                ", schoolParkPoint=" + schoolParkPoint +
                ", userWorkCheckPageInfo=" + userWorkCheckPageInfo +
                '}';
    }
}
