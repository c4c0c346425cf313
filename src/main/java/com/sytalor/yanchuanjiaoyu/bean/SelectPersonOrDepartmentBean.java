package com.sytalor.yanchuanjiaoyu.bean;

import java.util.List;

/**
 * Reply of the group service (UrlConstant.GETUSERGROUP): the items of one group, each a department
 * that can be opened, or a person (iType "2").
 */
public class SelectPersonOrDepartmentBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ItemListBean> itemList;

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public static class ItemListBean {
            private int itemId;
            private String iType;
            private String name;
            private String icon;

            public int getItemId() {
                return itemId;
            }

            public String getIType() {
                return iType;
            }

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }
        }
    }
}
