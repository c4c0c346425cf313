/*
 * Contract for querying the open bank list for a user and a bank.
 */
package www.yckj.com.ycpay_sdk.mvp.presenter;

public interface OpenBankListPresenter {
    void queryOpenBankList(String identityCard, String mobile, String bank);
}
