/*
 * Adds a newElectronAccount callback carrying BankCardInfoModule to the shared BaseView callbacks.
 */
package www.yckj.com.ycpay_sdk.mvp.view;

import www.yckj.com.ycpay_sdk.module.Result.BankCardInfoModule;

/**
 * 新增电子账户页面监听
 */

public interface AddElectronAccountListener extends BaseView {
    void newElectronAccount(BankCardInfoModule module);
}
