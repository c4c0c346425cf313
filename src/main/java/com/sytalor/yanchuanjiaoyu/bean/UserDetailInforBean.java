/*
 * Models the personal-details reply: a status, and data carrying the user's id, name, avatar,
 * phone, email, xzJob, role names joined in one string, and a list of other posts.
 */
package com.sytalor.yanchuanjiaoyu.bean;

import java.util.List;

/**
 * 个人详细信息(4001)返回数据
 */
public class UserDetailInforBean {
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * userId is a long, so ids beyond the int range still fit.
         */
        private long userId;
        private String userName;
        private String headImg;
        private String phoneNum;
        private String email;
        private String xzJob;
        private String roleNames;
        private List<OtherJobBean> otherJob;

        public long getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public String getEmail() {
            return email;
        }

        public String getXzJob() {
            return xzJob;
        }

        public String getRoleNames() {
            return roleNames;
        }

        public List<OtherJobBean> getOtherJob() {
            return otherJob;
        }

        /**
         * One extra post: its jobGroup, its jobName and the name of the group it sits in.
         */
        public static class OtherJobBean {
            private String jobGroup;
            private String jobName;
            private String groupName;

            public String getJobGroup() {
                return jobGroup;
            }

            public String getJobName() {
                return jobName;
            }

            public String getGroupName() {
                return groupName;
            }
        }
    }
}
