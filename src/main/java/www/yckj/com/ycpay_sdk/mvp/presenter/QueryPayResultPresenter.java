/*
 * Contract for querying a payment's outcome by order number and request id.
 */
package www.yckj.com.ycpay_sdk.mvp.presenter;

public interface QueryPayResultPresenter {
    void queryPayResult(String orderNo, String requestId);
}
