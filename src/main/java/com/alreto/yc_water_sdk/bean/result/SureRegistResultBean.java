/*
 * Holds two token strings and a nested user object through plain getter and setter pairs.
 */
package com.alreto.yc_water_sdk.bean.result;

public class SureRegistResultBean {

    private String platformToken;
    private String systemToken;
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

    /**
     * Declares no fields, so a UserBean here carries no data. Only whether user is null or set can
     * be observed.
     */
    public static class UserBean {
    }
}
