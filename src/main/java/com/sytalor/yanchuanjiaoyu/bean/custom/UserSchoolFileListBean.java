package com.sytalor.yanchuanjiaoyu.bean.custom;

import java.io.Serializable;

/**
 * An attachment of an order as the server lists it (its url is where it was uploaded).
 */
public class UserSchoolFileListBean implements Serializable {
    private int id;
    private String fileName;
    private String url;

    public int getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }

    public String getUrl() {
        return url;
    }

    // Setters for fastjson, which the routing-inspection screens parse these with.
    public void setId(int id) {
        this.id = id;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
