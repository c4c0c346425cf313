/*
 * Declares only toString, restated from Object, as its member.
 */
package com.alreto.yc_water_sdk.Interface;

/** @use 为H5提供调用接口 */
public interface H5InterfaceBean {
  @Override
  String toString();
}
