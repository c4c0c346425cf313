/*
 * Contract for binding a bank card and for looking up banks by bank code for a user.
 */
package www.yckj.com.ycpay_sdk.mvp.presenter;

import www.yckj.com.ycpay_sdk.module.Request.UserPaymentProtocolModule;

public interface BindBankCardPresenter {
    void bindCard(String identityCard, String mobile, UserPaymentProtocolModule module);
    void getBank(String identityCard, String mobile, String bankCode);

}
