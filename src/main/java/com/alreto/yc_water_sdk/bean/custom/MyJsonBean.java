package com.alreto.yc_water_sdk.bean.custom;

/**
 * assets/area.json 的省 (provide 为其下的市): 设备管理 SDK 读同一文件的 MyJsonBean.
 */
public class MyJsonBean extends com.alreto.device_management_sdk.bean.custom.MyJsonBean {
}
