/*
 * Extends BaseView with setCardInfo, which delivers a BankCardInfoModule to the card query screen.
 */
package www.yckj.com.ycpay_sdk.mvp.view;

import www.yckj.com.ycpay_sdk.module.Result.BankCardInfoModule;

/**
 * 查询银行卡信息页面监听
 */

public interface QueryBankCardInfoListener extends BaseView {
    void setCardInfo(BankCardInfoModule module);
}
