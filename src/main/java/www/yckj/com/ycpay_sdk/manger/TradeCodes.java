/*
 * Operation codes that ApiManger passes to doNetWork to select the server-side trade, plus the
 * smsType values that getCode accepts. None of the fields are final, so any code can reassign
 * them.
 */
package www.yckj.com.ycpay_sdk.manger;

public class TradeCodes {
    /**
     * 发送短信接口
     */

    public static String SEND_MESSAGE = "1018";

    /**
     * 新增绑定银行卡接口
     */

    public static String BIND_CARD = "1008";

    /**
     * 解除绑定银行卡接口
     */
    public static String UNBIND_CARD = "1010";

    /**
     * 编辑银行卡接口
     */
    public static String EDIT_CARD_INFO = "1009";

    /**
     * 查询银行卡信息
     **/
    public static String QUERY_CARD_INFO = "1011";

    /**
     * 新增签约电子账户
     */
    public static String ADD_NEW_ELECTRONIC_ACCOUNT = "1015";

    /**
     * 查询开户行列表
     */
    public static String QUERY_OPENBANK_LIST = "1021";

    /**
     * 我的银行卡列表
     **/
    public static String MINE_BIND_CARD_LIST = "1022";

    /**
     * 获取验证码，加入类型
     * <p>
     * 1、创建电子账户
     * 4、签约
     * 5、注销
     * 6、变更
     * 7、快捷支付
     */

    public static int GETCODE_TYPE_CREATELECTRON_ACCOUNT = 1;
    /**
     * The smsType values are not contiguous: 2 and 3 have no constant here.
     */
    public static int GETCODE_TYPE_SIGN_THE_CONTRACT = 4;
    public static int GETCODE_TYPE_CANCEL_THE_CONTRACT = 5;
    public static int GETCODE_TYPE_MODIFY_THE_CONTRACT = 6;
    public static int GETCODE_TYPE_QUICK_PAY = 7;

    /**
     * 请款接口
     */
    public static String REQUEST_PAY = "1012";

    /**
     * 确认提交
     */

    public static String SUER_ORDER = "1013";

    /**
     * 查询交易结果
     */
    public static String QUERY_ORDER_RESULT = "1014";
}
