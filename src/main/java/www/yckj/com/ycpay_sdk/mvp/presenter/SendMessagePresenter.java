package www.yckj.com.ycpay_sdk.mvp.presenter;

/**
 * Contract for requesting a code for a phone number, with type and channel product ints.
 */
public interface SendMessagePresenter {
    void sendMessage(String phoneNubmer, int typeReserveData, int channelProductNo);
}
