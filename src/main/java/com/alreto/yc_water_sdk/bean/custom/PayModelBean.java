/*
 * Describes one payment model by an id, a type code and a checked flag. It is a mutable holder
 * with no logic of its own.
 */
package com.alreto.yc_water_sdk.bean.custom;

public class PayModelBean {
    boolean check;
    int paymentModelId;
    int paymentModelType;

    /**
     * The no-argument constructor leaves check false and both ints at zero until the setters fill
     * them in.
     */
    public PayModelBean() {

    }

    public PayModelBean(boolean check, int paymentModelId, int paymentModelType) {
        this.check = check;
        this.paymentModelId = paymentModelId;
        this.paymentModelType = paymentModelType;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getPaymentModelId() {
        return paymentModelId;
    }

    public void setPaymentModelId(int paymentModelId) {
        this.paymentModelId = paymentModelId;
    }

    public int getPaymentModelType() {
        return paymentModelType;
    }

    public void setPaymentModelType(int paymentModelType) {
        this.paymentModelType = paymentModelType;
    }
}
