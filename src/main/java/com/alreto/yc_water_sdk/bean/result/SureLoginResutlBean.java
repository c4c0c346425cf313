/*
 * Holds two token strings, a bound-organization count and a nested user holding a long id, through
 * plain getter and setter pairs. user is null until set, so getUser().getUserId() needs a null
 * check first.
 */
package com.alreto.yc_water_sdk.bean.result;

public class SureLoginResutlBean {

    private String platformToken;
    private String systemToken;
    private int userBindOrganizationCount;
    private UserBean user;

    public String getPlatformToken() {
        return platformToken;
    }

    public void setPlatformToken(String platformToken) {
        this.platformToken = platformToken;
    }

    public String getSystemToken() {
        return systemToken;
    }

    public void setSystemToken(String systemToken) {
        this.systemToken = systemToken;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public int getUserBindOrganizationCount() {
        return userBindOrganizationCount;
    }

    public void setUserBindOrganizationCount(int userBindOrganizationCount) {
        this.userBindOrganizationCount = userBindOrganizationCount;
    }

    public static class UserBean {

        /**
         * Package-private rather than private, so classes in this package can read or write it
         * directly as well as through the accessors.
         */
        long userId;

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }
    }
}
