/*
 * Response body with a total and one entry per organization account. Both are read-only, with
 * getters and no setters.
 */
package com.alreto.yc_water_sdk.bean.result;

import java.util.List;

/**
 * 余额: 总额与各单位账户.
 */
public class BalanceResultBean {
    /**
     * Read directly from the response; it is not summed from the accounts here.
     */
    private double totalMoney;
    private List<WaterUserAccountListBean> waterUserAccountList;

    public double getTotalMoney() {
        return totalMoney;
    }

    public List<WaterUserAccountListBean> getWaterUserAccountList() {
        return waterUserAccountList;
    }

    /**
     * One organization account; its money is a float while the total is a double.
     */
    public static class WaterUserAccountListBean {
        private String organizationName;
        private float money;

        public String getOrganizationName() {
            return organizationName;
        }

        public float getMoney() {
            return money;
        }
    }
}
