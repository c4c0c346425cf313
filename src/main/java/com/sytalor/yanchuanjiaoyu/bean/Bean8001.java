/*
 * Holds a day's punch records under data as a list of groups, each with a count and its detail
 * rows. Each row is read by its type and timeType, with two timestamps and the id of a linked
 * approval. Nothing here assigns a field, so absent parts stay null or 0.
 */
package com.sytalor.yanchuanjiaoyu.bean;

import java.util.List;

/**
 * Punch records of one day: reply of 8001 (punch), 8003 (day's records) and 8004 (update a punch).
 * Types 1 Wi-Fi, 2 location, 7 code and 8 field are punches; 3-5 are leave-like ranges and 6 a
 * fill-card request (userSchoolFlowOrderId names its approval).
 */
public class Bean8001 {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<AttendanceListBean> attendanceList;

        public List<AttendanceListBean> getAttendanceList() {
            return attendanceList;
        }

        public static class AttendanceListBean {
            /**
             * Nothing in this class checks that count equals the size of detailList.
             */
            private int count;
            private List<DetailListBean> detailList;

            public int getCount() {
                return count;
            }

            public List<DetailListBean> getDetailList() {
                return detailList;
            }

            public static class DetailListBean {
                private int id;
                /**
                 * The punch codes are 1, 2, 7 and 8, and codes 3 to 6 are not punches, so the
                 * punch types do not form a contiguous range.
                 */
                private int type;
                /** 1 clock-in, 2 clock-out. */
                private int timeType;
                private String name;
                /**
                 * Both times are epoch milliseconds in the shared TimeBean, and either reference
                 * is null when not set.
                 */
                private CommentListBean.TimeBean createTime;
                private CommentListBean.TimeBean finishTime;
                /**
                 * An int, so a row with no linked approval reads as 0 and not null.
                 */
                private int userSchoolFlowOrderId;

                public int getId() {
                    return id;
                }

                public int getType() {
                    return type;
                }

                public int getTimeType() {
                    return timeType;
                }

                public String getName() {
                    return name;
                }

                public CommentListBean.TimeBean getCreateTime() {
                    return createTime;
                }

                public CommentListBean.TimeBean getFinishTime() {
                    return finishTime;
                }

                public int getUserSchoolFlowOrderId() {
                    return userSchoolFlowOrderId;
                }
            }
        }
    }
}
