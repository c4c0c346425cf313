/*
 * Describes one participant group: the group id as a long, a type code, and the user ids as
 * Integers.
 */
package com.sytalor.yanchuanjiaoyu.bean;

import java.util.ArrayList;

public class PartakerListBean {
    long schoolGroupId;
    int type;
    ArrayList<Integer> userIdArray;

    public long getSchoolGroupId() {
        return schoolGroupId;
    }

    public void setSchoolGroupId(long schoolGroupId) {
        this.schoolGroupId = schoolGroupId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the stored list itself, which is null until set, so edits made through it change
     * this bean.
     */
    public ArrayList<Integer> getUserIdArray() {
        return userIdArray;
    }

    public void setUserIdArray(ArrayList<Integer> userIdArray) {
        this.userIdArray = userIdArray;
    }
}
