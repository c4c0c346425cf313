/*
 * Response body with a single flag, false by default.
 */
package com.alreto.yc_water_sdk.bean.result;

/**
 * flag: 手机号已注册.
 */
public class CheckRegistResultBean {
    private boolean flag;

    public boolean isFlag() {
        return flag;
    }
}
