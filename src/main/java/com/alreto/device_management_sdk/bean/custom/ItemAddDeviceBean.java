package com.alreto.device_management_sdk.bean.custom;

/**
 * A row of the add-device form: type 0 pick, 1 input, 2 read-only; isShowRight shows the arrow.
 */
public class ItemAddDeviceBean {

    public ItemAddDeviceBean(String tag, int type, String content, boolean showRight) {
        this.tag = tag;
        this.type = type;
        this.content = content;
        this.showRight = showRight;
    }

    private String tag;
    private int type;
    private String content;
    private boolean showRight;

    public String getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public boolean isShowRight() {
        return showRight;
    }
}
