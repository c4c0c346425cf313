/*
 * Holds one row of payment result data: a tag and its value, a history flag and a line-shown flag.
 * It also holds text and visibility for up to three tags, plus a state visibility and resource id.
 * Every field is plain state set by constructors or setters, and nothing is computed here.
 */
package com.alreto.yc_water_sdk.bean.custom;

public class PayResultBean {
    String tag;
    String value;
    boolean isHistory;
    boolean lineShow;
    String tag1Text;
    String tag2Text;
    String tag3Text;
    /**
     * Visibility values are plain ints with no range check, so whatever the caller passes is
     * stored.
     */
    int tag1Visible;
    int tag2Visible;
    int tag3Visible;
    int stateVisible;
    /**
     * Stored as an int resource id; it stays zero when its setter is never called.
     */
    int stateResId;

    public String getTag1Text() {
        return tag1Text;
    }

    public void setTag1Text(String tag1Text) {
        this.tag1Text = tag1Text;
    }

    public String getTag2Text() {
        return tag2Text;
    }

    public void setTag2Text(String tag2Text) {
        this.tag2Text = tag2Text;
    }

    public String getTag3Text() {
        return tag3Text;
    }

    public void setTag3Text(String tag3Text) {
        this.tag3Text = tag3Text;
    }

    public int getTag1Visible() {
        return tag1Visible;
    }

    public void setTag1Visible(int tag1Visible) {
        this.tag1Visible = tag1Visible;
    }

    public int getTag2Visible() {
        return tag2Visible;
    }

    public void setTag2Visible(int tag2Visible) {
        this.tag2Visible = tag2Visible;
    }

    public int getTag3Visible() {
        return tag3Visible;
    }

    public void setTag3Visible(int tag3Visible) {
        this.tag3Visible = tag3Visible;
    }

    public int getStateVisible() {
        return stateVisible;
    }

    public void setStateVisible(int stateVisible) {
        this.stateVisible = stateVisible;
    }

    public int getStateResId() {
        return stateResId;
    }

    public void setStateResId(int stateResId) {
        this.stateResId = stateResId;
    }

    /**
     * The empty constructor leaves every string null, both booleans false and every int zero.
     */
    public PayResultBean() {
    }

    /**
     * Fills only tag, value and the two flags. The three tag texts, their visibilities and the
     * state fields keep their null or zero defaults until their setters run.
     */
    public PayResultBean(String tag, String value, boolean isHistory, boolean lineShow) {
        this.tag = tag;
        this.value = value;
        this.isHistory = isHistory;
        this.lineShow = lineShow;
    }

    public boolean isLineShow() {
        return lineShow;
    }

    public void setLineShow(boolean lineShow) {
        this.lineShow = lineShow;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isHistory() {
        return isHistory;
    }

    public void setHistory(boolean history) {
        isHistory = history;
    }
}
