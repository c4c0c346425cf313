/*
 * Holds two boolean flags and a message string as plain getter and setter pairs.
 */
package com.alreto.yc_water_sdk.bean.result;

public class MachineOnlineResultBean {

    private boolean needPoll;
    private boolean normalOnline;
    private String message;

    public boolean isNeedPoll() {
        return needPoll;
    }

    public void setNeedPoll(boolean needPoll) {
        this.needPoll = needPoll;
    }

    /**
     * The accessor pair is named isIsNormalOnline and setIsNormalOnline, so bean-style tools see a
     * property called isNormalOnline rather than normalOnline.
     */
    public boolean isIsNormalOnline() {
        return normalOnline;
    }

    public void setIsNormalOnline(boolean isNormalOnline) {
        this.normalOnline = isNormalOnline;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
