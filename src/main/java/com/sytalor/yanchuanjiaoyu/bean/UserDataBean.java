package com.sytalor.yanchuanjiaoyu.bean;

/**
 * Declared as a field type by the mine, work and personal-information screens; none of them reads a
 * member of it.
 */
public class UserDataBean {
}
