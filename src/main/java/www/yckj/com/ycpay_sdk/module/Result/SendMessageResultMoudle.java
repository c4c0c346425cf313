/*
 * Maps the SMS reply as data.mobileSerial, reached through two getters; data stays null unless a
 * deserializer fills it.
 */
package www.yckj.com.ycpay_sdk.module.Result;

/**
 * 发送短信（1018）返回
 */
public class SendMessageResultMoudle {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** 通道流水号，随验证码一起上送 */
        private String mobileSerial;

        public String getMobileSerial() {
            return mobileSerial;
        }
    }
}
