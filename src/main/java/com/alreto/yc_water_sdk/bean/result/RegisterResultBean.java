/*
 * Read-only response body holding the two tokens, with no user data.
 */
package com.alreto.yc_water_sdk.bean.result;

/**
 * 注册结果: 令牌.
 */
public class RegisterResultBean {
    private String platformToken;
    private String systemToken;

    public String getPlatformToken() {
        return platformToken;
    }

    public String getSystemToken() {
        return systemToken;
    }
}
