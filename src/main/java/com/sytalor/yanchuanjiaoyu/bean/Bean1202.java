/*
 * Nests the profile as data, then userInfo, then sysUser for name, photo URL, mobile and email,
 * plus the school, groups and roles, which carry a name only. There are only getters, and a field
 * the reply leaves out stays null, so each level needs a null check before use.
 */
package com.sytalor.yanchuanjiaoyu.bean;

import java.util.List;

/**
 * 1202: another user's profile: account, school, groups and roles.
 */
public class Bean1202 {

    /**
     * data : {"userInfo":{"sysUser":{"name":"","photoUrl":"","mobile":"","email":""},
     * "school":{"name":""},"schoolGroupList":[{"name":""}],"schoolRoleList":[{"name":""}]}}
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private UserInfoBean userInfo;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public static class UserInfoBean {
            /**
             * sysUser holds the account fields, kept apart from school membership.
             */
            private SysUserBean sysUser;
            private NamedBean school;
            /**
             * Names only, no ids, so two groups with the same name cannot be told apart here.
             */
            private List<NamedBean> schoolGroupList;
            /**
             * May be absent.
             */
            private List<NamedBean> schoolRoleList;

            public SysUserBean getSysUser() {
                return sysUser;
            }

            public NamedBean getSchool() {
                return school;
            }

            public List<NamedBean> getSchoolGroupList() {
                return schoolGroupList;
            }

            public List<NamedBean> getSchoolRoleList() {
                return schoolRoleList;
            }

            public static class SysUserBean {
                private String name;
                private String photoUrl;
                private String mobile;
                /**
                 * mobile and email are plain strings, and no format is checked.
                 */
                private String email;

                public String getName() {
                    return name;
                }

                public String getPhotoUrl() {
                    return photoUrl;
                }

                public String getMobile() {
                    return mobile;
                }

                public String getEmail() {
                    return email;
                }
            }

            /**
             * Shared by the school, group and role entries, since each carries only a name.
             */
            public static class NamedBean {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
