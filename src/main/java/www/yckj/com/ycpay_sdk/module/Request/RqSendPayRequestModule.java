package www.yckj.com.ycpay_sdk.module.Request;

/**
 * 付款申请单（1012）：由业务系统生成（app 的 1305 返回的 data），SDK 原样上送
 */
public class RqSendPayRequestModule {
    /** 业务系统订单号 */
    private String systemOrderCode;
    /** 付款金额（元） */
    private String payAmount;
    /** 付款银行卡的签约协议 id */
    private int userPaymentProtocolId;
    /** 收款账户流水号 */
    private String collectionSerialNo;
}
