/*
 * Holds read-count figures: passReadCount, readAll, havenRead, unRead and totalCount. Each value
 * is set on its own, so the class neither derives one count from the others nor checks that they
 * add up.
 */
package com.sytalor.yanchuanjiaoyu.bean;

/**
 * All counts are primitive ints, so any count that is never set reads as 0, not null.
 */
public class CountInfoObjBean{

    /**
     * passReadCount : 0
     * readAll : 2
     * havenRead : 2
     * unRead : 0
     * totalCount : 2
     */

    private int passReadCount;
    private int readAll;
    private int havenRead;
    private int unRead;
    private int totalCount;

    public int getPassReadCount() {
        return passReadCount;
    }

    public void setPassReadCount(int passReadCount) {
        this.passReadCount = passReadCount;
    }

    public int getReadAll() {
        return readAll;
    }

    public void setReadAll(int readAll) {
        this.readAll = readAll;
    }

    public int getHavenRead() {
        return havenRead;
    }

    public void setHavenRead(int havenRead) {
        this.havenRead = havenRead;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
