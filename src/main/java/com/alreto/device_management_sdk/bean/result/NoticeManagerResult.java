/*
 * Holds the device/send/list response: each unit's id, name and notice switch. send is the one
 * field the app can change.
 */
package com.alreto.device_management_sdk.bean.result;

import java.util.List;

/**
 * device/send/list: the units with their notice switch.
 */
public class NoticeManagerResult {

    private List<OrganizationListBean> organizationList;

    public List<OrganizationListBean> getOrganizationList() {
        return organizationList;
    }

    /**
     * send is "1" when notices are on, "-1" when off.
     */
    public static class OrganizationListBean {
        /**
         * This is an int id, the same kind UpdateNoticeRequest sends in its organizationIdList.
         */
        private int organizationId;
        private String organizationName;
        private String send;

        public int getOrganizationId() {
            return organizationId;
        }

        public String getOrganizationName() {
            return organizationName;
        }

        public String getSend() {
            return send;
        }

        /**
         * Lets the list flip a unit's switch locally between "1" and "-1", so the row shows the
         * new state.
         */
        public void setSend(String send) {
            this.send = send;
        }
    }
}
