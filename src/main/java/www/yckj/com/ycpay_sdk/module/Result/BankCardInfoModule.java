package www.yckj.com.ycpay_sdk.module.Result;

/**
 * 银行卡信息（1011/1015）返回；调用方不读取内容
 */
public class BankCardInfoModule {
}
