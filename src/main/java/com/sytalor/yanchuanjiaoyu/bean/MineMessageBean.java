/*
 * Models one page of the user's messages: a status, then data holding the page number, the page
 * total and that page's messages. pageNo and pageTotal show whether another page exists; for
 * example, pageNo 2 with pageTotal 3 leaves one more.
 */
package com.sytalor.yanchuanjiaoyu.bean;

import java.util.Date;
import java.util.List;

/**
 * 我的消息(3002)返回数据, one page
 */
public class MineMessageBean {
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
        private List<UserMessageListBean> userMessageList;

        public int getPageNo() {
            return pageNo;
        }

        public int getPageTotal() {
            return pageTotal;
        }

        public List<UserMessageListBean> getUserMessageList() {
            return userMessageList;
        }

        public static class UserMessageListBean {
            private String title;
            private String subTitle;
            private String content;
            /**
             * createTime is a java.util.Date, so the reply's value must be one the parser can turn
             * into a Date; it stays null when the key is absent.
             */
            private Date createTime;

            public String getTitle() {
                return title;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getContent() {
                return content;
            }

            public Date getCreateTime() {
                return createTime;
            }
        }
    }
}
