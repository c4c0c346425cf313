/*
 * Contract for confirming an order from a single request module.
 */
package www.yckj.com.ycpay_sdk.mvp.presenter;

import www.yckj.com.ycpay_sdk.module.Request.RqOrderSureModule;

public interface OrderSurePresenter {
    void orderSure(RqOrderSureModule module);
}
