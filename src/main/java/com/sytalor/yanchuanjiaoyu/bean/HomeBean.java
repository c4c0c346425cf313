/*
 * Models the home-page reply as nested read-only holders. The top level pairs a status string with
 * data. Data groups the banner image strings, app tiles (ApListBean), three pending counters
 * (UndeterminedListBean), notice entries and a welcome text. No field has a setter or a
 * constructor argument, so each getter returns what the reply was parsed into, and a missing key
 * leaves null (0 for apType).
 */
package com.sytalor.yanchuanjiaoyu.bean;

import java.util.List;

/**
 * 首页(4002)返回数据
 */
public class HomeBean {
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> bannerList;
        private List<ApListBean> apList;
        private UndeterminedListBean undeterminedList;
        private List<NoticeListBean> noticeList;
        private String welWord;

        public List<String> getBannerList() {
            return bannerList;
        }

        public List<ApListBean> getApList() {
            return apList;
        }

        public UndeterminedListBean getUndeterminedList() {
            return undeterminedList;
        }

        public List<NoticeListBean> getNoticeList() {
            return noticeList;
        }

        public String getWelWord() {
            return welWord;
        }

        /**
         * One tile: label, icon, an int apType and a target url. WorkBean's tiles reuse this shape
         * by subclassing it.
         */
        public static class ApListBean {
            private String apName;
            private String apIcon;
            private int apType;
            private String apUrl;

            public String getApName() {
                return apName;
            }

            public String getApIcon() {
                return apIcon;
            }

            public int getApType() {
                return apType;
            }

            public String getApUrl() {
                return apUrl;
            }
        }

        /**
         * The pending counters udActivity, udExp and udSubmit are each a NumBean, so every count
         * arrives wrapped and as text.
         */
        public static class UndeterminedListBean {
            private NumBean udActivity;
            private NumBean udExp;
            private NumBean udSubmit;

            public NumBean getUdActivity() {
                return udActivity;
            }

            public NumBean getUdExp() {
                return udExp;
            }

            public NumBean getUdSubmit() {
                return udSubmit;
            }

            /**
             * Wraps a single count. num is a String, so a reader must turn it into a number itself
             * and handle null or non-numeric text.
             */
            public static class NumBean {
                private String num;

                public String getNum() {
                    return num;
                }
            }
        }

        /**
         * One notice row. ctime is kept as the raw string from the reply, not as a parsed date.
         */
        public static class NoticeListBean {
            private String title;
            private String from;
            private String ctime;
            private String href;

            public String getTitle() {
                return title;
            }

            public String getFrom() {
                return from;
            }

            public String getCtime() {
                return ctime;
            }

            public String getHref() {
                return href;
            }
        }
    }
}
