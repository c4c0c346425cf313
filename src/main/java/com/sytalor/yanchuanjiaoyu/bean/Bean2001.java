/*
 * Holds the 2001 reply to signing in by token: the status, error code and message, and the user's
 * profile with payment parameters and messaging account fields. Callers check status and errCode
 * before reading data. Fields have only getters, so the parsed reply is read-only.
 */
package com.sytalor.yanchuanjiaoyu.bean;

/**
 * token登录(2001)返回数据
 */
public class Bean2001 {

    /**
     * status : ok
     * errCode : 1002 when the token is no longer valid
     * errMessage :
     * data : {"payParam":{...},"payPasswordAdded":false,"campusId":1,"name":"","mobile":"","photoUrl":"","imAdded":1,"imUserName":"","type":1}
     */

    private String status;
    /**
     * A string, not a number, so compare it as text, for example against "1002" for an expired
     * token.
     */
    private String errCode;
    private String errMessage;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private PayParamBean payParam;
        /**
         * Primitive, so it reads false when the key is missing.
         */
        private boolean payPasswordAdded;
        /**
         * Boxed, so it is null if the reply has no campusId.
         */
        private Long campusId;
        private String name;
        private String mobile;
        private String photoUrl;
        /**
         * An int flag as sent, with imUserName beside it for the messaging account.
         */
        private int imAdded;
        private String imUserName;
        /**
         * The account type as the server's int; it is not interpreted here.
         */
        private int type;

        public PayParamBean getPayParam() {
            return payParam;
        }

        public boolean isPayPasswordAdded() {
            return payPasswordAdded;
        }

        public Long getCampusId() {
            return campusId;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public int getImAdded() {
            return imAdded;
        }

        public String getImUserName() {
            return imUserName;
        }

        public int getType() {
            return type;
        }

        /**
         * Four strings for the payment SDK, taken from the reply and handed out unchanged by their
         * getters.
         */
        public static class PayParamBean {
            private String accessKeyId;
            private String accessKeySecret;
            private String sdkRequestPublicKey;
            private String sdkResponsePrivateKey;

            public String getAccessKeyId() {
                return accessKeyId;
            }

            public String getAccessKeySecret() {
                return accessKeySecret;
            }

            public String getSdkRequestPublicKey() {
                return sdkRequestPublicKey;
            }

            public String getSdkResponsePrivateKey() {
                return sdkResponsePrivateKey;
            }
        }
    }
}
