/*
 * Read-only response body with a single int limit, 0 by default.
 */
package com.alreto.yc_water_sdk.bean.result;

/**
 * 可绑定单位的上限.
 */
public class GetOrganizationMaxNumResultBean {
    private int maxOrganizationNum;

    public int getMaxOrganizationNum() {
        return maxOrganizationNum;
    }
}
