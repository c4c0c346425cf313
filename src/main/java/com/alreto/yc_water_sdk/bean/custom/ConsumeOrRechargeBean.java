/*
 * One row that serves both kinds of record. It is filled through setters rather than a
 * constructor, so each field keeps its default (0 or null) until it is set.
 */
package com.alreto.yc_water_sdk.bean.custom;

/**
 * 消费/充值记录列表的一行; status 只有充值记录有.
 */
public class ConsumeOrRechargeBean {
    private int id;
    private String icon;
    private String tag;
    /**
     * Kept as a String, so no number formatting happens here.
     */
    private String rightNum;
    private String time;
    /**
     * Boxed so it can stay null when unset; the int fields read 0 instead.
     */
    private Integer status;
    private int payType;

    public int getId() {
        return id;
    }

    public String getTag() {
        return tag;
    }

    public String getRightNum() {
        return rightNum;
    }

    public String getTime() {
        return time;
    }

    public Integer getStatus() {
        return status;
    }

    public int getPayType() {
        return payType;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * icon has a setter but no getter in this class.
     */
    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setRightNum(String rightNum) {
        this.rightNum = rightNum;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
