package com.sytalor.yanchuanjiaoyu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of 7003: one level of a group tree, that is the subgroups and the members of a group,
 * and the path to it (menuList, from the group up to the top).
 */
public class Bean7003 {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<SchoolGroupListBean> schoolGroupList;
        private List<SchoolGroupUserListBean> schoolGroupUserList;
        private List<MenuListBean> menuList;

        public List<SchoolGroupListBean> getSchoolGroupList() {
            return schoolGroupList;
        }

        public List<SchoolGroupUserListBean> getSchoolGroupUserList() {
            return schoolGroupUserList;
        }

        public List<MenuListBean> getMenuList() {
            return menuList;
        }

        public static class SchoolGroupListBean {
            private int id;
            private String name;
            private String iconUrl;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getIconUrl() {
                return iconUrl;
            }
        }

        public static class SchoolGroupUserListBean {
            private int id;
            private String name;
            private String photoUrl;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPhotoUrl() {
                return photoUrl;
            }
        }

        /** One step of the path; id 0 is the top of the tab. */
        public static class MenuListBean implements Serializable {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
