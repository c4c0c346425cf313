/*
 * Request body holding a single int order id.
 */
package com.alreto.yc_water_sdk.bean.request;

/**
 * 一笔消费订单.
 */
public class ConsumeItemRequestBean {
    private int orderId;

    public ConsumeItemRequestBean(int orderId) {
        this.orderId = orderId;
    }
}
