package com.sytalor.yanchuanjiaoyu.bean;

import java.util.List;

/**
 * Reply of 7009: the candidates of one approval step, one of whom the writer picks.
 */
public class Bean7009 {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<SchoolFlowModelApproverListBean> schoolFlowModelApproverList;

        public List<SchoolFlowModelApproverListBean> getSchoolFlowModelApproverList() {
            return schoolFlowModelApproverList;
        }
    }
}
