package com.sytalor.yanchuanjiaoyu.bean;

/**
 * 登录返回的用户(2005): the same reply as Bean2005, under the name LoginActivity keeps it.
 */
public class UserBean extends Bean2005 {
}
