package com.sytalor.yanchuanjiaoyu.bean.routing_inspection_history;

/**
 * One field of an inspection form: its label and the value the inspector entered.
 */
public class Group {
    private String label;
    private String value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
