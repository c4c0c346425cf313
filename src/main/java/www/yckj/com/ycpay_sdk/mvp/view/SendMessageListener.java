/*
 * Extends BaseView with onGetCodeSuccess, which passes the mobile serial returned for a code
 * request.
 */
package www.yckj.com.ycpay_sdk.mvp.view;

public interface SendMessageListener extends BaseView {
    void onGetCodeSuccess(String mobileSerial);
}
