package com.sytalor.yanchuanjiaoyu.bean;

import java.io.Serializable;

/**
 * One comment under a report (1430) or a file (1502).
 */
public class CommentListBean implements Serializable {
    private String userName;
    private String userPhoto;
    private String content;
    private TimeBean createTime;

    public String getUserName() {
        return userName;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public String getContent() {
        return content;
    }

    public TimeBean getCreateTime() {
        return createTime;
    }

    /** A server timestamp: milliseconds since the epoch. The approval, activity and attendance replies read their times as this. */
    public static class TimeBean implements Serializable {
        private long time;

        public long getTime() {
            return time;
        }
    }
}
