package com.sytalor.yanchuanjiaoyu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of 8002: whether the day is a work day and the user's attendance template. type is 1
 * (Wi-Fi), 2 (location) or 3 (either); range is the radius in metres around each spot; open 1
 * allows field punches out of range.
 */
public class Bean8002 {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean work;
        private AttendanceTemplateBean attendanceTemplate;

        public boolean isWork() {
            return work;
        }

        public AttendanceTemplateBean getAttendanceTemplate() {
            return attendanceTemplate;
        }

        public static class AttendanceTemplateBean {
            private int attendanceOpen;
            private String type;
            private int open;
            private String range;
            private List<String> wifis;
            private List<SpotsBean> spots;

            public int getAttendanceOpen() {
                return attendanceOpen;
            }

            public String getType() {
                return type;
            }

            public int getOpen() {
                return open;
            }

            public String getRange() {
                return range;
            }

            public List<String> getWifis() {
                return wifis;
            }

            public List<SpotsBean> getSpots() {
                return spots;
            }

            public static class SpotsBean implements Serializable {
                private String latitude;
                private String longitude;

                public String getLatitude() {
                    return latitude;
                }

                public String getLongitude() {
                    return longitude;
                }
            }
        }
    }
}
