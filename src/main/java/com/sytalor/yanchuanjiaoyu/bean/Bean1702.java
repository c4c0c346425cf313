/*
 * Holds the 1702 reply: a status string and the list of start pages, each with its image, its end
 * time as text and two int flags. Values come from deserialization and are only read.
 */
package com.sytalor.yanchuanjiaoyu.bean;

import java.util.List;

/**
 * 启动页(1702)返回数据
 */
public class Bean1702 {
    /**
     * The reply's status text, for example "ok", which callers check before reading data.
     */
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<StartPageListBean> startPageList;

        public List<StartPageListBean> getStartPageList() {
            return startPageList;
        }

        public static class StartPageListBean {
            /**
             * Declared long, unlike the int ids of other replies here, so large ids still fit.
             */
            private long id;
            private long schoolId;
            private String photoUrl;
            /**
             * An end time given as text; it is not parsed here.
             */
            private String strEndTime;
            /**
             * alive and isShow are ints kept as the server sends them, with no meaning fixed in
             * this class.
             */
            private int alive;
            private int isShow;

            public long getId() {
                return id;
            }

            public long getSchoolId() {
                return schoolId;
            }

            public String getPhotoUrl() {
                return photoUrl;
            }

            public String getStrEndTime() {
                return strEndTime;
            }

            public int getAlive() {
                return alive;
            }

            public int getIsShow() {
                return isShow;
            }
        }
    }
}
