package com.sytalor.yanchuanjiaoyu.bean.routing_inspection_history;

/**
 * The park (area) an inspection point belongs to, with the work to be done there.
 */
public class SchoolParkClass {
    private String areaName;//String 园区名称
    private String areaCode;//String 园区编号
    private String wordContent;//String 巡检内容

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getWordContent() {
        return wordContent;
    }

    public void setWordContent(String wordContent) {
        this.wordContent = wordContent;
    }
}
