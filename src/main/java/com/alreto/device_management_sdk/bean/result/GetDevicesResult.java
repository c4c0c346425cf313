/*
 * Holds one page of device listings together with status tallies, a count, a page number and a
 * list of nested device rows. Each row mixes text fields, including several text labels, times and
 * a money amount, with two int fields for the heartbeat rate and status. Nothing here computes the
 * tallies or checks them against the list; they are stored exactly as set.
 */
package com.alreto.device_management_sdk.bean.result;

import java.util.List;

public class GetDevicesResult {

    /**
     * all : 2
     * normal : 0
     * offLine : 1
     * unusual : 1
     * count : 1
     * pageNum : 1
     * deviceList : [{"deviceCode":"1","agentName":"中国1","organizationName":"很近","address":"哈哈这是我的地址","typeDictionary":"","deviceId":"SB11905202006220000000009734b","statusDictionary":"在线","abnormalTypeDictionary":"","createTime":"2020-07-07 14:40:01","updateTime":"2020-07-07 14:40:01","fixerMobile":"","fixerName":"","isAllowOffLineDictionary":"","heartBeatRate":10,"unitDeductionMoney":"","status":1}]
     */

    private int all;
    /**
     * The four tallies are independent ints; all is stored as given, not derived from normal,
     * offLine and unusual.
     */
    private int normal;
    private int offLine;
    private int unusual;
    /**
     * count and pageNum default to 0 when unset, and deviceList stays null until set, so an
     * unfilled result has no list at all rather than an empty one.
     */
    private int count;
    private int pageNum;
    /**
     * The getter returns this same reference, so edits by a caller change the list held here.
     */
    private List<DeviceListBean> deviceList;

    public int getAll() {
        return all;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public int getNormal() {
        return normal;
    }

    public void setNormal(int normal) {
        this.normal = normal;
    }

    public int getOffLine() {
        return offLine;
    }

    public void setOffLine(int offLine) {
        this.offLine = offLine;
    }

    public int getUnusual() {
        return unusual;
    }

    public void setUnusual(int unusual) {
        this.unusual = unusual;
    }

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

    public List<DeviceListBean> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<DeviceListBean> deviceList) {
        this.deviceList = deviceList;
    }

    /**
     * Static nested row; instances stand alone and can be built or reused without an outer
     * GetDevicesResult.
     */
    public static class DeviceListBean {
        /**
         * deviceCode : 1
         * agentName : 中国1
         * organizationName : 很近
         * address : 哈哈这是我的地址
         * typeDictionary :
         * deviceId : SB11905202006220000000009734b
         * statusDictionary : 在线
         * abnormalTypeDictionary :
         * createTime : 2020-07-07 14:40:01
         * updateTime : 2020-07-07 14:40:01
         * fixerMobile :
         * fixerName :
         * isAllowOffLineDictionary :
         * heartBeatRate : 10
         * unitDeductionMoney :
         * status : 1
         */

        private String deviceCode;
        private String agentName;
        private String organizationName;
        private String address;
        private String typeDictionary;
        /**
         * A String here, while AddDeviceRepairRequest holds a field of the same name as an
         * Integer; the two types do not convert automatically.
         */
        private String deviceId;
        /**
         * Text label only; the numeric status sits in status at the end of the row, and the two
         * are set independently.
         */
        private String statusDictionary;
        /**
         * Text label with no numeric companion in this row, unlike DeviceDetailsResult, which
         * keeps abnormalType as an int.
         */
        private String abnormalTypeDictionary;
        private String createTime;
        /**
         * Like createTime, kept as text and never parsed or compared here.
         */
        private String updateTime;
        private String fixerMobile;
        /**
         * Fixer name and mobile are separate strings; nothing ties them to a fixer id, which this
         * row does not carry.
         */
        private String fixerName;
        private String isAllowOffLineDictionary;
        /**
         * Primitive, so absent data reads as 0, while the text fields around it read as null.
         */
        private int heartBeatRate;
        /**
         * Money amount held as text, unlike the numeric totalMoney in the count results, so
         * arithmetic needs parsing first.
         */
        private String unitDeductionMoney;
        /**
         * The only other int in the row; it defaults to 0 when never set.
         */
        private int status;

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

        public String getStatusDictionary() {
            return statusDictionary;
        }

        public void setStatusDictionary(String statusDictionary) {
            this.statusDictionary = statusDictionary;
        }

        public String getAbnormalTypeDictionary() {
            return abnormalTypeDictionary;
        }

        public void setAbnormalTypeDictionary(String abnormalTypeDictionary) {
            this.abnormalTypeDictionary = abnormalTypeDictionary;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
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

        public int getHeartBeatRate() {
            return heartBeatRate;
        }

        public void setHeartBeatRate(int heartBeatRate) {
            this.heartBeatRate = heartBeatRate;
        }

        public String getTypeDictionary() {
            return typeDictionary;
        }

        public void setTypeDictionary(String typeDictionary) {
            this.typeDictionary = typeDictionary;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getIsAllowOffLineDictionary() {
            return isAllowOffLineDictionary;
        }

        public void setIsAllowOffLineDictionary(String isAllowOffLineDictionary) {
            this.isAllowOffLineDictionary = isAllowOffLineDictionary;
        }

        public String getUnitDeductionMoney() {
            return unitDeductionMoney;
        }

        public void setUnitDeductionMoney(String unitDeductionMoney) {
            this.unitDeductionMoney = unitDeductionMoney;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
