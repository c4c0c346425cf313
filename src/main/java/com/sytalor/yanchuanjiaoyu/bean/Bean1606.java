package com.sytalor.yanchuanjiaoyu.bean;

import java.util.List;

/**
 * 1606: the signed-in user's rights on a resource (2 = salaries); more than one means the user
 * manages it.
 */
public class Bean1606 {

    /**
     * data : {"content":["view","manage"]}
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> content;

        public List<String> getContent() {
            return content;
        }
    }
}
