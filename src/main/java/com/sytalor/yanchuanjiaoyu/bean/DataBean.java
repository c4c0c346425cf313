/*
 * Model of the login reply, holding identity, token, school, campus, user type and a nested block
 * of payment parameters. getType and getUser_id derive values: the first supplies a default type,
 * and the second parses and caches an id taken from imUserName. toString gives the whole object as
 * JSON through Gson.
 */
package com.sytalor.yanchuanjiaoyu.bean;

import com.google.gson.Gson;

/**
 * app登录返回数据model
 */
public class DataBean {

    /**
     * id :
     * token :
     * isFirst : 0
     * name :
     * phoneNum :
     * imAdded : 1
     * imUserName :
     * photoUrl :
     * schName :
     * campusId :
     * type : 1
     * payParam : {"payPasswordAdded":false,"accountNo":"","sdkRequestPublicKey":"","sdkResponsePrivateKey":""}
     */


    private boolean payPasswordAdded;

    /**
     * name and photoUrl start as empty strings; the other String fields start as null.
     */
    private String name = "";
    private String phoneNum;
    private int imAdded;
    private String imUserName;
    private String photoUrl = "";
    private String schName;
    /**
     * campusId, id and type are boxed, so a missing value stays null instead of turning into 0.
     */
    private Long campusId;
    private Long id;
    private String token;
    private int isFirst;
    private Integer type;
    /**
     * mSaveTime has two getter and setter pairs, getSaveTime/setSaveTime and
     * getMSaveTime/setMSaveTime. Both pairs read and write this one field.
     */
    Long mSaveTime;

    private PayParamBean payParam;

    /**
     * Filled lazily by getUser_id, then reused.
     */
    private Long user_id;

    public DataBean() {
    }

    /**
     * This constructor leaves payParam, the top-level payPasswordAdded and user_id unset.
     */
    public DataBean(Long id, String token, int isFirst, String name, String phoneNum, int imAdded, String imUserName, String photoUrl, String schName, Long campusId, Integer type, Long mSaveTime) {
        this.id = id;
        this.token = token;
        this.isFirst = isFirst;
        this.name = name;
        this.phoneNum = phoneNum;
        this.imAdded = imAdded;
        this.imUserName = imUserName;
        this.photoUrl = photoUrl;
        this.schName = schName;
        this.campusId = campusId;
        this.type = type;
        this.mSaveTime = mSaveTime;
    }

    /**
     * The top-level payPasswordAdded flag is separate from the one inside PayParamBean; setting
     * one does not change the other.
     */
    public boolean isPayPasswordAdded() {
        return payPasswordAdded;
    }

    public void setPayPasswordAdded(boolean payPasswordAdded) {
        this.payPasswordAdded = payPasswordAdded;
    }

    public PayParamBean getPayParam() {
        return payParam;
    }

    public void setPayParam(PayParamBean payParam) {
        this.payParam = payParam;
    }

    /**
     * Drops the first character of imUserName and parses the rest as a Long; for example, "u123"
     * gives 123. The first result is cached, so later changes to imUserName do not change it. A
     * null name throws NullPointerException, and a non-numeric rest throws NumberFormatException.
     */
    public Long getUser_id() {
        if (user_id == null) {
            user_id = Long.valueOf(imUserName.substring(1, imUserName.length()));
        }
        return user_id;
    }


    public Integer getType() {
        // A null type is reported as 1.
        return type == null ? 1 : type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(int isFirst) {
        this.isFirst = isFirst;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public int getImAdded() {
        return imAdded;
    }

    public void setImAdded(int imAdded) {
        this.imAdded = imAdded;
    }

    public String getImUserName() {
        return imUserName;
    }

    public void setImUserName(String imUserName) {
        this.imUserName = imUserName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getSchName() {
        return schName;
    }

    public void setSchName(String schName) {
        this.schName = schName;
    }

    public Long getCampusId() {
        return campusId;
    }

    public void setCampusId(Long campusId) {
        this.campusId = campusId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }


    /**
     * Takes a primitive long, which is boxed into the Long field.
     */
    public void setSaveTime(long saveTime) {
        mSaveTime = saveTime;
    }

    public Long getSaveTime() {
        return mSaveTime;
    }

    public Long getMSaveTime() {
        return mSaveTime;
    }

    public void setMSaveTime(Long MSaveTime) {
        this.mSaveTime = MSaveTime;
    }

    @Override
    public String toString() {
        // A new Gson is created on each call. The JSON includes each non-null field, the nested
        // payParam as well.
        return new Gson().toJson(this);
    }

    /**
     * Payment block nested in the login reply, with account number, SDK key strings and access key
     * pair.
     */
    public static class PayParamBean {
        /**
         * payPasswordAdded : false
         * accountNo :
         * sdkRequestPublicKey :
         * sdkResponsePrivateKey :
         */

        private boolean payPasswordAdded;
        private String accountNo;
        private String sdkRequestPublicKey;
        private String sdkResponsePrivateKey;
        /**
         * accessKeyId and accessKeySecret are kept and read back only through their own accessors.
         */
        private String accessKeyId;
        private String accessKeySecret;

        public boolean isPayPasswordAdded() {
            return payPasswordAdded;
        }

        public void setPayPasswordAdded(boolean payPasswordAdded) {
            this.payPasswordAdded = payPasswordAdded;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }

        public String getSdkRequestPublicKey() {
            return sdkRequestPublicKey;
        }

        public void setSdkRequestPublicKey(String sdkRequestPublicKey) {
            this.sdkRequestPublicKey = sdkRequestPublicKey;
        }

        public String getSdkResponsePrivateKey() {
            return sdkResponsePrivateKey;
        }

        public void setSdkResponsePrivateKey(String sdkResponsePrivateKey) {
            this.sdkResponsePrivateKey = sdkResponsePrivateKey;
        }

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public void setAccessKeyId(String accessKeyId) {
            this.accessKeyId = accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public void setAccessKeySecret(String accessKeySecret) {
            this.accessKeySecret = accessKeySecret;
        }
    }
}
