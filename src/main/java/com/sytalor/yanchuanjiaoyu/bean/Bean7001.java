/*
 * Models the 7001 reply for starting an approval: the template with its form fields and file cap,
 * the approver lists keyed by condition value, the copyers and the school groups. When the
 * template uses conditions, the value of the form field named in conditionFunction.param picks the
 * approver list whose value matches; otherwise the "default" entry is used. All values come from
 * deserialization and have only getters.
 */
package com.sytalor.yanchuanjiaoyu.bean;

import java.util.List;

/**
 * Reply of 7001: the approval template of one spType, its approver lists (one per condition
 * value, "default" when no condition applies), its copyers and the school groups to pick from.
 */
public class Bean7001 {
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private SchoolFlowModelBean schoolFlowModel;
        /**
         * One entry per condition value. An entry whose value is "default" applies when no
         * condition is in play.
         */
        private List<SchoolFlowModelApproverResultListBean> schoolFlowModelApproverResultList;
        private List<SchoolFlowModelCopyerListBean> schoolFlowModelCopyerList;
        private List<SchoolGroupListBean> schoolGroupList;

        public SchoolFlowModelBean getSchoolFlowModel() {
            return schoolFlowModel;
        }

        public List<SchoolFlowModelApproverResultListBean> getSchoolFlowModelApproverResultList() {
            return schoolFlowModelApproverResultList;
        }

        public List<SchoolFlowModelCopyerListBean> getSchoolFlowModelCopyerList() {
            return schoolFlowModelCopyerList;
        }

        public List<SchoolGroupListBean> getSchoolGroupList() {
            return schoolGroupList;
        }

        public static class SchoolFlowModelBean {
            private int id;
            private int fileMaxCount;
            /**
             * An int flag from the server telling whether the approver list depends on a
             * condition.
             */
            private int conditionOpen;
            /**
             * Null when the template has no condition.
             */
            private ConditionFunctionBean conditionFunction;
            private List<ContentBean> content;
            /**
             * Primitive, so it reads false when the key is missing.
             */
            private boolean needMessage;

            public int getId() {
                return id;
            }

            public int getFileMaxCount() {
                return fileMaxCount;
            }

            public int getConditionOpen() {
                return conditionOpen;
            }

            public ConditionFunctionBean getConditionFunction() {
                return conditionFunction;
            }

            public List<ContentBean> getContent() {
                return content;
            }

            public boolean isNeedMessage() {
                return needMessage;
            }

            /** The seqs of the fields whose value picks the approver list (param.get(0)). */
            public static class ConditionFunctionBean {
                private List<String> param;

                public List<String> getParam() {
                    return param;
                }
            }
        }

        public static class SchoolFlowModelApproverResultListBean {
            /** "default", or an interval such as "[0,500)" that IntervalUtil.compare tests. */
            private String value;
            /**
             * The approvers for this condition value. For example, if the condition field holds
             * 300, the interval "[0,500)" contains it and its list applies.
             */
            private List<SchoolFlowModelApproverListBean> schoolFlowModelApproverList;

            public String getValue() {
                return value;
            }

            public List<SchoolFlowModelApproverListBean> getSchoolFlowModelApproverList() {
                return schoolFlowModelApproverList;
            }
        }

        /**
         * One copyer. The int type says what businessId refers to, and businessName and
         * businessIconUrl are ready to display.
         */
        public static class SchoolFlowModelCopyerListBean {
            private int businessId;
            private int type;
            private String businessName;
            private String businessIconUrl;

            public int getBusinessId() {
                return businessId;
            }

            public int getType() {
                return type;
            }

            public String getBusinessName() {
                return businessName;
            }

            public String getBusinessIconUrl() {
                return businessIconUrl;
            }
        }

        /**
         * A school group offered for picking people, given by id and name.
         */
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
    }
}
