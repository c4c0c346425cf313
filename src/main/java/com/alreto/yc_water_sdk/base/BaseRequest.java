package com.alreto.yc_water_sdk.base;

/*
*请求类.. 
*
* */
public class BaseRequest<T> {
}
