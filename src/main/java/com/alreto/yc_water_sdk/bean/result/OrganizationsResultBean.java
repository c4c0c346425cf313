/*
 * Read-only response body holding the list of organizations.
 */
package com.alreto.yc_water_sdk.bean.result;

import java.util.List;

/**
 * 单位列表.
 */
public class OrganizationsResultBean {
    private List<OrganizationListBean> organizationList;

    public List<OrganizationListBean> getOrganizationList() {
        return organizationList;
    }

    public static class OrganizationListBean {
        /**
         * A long, while DmMonthCountFragment passes organizationId as a String, so callers must
         * convert it.
         */
        private long organizationId;
        private String name;

        public long getOrganizationId() {
            return organizationId;
        }

        public String getName() {
            return name;
        }
    }
}
