package com.alreto.yc_water_sdk.bean.request;

/**
 * YcApiService 的请求体; SDK 中没有调用方.
 */
public class OssInfoRequestBean {
}
