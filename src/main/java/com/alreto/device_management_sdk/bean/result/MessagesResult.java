/*
 * Holds one page of the userMessage/list/info response: the message list and two counters. Server
 * data arrives through fields read by getters. userShow is the one value the app itself writes
 * back onto each message.
 */
package com.alreto.device_management_sdk.bean.result;

import java.util.List;

/**
 * userMessage/list/info: a page of messages and the handled/unhandled totals.
 */
public class MessagesResult {

    /**
     * These totals count all matching messages, not just the ones on this page, so they can label
     * both tabs from a single response.
     */
    private int readNum;
    private int unReadNum;
    private List<MessageListBean> messageList;

    public int getReadNum() {
        return readNum;
    }

    public int getUnReadNum() {
        return unReadNum;
    }

    public List<MessageListBean> getMessageList() {
        return messageList;
    }

    /**
     * A message; businessType 4 abnormal, 5 offline. userShow is set by the list (1 = unhandled tab).
     */
    public static class MessageListBean {
        /**
         * The numeric id that identifies the message.
         */
        private int userMessageId;
        private String title;
        private String message;
        private String publishTime;
        private int businessType;
        /**
         * userShow is not part of the message data. The list writes it through setUserShow to mark
         * which tab a row belongs to, with 1 meaning unhandled.
         */
        private int userShow;

        public int getUserMessageId() {
            return userMessageId;
        }

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public int getBusinessType() {
            return businessType;
        }

        public int getUserShow() {
            return userShow;
        }

        public void setUserShow(int userShow) {
            this.userShow = userShow;
        }
    }
}
