package www.yckj.com.ycpay_sdk.module.Request;

/**
 * 编辑银行卡信息（1009）上送数据；ApiManger.editBnakCardInfo 上送空 data
 */
public class RqEditCardInfoModule {
}
