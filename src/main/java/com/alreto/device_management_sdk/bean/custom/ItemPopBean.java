package com.alreto.device_management_sdk.bean.custom;

/**
 * A row of a pop-up list: the text shown and the id it stands for.
 */
public class ItemPopBean {

    public ItemPopBean(String tag, String id) {
        this.tag = tag;
        this.id = id;
    }

    private String tag;
    private String id;

    public String getTag() {
        return tag;
    }

    public String getId() {
        return id;
    }
}
