/*
 * Read-only response body; the orderId is boxed and can be null.
 */
package com.alreto.yc_water_sdk.bean.result;

/**
 * 开始放水后生成的订单.
 */
public class StartConsumeResultBean {
    private Integer orderId;

    public Integer getOrderId() {
        return orderId;
    }
}
