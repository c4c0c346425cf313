/*
 * Extends BaseView with onPayResult, which delivers the result of sending a payment as
 * SendPayResutlModule.
 */
package www.yckj.com.ycpay_sdk.mvp.view;

import www.yckj.com.ycpay_sdk.module.Result.SendPayResutlModule;

/**
 * 发送支付请求监听
 */

public interface SendPayListener extends BaseView {
    void onPayResult(SendPayResutlModule module);
}
