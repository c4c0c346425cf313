package com.sytalor.yanchuanjiaoyu.bean;

import java.util.List;

/**
 * Reply of 8006: the user shown in the calendar and one entry per day of the month (ifWork: a
 * work day; type: 1 normal, 2 late or early, 3 missing punches).
 */
public class Bean8006 {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private UserInfoBean userInfo;
        private List<StatisticsListBean> statisticsList;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public List<StatisticsListBean> getStatisticsList() {
            return statisticsList;
        }

        public static class UserInfoBean {
            private String userName;
            private String userPhoto;
            private String group;

            public String getUserName() {
                return userName;
            }

            public String getUserPhoto() {
                return userPhoto;
            }

            public String getGroup() {
                return group;
            }
        }

        public static class StatisticsListBean {
            private boolean ifWork;
            private int type;

            public boolean isIfWork() {
                return ifWork;
            }

            public int getType() {
                return type;
            }
        }
    }
}
