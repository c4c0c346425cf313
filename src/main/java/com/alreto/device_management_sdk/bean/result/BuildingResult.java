/*
 * Holds the organization/building/list response as a list of building names and ids.
 */
package com.alreto.device_management_sdk.bean.result;

import java.util.List;

/**
 * organization/building/list: the organization's buildings.
 */
public class BuildingResult {

    private List<WaterOrganizationBuildingListBean> buildingList;

    public List<WaterOrganizationBuildingListBean> getBuildingList() {
        return buildingList;
    }

    /**
     * A building; the id is numeric text.
     */
    public static class WaterOrganizationBuildingListBean {
        private String name;
        /**
         * This id is text, while GetDevicesRequest takes an Integer building id, so it has to be
         * parsed before it can be used there.
         */
        private String organizationBuildingId;

        public String getName() {
            return name;
        }

        public String getOrganizationBuildingId() {
            return organizationBuildingId;
        }
    }
}
