package com.alreto.device_management_sdk.bean.result;

import java.util.List;

/**
 * The device-management menu of the signed-in (or proxied) user; the app hands it on as JSON.
 */
public class GoToDmResult {

    private List<ResourceMenuListBean> resourceMenuList;

    public List<ResourceMenuListBean> getResourceMenuList() {
        return resourceMenuList;
    }

    /**
     * One home tile: code picks the screen, errorNum is the badge set by the home screen.
     */
    public static class ResourceMenuListBean {
        private String code;
        private String title;
        private String icon;
        private int errorNum;

        public String getCode() {
            return code;
        }

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public int getErrorNum() {
            return errorNum;
        }

        public void setErrorNum(int errorNum) {
            this.errorNum = errorNum;
        }
    }
}
