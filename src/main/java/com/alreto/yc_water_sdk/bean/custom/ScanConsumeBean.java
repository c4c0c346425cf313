/*
 * Immutable label and value pair.
 */
package com.alreto.yc_water_sdk.bean.custom;

/**
 * 扫码放水页的一行: 名称与数值.
 */
public class ScanConsumeBean {
    private String tag;
    /**
     * A String, so the value is shown as given.
     */
    private String num;

    public ScanConsumeBean(String tag, String num) {
        this.tag = tag;
        this.num = num;
    }

    public String getTag() {
        return tag;
    }

    public String getNum() {
        return num;
    }
}
