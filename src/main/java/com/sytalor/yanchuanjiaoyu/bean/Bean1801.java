/*
 * Models one page of the 1801 reply: for each staff member, the name, photo, total pay as text and
 * the state of the signature confirmation. Values come from deserialization and have only getters.
 */
package com.sytalor.yanchuanjiaoyu.bean;

import java.util.List;

/**
 * 1801: one page of the month's pay slips of all staff.
 */
public class Bean1801 {

    /**
     * data : {"userWageList":[{"userId":1,"userName":"","photoUrl":"","actualWageTotal":"",
     * "signatureConfirm":0,"signatureConfirmInfo":""}]}
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<UserWageListBean> userWageList;

        public List<UserWageListBean> getUserWageList() {
            return userWageList;
        }

        public static class UserWageListBean {
            /**
             * long, so it cannot be null; when the reply lacks userId it reads as 0.
             */
            private long userId;
            private String userName;
            private String photoUrl;
            /**
             * Text, not a number, so the amount is shown exactly as the server formats it.
             */
            private String actualWageTotal;
            /**
             * -1 refused, 0 waiting, 1 signed, 2 overdue.
             */
            private int signatureConfirm;
            /**
             * Text about the confirmation state that goes with signatureConfirm, ready to display.
             */
            private String signatureConfirmInfo;

            public long getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getPhotoUrl() {
                return photoUrl;
            }

            public String getActualWageTotal() {
                return actualWageTotal;
            }

            public int getSignatureConfirm() {
                return signatureConfirm;
            }

            public String getSignatureConfirmInfo() {
                return signatureConfirmInfo;
            }
        }
    }
}
