/*
 * Contract for unbinding a card number for a user on a given channel product.
 */
package www.yckj.com.ycpay_sdk.mvp.presenter;

public interface UnBindCardPresenter {
    void unBindCard(String cardNo, String identityCard, String mobile, int channelProduct);
}
