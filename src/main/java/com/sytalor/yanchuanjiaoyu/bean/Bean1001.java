/*
 * Read-only view of the version check reply: status, and data with version, apkUrl, type and
 * upgradeMsg. There are only getters, so unset fields stay null and callers must check data and
 * version before using them.
 */
package com.sytalor.yanchuanjiaoyu.bean;

/**
 * 版本检查(1001)返回数据; data has no version when no update is offered
 */
public class Bean1001 {
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String version;
        private String apkUrl;
        private String type;
        private String upgradeMsg;

        public String getVersion() {
            return version;
        }

        public String getApkUrl() {
            return apkUrl;
        }

        public String getType() {
            return type;
        }

        public String getUpgradeMsg() {
            return upgradeMsg;
        }
    }
}
