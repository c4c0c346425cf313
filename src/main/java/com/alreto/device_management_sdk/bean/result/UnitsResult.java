/*
 * Holds one page of the organization/list response. Each unit carries its id, name, proxy token,
 * device count and coordinates. All fields have only getters.
 */
package com.alreto.device_management_sdk.bean.result;

import java.util.List;

/**
 * organization/list: one page of units.
 */
public class UnitsResult {

    private List<WaterOrganizationListBean> waterOrganizationList;

    public List<WaterOrganizationListBean> getWaterOrganizationList() {
        return waterOrganizationList;
    }

    /**
     * A unit; its proxy token opens its device-management home. Coordinates are decimal text.
     */
    public static class WaterOrganizationListBean {
        private int organizationId;
        private String organizationName;
        /**
         * This token belongs to the unit, not to the signed-in user. It is what opens that unit's
         * device-management home.
         */
        private String userProxyToken;
        /**
         * The number of devices the unit has, given as a plain int count.
         */
        private int deviceNum;
        /**
         * Latitude and longitude arrive as text and have to be parsed into numbers before they can
         * place a map marker.
         */
        private String latitude;
        private String longitude;

        public int getOrganizationId() {
            return organizationId;
        }

        public String getOrganizationName() {
            return organizationName;
        }

        public String getUserProxyToken() {
            return userProxyToken;
        }

        public int getDeviceNum() {
            return deviceNum;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
