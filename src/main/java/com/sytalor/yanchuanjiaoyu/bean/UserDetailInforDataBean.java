package com.sytalor.yanchuanjiaoyu.bean;

/**
 * Declared as a field type by PersonalInformationActivity, which reads no member of it.
 */
public class UserDetailInforDataBean {
}
