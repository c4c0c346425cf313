/*
 * Holds status and data, whose urgentMessages list is typed ArrayList so it can be passed on as
 * that concrete type; it stays null if absent.
 */
package com.sytalor.yanchuanjiaoyu.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 紧急通知(1203)返回数据
 */
public class Bean1203 {
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ArrayList<UrgentMessagesBean> urgentMessages;

        public ArrayList<UrgentMessagesBean> getUrgentMessages() {
            return urgentMessages;
        }
    }
}
