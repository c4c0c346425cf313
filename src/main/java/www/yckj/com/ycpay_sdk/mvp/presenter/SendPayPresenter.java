/*
 * Contract for submitting a payment request packed in one request module.
 */
package www.yckj.com.ycpay_sdk.mvp.presenter;

import www.yckj.com.ycpay_sdk.module.Request.RqSendPayRequestModule;

public interface SendPayPresenter {
    void sendPay(RqSendPayRequestModule module);
}
