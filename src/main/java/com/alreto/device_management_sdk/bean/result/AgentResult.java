/*
 * Holds a page of agent records: a count, a page number and a list of nested agent beans, each
 * carrying names, contact fields, a creation time and a user's id, name and token. The outer
 * accessors hand back the stored list reference itself, so callers share it rather than a copy.
 */
package com.alreto.device_management_sdk.bean.result;

import java.util.List;

public class AgentResult {


    /**
     * count : 3
     * pageNum : 1
     */

    private int count;
    private int pageNum;
    /**
     * Null until set, while count and pageNum default to 0 because they are primitives.
     */
    private List<WaterAgentListBean> waterAgentList;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public List<WaterAgentListBean> getWaterAgentList() {
        return waterAgentList;
    }

    public void setWaterAgentList(List<WaterAgentListBean> waterAgentList) {
        this.waterAgentList = waterAgentList;
    }

    /**
     * Static nested, so rows can be created without an outer AgentResult instance.
     */
    public static class WaterAgentListBean {
        /**
         * agentId : 3
         * agentName : 中国1
         * groupRoleList : 1
         * createTime : 2020-07-01 14:25:25
         * paymentModelTypeDictionary : 1
         */

        private int agentId;
        private String agentName;
        /**
         * Held as a String, so its value is compared as text, not as a number.
         */
        private String groupRoleList;
        private String agentResponsibleUser;
        private String userResponsibleMobile;
        /**
         * Kept as text; nothing here parses it into a date or time.
         */
        private String createTime;
        /**
         * A String like groupRoleList, so any lookup of the payment model works on text.
         */
        private String paymentModelTypeDictionary;
        /**
         * An int like agentId, so a missing value reads as 0, whereas the String fields read as
         * null.
         */
        private int userId;
        private String userName;
        /**
         * Same name and type as the token GoToDmRequest carries; no conversion happens here.
         */
        private String userProxyToken;


        public int getAgentId() {
            return agentId;
        }

        public void setAgentId(int agentId) {
            this.agentId = agentId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getAgentName() {
            return agentName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public String getGroupRoleList() {
            return groupRoleList;
        }

        public void setGroupRoleList(String groupRoleList) {
            this.groupRoleList = groupRoleList;
        }

        public String getAgentResponsibleUser() {
            return agentResponsibleUser;
        }

        public void setAgentResponsibleUser(String agentResponsibleUser) {
            this.agentResponsibleUser = agentResponsibleUser;
        }

        public String getUserResponsibleMobile() {
            return userResponsibleMobile;
        }

        public void setUserResponsibleMobile(String userResponsibleMobile) {
            this.userResponsibleMobile = userResponsibleMobile;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPaymentModelTypeDictionary() {
            return paymentModelTypeDictionary;
        }

        public void setPaymentModelTypeDictionary(String paymentModelTypeDictionary) {
            this.paymentModelTypeDictionary = paymentModelTypeDictionary;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserProxyToken() {
            return userProxyToken;
        }

        public void setUserProxyToken(String userProxyToken) {
            this.userProxyToken = userProxyToken;
        }
    }
}
