/*
 * Extends BaseView with orderSureResult, carrying an int result and an error message.
 */
package www.yckj.com.ycpay_sdk.mvp.view;

public interface OrderSureListener extends BaseView{
    void orderSureResult(int result,String errorMsg);
}
