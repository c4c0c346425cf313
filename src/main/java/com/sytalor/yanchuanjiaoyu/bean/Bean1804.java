package com.sytalor.yanchuanjiaoyu.bean;

/**
 * 1804: the answer to refusing a pay slip: its status and errMessage.
 */
public class Bean1804 extends ReturnInfoBean {
}
