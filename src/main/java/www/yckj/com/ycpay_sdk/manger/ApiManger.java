/*
 * Builds the JSON body for each payment operation and passes it to MyHttpUtils.doNetWork, together
 * with a TradeCodes string naming the operation and the caller's NormalCallBack. Every request
 * uses the static context, and each getInstence call replaces it with the latest caller's context.
 * The single instance is created lazily on the first call. Model objects are turned into request
 * bodies through Gson and then re-parsed into JSONObject.
 */
package www.yckj.com.ycpay_sdk.manger;

import android.content.Context;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import www.yckj.com.ycpay_sdk.callback.NormalCallBack;
import www.yckj.com.ycpay_sdk.module.Request.RqEditCardInfoModule;
import www.yckj.com.ycpay_sdk.module.Request.RqOrderSureModule;
import www.yckj.com.ycpay_sdk.module.Request.RqSendPayRequestModule;
import www.yckj.com.ycpay_sdk.module.Request.UserPaymentProtocolModule;
import www.yckj.com.ycpay_sdk.mvp.presenterImpl.OrderSureImpl;
import www.yckj.com.ycpay_sdk.utils.MyHttpUtils;

public class ApiManger {

    /**
     * Computed once when the class loads. The pay.server system property replaces the default
     * host, and the path is appended directly, so the property value must end with a slash.
     */
    public static String BASE_URL = System.getProperty("pay.server", "https://payment-gateway.example/") + "ycPay/app/zheShang/trade";

    private static Context context;
    private static ApiManger apiManger;

    /**
     * Unlike PayManger, the context is overwritten on every call, so later requests use whichever
     * context was passed last.
     */
    public static ApiManger getInstence(Context context) {
        ApiManger.context = context;
        if (apiManger == null) {
            apiManger = new ApiManger();
        }
        return apiManger;
    }


    /**
     * 获取验证码
     */
    public void getCode(String mobile, int smsType, int userPaymentProtocolId, NormalCallBack back) {

        // If a put throws, the error is printed and the partly filled object is still sent.
        JSONObject jb = new JSONObject();
        try {
            jb.put("mobile", mobile);
            jb.put("smsType", smsType);
            jb.put("userPaymentProtocolId", userPaymentProtocolId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uses the static context from the latest getInstence call.
        MyHttpUtils.doNetWork(context, TradeCodes.SEND_MESSAGE, jb, back);
    }


    /**
     * 新增绑定银行卡
     */
    public void addNewBankCard(String mobileCode, String mobileSerial, UserPaymentProtocolModule module, NormalCallBack back) {

        JSONObject jb = new JSONObject();
        try {
            jb.put("mobileCode", mobileCode);
            jb.put("mobileSerial", mobileSerial);

            // Gson output is re-parsed so the module nests as a JSON object and not as a quoted
            // string.
            String str = new Gson().toJson(module);
            jb.put("userPaymentProtocol", new JSONObject(str));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttpUtils.doNetWork(context, TradeCodes.BIND_CARD, jb, back);
    }


    /**
     * 解除绑定银行卡
     */

    public void unbindBankCard(String mobileCode, String mobileSerial, String newExtension, int userPaymentProtocolId, NormalCallBack back) {
        JSONObject jb = new JSONObject();
        try {
            jb.put("mobileCode", mobileCode);
            jb.put("mobileSerial", mobileSerial);
            jb.put("newExtension", newExtension);
            jb.put("userPaymentProtocolId", userPaymentProtocolId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttpUtils.doNetWork(context, TradeCodes.UNBIND_CARD, jb, back);
    }

    /**
     * 编辑银行卡信息
     *
     */
    public void editBnakCardInfo(RqEditCardInfoModule module, NormalCallBack back) {
        JSONObject jb = new JSONObject();
        MyHttpUtils.doNetWork(context, TradeCodes.EDIT_CARD_INFO, jb, back);
    }

    /**
     * 查询银行卡信息
     */
    public void queryCardInfo(String systemUserCode, int userPaymentProtocolId, NormalCallBack back) {
        JSONObject jb = new JSONObject();
        MyHttpUtils.doNetWork(context, TradeCodes.QUERY_CARD_INFO, jb, back);
    }


    /**
     * 新增签约电子账户
     */
    public void addNewElectronicAccount(String mobileCode, String mobileSerial, UserPaymentProtocolModule module, NormalCallBack back) {
        JSONObject jb = new JSONObject();
        MyHttpUtils.doNetWork(context, TradeCodes.ADD_NEW_ELECTRONIC_ACCOUNT, jb, back);
    }


    /**
     * 查询开户行列表
     */
    public void queryOpenBankList(String region, String mobile, String type, NormalCallBack back) {
        JSONObject jb = new JSONObject();
        MyHttpUtils.doNetWork(context, TradeCodes.QUERY_OPENBANK_LIST, jb, back);
    }


    /**
     * 我的银行卡信息
     */
    public void MyBankCardInfo(String customerCode, String accountNum, NormalCallBack back) {
        JSONObject jb = new JSONObject();
        try {
            // Server keys follow the names here, not the parameter names: customerCode goes to
            // systemUserIdentityCard and accountNum goes to systemUserMobile.
            jb.put("systemUserIdentityCard", customerCode);
            jb.put("systemUserMobile", accountNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttpUtils.doNetWork(context, TradeCodes.MINE_BIND_CARD_LIST, jb, back);
    }

    /**
     * 发送付款申请单
     */
    public void requestPay(RqSendPayRequestModule module, NormalCallBack back) {
        // Left null if the Gson output fails to parse, and null is then what gets passed to
        // doNetWork.
        JSONObject jb = null;
        try {
            String str = new Gson().toJson(module);
            jb = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttpUtils.doNetWork(context, TradeCodes.REQUEST_PAY, jb, back);
    }

    /**
     * 确认付款单
     */
    public void orderSure(RqOrderSureModule module, NormalCallBack<OrderSureImpl> back) {

        // Same as requestPay: a parse failure leaves jb null, and null is what gets sent.
        JSONObject jb = null;
        try {
            String str = new Gson().toJson(module);
            jb = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttpUtils.doNetWork(context, TradeCodes.SUER_ORDER, jb, back);
    }

    /**
     * 查询交易结果
     */
    public void queryPayResult(String custMessage, String payAmount, NormalCallBack back) {

        JSONObject jb = new JSONObject();
        try {
            // Parameters map by position: custMessage is sent as payTradeNo and payAmount as
            // systemOrderCode.
            jb.put("payTradeNo", custMessage);
            jb.put("systemOrderCode", payAmount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyHttpUtils.doNetWork(context, TradeCodes.QUERY_ORDER_RESULT, jb, back);
    }

}
