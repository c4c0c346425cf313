/*
 * Holds the 9001 reply: a string status beside data, which wraps one activity template with its
 * id, file cap, field groups, default switches and reminder limit. Nothing here assigns a field,
 * so absent parts stay null or 0.
 */
package com.sytalor.yanchuanjiaoyu.bean;

import java.util.List;

/**
 * Reply of 9001: the activity template of one spType, with the default switches of a new
 * activity and the longest reminder (in minutes) that can be picked.
 */
public class Bean9001 {
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private SchoolActivityModelBean schoolActivityModel;

        public SchoolActivityModelBean getSchoolActivityModel() {
            return schoolActivityModel;
        }

        public static class SchoolActivityModelBean {
            private int id;
            private int fileMaxCount;
            /**
             * The field groups use the shared top-level ContentBean.
             */
            private List<ContentBean> content;
            /**
             * needFeedback, needPublic and needWarn are ints while needMessage is a boolean, so
             * the first three are read with getters and the last with isNeedMessage.
             */
            private int needFeedback;
            private int needPublic;
            private int needWarn;
            private boolean needMessage;
            /**
             * In minutes; for example, 1440 is 24 hours. An absent value reads as 0.
             */
            private int warnMaxTime;

            public int getId() {
                return id;
            }

            public int getFileMaxCount() {
                return fileMaxCount;
            }

            public List<ContentBean> getContent() {
                return content;
            }

            public int getNeedFeedback() {
                return needFeedback;
            }

            public int getNeedPublic() {
                return needPublic;
            }

            public int getNeedWarn() {
                return needWarn;
            }

            public boolean isNeedMessage() {
                return needMessage;
            }

            public int getWarnMaxTime() {
                return warnMaxTime;
            }
        }
    }
}
