/*
 * Extends BaseView with setBankMap, which receives the bank map as one string.
 */
package www.yckj.com.ycpay_sdk.mvp.view;

public interface OpenBankListListener extends BaseView {
    void setBankMap(String bankMapString);
}
