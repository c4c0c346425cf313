package com.sytalor.yanchuanjiaoyu.bean;

import java.util.List;

/**
 * The people and departments picked for the H5 approval page, handed to its copyReceive(json).
 */
public class ShenPiLaunchBean {
    private List<DataBean> data;

    public ShenPiLaunchBean(List<DataBean> data) {
        this.data = data;
    }

    /** One pick: its id, its kind (iType, as the group service gives it), name and icon. */
    public static class DataBean {
        private String itemId;
        private String iType;
        private String name;
        private String icon;

        public DataBean(String itemId, String iType, String name, String icon) {
            this.itemId = itemId;
            this.iType = iType;
            this.name = name;
            this.icon = icon;
        }
    }
}
