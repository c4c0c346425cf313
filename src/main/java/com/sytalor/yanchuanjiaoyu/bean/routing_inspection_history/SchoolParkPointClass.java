/*
 * Describes one check-in point: its location, display name, QR code path, radius, owning school
 * and park, status and times. It is a plain holder with getters and setters and no validation.
 * Unset numeric fields read 0 and object fields read null.
 */
package com.sytalor.yanchuanjiaoyu.bean.routing_inspection_history;

public class SchoolParkPointClass {

    private String address;//String 地址
    private TimeClass createTime;//Timestamp 创建时间
    private long id;//Long  主键
    /**
     * Coordinates are strings, so comparing a submitter's position with this point and its range
     * requires parsing both values first.
     */
    private String latitude;//String  纬度
    private String longitude;//String  经度
    private String parkName;//String  打卡点名称
    private String qrcodeUrl;//String  二维码路径
    /**
     * The radius is an int, so fractional radii cannot be stored, and an unset radius reads 0.
     */
    private int range;//Integer 范围半径
    private long schoolId;//Long  学校Id
    /**
     * The owning park id is an int while this point's own id and schoolId are longs, so park ids
     * above Integer.MAX_VALUE (2147483647) would not fit here.
     */
    private int schoolParkId;//Integer  园区主键id
    /**
     * A 0 is outside the listed status codes and is the unset default.
     */
    private int status;//Integer 状态(1新增,3删除)
    private TimeClass updateTime;//Timestamp 变更时间

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getParkName() {
        return parkName;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public int getRange() {
        return range;
    }

    public void setRange(int range) {
        this.range = range;
    }

    public long getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public int getSchoolParkId() {
        return schoolParkId;
    }

    public void setSchoolParkId(int schoolParkId) {
        this.schoolParkId = schoolParkId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public TimeClass getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(TimeClass updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        // Builds a debug string of all twelve fields, with String values single-quoted and times
        // printed through TimeClass.toString.
        return "SchoolParkPointClass{" +
                "address='" + address + '\'' +
                ", createTime=" + createTime +
                ", id=" + id +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", parkName='" + parkName + '\'' +
                ", qrcodeUrl='" + qrcodeUrl + '\'' +
                ", range=" + range +
                ", schoolId=" + schoolId +
                ", schoolParkId=" + schoolParkId +
                ", status=" + status +
                ", updateTime=" + updateTime +
                '}';
    }
}
