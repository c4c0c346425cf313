package com.sytalor.yanchuanjiaoyu.bean.routing_inspection_history;

/**
 * An entry of RoutingInspectionHistoryBean; the history screen parses its rows as InspectionHistoryBeanClassified.
 */
public class RoutingInspectionHistoryListBean {
}
