/*
 * Lets different user classes expose id, name, photo, read status and type.
 */
package com.sytalor.yanchuanjiaoyu.bean;

/**
 * describe :由不同的类去实现获取用户的基本信息
 */
public interface UserInfo {
    int getId();

    String getName();

    String getPhoto();

    Integer getRead();//是否已读

    Integer getType();//身份code
}
