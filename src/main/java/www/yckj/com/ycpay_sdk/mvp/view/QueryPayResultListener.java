/*
 * Extends BaseView with onPayFinlResult, which delivers the final pay result as a
 * QueryPayResultModule.
 */
package www.yckj.com.ycpay_sdk.mvp.view;

import www.yckj.com.ycpay_sdk.module.Result.QueryPayResultModule;

/**
 * 最终的支付结果监听
 */

public interface QueryPayResultListener extends BaseView {
    void onPayFinlResult(QueryPayResultModule module);
}
