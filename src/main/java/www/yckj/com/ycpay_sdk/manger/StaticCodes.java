/*
 * Shared constants for payment status and result codes and for user-facing messages.
 * NormalCallBack reports NET_ERROR when a network call fails.
 */
package www.yckj.com.ycpay_sdk.manger;

public class StaticCodes {
    public  static final int PAY_DOING = 101;
    public static final int PAY_FAIL = 102;
    public static final int PAY_SUCCESS = 100;

    /**
     * These message strings are not final, so any code can reassign them at runtime.
     */
    public static String SENDMESSAGE_SUCCESS = "发送验证码成功";
    public static String UNBIND_SUCCESS = "解除绑定成功";
    public static String NET_ERROR = "服务器连接超时";

    public static final int PAYRESULT_SUCCESS=0;
    public static final int PAYRESULT_FALI=-1;
}
