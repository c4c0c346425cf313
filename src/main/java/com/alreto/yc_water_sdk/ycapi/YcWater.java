/*
 * Static entry point of the SDK. init stores the context that YcCallback.onStart uses for its
 * dialog, configures the process-wide image loader and records device identifiers on YcNetService,
 * so it should run before any request whose callback shows a dialog. The three setters write
 * global Config flags that later code reads. Each method taking a YcCallback gets the API service
 * from the YcNetService singleton, runs the call on the IO scheduler, moves the result to the
 * Android main thread and hands it to a MyBaseSubscriber wrapping the callback. download works
 * differently: it streams the response body into a file on the computation scheduler through
 * writeFile.
 */
package com.alreto.yc_water_sdk.ycapi;

import android.content.Context;
import android.os.Environment;
import android.support.annotation.NonNull;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.alreto.yc_water_sdk.Config;
import com.alreto.yc_water_sdk.api.YcNetService;
import com.alreto.yc_water_sdk.base.MyBaseSubscriber;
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
import com.alreto.yc_water_sdk.utils.MyUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Callback;
import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class YcWater {

    /**
     * Holds the same object as YcContext. Both are assigned only in init and stay null until it
     * runs.
     */
    public static Context AppContext;
    /**
     * Read by YcCallback.onStart when Config.ShowDialog is set, so a dialog can only use a real
     * context after init has stored one here.
     */
    public static Context YcContext;
    /**
     * 初始化App上下文
     * @param context
     */
    public static void init(Context context){
        YcWater.YcContext = context;
        AppContext = context;
        // Cache folder under the external storage root. For example, if that root's path is
        // /sdcard, imagePath becomes /sdcard/Pictrues.
        String imagePath = Environment.getExternalStorageDirectory()
                .getPath() + "/Pictrues";
        File pictureDir = new File(imagePath);
        // The memory cache keeps decoded images at most 480x800 within 2,097,152 bytes (2 * 1024 *
        // 1024), and three threads load images. The disk size, MD5 naming and 20-file count set
        // after diskCache repeat the values already passed to LruDiskCache in createDiskCache,
        // where 50 * 1024 * 1024 is 52,428,800 bytes.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
            .memoryCacheExtraOptions(480, 800)
            .memoryCacheSize(2 * 1024 * 1024)
            .threadPoolSize(3)
            .threadPriority(100)
            .diskCache(createDiskCache(pictureDir))
            .diskCacheSize(50 * 1024 * 1024)
            .diskCacheFileNameGenerator(new Md5FileNameGenerator())
            .diskCacheFileCount(20)
            .build();
        // ImageLoader is a process-wide singleton, so every later image load uses this
        // configuration. A second init does not replace it unless destroy is called first.
        ImageLoader.getInstance().init(config);
        // Device identity is kept as static state on YcNetService and is refreshed on every init
        // call.
        YcNetService.device_code = MyUtils.getMacAddress(context);
        // Tablets are tagged "4" and all other devices "3". For example, a device for which
        // MyUtils.isPad returns true gets device_type "4".
        YcNetService.device_type = MyUtils.isPad(context) ? "4" : "3";
    }
    /**
     * Builds an LRU disk cache capped at 50 MB and 20 files, with entries named by the MD5 of
     * their key. The null second argument means no reserve directory.
     */
    private static DiskCache createDiskCache(File dir) {
        try {
            return new LruDiskCache(dir, null, new Md5FileNameGenerator(), 50 * 1024 * 1024, 20);
        } catch (IOException e) {
            // An IOException is only logged and null is returned, so init still finishes and
            // builds the loader configuration without this cache object.
            MyUtils.showMyLog(e + "");
            return null;
        }
    }
    //设置微信APPID
    public static void setWxAppid(String appId){
        // Process-wide value: any later reader of Config.WX_APPID sees whichever id was set last.
        Config.WX_APPID = appId;
    }
    //设置是否显示Toast
    public static void showToast(boolean isShow){
        // Global flag, so it affects every later reader of Config.ShowToast, not a single request.
        Config.ShowToast = isShow;
    }

    //是否显示dialog
    public static void showDialog(boolean isShow){
        // YcCallback.onStart checks this flag each time it runs, so a change affects only
        // callbacks started afterwards.
        Config.ShowDialog = isShow;
    }

    //获取用户信息
    public static void getUserInfo(YcCallback<PersonInfoResultBean> callback){
        // subscribeOn moves the network call onto the IO scheduler so it does not block the main
        // thread. observeOn then delivers results on the main thread, so the wrapped callback can
        // touch the UI. Nothing is sent until subscribe is called. The request methods below
        // follow the same chain.
        YcNetService.getInstance().getYcApiService().getPersonInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }

    //获取账户余额
    public static void getBalance(YcCallback<BalanceResultBean> callback){
        // Takes no request bean; like getUserInfo, the service call needs only the callback.
        YcNetService.getInstance().getYcApiService().getBalance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }

    //获取IC卡信息
    public static void getICCardInfo(ICCardInfoRequestBean bean, YcCallback<ICCardInfoResultBean> callback){
        // The bean is passed to the API service as given, and the parsed ICCardInfoResultBean
        // reaches the callback on the main thread.
        YcNetService.getInstance().getYcApiService().getICCardInfo(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }

    //绑定IC卡
    public static void bindICCard(ICCardBindRequestBean bean, YcCallback<ResponseBody> callback){
        // The result is typed as the raw ResponseBody, so the callback receives the unparsed body
        // and must read it itself.
        YcNetService.getInstance().getYcApiService().bindICCard(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }

    //解绑IC卡
    public static void unbindICCard(ICCardUnbindRequestBean bean, YcCallback<ResponseBody> callback){
        // Same raw ResponseBody result as bindICCard, with its own request bean type.
        YcNetService.getInstance().getYcApiService().unbindICCard(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }

    //挂失IC卡
    public static void lossICCard(ICCardLossRequestBean bean, YcCallback<ResponseBody> callback){
        // Another raw-body call; the callback decides from the body how the request went.
        YcNetService.getInstance().getYcApiService().lossICCard(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }

    //获取父账户最大子账户数
    public static void getMaxOrganizationNum(YcCallback<GetOrganizationMaxNumResultBean> callback){
        // Call without arguments, like getBalance, whose result arrives parsed as
        // GetOrganizationMaxNumResultBean.
        YcNetService.getInstance().getYcApiService().getOrganizationMaxNum()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }

    //获取消费明细
    public static void getConsumeDetails(ConsumeItemRequestBean bean, YcCallback<ConsumeDetailsResultBean> callback){
        // Uses the same ConsumeItemRequestBean as getScanConsumeDetails; the two differ only in
        // the service method and the result type.
        YcNetService.getInstance().getYcApiService().getConsumeDetails(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }
    //扫码消费获取详情
    public static void getScanConsumeDetails(ConsumeItemRequestBean bean, YcCallback<ScanConsumeDetailsResult> callback){
        // The same request bean type as getConsumeDetails, but the result is parsed as
        // ScanConsumeDetailsResult.
        YcNetService.getInstance().getYcApiService().getScanConsumeDetails(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }

    //设置默认用户
    public static void setDefaultOrganization(SetDefaultOrganizationRequestBean bean, YcCallback<ResponseBody> callback){
        // Raw ResponseBody result, so the callback has no parsed confirmation object.
        YcNetService.getInstance().getYcApiService().setDefaultOrganization(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }
    //获取充值前支付配置信息
    public static void getPrePayInfo(YcCallback<PrePayInfoResultBean> callback){
        // Call without arguments whose parsed PrePayInfoResultBean is delivered on the main
        // thread.
        YcNetService.getInstance().getYcApiService().getPrePayInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }
    //支付成功返回提交支付结果
    public static void commitPayResult(CommitPayResultRequestBean bean, YcCallback<ResponseBody> callback){
        // The service method is spelled commitPayReuslt, unlike this public name, so search for
        // that spelling when tracing the call.
        YcNetService.getInstance().getYcApiService().commitPayReuslt(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }

    //发起充值
    public static void recharge(RechargeRequestBean bean, YcCallback<RechargeResultBean> callback){
        // Its result is RechargeResultBean, while rechargeConfirm and getBillDetails each use
        // their own request and result types.
        YcNetService.getInstance().getYcApiService().recharge(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }

    //重新发起充值
    public static void rechargeConfirm(RechargeConfirmRequestBean bean, YcCallback<RechargeConfirmResultBean> callback){
        // Separate request and result beans from recharge, so this call cannot reuse a
        // RechargeRequestBean.
        YcNetService.getInstance().getYcApiService().rechargeConfirm(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }

    //充值:提交充值单号,获取支付信息
    public static void getBillDetails(BillDetailsRequestBean bean, YcCallback<BillDetailsResultBean> callback){
        // The bill lookup gets its own BillDetailsRequestBean and returns BillDetailsResultBean.
        YcNetService.getInstance().getYcApiService().getBillDetails(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }

    //获取消费记录列表
    public static void getConsumeList(ConsumeListRequestBean bean, YcCallback<ConsumeListResultBean> callback){
        // A list request whose parameters come entirely from ConsumeListRequestBean.
        YcNetService.getInstance().getYcApiService().getConsumeList(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }

    //获取主账户分享记录
    public static void getPaymentList(GetPaymentRequestBean bean, YcCallback<GetPaymentResultBean> callback){
        // Result parsed as GetPaymentResultBean from the bean's parameters.
        YcNetService.getInstance().getYcApiService().getPaymentList(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }

    //获取充值记录
    public static void getRechargeList(RechargeListRequestBean bean, YcCallback<GetRechargeListResultBean> callback){
        // Parameters come from RechargeListRequestBean, and the result is parsed as
        // GetRechargeListResultBean.
        YcNetService.getInstance().getYcApiService().getRechargeList(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }

    //获取充值详情
    public static void getRechargeItemInfo(RechargeItemRequestBean bean, YcCallback<RechargeItemResultBean> callback){
        // Uses the same RechargeItemRequestBean type as cancleRecharge.
        YcNetService.getInstance().getYcApiService().getRechargeItemInfo(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }

    //取消充值记录
    public static void cancleRecharge(RechargeItemRequestBean bean, YcCallback<ResponseBody> callback){
        // Takes the RechargeItemRequestBean that getRechargeItemInfo uses, so a bean built for the
        // detail lookup can be reused here; the result is the raw body.
        YcNetService.getInstance().getYcApiService().cancleRecharge(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }

    //获取验证码
    public static void getMsgCode(GetMessageRequestBean bean, YcCallback<ResponseBody> callback){
        // The raw ResponseBody is passed to the callback unparsed.
        YcNetService.getInstance().getYcApiService().getMsgCode(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }

    //注册
    public static void register(RegisterRequestBean bean, YcCallback<RegisterResultBean> callback){
        // Parsed RegisterResultBean, unlike sureToRegist, which returns SureRegistResultBean.
        YcNetService.getInstance().getYcApiService().register(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }

    //校验验证码
    public static void checkMsgCode(CheckMsgCodeRequestBean bean, YcCallback<ResponseBody> callback){
        // Raw body result; the callback reads the outcome itself.
        YcNetService.getInstance().getYcApiService().checkMsgCode(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }

    //短信验证码登录
    public static void msgLogin(MsgLoginRequestBean bean, YcCallback<MsgLoginResultBean> callback){
        // Result parsed as MsgLoginResultBean, a different type from the one login returns.
        YcNetService.getInstance().getYcApiService().msgLogin(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }

    //重置密码
    public static void resetPwd(ResetPwdRequestBean bean, YcCallback<ResponseBody> callback){
        // Raw body result, like forgetPwd, though it takes a different request bean.
        YcNetService.getInstance().getYcApiService().resetPwd(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }

    //密码登录
    public static void login(LoginRequestBean bean, YcCallback<LoginResultBean> callback){
        // Parsed LoginResultBean reaches the callback on the main thread.
        YcNetService.getInstance().getYcApiService().login(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }

    //获取组织列表
    public static void getOrganizationsList(OrganizationsRequestBean bean, YcCallback<OrganizationsResultBean> callback){
        // The bean's parameters select the list; the result is OrganizationsResultBean.
        YcNetService.getInstance().getYcApiService().getOrganizationsList(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }
    //绑定组织账户
    public static void bindOrganization(BindOrganizationRequestBean bean, YcCallback<ResponseBody> callback){
        // Raw body result, so the callback gets no parsed organization object.
        YcNetService.getInstance().getYcApiService().bindOrganization(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }
    //下载文件
    public static void download(@NonNull String url, final String filePath, Callback callback){
        // unsubscribeOn keeps teardown of the HTTP call on the IO scheduler. The file write
        // happens in doOnNext on the computation scheduler, before any event reaches the main
        // thread. The final subscriber's methods are empty.
        YcNetService.getInstance().getYcApiService().download(url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new Func1<ResponseBody, InputStream>() {
                    @Override
                    public InputStream call(ResponseBody responseBody) {
                        // byteStream reads nothing yet; the bytes are pulled later, on the
                        // computation thread, inside writeFile.
                        return responseBody.byteStream();
                    }
                })
                .observeOn(Schedulers.computation())
                .doOnNext(new Action1<InputStream>() {
                    @Override
                    public void call(InputStream inputStream) {
                        // Blocks until the whole body is copied. A failure escapes through
                        // Exceptions.propagate, and RxJava routes it downstream as onError.
                        writeFile(inputStream,
                                filePath);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<InputStream>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(InputStream inputStream) {

                    }
                });
    }

    /**
     * 写文件
     * @param is    输入流
     * @param fileName  文件名
     */
    private static void writeFile(InputStream is, String fileName){
        // Logs the target path before anything is written.
        MyUtils.showMyLog(fileName);
        File file = new File(fileName);
        // Any old file at the path is removed first. Together with the delete in the IOException
        // branch, a failed copy leaves no file at this path.
        if (file.exists()){
            file.delete();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Copies in 1,024-byte chunks. For example, a 2,500-byte body takes reads of 1024,
            // 1024 and 452 bytes, and then read returns -1, which ends the loop.
            byte[] buff = new byte[1024];
            while(true) {
                int readed = 0;
                readed = is.read(buff);
                if (readed == -1){
                    break;
                }
                // Writes only the count actually read, since the last chunk is usually shorter
                // than the buffer.
                fos.write(buff, 0, readed);
            }
            // The finally block closes both streams again, and it also covers the paths where an
            // exception left them open.
            is.close();
            fos.close();
        } catch (FileNotFoundException e) {
            MyUtils.showMyLog(e + "");
            // Nothing was written: the download ends in the subscriber's onError, not onNext.
            throw Exceptions.propagate(e);
        } catch (IOException e) {
            MyUtils.showMyLog(e + "");
            // A broken copy leaves no truncated file, and the download ends in onError.
            file.delete();
            throw Exceptions.propagate(e);
        } finally {
            // Closing the input stream releases the HTTP response body. A failure here is only
            // logged, so it does not replace an exception already being propagated.
            try {
                is.close();
            } catch (IOException e) {
                MyUtils.showMyLog(e + "");
            }
            // fos is still null when the FileOutputStream constructor failed, so only a stream
            // that was opened gets closed.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    MyUtils.showMyLog(e + "");
                }
            }
        }
    }

    //获取公共信息
    public static void getSystemInfo(YcCallback<SystemInfoResultBean> callback){
        // Call without arguments, like getBalance, returning SystemInfoResultBean.
        YcNetService.getInstance().getYcApiService().getSystemInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }
    //扫码放水检查机器状态
    public static void checkMachineOnline(MachineCodeRequestBean bean, YcCallback<MachineOnlineResultBean> callback){
        // Parsed MachineOnlineResultBean, while checkMachineOnline2 sends the same bean type and
        // returns the raw body.
        YcNetService.getInstance().getYcApiService().checkMachineOnline(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }
    //扫码放水检查机器状态
    public static void checkMachineOnline2(MachineCodeRequestBean bean, YcCallback<ResponseBody> callback){
        // Takes the same MachineCodeRequestBean as checkMachineOnline, but the callback receives
        // the raw ResponseBody instead of MachineOnlineResultBean.
        YcNetService.getInstance().getYcApiService().checkMachineOnline2(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }
    //扫码获取用户和机器信息
    public static void getConsumeUserInfo(ScanConsumeUserInfoBean bean, YcCallback<ConsumeUserInfoResultBean> callback){
        // Uses the same ScanConsumeUserInfoBean type that lastConsume sends.
        YcNetService.getInstance().getYcApiService().getConsumeUserInfo(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }

    //开始扫码消费
    public static void startConsume(StartConsumeRequestBean bean, YcCallback<StartConsumeResultBean> callback){
        // Result parsed as StartConsumeResultBean; stopConsume uses a separate
        // ScanStopConsumeRequest.
        YcNetService.getInstance().getYcApiService().startConsume(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }

    //扫码获取最后一笔订单流水单号
    public static void lastConsume(ScanConsumeUserInfoBean bean, YcCallback<ScanLastOrderBean> callback){
        // Shares the ScanConsumeUserInfoBean type with getConsumeUserInfo, so one bean can serve
        // both calls.
        YcNetService.getInstance().getYcApiService().lastConsume(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }

    //扫码停止放水
    public static void stopConsume(ScanStopConsumeRequest request, YcCallback<ResponseBody> callback){
        // Raw body result, so the callback reads the outcome from the body itself.
        YcNetService.getInstance().getYcApiService().stopConsume(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }
    //设置单日上限
    public static void setMaxConsumeNum(SetMaxConsumeNumRequestBean bean, YcCallback<ResponseBody> callback){
        // Raw body result; the value sent comes from SetMaxConsumeNumRequestBean as given.
        YcNetService.getInstance().getYcApiService().setMaxConsumeNum(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }
    //获取OSS_STS信息
    public static void getOssInfo(OssInfoRequestBean bean, YcCallback<OssInfoResultBean> callback){
        // Result parsed as OssInfoResultBean from the bean's parameters.
        YcNetService.getInstance().getYcApiService().getOssInfo(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }
    //忘记密码
    public static void forgetPwd(ForgetPwdRequestBean bean, YcCallback<ResponseBody> callback){
        // Raw body result, like resetPwd, but with a ForgetPwdRequestBean.
        YcNetService.getInstance().getYcApiService().forgetPwd(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }
    //修改用户个人信息
    public static void updateUserInfo(PersonInfoResultBean bean, YcCallback<UpdateUserInfoResultBean> callback){
        // Sends a PersonInfoResultBean, the same type getUserInfo returns, so a fetched profile
        // can be edited and posted back.
        YcNetService.getInstance().getYcApiService().updateUserInfo(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }
    //检查手机号是否已注册
    public static void checkRegist(CheckIsRegistBean bean, YcCallback<CheckRegistResultBean> callback){
        // Result parsed as CheckRegistResultBean on the main thread.
        YcNetService.getInstance().getYcApiService().checkRegist(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }
    //确认注册
    public static void sureToRegist(SureRegistBean bean, YcCallback<SureRegistResultBean> callback){
        // Parsed SureRegistResultBean, a different type from register's RegisterResultBean.
        YcNetService.getInstance().getYcApiService().sureToRegist(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }
    //确认登录
    public static void sureToLogin(SureToLoginBean bean, YcCallback<SureLoginResutlBean> callback){
        // Result type is SureLoginResutlBean, spelled as declared, not LoginResultBean.
        YcNetService.getInstance().getYcApiService().sureToLogin(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyBaseSubscriber<>(callback));
    }
}
