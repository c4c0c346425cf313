/*
 * Describes the report form: diaryModel holds the attachment limit and sections (ContentBean),
 * each a list of fields (GroupBean) with label, placeholder, required flag and value. value is the
 * one field with a setter, so entered text is written back into these beans. schoolGroupList and
 * approverList are read-only lists of the groups on offer and the default recipients.
 */
package com.sytalor.yanchuanjiaoyu.bean;

import java.util.List;

/**
 * Reply of 1400: the report template of a kind (its sections of labelled fields), the groups the
 * writer may report for and the default recipients.
 */
public class Bean1400 {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Any of the three may be null if the reply omits it.
     */
    public static class DataBean {
        private DiaryModelBean diaryModel;
        /**
         * Groups the writer may pick, each with an id and a display name.
         */
        private List<SchoolGroupListBean> schoolGroupList;
        private List<ApproverListBean> approverList;

        public DiaryModelBean getDiaryModel() {
            return diaryModel;
        }

        public List<SchoolGroupListBean> getSchoolGroupList() {
            return schoolGroupList;
        }

        public List<ApproverListBean> getApproverList() {
            return approverList;
        }

        public static class DiaryModelBean {
            private int id;
            /**
             * Limit on attachments for this kind; no range check is made here.
             */
            private int fileMaxCount;
            private int needWarn;
            /**
             * Sections keep the reply's order, and each holds its own field list.
             */
            private List<ContentBean> content;

            public int getId() {
                return id;
            }

            public int getFileMaxCount() {
                return fileMaxCount;
            }

            public int getNeedWarn() {
                return needWarn;
            }

            public List<ContentBean> getContent() {
                return content;
            }

            public static class ContentBean {
                private List<GroupBean> group;

                public List<GroupBean> getGroup() {
                    return group;
                }

                public static class GroupBean {
                    private String label;
                    /**
                     * Can come prefilled from the reply; setValue overwrites it in place.
                     */
                    private String value;
                    private String placeholder;
                    /**
                     * Primitive boolean, so a field the reply leaves out counts as not required.
                     */
                    private boolean required;

                    public String getLabel() {
                        return label;
                    }

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public String getPlaceholder() {
                        return placeholder;
                    }

                    public boolean isRequired() {
                        return required;
                    }
                }
            }
        }

        public static class SchoolGroupListBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class ApproverListBean {
            /**
             * type says how to read businessId; the name and icon URL are for display.
             */
            private int type;
            private int businessId;
            private String businessName;
            private String businessIconUrl;

            public int getType() {
                return type;
            }

            public int getBusinessId() {
                return businessId;
            }

            public String getBusinessName() {
                return businessName;
            }

            public String getBusinessIconUrl() {
                return businessIconUrl;
            }
        }
    }
}
