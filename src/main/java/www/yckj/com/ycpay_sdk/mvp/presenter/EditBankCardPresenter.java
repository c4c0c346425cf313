/*
 * Contract for submitting edited bank card details packed in one request module.
 */
package www.yckj.com.ycpay_sdk.mvp.presenter;

import www.yckj.com.ycpay_sdk.module.Request.RqEditCardInfoModule;

public interface EditBankCardPresenter {
    void editCardInfo(RqEditCardInfoModule module);
}
