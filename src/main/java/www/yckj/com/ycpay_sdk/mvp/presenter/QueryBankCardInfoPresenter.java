/*
 * Contract for looking up details of a card number, passing requestPlace through.
 */
package www.yckj.com.ycpay_sdk.mvp.presenter;

public interface QueryBankCardInfoPresenter {
    void queryCardInfo(String cardNo, int requestPlace);
}
