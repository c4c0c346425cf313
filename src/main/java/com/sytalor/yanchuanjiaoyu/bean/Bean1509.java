/*
 * Models the 1509 reply: the template for sending one type of circulation, giving its id, the form
 * fields in content and the most files that may be attached. Values come from deserialization and
 * are only read.
 */
package com.sytalor.yanchuanjiaoyu.bean;

import java.util.List;

/**
 * 1509: the form for sending a circulation of the given type.
 */
public class Bean1509 {

    /**
     * data : {"schoolReadModel":{"id":1,"fileMaxCount":9,"content":[...]}}
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private SchoolReadModelBean schoolReadModel;

        public SchoolReadModelBean getSchoolReadModel() {
            return schoolReadModel;
        }

        public static class SchoolReadModelBean {
            private int id;
            /**
             * The cap on attached files for this template, for example 9 in the sample JSON.
             */
            private int fileMaxCount;
            /**
             * The empty form to fill in, using the same ContentBean as the circulation replies.
             */
            private List<ContentBean> content;

            public int getId() {
                return id;
            }

            public int getFileMaxCount() {
                return fileMaxCount;
            }

            public List<ContentBean> getContent() {
                return content;
            }
        }
    }
}
