package com.sytalor.yanchuanjiaoyu.bean;

/**
 * 1106: where and with which short-lived keys to upload to object storage (type 1 friend circle,
 * 6 salary signatures).
 */
public class Bean1106 {

    /**
     * data : {"endpoint":"http://host:port","bucketName":"","keyPreBulider":"circle/",
     * "accessDTO":{"accessKeyID":"","accessKeySecret":"","secretToken":"","expireTime":"2030-01-01 00:00:00"}}
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String endpoint;
        private String bucketName;
        /**
         * Prefix of the object keys, e.g. "circle/".
         */
        private String keyPreBulider;
        private AccessDTOBean accessDTO;

        public String getEndpoint() {
            return endpoint;
        }

        public String getBucketName() {
            return bucketName;
        }

        public String getKeyPreBulider() {
            return keyPreBulider;
        }

        public AccessDTOBean getAccessDTO() {
            return accessDTO;
        }

        public static class AccessDTOBean {
            private String accessKeyID;
            private String accessKeySecret;
            private String secretToken;
            /**
             * End of the keys' validity, "yyyy-MM-dd HH:mm:ss".
             */
            private String expireTime;

            public String getAccessKeyID() {
                return accessKeyID;
            }

            public String getAccessKeySecret() {
                return accessKeySecret;
            }

            public String getSecretToken() {
                return secretToken;
            }

            public String getExpireTime() {
                return expireTime;
            }
        }
    }
}
