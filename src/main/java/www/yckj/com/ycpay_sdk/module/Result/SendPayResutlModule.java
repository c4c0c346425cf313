/*
 * Maps the pay request reply's data object of token, trade number and order code; only token has a
 * getter here.
 */
package www.yckj.com.ycpay_sdk.module.Result;

/**
 * 付款申请（1012）返回；data 会被 app 原样上送到 1306
 */
public class SendPayResutlModule {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;
        private String payTradeNo;
        private String systemOrderCode;

        public String getToken() {
            return token;
        }
    }
}
