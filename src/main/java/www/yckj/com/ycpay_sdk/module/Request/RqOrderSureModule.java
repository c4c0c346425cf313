/*
 * Holds the six values of the payment confirmation request, each set one at a time; the class
 * offers no getters.
 */
package www.yckj.com.ycpay_sdk.module.Request;

/**
 * 确认付款单（1013）上送数据
 */
public class RqOrderSureModule {
    private String callBackUrl;
    private String mobileCode;
    /**
     * Per SendMessageResultMoudle, this serial comes from the SMS send reply and goes up together
     * with the verification code.
     */
    private String mobileSerial;
    private String payTradeNo;
    private String systemOrderCode;
    private String token;

    public void setCallBackUrl(String callBackUrl) {
        this.callBackUrl = callBackUrl;
    }

    public void setMobileCode(String mobileCode) {
        this.mobileCode = mobileCode;
    }

    public void setMobileSerial(String mobileSerial) {
        this.mobileSerial = mobileSerial;
    }

    public void setPayTradeNo(String payTradeNo) {
        this.payTradeNo = payTradeNo;
    }

    public void setSystemOrderCode(String systemOrderCode) {
        this.systemOrderCode = systemOrderCode;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
