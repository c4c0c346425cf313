/*
 * Empty marker interface for views that declares no methods.
 */
package com.alreto.yc_water_sdk.base;

public interface BaseView {

}
