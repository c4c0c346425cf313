/*
 * Extends BaseView with showExtension, which passes a single string to the edit-card screen.
 */
package www.yckj.com.ycpay_sdk.mvp.view;

/**
 * 编辑银行卡页面监听
 */

public interface EditBankCardInfoListener extends BaseView {
    void showExtension(String extension);
}
