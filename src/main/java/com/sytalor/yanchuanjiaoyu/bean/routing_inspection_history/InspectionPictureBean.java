package com.sytalor.yanchuanjiaoyu.bean.routing_inspection_history;

/**
 * A picture entry of RoutingInspectionDetailBean; the detail screen reads pictures from the record instead.
 */
public class InspectionPictureBean {
}
