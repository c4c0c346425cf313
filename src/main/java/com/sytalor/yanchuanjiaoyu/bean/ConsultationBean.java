/*
 * Holds one page of the 5001 news reply: a string status beside data, which gives pageNo,
 * pageTotal and the message entries with title, link, image, source, time and top flag. Nothing
 * here assigns a field, so absent parts stay null or 0.
 */
package com.sytalor.yanchuanjiaoyu.bean;

import java.util.List;

/**
 * 资讯(5001)返回数据, one page
 */
public class ConsultationBean {
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int pageNo;
        private int pageTotal;
        private List<MsgListBean> msgList;

        public int getPageNo() {
            return pageNo;
        }

        public int getPageTotal() {
            return pageTotal;
        }

        public List<MsgListBean> getMsgList() {
            return msgList;
        }

        public static class MsgListBean {
            private String title;
            private String href;
            private String imgUrl;
            private String from;
            /**
             * fromTime is a plain String rather than the epoch-millisecond TimeBean the other
             * replies use, so it is shown as sent with no parsing.
             */
            private String fromTime;
            /**
             * isTop is also a String, so testing it means comparing text rather than reading a
             * boolean.
             */
            private String isTop;

            public String getTitle() {
                return title;
            }

            public String getHref() {
                return href;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getFrom() {
                return from;
            }

            public String getFromTime() {
                return fromTime;
            }

            public String getIsTop() {
                return isTop;
            }
        }
    }
}
