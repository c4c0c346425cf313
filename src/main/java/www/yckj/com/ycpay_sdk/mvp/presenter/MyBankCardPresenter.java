/*
 * Contract for fetching a user's bank card list by identity card and mobile.
 */
package www.yckj.com.ycpay_sdk.mvp.presenter;

public interface MyBankCardPresenter {
    void getMyCardList(String systemUserIdentityCard, String systemUserMobile);
}
