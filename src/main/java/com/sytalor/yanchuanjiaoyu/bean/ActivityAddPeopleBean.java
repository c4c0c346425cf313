/*
 * Mutable holder for one tile, filled field by field through setters. Nothing is derived or
 * validated, so unset fields keep the Java defaults of 0, false and null. isGroup tells whether
 * the tile stands for a group, whose member entries sit in groupPeopleList.
 */
package com.sytalor.yanchuanjiaoyu.bean;

import java.util.List;

/**
 * A tile of an activity's participant grid: a person, or a group with its members' statuses.
 * statue is the participant status (0 not confirmed, 1 confirmed, 2 signed in).
 */
public class ActivityAddPeopleBean {
    private int id;
    private String name;
    private String photoUrl;
    private String seatNo;
    private boolean group;
    private boolean master;
    /**
     * Plain int; the values listed above are not checked here, so any number can be stored.
     */
    private int statue;
    /**
     * The element type is Bean9006's per-group participant entry.
     */
    private List<Bean9006.DataBean.UserSchoolActivityOrderPartakerListBean.GroupActivityOrderPartakerListBean> groupPeopleList;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getSeatNo() {
        return seatNo;
    }

    public void setSeatNo(String seatNo) {
        this.seatNo = seatNo;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public boolean isMaster() {
        return master;
    }

    public void setMaster(boolean master) {
        this.master = master;
    }

    public int getStatue() {
        return statue;
    }

    public void setStatue(int statue) {
        this.statue = statue;
    }

    public List<Bean9006.DataBean.UserSchoolActivityOrderPartakerListBean.GroupActivityOrderPartakerListBean> getGroupPeopleList() {
        return groupPeopleList;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show through this
     * bean.
     */
    public void setGroupPeopleList(List<Bean9006.DataBean.UserSchoolActivityOrderPartakerListBean.GroupActivityOrderPartakerListBean> groupPeopleList) {
        this.groupPeopleList = groupPeopleList;
    }
}
