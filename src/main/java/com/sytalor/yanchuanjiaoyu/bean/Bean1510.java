/*
 * Models the 1510 reply, the list of those a circulation was sent to. Each entry also carries a
 * local checked flag that the picker flips, so the chosen entries can be gathered for withdrawing.
 */
package com.sytalor.yanchuanjiaoyu.bean;

import java.util.List;

/**
 * 1510: those a circulation went to, for withdrawing it from some or all of them.
 */
public class Bean1510 {

    /**
     * data : {"memberList":[{"businessId":2,"businessType":1,"name":"","photo":""}]}
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<MemberListBean> memberList;

        public List<MemberListBean> getMemberList() {
            return memberList;
        }

        public static class MemberListBean {
            private int businessId;
            private int businessType;
            private String name;
            private String photo;
            /**
             * Not in the reply JSON, so it starts false, and it changes only through switchState.
             */
            private boolean checked;

            public int getBusinessId() {
                return businessId;
            }

            public int getBusinessType() {
                return businessType;
            }

            public String getName() {
                return name;
            }

            public String getPhoto() {
                return photo;
            }

            public boolean isChecked() {
                return checked;
            }

            /**
             * Flips the selection: a first call checks the entry and a second call clears it.
             */
            public void switchState() {
                checked = !checked;
            }
        }
    }
}
