/*
 * Contract to open an electronic account from identity card, mobile and protocol data.
 */
package www.yckj.com.ycpay_sdk.mvp.presenter;

import www.yckj.com.ycpay_sdk.module.Request.UserPaymentProtocolModule;

public interface AddElectronAccountPresenter {
    void addNewElectronAccount(String identityCard, String mobile, UserPaymentProtocolModule module);

}
