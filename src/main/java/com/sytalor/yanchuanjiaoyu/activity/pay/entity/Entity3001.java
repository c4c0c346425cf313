/*
 * Maps the reply of the registration-template request as a tree of data, then groups, then items,
 * then each item's value and options. The types declare no constructors, and every field above the
 * item level has only a getter. The tree is therefore read as received, and the user's answers are
 * written into it through setSelected and the ValueBean setters. Because OptionBean extends
 * ValueBean, a picked option carries the same name, value, price type and time range that an
 * item's value holds.
 */
package com.sytalor.yanchuanjiaoyu.activity.pay.entity;

import java.util.List;

/**
 * 报名模板（1301）返回；content 填好后原样随 1303 上送
 */
public class Entity3001 {
    /**
     * Stays null until the reply is parsed into this object, so callers must check it before
     * reading the model id or the groups.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Kept as the reply gives it; nothing here derives or checks it.
         */
        private int modelId;
        private List<ContentBean> content;

        public int getModelId() {
            return modelId;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        /**
         * 一个分组，如"班级"、"学杂费"
         */
        public static class ContentBean {
            private String groupName;
            /**
             * disable and must describe the whole group, while required on each GroupBean applies
             * to a single item.
             */
            private boolean disable;
            private boolean must;
            /**
             * The items of the group, in the order the reply lists them.
             */
            private List<GroupBean> group;

            public String getGroupName() {
                return groupName;
            }

            public boolean isDisable() {
                return disable;
            }

            public boolean isMust() {
                return must;
            }

            public List<GroupBean> getGroup() {
                return group;
            }

            /**
             * 分组中的一项；type 为 checkbox、radio 或 text
             */
            public static class GroupBean {
                /**
                 * The value decides how an item is answered: one or more of the options, or free
                 * text written into value.
                 */
                private String type;
                private String description;
                private boolean listShow;
                private boolean required;
                /**
                 * selected is the only item field with a setter. It is the flag that user choices
                 * change before the template is sent back.
                 */
                private boolean selected;
                /**
                 * Holds the answer of a single-valued item. Its setters let a chosen option's
                 * fields, or typed text, be copied into it.
                 */
                private ValueBean value;
                /**
                 * Present for items that offer choices. It may be absent for text items, so check
                 * it for null first.
                 */
                private AttributesBean attributes;

                public String getType() {
                    return type;
                }

                public String getDescription() {
                    return description;
                }

                public boolean isListShow() {
                    return listShow;
                }

                public boolean isRequired() {
                    return required;
                }

                public boolean isSelected() {
                    return selected;
                }

                public void setSelected(boolean selected) {
                    this.selected = selected;
                }

                public ValueBean getValue() {
                    return value;
                }

                public AttributesBean getAttributes() {
                    return attributes;
                }

                public static class ValueBean {
                    private String name;
                    private String value;
                    /** 0-元，1-元/月，2-元/期 */
                    private String priceType;
                    private String startTime;
                    private String endTime;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public String getPriceType() {
                        return priceType;
                    }

                    public void setPriceType(String priceType) {
                        this.priceType = priceType;
                    }

                    public String getStartTime() {
                        return startTime;
                    }

                    public void setStartTime(String startTime) {
                        this.startTime = startTime;
                    }

                    public String getEndTime() {
                        return endTime;
                    }

                    public void setEndTime(String endTime) {
                        this.endTime = endTime;
                    }
                }

                /**
                 * 可选项（班级列表）
                 */
                public static class AttributesBean {
                    private List<OptionBean> option;

                    public List<OptionBean> getOption() {
                        return option;
                    }

                    /**
                     * Adds nothing of its own. Every option has exactly ValueBean's fields and can
                     * be read wherever a ValueBean is expected.
                     */
                    public static class OptionBean extends ValueBean {
                    }
                }
            }
        }
    }
}
