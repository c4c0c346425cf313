package com.sytalor.yanchuanjiaoyu.bean.custom;

/**
 * A picture of an order as the server lists it: the same fields as an attachment.
 */
public class UserSchoolPictureFileListBean extends UserSchoolFileListBean {
}
