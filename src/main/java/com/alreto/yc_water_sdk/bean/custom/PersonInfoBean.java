/*
 * Immutable: all four values are set once, in the constructor.
 */
package com.alreto.yc_water_sdk.bean.custom;

/**
 * 个人信息的一行: content 为文字或 (isShowContent 为 false 时) 图片地址.
 */
public class PersonInfoBean {
    private String tag;
    private String content;
    /**
     * Decides how content is read, so it must match what content actually holds.
     */
    private boolean isShowContent;
    /**
     * A display flag carried with the row; this class attaches no behaviour to it.
     */
    private boolean isShowRight;

    public PersonInfoBean(String tag, String content, boolean isShowContent, boolean isShowRight) {
        this.tag = tag;
        this.content = content;
        this.isShowContent = isShowContent;
        this.isShowRight = isShowRight;
    }

    public String getTag() {
        return tag;
    }

    public String getContent() {
        return content;
    }

    public boolean isShowContent() {
        return isShowContent;
    }

    public boolean isShowRight() {
        return isShowRight;
    }
}
