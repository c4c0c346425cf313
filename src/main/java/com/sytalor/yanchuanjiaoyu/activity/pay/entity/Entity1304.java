/*
 * Holds the paged order-list response as nested objects: data wraps jsonArray, and each entry
 * there is one order with its id, amount, school, status, pay step and detail lines. Only status
 * has a setter, so a screen can change an order's state locally without touching the other fields.
 */
package com.sytalor.yanchuanjiaoyu.activity.pay.entity;

import java.util.List;

/**
 * 我的订单（1304）分页返回
 */
public class Entity1304 {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<JsonArrayBean> jsonArray;

        public List<JsonArrayBean> getJsonArray() {
            return jsonArray;
        }

        public static class JsonArrayBean {
            private long appUserSignOrderId;
            private double payMoney;
            private String school;
            /** -2 关闭，-1 取消，0-2 待缴费，3 预定金已缴，4 已缴费，5 过期 */
            private int status;
            /** 1 预定金，2 学杂费 */
            private int payStep;
            /**
             * DetailListBean adds nothing of its own and carries the fields of Entity3003's detail
             * bean.
             */
            private List<DetailListBean> detailList;

            public long getAppUserSignOrderId() {
                return appUserSignOrderId;
            }

            public double getPayMoney() {
                return payMoney;
            }

            public String getSchool() {
                return school;
            }

            public int getStatus() {
                return status;
            }

            /**
             * Changes only this object; nothing here sends the new status anywhere.
             */
            public void setStatus(int status) {
                this.status = status;
            }

            public int getPayStep() {
                return payStep;
            }

            public List<DetailListBean> getDetailList() {
                return detailList;
            }

            public static class DetailListBean extends Entity3003.DataBean.DetailListBean {
            }
        }
    }
}
