package com.alreto.yc_water_sdk.bean.result;

/**
 * YcApiService 的返回体; SDK 中没有调用方.
 */
public class OssInfoResultBean {
}
