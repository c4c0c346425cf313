/*
 * Read-only login response: two tokens, a count of bound organizations and the user.
 * MsgLoginResultBean extends it without adding fields, so both logins share this shape.
 */
package com.alreto.yc_water_sdk.bean.result;

/**
 * 登录结果: 令牌, 已绑定单位数, 用户.
 */
public class LoginResultBean {
    /**
     * Two separate tokens, the same pair that RegisterResultBean returns.
     */
    private String platformToken;
    private String systemToken;
    /**
     * An int count, 0 by default.
     */
    private int userBindOrganizationCount;
    private UserBean user;

    public String getPlatformToken() {
        return platformToken;
    }

    public String getSystemToken() {
        return systemToken;
    }

    public int getUserBindOrganizationCount() {
        return userBindOrganizationCount;
    }

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {
        private String name;
        private String mobile;
        /**
         * A long, unlike the int ids used elsewhere in these beans.
         */
        private long userId;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public long getUserId() {
            return userId;
        }
    }
}
