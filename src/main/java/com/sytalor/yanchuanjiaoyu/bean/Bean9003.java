/*
 * Plain request body for an activity, holding content, feedback, public, warn and message flags,
 * participant groups, attached files and a warn delay in minutes. The class holds values only and
 * checks no value against another.
 */
package com.sytalor.yanchuanjiaoyu.bean;

import com.sytalor.yanchuanjiaoyu.bean.custom.UserSchoolFileListBean;

import java.util.ArrayList;

public class Bean9003 {

    /**
     * businessId : 0
     * content :
     * needFeedback : 0
     * needMessage :
     * needPublic : 0
     * needWarn : 0
     * partakerList : []
     * schoolActivityModelId : 0
     * spType : 0
     * userSchoolFileList : []
     * warnMinute : 0
     */

    Integer businessId;
    String content;
    int needFeedback;
    /**
     * Unlike the other need fields, which are ints, this one is a boolean, so it defaults to false
     * rather than 0.
     */
    boolean needMessage;
    int needPublic;
    int needWarn;
    /**
     * Both lists stay null until set. Their getters return the stored instance, so edits made
     * through them change this bean.
     */
    ArrayList<PartakerListBean> partakerList;
    int schoolActivityModelId;
    int spType;
    ArrayList<UserSchoolFileListBean> userSchoolFileList;
    int warnMinute;

    /**
     * The id is a boxed Integer, so this returns null until it is set.
     */
    public Integer getBusinessId() {
        return businessId;
    }

    public void setBusinessId(Integer businessId) {
        this.businessId = businessId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getNeedFeedback() {
        return needFeedback;
    }

    public void setNeedFeedback(int needFeedback) {
        this.needFeedback = needFeedback;
    }

    public boolean isNeedMessage() {
        return needMessage;
    }

    public void setNeedMessage(boolean needMessage) {
        this.needMessage = needMessage;
    }

    public int getNeedPublic() {
        return needPublic;
    }

    public void setNeedPublic(int needPublic) {
        this.needPublic = needPublic;
    }

    public int getNeedWarn() {
        return needWarn;
    }

    public void setNeedWarn(int needWarn) {
        this.needWarn = needWarn;
    }

    public ArrayList<PartakerListBean> getPartakerList() {
        return partakerList;
    }

    public void setPartakerList(ArrayList<PartakerListBean> partakerList) {
        this.partakerList = partakerList;
    }

    public int getSchoolActivityModelId() {
        return schoolActivityModelId;
    }

    public void setSchoolActivityModelId(int schoolActivityModelId) {
        this.schoolActivityModelId = schoolActivityModelId;
    }

    public int getSpType() {
        return spType;
    }

    public void setSpType(int spType) {
        this.spType = spType;
    }

    public ArrayList<UserSchoolFileListBean> getUserSchoolFileList() {
        return userSchoolFileList;
    }

    public void setUserSchoolFileList(ArrayList<UserSchoolFileListBean> userSchoolFileList) {
        this.userSchoolFileList = userSchoolFileList;
    }

    public int getWarnMinute() {
        return warnMinute;
    }

    /**
     * The minutes are stored as given; the code checks neither a range nor needWarn.
     */
    public void setWarnMinute(int warnMinut) {
        this.warnMinute = warnMinut;
    }
}
