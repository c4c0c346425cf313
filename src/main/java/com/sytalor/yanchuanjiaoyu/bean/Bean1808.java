package com.sytalor.yanchuanjiaoyu.bean;

/**
 * 1808: the salary pages unlocked by the account password.
 */
public class Bean1808 {

    /**
     * data : {"letterConfirm":1}
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * 1 once the user has accepted the confirmation letter.
         */
        private int letterConfirm;

        public int getLetterConfirm() {
            return letterConfirm;
        }
    }
}
