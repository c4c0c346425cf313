package com.sytalor.yanchuanjiaoyu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One group of form fields of a template (approvals 7001, activities 9001, files 1509). The
 * screens fill each field's value in place and send the list back as the "content" of the order.
 */
public class ContentBean implements Serializable {
    private int groupSeq;
    private List<GroupBean> group;

    public int getGroupSeq() {
        return groupSeq;
    }

    public void setGroupSeq(int groupSeq) {
        this.groupSeq = groupSeq;
    }

    public List<GroupBean> getGroup() {
        return group;
    }

    public void setGroup(List<GroupBean> group) {
        this.group = group;
    }

    /**
     * One field. type is select, date, textarea, text, int, double or map; listShow marks the
     * fields that lists show as "label：value".
     */
    public static class GroupBean implements Serializable {
        private String value;
        private String label;
        private String placeholder;
        private String type;
        private boolean readonly;
        private boolean required;
        private boolean listShow;
        private int seq;
        private AttributesBean attributes;
        private FunctionBean function;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getPlaceholder() {
            return placeholder;
        }

        public void setPlaceholder(String placeholder) {
            this.placeholder = placeholder;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public boolean isReadonly() {
            return readonly;
        }

        public void setReadonly(boolean readonly) {
            this.readonly = readonly;
        }

        public boolean isRequired() {
            return required;
        }

        public void setRequired(boolean required) {
            this.required = required;
        }

        public boolean isListShow() {
            return listShow;
        }

        public void setListShow(boolean listShow) {
            this.listShow = listShow;
        }

        public int getSeq() {
            return seq;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public AttributesBean getAttributes() {
            return attributes;
        }

        public void setAttributes(AttributesBean attributes) {
            this.attributes = attributes;
        }

        public FunctionBean getFunction() {
            return function;
        }

        public void setFunction(FunctionBean function) {
            this.function = function;
        }

        /** The choices of a select field and the pattern of a date field. */
        public static class AttributesBean implements Serializable {
            private List<String> option;
            private String dateFormat;

            public List<String> getOption() {
                return option;
            }

            public String getDateFormat() {
                return dateFormat;
            }
        }

        /** A computed field: expression over the values of the fields whose seqs are in param. */
        public static class FunctionBean implements Serializable {
            private List<String> param;
            private String expression;

            public List<String> getParam() {
                return param;
            }

            public String getExpression() {
                return expression;
            }
        }
    }
}
