/*
 * Wraps a list of inspection history entries, which is null until set. With no toString override,
 * printing this object shows only its class name and hash.
 */
package com.sytalor.yanchuanjiaoyu.bean.routing_inspection_history;

import java.util.List;

/**
 *  巡检记录
 */
public class RoutingInspectionHistoryBean {
    private List<RoutingInspectionHistoryListBean> list;

    public List<RoutingInspectionHistoryListBean> getList() {
        return list;
    }

    public void setList(List<RoutingInspectionHistoryListBean> list) {
        this.list = list;
    }
}
