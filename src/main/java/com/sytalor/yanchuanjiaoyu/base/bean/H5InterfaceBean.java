/*
 * Declares only toString, which every object already has, so implementing it adds no duty.
 */
package com.sytalor.yanchuanjiaoyu.base.bean;

public interface H5InterfaceBean {
    public String toString();

}
