package com.alreto.yc_water_sdk.bean.request;

/**
 * 充值记录分页查询, 日期 yyyy-MM-dd, 页码从 1 开始.
 */
public class RechargeListRequestBean {
    private String startTime;
    private String endTime;
    private int pageNo;
    private int pageSize;

    public RechargeListRequestBean(String startTime, String endTime, int pageNo, int pageSize) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }
}
