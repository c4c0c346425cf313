/*
 * Extends BaseView with two bind-card callbacks, one taking the bank network point list and one
 * taking a finished bind's result.
 */
package www.yckj.com.ycpay_sdk.mvp.view;

import www.yckj.com.ycpay_sdk.module.Result.BankNetPointListModule;
import www.yckj.com.ycpay_sdk.module.Result.BindBankCardResultModule;

/**
 * 绑定银行卡页面监听
 */

public interface BindBankCardListener extends BaseView {
    void setBankList(BankNetPointListModule module);
    void bindCardSuccess(BindBankCardResultModule mudule);
}
