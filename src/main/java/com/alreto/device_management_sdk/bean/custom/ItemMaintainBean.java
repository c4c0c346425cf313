package com.alreto.device_management_sdk.bean.custom;

/**
 * A fix record row: who fixed the device and when.
 */
public class ItemMaintainBean {

    public ItemMaintainBean(String name, String time) {
        this.name = name;
        this.time = time;
    }

    private String name;
    private String time;

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }
}
