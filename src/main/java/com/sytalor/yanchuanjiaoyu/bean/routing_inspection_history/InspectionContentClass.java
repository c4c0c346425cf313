package com.sytalor.yanchuanjiaoyu.bean.routing_inspection_history;

import java.util.List;

/**
 * One section of an inspection form (the model's content): its fields in order.
 */
public class InspectionContentClass {
    private List<Group> group;

    public List<Group> getGroup() {
        return group;
    }
}
