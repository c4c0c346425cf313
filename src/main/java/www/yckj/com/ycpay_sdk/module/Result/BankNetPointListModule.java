package www.yckj.com.ycpay_sdk.module.Result;

/**
 * 开户网点列表（1021）返回；调用方不读取内容
 */
public class BankNetPointListModule {
}
