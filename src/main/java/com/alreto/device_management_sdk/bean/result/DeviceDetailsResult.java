/*
 * Holds the details of one device: descriptive text, numeric status and type codes next to their
 * text labels, a heartbeat rate, and two nested lists of repair records and fixers. Every field is
 * set and read through plain accessors with no checks, and the list getters hand back the stored
 * references.
 */
package com.alreto.device_management_sdk.bean.result;

import java.util.List;

public class DeviceDetailsResult {

    /**
     * deviceCode : 3
     * agentName : 中国
     *
     * status : 1
     * abnormalType : 0
     * createTime : 2020-07-07 17:29:44
     * statusDictionary : 在线
     * heartBeatRate : 10
     * disabledType : 1
     * disabledTypeDictionary :
     * isAllowOffLineDictionary : 否
     * fixRecordList : [{"fixDate":"2020-07-14","name":"设备报修"}]
     */

    private String deviceCode;
    private String agentName;
    private String organizationName;
    private String address;
    /**
     * An int code read alongside statusDictionary, which holds the text label; the two are set
     * separately and nothing keeps them in step.
     */
    private int status;
    /**
     * Has no text label field of its own in this class, unlike status and disabledType.
     */
    private int abnormalType;
    private String createTime;
    private String statusDictionary;
    /**
     * Primitive, so an unset rate reads as 0.
     */
    private int heartBeatRate;
    private int disabledType;
    /**
     * Text companion to disabledType, set independently of it.
     */
    private String disabledTypeDictionary;
    /**
     * Also text; its values are whatever the source sends, not a boolean.
     */
    private String isAllowOffLineDictionary;
    /**
     * An int here, so it can never be null, while AddDeviceRepairRequest holds agentId as an
     * Integer; copying across autoboxes it.
     */
    private int agentId;
    /**
     * Held as a String and not linked in code to address or organizationName.
     */
    private String areaCode;
    /**
     * Both lists stay null until set, so an empty list and a missing one are different states for
     * callers.
     */
    private List<FixRecordListBean> fixRecordList;
    private List<FixerListBean> fixerList;

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getHeartBeatRate() {
        return heartBeatRate;
    }

    public void setHeartBeatRate(int heartBeatRate) {
        this.heartBeatRate = heartBeatRate;
    }

    public int getDisabledType() {
        return disabledType;
    }

    public void setDisabledType(int disabledType) {
        this.disabledType = disabledType;
    }


    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getAbnormalType() {
        return abnormalType;
    }

    public void setAbnormalType(int abnormalType) {
        this.abnormalType = abnormalType;
    }


    public String getDisabledTypeDictionary() {
        return disabledTypeDictionary;
    }

    public void setDisabledTypeDictionary(String disabledTypeDictionary) {
        this.disabledTypeDictionary = disabledTypeDictionary;
    }

    public String getIsAllowOffLineDictionary() {
        return isAllowOffLineDictionary;
    }

    public void setIsAllowOffLineDictionary(String isAllowOffLineDictionary) {
        this.isAllowOffLineDictionary = isAllowOffLineDictionary;
    }

    public String getStatusDictionary() {
        return statusDictionary;
    }

    public void setStatusDictionary(String statusDictionary) {
        this.statusDictionary = statusDictionary;
    }

    public int getAgentId() {
        return agentId;
    }

    public void setAgentId(int agentId) {
        this.agentId = agentId;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public List<FixRecordListBean> getFixRecordList() {
        return fixRecordList;
    }

    public void setFixRecordList(List<FixRecordListBean> fixRecordList) {
        this.fixRecordList = fixRecordList;
    }

    public List<FixerListBean> getFixerList() {
        return fixerList;
    }

    public void setFixerList(List<FixerListBean> fixerList) {
        this.fixerList = fixerList;
    }

    /**
     * One repair record: a date and a name, both kept as text and not parsed.
     */
    public static class FixRecordListBean {
        /**
         * fixDate : 2020-07-14
         * name : 设备报修
         */

        private String fixDate;
        private String name;

        public String getFixDate() {
            return fixDate;
        }

        public void setFixDate(String fixDate) {
            this.fixDate = fixDate;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One fixer entry; fixerId is an int, whereas AddDeviceRepairRequest takes an Integer fixerId,
     * so a chosen entry's id autoboxes when copied across.
     */
    public static class FixerListBean {
        /**
         * fixerId : 2
         */

        private int fixerId;
        private String fixerName;
        /**
         * Text only; nothing here checks its format.
         */
        private String fixerMobile;

        public int getFixerId() {
            return fixerId;
        }

        public void setFixerId(int fixerId) {
            this.fixerId = fixerId;
        }

        public String getFixerName() {
            return fixerName;
        }

        public void setFixerName(String fixerName) {
            this.fixerName = fixerName;
        }

        public String getFixerMobile() {
            return fixerMobile;
        }

        public void setFixerMobile(String fixerMobile) {
            this.fixerMobile = fixerMobile;
        }
    }
}
