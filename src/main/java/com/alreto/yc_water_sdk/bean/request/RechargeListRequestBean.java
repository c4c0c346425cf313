/*
 * Adds no fields, so the body carries exactly the four paging fields of its parent.
 */
package com.alreto.yc_water_sdk.bean.request;

/**
 * 充值记录分页查询: 与消费记录相同的条件 (日期 yyyy-MM-dd, 页码从 1 开始).
 */
public class RechargeListRequestBean extends ConsumeListRequestBean {

    /**
     * Passes all four values straight to the parent constructor.
     */
    public RechargeListRequestBean(String startTime, String endTime, int pageNo, int pageSize) {
        super(startTime, endTime, pageNo, pageSize);
    }
}
