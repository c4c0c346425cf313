package com.alreto.yc_water_sdk.utils;

import android.content.Context;

/**
 * SDK 自己保存的数据 (登录令牌, 手机号, 用户 id, 微信支付结果, 当前充值单), kept in the app's
 * preferences (the app's ShowSP under the SDK's name): the app's logout clears the SDK's tokens.
 */
public class ShowSP extends com.sytalor.yanchuanjiaoyu.util.ShowSP {

    private ShowSP(Context context) {
        super(context);
    }

    public static ShowSP getInstance(Context context) {
        return new ShowSP(context);
    }
}
