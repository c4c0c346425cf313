/*
 * Models the office-page reply: a status, then data with a needCard flag and a list of function
 * groups. Each FunListBean carries a function code, name, icon and jqInfo text, plus three lists:
 * named counters (PrintNumListBean), app tiles shaped like the home page's, and JqinfoListBean
 * entries with a title, time, status and a user's name and photo. Any list missing from the reply
 * stays null, so readers must check before iterating.
 */
package com.sytalor.yanchuanjiaoyu.bean;

import java.util.List;

/**
 * 办公(6001)返回数据
 */
public class WorkBean {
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
         * needCard is a primitive boolean, so a reply without the key reads as false.
         */
        private boolean needCard;
        private List<FunListBean> funList;

        public boolean isNeedCard() {
            return needCard;
        }

        public List<FunListBean> getFunList() {
            return funList;
        }

        public static class FunListBean {
            /**
             * functioncode is spelled with a lowercase c, so the reply's key must match that exact
             * spelling to be filled.
             */
            private String functioncode;
            private String funName;
            private String funIcon;
            private String jqInfo;
            private List<PrintNumListBean> printNumList;
            private List<ApListBean> apList;
            private List<JqinfoListBean> jqinfoList;

            public String getFunctioncode() {
                return functioncode;
            }

            public String getFunName() {
                return funName;
            }

            public String getFunIcon() {
                return funIcon;
            }

            public String getJqInfo() {
                return jqInfo;
            }

            public List<PrintNumListBean> getPrintNumList() {
                return printNumList;
            }

            public List<ApListBean> getApList() {
                return apList;
            }

            public List<JqinfoListBean> getJqinfoList() {
                return jqinfoList;
            }

            public static class PrintNumListBean {
                private String numName;
                /**
                 * num is an int here, unlike HomeBean's string counts, so the reply must send a
                 * number, and an absent count reads as 0.
                 */
                private int num;

                public String getNumName() {
                    return numName;
                }

                public int getNum() {
                    return num;
                }
            }

            /** A tile of the group, as the home page's tiles. */
            public static class ApListBean extends HomeBean.DataBean.ApListBean {
            }

            public static class JqinfoListBean {
                private int id;
                private String infoTitle;
                /**
                 * infoTime and infoStatus stay raw strings; nothing here parses or checks them.
                 */
                private String infoTime;
                private String infoStatus;
                private String userName;
                private String userPhoto;

                public int getId() {
                    return id;
                }

                public String getInfoTitle() {
                    return infoTitle;
                }

                public String getInfoTime() {
                    return infoTime;
                }

                public String getInfoStatus() {
                    return infoStatus;
                }

                public String getUserName() {
                    return userName;
                }

                public String getUserPhoto() {
                    return userPhoto;
                }
            }
        }
    }
}
