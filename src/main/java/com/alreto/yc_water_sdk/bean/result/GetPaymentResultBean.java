/*
 * Holds the list of payment-model entries as a mutable field with one getter and setter pair. Each
 * entry is an instance of the nested PaymentModelDtoListBean, which stores its values as given and
 * applies no checks or defaults beyond Java's own. The list can be null or empty, and callers get
 * the same list object that was set, not a copy.
 */
package com.alreto.yc_water_sdk.bean.result;

import java.util.List;

public class GetPaymentResultBean {

    private List<PaymentModelDtoListBean> paymentModelDtoList;

    public List<PaymentModelDtoListBean> getPaymentModelDtoList() {
        return paymentModelDtoList;
    }

    public void setPaymentModelDtoList(List<PaymentModelDtoListBean> paymentModelDtoList) {
        this.paymentModelDtoList = paymentModelDtoList;
    }

    /**
     * One entry of the outer list: two int identifiers, five loosely typed values and an open
     * flag, each reached through its own getter and setter.
     */
    public static class PaymentModelDtoListBean {

        private int paymentModelId;
        private int paymentModelType;
        /**
         * appId and the four fields after it are typed Object, so any value handed to a setter is
         * kept as is, null included. Callers must check and cast the value before use.
         */
        private Object appId;
        private Object appPrivateKey;
        private Object payPublicKey;
        private Object appStoreId;
        private Object appCertificatePassword;
        /**
         * Stays false until setOpen is called, so an entry built without this value reads as not
         * open.
         */
        private boolean open;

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

        public Object getAppId() {
            return appId;
        }

        public void setAppId(Object appId) {
            this.appId = appId;
        }

        public Object getAppPrivateKey() {
            return appPrivateKey;
        }

        public void setAppPrivateKey(Object appPrivateKey) {
            this.appPrivateKey = appPrivateKey;
        }

        public Object getPayPublicKey() {
            return payPublicKey;
        }

        public void setPayPublicKey(Object payPublicKey) {
            this.payPublicKey = payPublicKey;
        }

        public Object getAppStoreId() {
            return appStoreId;
        }

        public void setAppStoreId(Object appStoreId) {
            this.appStoreId = appStoreId;
        }

        public Object getAppCertificatePassword() {
            return appCertificatePassword;
        }

        public void setAppCertificatePassword(Object appCertificatePassword) {
            this.appCertificatePassword = appCertificatePassword;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }
    }
}
