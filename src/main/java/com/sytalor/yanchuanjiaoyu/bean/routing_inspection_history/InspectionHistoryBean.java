/*
 * Carries one inspection check-in record as raw data: who submitted it, where, which point and
 * category it belongs to, its status codes, its content items, its times and its picture list.
 * Every member is a plain getter or setter with no validation or conversion, so each code and
 * coordinate reaches callers exactly as it was set. Numeric fields are primitives, so a field that
 * was never set reads as 0 rather than null, while object and list fields read as null.
 */
package com.sytalor.yanchuanjiaoyu.bean.routing_inspection_history;

import java.util.List;

/**
 * 单条 劳动记录
 */
public class InspectionHistoryBean {
    private String address;//String  打卡地址
    /**
     * checkType and type use two separate codings: checkType uses 0 and 1, and type uses 1 to 3. A
     * value of 1 therefore means a repeat check-in in checkType but a single check-in in type, so
     * read each field with its own table.
     */
    private int checkType;//Integer 打卡类型(0一次,1多次)
    /**
     * Content is held as a list of InspectionContentClass items, unlike the single String content
     * of InspectionHistoryBeanClassified, so moving content between the two types needs an
     * explicit conversion.
     */
    private List<InspectionContentClass> content;//String  内容
    private TimeClass createTime;//Timestamp 创建时间
    private long id;//Long  主键
    /**
     * Coordinates are kept as strings, so callers must parse them before any distance math, and a
     * null or non-numeric value surfaces at that point rather than here.
     */
    private String latitude;//String  提交人纬度
    private String longitude;//String  提交人经度
    /**
     * needWarn is 0 when the sound should play and 1 when it should not, so treating it as a flag
     * that is true when 1 inverts its meaning.
     */
    private int needWarn;//Integer 是否打卡提示音(0提示,1不提示 )
    /**
     * pageType values run from 0 to 9, and each selects one list view. An unset value reads as 0,
     * the current user's own check-ins, and cannot be told apart from an explicit 0.
     */
    private int pageType;//Integer 分页显示类型(0当前用户打卡,1下属打卡,2待处理,3下属待处理当前负责人,4当前处理人已经处理待修改,5当前处理人已经处理待审批,6即将过期,7已过期,8已拒绝,9已审批完成 )
    private String pointKeyWord;// String 打卡点关键字
    private String remark;// String 巡检备注
    private long schoolId;// Long  学校Id
    private long schoolParkPointId;// Long  园区打卡点
    private long schoolWorkCheckModelId;// Long  劳动分类id
    /**
     * A 0 here is outside the listed status codes and is what an unset status reads as.
     */
    private int status;// Integer 状态(1新增,2审批中,3拒绝,4同意,5删除,6已读)
    private int type;// Integer 类型(1一次打卡,2多次打卡,3上下班打卡)
    private TimeClass updateTime;// Timestamp 变更时间
    private long userId;// Long  提交人id
    private String userKeyWord;// String  提交人
    private String userName;// String  用户名
    private String userPhoto;// String  用户头像 路径
    private long userSchoolGroupId;// Long  用户组id
    /**
     * Pictures use UserSchoolPictureFile here, while the classified form uses
     * UserSchoolFileListBean, so the list cannot be passed across without mapping each element.
     */
    private List<UserSchoolPictureFile> userSchoolPictureFileList;// JsonArray 打卡图片列表
    private int viewStatus;// Integer 当前登录用户是否已读（0未读，1已读）

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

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

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getNeedWarn() {
        return needWarn;
    }

    public void setNeedWarn(int needWarn) {
        this.needWarn = needWarn;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public String getPointKeyWord() {
        return pointKeyWord;
    }

    public void setPointKeyWord(String pointKeyWord) {
        this.pointKeyWord = pointKeyWord;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public long getSchoolParkPointId() {
        return schoolParkPointId;
    }

    public void setSchoolParkPointId(long schoolParkPointId) {
        this.schoolParkPointId = schoolParkPointId;
    }

    public long getSchoolWorkCheckModelId() {
        return schoolWorkCheckModelId;
    }

    public void setSchoolWorkCheckModelId(long schoolWorkCheckModelId) {
        this.schoolWorkCheckModelId = schoolWorkCheckModelId;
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

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserKeyWord() {
        return userKeyWord;
    }

    public void setUserKeyWord(String userKeyWord) {
        this.userKeyWord = userKeyWord;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public long getUserSchoolGroupId() {
        return userSchoolGroupId;
    }

    public void setUserSchoolGroupId(long userSchoolGroupId) {
        this.userSchoolGroupId = userSchoolGroupId;
    }

    public List<UserSchoolPictureFile> getUserSchoolPictureFileList() {
        return userSchoolPictureFileList;
    }

    public void setUserSchoolPictureFileList(List<UserSchoolPictureFile> userSchoolPictureFileList) {
        this.userSchoolPictureFileList = userSchoolPictureFileList;
    }

    public int getViewStatus() {
        return viewStatus;
    }

    public void setViewStatus(int viewStatus) {
        this.viewStatus = viewStatus;
    }

    @Override
    public String toString() {
        // Builds a debug string listing every field. String fields are wrapped in single quotes,
        // so a null String shows as 'null' in quotes, while lists and times print through their
        // own toString.
        return "InspectionHistoryBean{" +
                "address='" + address + '\'' +
                ", checkType=" + checkType +
                ", content=" + content +
                ", createTime=" + createTime +
                ", id=" + id +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", needWarn=" + needWarn +
                ", pageType=" + pageType +
                ", pointKeyWord='" + pointKeyWord + '\'' +
                ", remark='" + remark + '\'' +
                ", schoolId=" + schoolId +
                ", schoolParkPointId=" + schoolParkPointId +
                ", schoolWorkCheckModelId=" + schoolWorkCheckModelId +
                ", status=" + status +
                ", type=" + type +
                ", updateTime=" + updateTime +
                ", userId=" + userId +
                ", userKeyWord='" + userKeyWord + '\'' +
                ", userName='" + userName + '\'' +
                ", userPhoto='" + userPhoto + '\'' +
                ", userSchoolGroupId=" + userSchoolGroupId +
                ", userSchoolPictureFileList=" + userSchoolPictureFileList +
                ", viewStatus=" + viewStatus +
                '}';
    }
}
