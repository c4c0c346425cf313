/*
 * Holds one province of the area JSON as a three-level tree: province, city (in provide), then
 * district (in district). Each level carries a name and a code. The fields have only getters and
 * mirror the JSON's snake_case keys, so their values come solely from a field-based JSON parser.
 */
package com.alreto.device_management_sdk.bean.custom;

import java.util.List;

/**
 * A province of assets/area.json, with its cities and their districts.
 */
public class MyJsonBean {

    private String area_name;
    private String area_code;
    /**
     * These are the cities of this province. Each city lists its own districts, and code comes
     * with the name at every level.
     */
    private List<ProvideBean> provide;

    public String getArea_name() {
        return area_name;
    }

    public String getArea_code() {
        return area_code;
    }

    public List<ProvideBean> getProvide() {
        return provide;
    }

    /**
     * A city.
     */
    public static class ProvideBean {
        private String area_name;
        private String area_code;
        private List<DistrictBean> district;

        public String getArea_name() {
            return area_name;
        }

        public String getArea_code() {
            return area_code;
        }

        public List<DistrictBean> getDistrict() {
            return district;
        }

        /**
         * A district.
         */
        public static class DistrictBean {
            /**
             * A district is the leaf level and has no child list.
             */
            private String area_name;
            private String area_code;

            public String getArea_name() {
                return area_name;
            }

            public String getArea_code() {
                return area_code;
            }
        }
    }
}
