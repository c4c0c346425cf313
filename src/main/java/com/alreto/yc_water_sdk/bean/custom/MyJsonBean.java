package com.alreto.yc_water_sdk.bean.custom;

import java.util.List;

/**
 * assets/area.json 的省 (provide 为其下的市).
 */
public class MyJsonBean {
    private String area_name;
    private String area_code;
    private List<MyJsonBean> provide;

    public String getArea_name() {
        return area_name;
    }

    public String getArea_code() {
        return area_code;
    }

    public List<MyJsonBean> getProvide() {
        return provide;
    }
}
