/*
 * Pairs a fixed amount with a selection flag that can change.
 */
package com.alreto.yc_water_sdk.bean.custom;

/**
 * 充值金额选项.
 */
public class PayNumBean {
    private float num;
    private boolean checked;

    public PayNumBean(float num, boolean checked) {
        this.num = num;
        this.checked = checked;
    }

    public float getNum() {
        return num;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * The only mutable state. Nothing here keeps a single option checked; clearing the other
     * options is up to the caller.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
