/*
 * Generic response wrapper whose only field is the payload data.
 */
package com.alreto.yc_water_sdk.base;

public class BaseResult<T> {

    public T data;
}
