/*
 * Models the 1802 reply: one person's pay slip for one month, with its title and value items, its
 * signing status, the signing deadline text and any refusals. errMessage sits beside data at the
 * top level. The only setters are on RefusedDetailArrBean, for name and photo, so a screen can
 * fill those in after parsing.
 */
package com.sytalor.yanchuanjiaoyu.bean;

import java.util.List;

/**
 * 1802: one person's pay slip of a month, with its items and the refusals made on it.
 */
public class Bean1802 {

    /**
     * errMessage : set when the slip may be looked at but not acted on
     * data : {"detailInfo":{"wageId":1,"userName":"","photoUrl":"","month":"2024-05","status":0,
     * "signatureEndTimeInfo":"","wageInfo":[{"title":"","value":""}],"refusedDetailArr":[]}}
     */
    private String errMessage;
    /**
     * Read together with errMessage, since the slip can come back with data set and errMessage set
     * at once.
     */
    private DataBean data;

    public String getErrMessage() {
        return errMessage;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private DetailInfoBean detailInfo;

        public DetailInfoBean getDetailInfo() {
            return detailInfo;
        }

        public static class DetailInfoBean {
            /**
             * Boxed, so it is null when the reply has no wageId, and unboxing it then throws
             * NullPointerException.
             */
            private Long wageId;
            private String userName;
            private String photoUrl;
            /**
             * Month as text in year-dash-month form, for example "2024-05" in the sample.
             */
            private String month;
            /**
             * 1 signed, 0 waiting, -1 refused, else overdue.
             */
            private int status;
            /**
             * The deadline already formatted for display, so it is shown as sent.
             */
            private String signatureEndTimeInfo;
            /**
             * Ordered title and value pairs, each shown as one row of the slip.
             */
            private List<WageInfoBean> wageInfo;
            /**
             * Empty in the sample; it holds the refusal entries made on this slip, and it is null
             * when the key is absent.
             */
            private List<RefusedDetailArrBean> refusedDetailArr;

            public Long getWageId() {
                return wageId;
            }

            public String getUserName() {
                return userName;
            }

            public String getPhotoUrl() {
                return photoUrl;
            }

            public String getMonth() {
                return month;
            }

            public int getStatus() {
                return status;
            }

            public String getSignatureEndTimeInfo() {
                return signatureEndTimeInfo;
            }

            public List<WageInfoBean> getWageInfo() {
                return wageInfo;
            }

            public List<RefusedDetailArrBean> getRefusedDetailArr() {
                return refusedDetailArr;
            }

            public static class WageInfoBean {
                private String title;
                private String value;

                public String getTitle() {
                    return title;
                }

                public String getValue() {
                    return value;
                }
            }

            public static class RefusedDetailArrBean {
                private String des;
                private String signatureTime;
                private String name;
                private String photoUrl;
                /**
                 * An int status with its display text beside it in status_str, so a screen need
                 * not map codes itself.
                 */
                private int status;
                private String status_str;

                public String getDes() {
                    return des;
                }

                public String getSignatureTime() {
                    return signatureTime;
                }

                public String getName() {
                    return name;
                }

                /**
                 * The only way to change a field after parsing; it lets a screen fill or replace
                 * the name on an entry.
                 */
                public void setName(String name) {
                    this.name = name;
                }

                public String getPhotoUrl() {
                    return photoUrl;
                }

                /**
                 * Pairs with setName, for filling in the photo of an entry after parsing.
                 */
                public void setPhotoUrl(String photoUrl) {
                    this.photoUrl = photoUrl;
                }

                public int getStatus() {
                    return status;
                }

                public String getStatus_str() {
                    return status_str;
                }
            }
        }
    }
}
