package www.yckj.com.ycpay_sdk.module.Result;

/**
 * 查询交易结果（1014）返回；调用方不读取内容
 */
public class QueryPayResultModule {
}
