/*
 * Extends BaseView with setBankListData, which hands the card list screen a MyBankCardListModule.
 */
package www.yckj.com.ycpay_sdk.mvp.view;

import www.yckj.com.ycpay_sdk.module.Result.MyBankCardListModule;

/**
 * 我的银行卡页面监听
 */

public interface MyBankCardListener extends BaseView {
    void setBankListData(MyBankCardListModule module);
}
