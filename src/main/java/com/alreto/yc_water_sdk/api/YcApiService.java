/*
 * Declares the backend HTTP endpoints as a Retrofit interface. Each method maps to a relative path
 * that Retrofit resolves against the base URL it was built with, and sends its parameter as the
 * request body. Each method returns an RxJava Observable that performs the call when subscribed.
 * Typed methods convert the reply into the named result bean, while methods returning ResponseBody
 * hand the raw response to the caller to read and interpret.
 */
package com.alreto.yc_water_sdk.api;

import com.alreto.yc_water_sdk.bean.request.BillDetailsRequestBean;
import com.alreto.yc_water_sdk.bean.request.BindOrganizationRequestBean;
import com.alreto.yc_water_sdk.bean.request.CheckIsRegistBean;
import com.alreto.yc_water_sdk.bean.request.CheckMsgCodeRequestBean;
import com.alreto.yc_water_sdk.bean.request.CommitPayResultRequestBean;
import com.alreto.yc_water_sdk.bean.request.ConsumeItemRequestBean;
import com.alreto.yc_water_sdk.bean.request.ConsumeListRequestBean;
import com.alreto.yc_water_sdk.bean.request.ForgetPwdRequestBean;
import com.alreto.yc_water_sdk.bean.request.GetMessageRequestBean;
import com.alreto.yc_water_sdk.bean.request.GetPaymentRequestBean;
import com.alreto.yc_water_sdk.bean.request.ICCardBindRequestBean;
import com.alreto.yc_water_sdk.bean.request.ICCardInfoRequestBean;
import com.alreto.yc_water_sdk.bean.request.ICCardLossRequestBean;
import com.alreto.yc_water_sdk.bean.request.ICCardUnbindRequestBean;
import com.alreto.yc_water_sdk.bean.request.LoginRequestBean;
import com.alreto.yc_water_sdk.bean.request.MachineCodeRequestBean;
import com.alreto.yc_water_sdk.bean.request.MsgLoginRequestBean;
import com.alreto.yc_water_sdk.bean.request.OrganizationsRequestBean;
import com.alreto.yc_water_sdk.bean.request.OssInfoRequestBean;
import com.alreto.yc_water_sdk.bean.request.RechargeConfirmRequestBean;
import com.alreto.yc_water_sdk.bean.request.RechargeItemRequestBean;
import com.alreto.yc_water_sdk.bean.request.RechargeListRequestBean;
import com.alreto.yc_water_sdk.bean.request.RechargeRequestBean;
import com.alreto.yc_water_sdk.bean.request.RegisterRequestBean;
import com.alreto.yc_water_sdk.bean.request.ResetPwdRequestBean;
import com.alreto.yc_water_sdk.bean.request.ScanConsumeUserInfoBean;
import com.alreto.yc_water_sdk.bean.request.ScanStopConsumeRequest;
import com.alreto.yc_water_sdk.bean.request.SetDefaultOrganizationRequestBean;
import com.alreto.yc_water_sdk.bean.request.SetMaxConsumeNumRequestBean;
import com.alreto.yc_water_sdk.bean.request.StartConsumeRequestBean;
import com.alreto.yc_water_sdk.bean.request.SureRegistBean;
import com.alreto.yc_water_sdk.bean.request.SureToLoginBean;
import com.alreto.yc_water_sdk.bean.result.BalanceResultBean;
import com.alreto.yc_water_sdk.bean.result.BillDetailsResultBean;
import com.alreto.yc_water_sdk.bean.result.CheckRegistResultBean;
import com.alreto.yc_water_sdk.bean.result.ConsumeDetailsResultBean;
import com.alreto.yc_water_sdk.bean.result.ConsumeListResultBean;
import com.alreto.yc_water_sdk.bean.result.ConsumeUserInfoResultBean;
import com.alreto.yc_water_sdk.bean.result.GetOrganizationMaxNumResultBean;
import com.alreto.yc_water_sdk.bean.result.GetPaymentResultBean;
import com.alreto.yc_water_sdk.bean.result.GetRechargeListResultBean;
import com.alreto.yc_water_sdk.bean.result.ICCardInfoResultBean;
import com.alreto.yc_water_sdk.bean.result.LoginResultBean;
import com.alreto.yc_water_sdk.bean.result.MachineOnlineResultBean;
import com.alreto.yc_water_sdk.bean.result.MsgLoginResultBean;
import com.alreto.yc_water_sdk.bean.result.OrganizationsResultBean;
import com.alreto.yc_water_sdk.bean.result.OssInfoResultBean;
import com.alreto.yc_water_sdk.bean.result.PersonInfoResultBean;
import com.alreto.yc_water_sdk.bean.result.PrePayInfoResultBean;
import com.alreto.yc_water_sdk.bean.result.RechargeConfirmResultBean;
import com.alreto.yc_water_sdk.bean.result.RechargeItemResultBean;
import com.alreto.yc_water_sdk.bean.result.RechargeResultBean;
import com.alreto.yc_water_sdk.bean.result.RegisterResultBean;
import com.alreto.yc_water_sdk.bean.result.ScanConsumeDetailsResult;
import com.alreto.yc_water_sdk.bean.result.ScanLastOrderBean;
import com.alreto.yc_water_sdk.bean.result.StartConsumeResultBean;
import com.alreto.yc_water_sdk.bean.result.SureLoginResutlBean;
import com.alreto.yc_water_sdk.bean.result.SureRegistResultBean;
import com.alreto.yc_water_sdk.bean.result.SystemInfoResultBean;
import com.alreto.yc_water_sdk.bean.result.UpdateUserInfoResultBean;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface YcApiService {

    //登录
    @POST("api/ums/user/login/password")
    Observable<LoginResultBean> login(@Body LoginRequestBean requestBean);

    //注册
    @POST("api/ums/user/regeister")
    Observable<RegisterResultBean> register(@Body RegisterRequestBean requestBean);

    //短信登录
    @POST("api/ums/user/login/verificationCode")
    Observable<MsgLoginResultBean> msgLogin(@Body MsgLoginRequestBean requestBean);

    //获取验证码
    @POST("api/ums/user/verificationCode")
    Observable<ResponseBody> getMsgCode(@Body GetMessageRequestBean requestBean);

    //校验验证码
    @POST("api/ums/user/verificationCode/check")
    Observable<ResponseBody> checkMsgCode(@Body CheckMsgCodeRequestBean requestBean);

    //重置密码
    @POST("api/ums/user/verificationCode/check")
    Observable<ResponseBody> resetPwd(@Body ResetPwdRequestBean requestBean);

    //忘记密码
    @POST("api/ums/user/forget/password")
    Observable<ResponseBody> forgetPwd(@Body ForgetPwdRequestBean requestBean);

    //消费记录
    @POST("api/water/consume/consume/list/token")
    Observable<ConsumeListResultBean> getConsumeList(@Body ConsumeListRequestBean requestBean);

    //消费详情
    @POST("api/water/consume/consume/waterOrderDetail/orderId/list")
    Observable<ConsumeDetailsResultBean> getConsumeDetails(@Body ConsumeItemRequestBean requestBean);

    //充值记录
    @POST("api/water/recharge/recharge/list/token")
    Observable<GetRechargeListResultBean> getRechargeList(@Body RechargeListRequestBean requestBean);

    //充值详情
    @POST("api/water/recharge/recharge/info")
    Observable<RechargeItemResultBean> getRechargeItemInfo(@Body RechargeItemRequestBean requestBean);

    //取消充值
    @POST("api/water/recharge/recharge/order/cancel")
    Observable<ResponseBody> cancleRecharge(@Body RechargeItemRequestBean requestBean);

    //充值
    @POST("api/water/recharge/rechargePay/order/create")
    Observable<RechargeResultBean> recharge(@Body RechargeRequestBean requestBean);

    //充值付款结果确认
    @POST("api/water/recharge/rechargePay/order/confirm")
    Observable<RechargeConfirmResultBean> rechargeConfirm(@Body RechargeConfirmRequestBean requestBean);

    //所有组织
    @POST("api/ums/organization/system/list")
    Observable<OrganizationsResultBean> getOrganizationsList(@Body OrganizationsRequestBean requestBean);

    //设备是否在线
    @POST("api/water/consume/device/status")
    Observable<MachineOnlineResultBean> checkMachineOnline(@Body MachineCodeRequestBean requestBean);

    //设备是否在线
    @POST("api/water/consume/device/connect")
    Observable<ResponseBody> checkMachineOnline2(@Body MachineCodeRequestBean requestBean);

    //oss相关
    @POST("api/ums/systemUploadConfig/system/type")
    Observable<OssInfoResultBean> getOssInfo(@Body OssInfoRequestBean requestBean);

    //设置默认组织
    @POST("api/water/device/user/doDefaultOrganization")
    Observable<ResponseBody> setDefaultOrganization(@Body SetDefaultOrganizationRequestBean requestBean);

    //获取组织支付方式
    @POST("api/pms/paymentModel/organization")
    Observable<GetPaymentResultBean> getPaymentList(@Body GetPaymentRequestBean requestBean);

    //提交充值支付结果
    @POST("api/water/recharge/rechargePay/order/sdk/result")
    Observable<ResponseBody> commitPayReuslt(@Body CommitPayResultRequestBean requestBean);

    //扫码消费相关接口
    //设置消费上限
    @POST("api/water/consume/QRcodeConsume/setMaxAccount/token")
    Observable<ResponseBody> setMaxConsumeNum(@Body SetMaxConsumeNumRequestBean requestBean);

    //查询用户信息
    @POST("api/water/consume/QRcodeConsume/device/userAccount")
    Observable<ConsumeUserInfoResultBean> getConsumeUserInfo(@Body ScanConsumeUserInfoBean requestBean);

    //获取最后一次消费流水
    @POST("api/water/consume/consume/last/order")
    Observable<ScanLastOrderBean> lastConsume(@Body ScanConsumeUserInfoBean requestBean);

    //开始消费
    @POST("api/water/consume/QRcodeConsume/start")
    Observable<StartConsumeResultBean> startConsume(@Body StartConsumeRequestBean requestBean);

    //结束消费
    @POST("api/water/consume/QRcodeConsume/stop")
    Observable<ResponseBody> stopConsume(@Body ScanStopConsumeRequest requestBean);

    //消费详情
    @POST("api/water/consume/consume/waterOrderDetail/orderId/list")
    Observable<ScanConsumeDetailsResult> getScanConsumeDetails(@Body ConsumeItemRequestBean requestBean);

    //获取系统配置信息
    @POST("system/info/token")
    Observable<SystemInfoResultBean> getSystemInfo();

    //查询余额
    @POST("api/water/device/userAccount/list/token")
    Observable<BalanceResultBean> getBalance();

    //获取用户信息
    @POST("api/water/device/user/appinfo/token")
    Observable<PersonInfoResultBean> getPersonInfo();

    //获取充值页面信息
    @POST("api/water/recharge/recharge/pageInfo/token")
    Observable<PrePayInfoResultBean> getPrePayInfo();

    //获取最大配置商户数量信息
    @POST("api/ums/system/info/forSdk")
    Observable<GetOrganizationMaxNumResultBean> getOrganizationMaxNum();

    //确认登录
    @POST("api/ums/user/login/self")
    Observable<SureLoginResutlBean> sureToLogin(@Body SureToLoginBean bean);

    //确认注册
    @POST("api/ums/user/regeister/self")
    Observable<SureRegistResultBean> sureToRegist(@Body SureRegistBean bean);

    //检查用户是否注册
    @POST("api/ums/user/isRegistered")
    Observable<CheckRegistResultBean> checkRegist(@Body CheckIsRegistBean bean);


    /**
     * Posts a PersonInfoResultBean, the same type that getPersonInfo returns, as the request body,
     * so a fetched profile object can be edited and sent back directly; its serialized fields make
     * up the update request.
     */
    @POST("api/ums/user/update/token")
    Observable<UpdateUserInfoResultBean> updateUserInfo(@Body PersonInfoResultBean bean);

    /**
     * Returns the raw ResponseBody, so any success flag inside the reply must be parsed by the
     * caller. Non-2xx HTTP statuses reach the subscriber through onError rather than as a body.
     */
    @POST("api/water/device/organization/user/bind")
    Observable<ResponseBody> bindOrganization(@Body BindOrganizationRequestBean bean);

    //月账单信息
    @POST("api/water/consume/acount/byMonth/token")
    Observable<BillDetailsResultBean> getBillDetails(@Body BillDetailsRequestBean bean);

    //购水卡信息
    @POST("api/water/device/card/info/token")
    Observable<ICCardInfoResultBean> getICCardInfo(@Body ICCardInfoRequestBean bean);

    //购水卡绑定
    @POST("api/water/device/card/doBinding/token")
    Observable<ResponseBody> bindICCard(@Body ICCardBindRequestBean bean);


    /**
     * Like bindICCard, this takes a card request bean and yields only the raw ResponseBody,
     * leaving the caller to read the result text.
     */
    @POST("api/water/device/card/doDeBinding/token")
    Observable<ResponseBody> unbindICCard(@Body ICCardUnbindRequestBean bean);

    /**
     * Also returns only the raw ResponseBody; the caller decides success from the response
     * content, and network or HTTP failures arrive through the Observable's onError.
     */
    @POST("api/water/device/card/doGuashi/token")
    Observable<ResponseBody> lossICCard(@Body ICCardLossRequestBean bean);


    //以流的方式下载文件
    @GET
    @Streaming
    Observable<ResponseBody> download(@Url String url);
}
