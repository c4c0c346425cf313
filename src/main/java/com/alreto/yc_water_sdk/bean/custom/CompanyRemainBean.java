/*
 * Holds a company name paired with its remaining amount, both kept as text. The constructor sets
 * both, the setters can change them later, and neither value is checked or parsed.
 */
package com.alreto.yc_water_sdk.bean.custom;

public class CompanyRemainBean {
    String companyName;
    String remain;

    public CompanyRemainBean(String companyName, String remain) {
        this.companyName = companyName;
        this.remain = remain;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getRemain() {
        return remain;
    }

    public void setRemain(String remain) {
        this.remain = remain;
    }
}
