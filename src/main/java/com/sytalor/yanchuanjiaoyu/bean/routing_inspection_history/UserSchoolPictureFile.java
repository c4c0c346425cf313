package com.sytalor.yanchuanjiaoyu.bean.routing_inspection_history;

/**
 * A picture entry of InspectionHistoryBean's list; the screens read pictures as UserSchoolFileListBean.
 */
public class UserSchoolPictureFile {
}
