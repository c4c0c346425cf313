/*
 * Mirrors the single inspection record in a form ready for display. It has the same codes, ids,
 * coordinates and times, but content is flattened to one String, pictures are typed as
 * UserSchoolFileListBean, and a group name sits alongside the group id. Like the raw record it is
 * a plain holder whose getters return exactly what the setters stored, with no checks. Primitive
 * fields read 0 when unset, and String, time and list fields read null.
 * RoutingInspectionDetailBean embeds this form as its check-in record.
 */
package com.sytalor.yanchuanjiaoyu.bean.routing_inspection_history;

import com.sytalor.yanchuanjiaoyu.bean.custom.UserSchoolFileListBean;

import java.util.List;

/**
 * 允许实体类 部分字段自定义类型 用于页面显示
 */
public class InspectionHistoryBeanClassified {
    private String address;//String  打卡地址
    /**
     * As in the raw record, checkType (0 once, 1 repeat) and type (1 once, 2 repeat, 3 shift) code
     * the same idea differently, so a 1 means repeat in checkType but once in type.
     */
    private int checkType;//Integer 打卡类型(0一次,1多次)
    /**
     * Content is one String, so whatever list of content items a record has must be joined into it
     * before it is set; this class does no joining itself.
     */
    private String content;//String  内容----需要能获取到所有内容
    private TimeClass createTime;//Timestamp 创建时间
    private long id;//Long  主键
    /**
     * Latitude and longitude stay strings, so any map or distance use has to parse them and handle
     * null or malformed text itself.
     */
    private String latitude;//String  提交人纬度
    private String longitude;//String  提交人经度
    /**
     * A 0 here asks for the sound and a 1 suppresses it, so an unset field defaults to playing the
     * sound.
     */
    private int needWarn;//Integer 是否打卡提示音(0提示,1不提示 )
    /**
     * pageType selects one of ten list views, 0 to 9. Since unset primitives read 0, a record that
     * was never given a view reads as the current user's own check-ins.
     */
    private int pageType;//Integer 分页显示类型(0当前用户打卡,1下属打卡,2待处理,3下属待处理当前负责人,4当前处理人已经处理待修改,5当前处理人已经处理待审批,6即将过期,7已过期,8已拒绝,9已审批完成 )
    private String pointKeyWord;// String 打卡点关键字
    private String remark;// String 巡检备注
    private long schoolId;// Long  学校Id
    private long schoolParkPointId;// Long  园区打卡点
    private long schoolWorkCheckModelId;// Long  劳动分类id
    /**
     * No listed status code is 0, so a 0 is what an unset status reads as.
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
     * The group name has no counterpart in the raw record and is not derived from
     * userSchoolGroupId here. It holds whatever the setter last stored and is null by default.
     */
    private String userSchoolGroupName;
    /**
     * Picture entries use UserSchoolFileListBean from the custom package rather than the raw
     * record's UserSchoolPictureFile.
     */
    private List<UserSchoolFileListBean> userSchoolPictureFileList;// JsonArray 打卡图片列表
    /**
     * 0 means the logged-in user has not read the record and 1 means they have, so an unset field
     * reads as unread.
     */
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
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

    public List<UserSchoolFileListBean> getUserSchoolPictureFileList() {
        return userSchoolPictureFileList;
    }

    public void setUserSchoolPictureFileList(List<UserSchoolFileListBean> userSchoolPictureFileList) {
        this.userSchoolPictureFileList = userSchoolPictureFileList;
    }

    public int getViewStatus() {
        return viewStatus;
    }

    public void setViewStatus(int viewStatus) {
        this.viewStatus = viewStatus;
    }

    public String getUserSchoolGroupName() {
        return userSchoolGroupName;
    }

    public void setUserSchoolGroupName(String userSchoolGroupName) {
        this.userSchoolGroupName = userSchoolGroupName;
    }

    @Override
    public String toString() {
        // Produces a debug string of every field. Strings are single-quoted except
        // userSchoolGroupName, which prints unquoted and with a space before its equals sign, so
        // anything that parses these strings by field name must allow for that one entry.
        return "InspectionHistoryBeanClassified{" +
                "address='" + address + '\'' +
                ", checkType=" + checkType +
                ", content='" + content + '\'' +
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
                ", userSchoolGroupName =" + userSchoolGroupName +
                ", userSchoolPictureFileList=" + userSchoolPictureFileList +
                ", viewStatus=" + viewStatus +
                '}';
    }
}
