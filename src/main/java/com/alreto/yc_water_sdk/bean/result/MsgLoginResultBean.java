package com.alreto.yc_water_sdk.bean.result;

/**
 * 短信登录结果: 与密码登录相同 (令牌, 已绑定单位数, 用户).
 */
public class MsgLoginResultBean extends LoginResultBean {
}
