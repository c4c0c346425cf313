package www.yckj.com.ycpay_sdk.module.Result;

/**
 * 绑定银行卡（1008）返回；调用方不读取内容
 */
public class BindBankCardResultModule {
}
