/*
 * Defines one check-in category: its name, icon, content items, upload limit, sort number, check
 * and type codes, warning flag, status and times. InspectionPrimaryData carries one of these as
 * its model. Like the other holders it has only accessors and toString, so limits such as
 * fileMaxCount are stored here but not enforced here.
 */
package com.sytalor.yanchuanjiaoyu.bean.routing_inspection_history;

import java.util.List;

public class SchoolWorkCheckModel {
    /**
     * checkType (0 once, 1 repeat) and type (1 once, 2 repeat, 3 shift) code overlapping ideas in
     * different ranges, so a 1 means repeat in one and once in the other.
     */
    private int checkType;//Integer 打卡类型(0一次,1多次)
    /**
     * Content uses the same InspectionContentClass list type as the raw record, so a model's items
     * can be assigned to a record without conversion.
     */
    private List<InspectionContentClass> content;//String 打卡信息
    private TimeClass createTime;//Timestamp 创建时间
    /**
     * An unset limit reads 0, which cannot be told apart from an explicit zero.
     */
    private int fileMaxCount;//Integer 上传文件最大数量
    private String icoUrl;//String  滑动图标
    private long id;//Long  主键
    private String name;//String  主要事务名称
    /**
     * 0 plays the sound and 1 suppresses it, so the unset default plays it.
     */
    private int needWarn;//Integer 是否打卡提示音(0提示,1不提示 )
    private long schoolId;//Long  学校Id
    private long sortCode;//Long  序号
    private int status;//Integer 状态(1新增,3删除)
    private int type;//Integer 类型(1一次打卡,2多次打卡,3上下班打卡)
    private TimeClass updateTime;//Timestamp 变更时间

    public int getCheckType() {
        return checkType;
    }

    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }

    public List<InspectionContentClass> getContent() {
        return content;
    }

    public void setContent(List<InspectionContentClass> content) {
        this.content = content;
    }

    public TimeClass getCreateTime() {
        return createTime;
    }

    public void setCreateTime(TimeClass createTime) {
        this.createTime = createTime;
    }

    public int getFileMaxCount() {
        return fileMaxCount;
    }

    public void setFileMaxCount(int fileMaxCount) {
        this.fileMaxCount = fileMaxCount;
    }

    public String getIcoUrl() {
        return icoUrl;
    }

    public void setIcoUrl(String icoUrl) {
        this.icoUrl = icoUrl;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNeedWarn() {
        return needWarn;
    }

    public void setNeedWarn(int needWarn) {
        this.needWarn = needWarn;
    }

    public long getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public long getSortCode() {
        return sortCode;
    }

    public void setSortCode(long sortCode) {
        this.sortCode = sortCode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public TimeClass getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(TimeClass updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        // Prints every field, quoting only icoUrl and name; the content list prints through each
        // item's own toString.
        return "SchoolWorkCheckModel{" +
                "checkType=" + checkType +
                ", content=" + content +
                ", createTime=" + createTime +
                ", fileMaxCount=" + fileMaxCount +
                ", icoUrl='" + icoUrl + '\'' +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", needWarn=" + needWarn +
                ", schoolId=" + schoolId +
                ", sortCode=" + sortCode +
                ", status=" + status +
                ", type=" + type +
                ", updateTime=" + updateTime +
                '}';
    }
}
