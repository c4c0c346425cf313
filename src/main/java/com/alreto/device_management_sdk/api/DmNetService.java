/*
 * Builds and holds the single Retrofit client the SDK uses, and carries request and response state
 * in static fields shared with the rest of the SDK. Callers assign the token, device and system
 * fields, then go through getInstance().getDmApiService(); each getInstance call also stamps
 * trade_time with the current time. An interceptor copies those static fields into headers on
 * every outgoing request. After the reply it records the decoded message and businessStatus
 * headers into static fields that MyBaseSubscriber later reads to decide success or failure. The
 * OkHttpClient, Retrofit and DmApiService objects are each created lazily on first use and then
 * reused.
 */
package com.alreto.device_management_sdk.api;

import com.alreto.device_management_sdk.Config;
import com.alreto.device_management_sdk.utils.MyUtils;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class DmNetService {
    //默认值system:2
    public static String system = "2";
    public static String message = "";
    public static String platform_token = "";
    public static String system_token = "";
    /**
     * device_type and device_code have no default and are sent as headers on every request, so
     * they need a value before the first call.
     */
    public static String device_type;
    public static String device_code;
    public static String trade_time;
    /**
     * Set from the businessStatus response header after each reply, or 0 when the header is
     * absent; MyBaseSubscriber treats 200 to 299 as success.
     */
    public static Integer businessStatus;

    private static DmNetService instance;

    /**
     * 获取单例
     */
    public static DmNetService getInstance() {
        // Refreshed on every call, not only at creation, so the trade-time header carries the time
        // of the latest getInstance call rather than the moment each request is sent.
        trade_time= MyUtils.getNowTime();
        if (instance == null) {
            synchronized (DmNetService.class) {
                if (instance == null) {
                    instance = new DmNetService();
                }
            }
        }
        return instance;
    }

    // OkHttpClient全局唯一
    private static volatile OkHttpClient sOkHttpClient;
    private static Retrofit sRetrofit;
    private static final Object mRetrofitLock = new Object();

    public Retrofit getRetrofit() {
        if (sRetrofit == null) {
            synchronized (mRetrofitLock) {
                if (sRetrofit == null) {
                    // The base URL comes from the dm.server system property, with a built-in
                    // default; it is read only once, so changing the property after the first call
                    // has no effect.
                    sRetrofit = new Retrofit.Builder()
                            //使用自定义的OkHttpClient
                            .client(getOkHttpClient())
                            //基础路径
                            .baseUrl(System.getProperty("dm.server", "http://203.0.113.10:8090/"))
                            //使用Gson解析
                            .addConverterFactory(GsonConverterFactory.create())
                            //RxJava支持
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .build();
                }
            }
        }
        return sRetrofit;
    }

    /**
     * 获取OkHttpClient
     */
    private OkHttpClient getOkHttpClient() {
        if (sOkHttpClient == null) {
            synchronized (DmNetService.class) {
                if (sOkHttpClient == null) {
                    HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
                    // Full body logging is on only when Config.RetrofitLOG is set; the custom
                    // interceptor added before it also logs the body under the same flag.
                    httpLoggingInterceptor.setLevel(Config.RetrofitLOG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

                    sOkHttpClient = new OkHttpClient.Builder()

                            .addInterceptor(getLoggingInterceptor())
                            .addInterceptor(httpLoggingInterceptor)
                            // 设置超时时间
                            .connectTimeout(Config.TIMEOUT, TimeUnit.SECONDS)
                            .readTimeout(Config.TIMEOUT, TimeUnit.SECONDS)
                            .writeTimeout(Config.TIMEOUT, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return sOkHttpClient;
    }
    private Interceptor getLoggingInterceptor(){
            return new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // Header values are read from the static fields at send time, so a token
                    // changed between calls applies to the next request.
                    Request request = chain.request()
                            .newBuilder()
                            .addHeader("Content-Type", "application/json")//统一添加Content-Type
                            .addHeader("system",system)//设备信息
                            .addHeader("device-type", device_type)//设备类型
                            .addHeader("device-code", device_code)//设备代码
                            .addHeader("trade-time", trade_time)//请求时间
                            .addHeader("platform-token", platform_token)//平台令牌
                            .addHeader("system-token", system_token)//系统令牌
                            .build();
                    Response response;

                    try {


                        //（请求之后）处理返回的reponse
                        response = chain.proceed(request);
                        if (Config.RetrofitLOG) {
                            BufferedSource source = response.body().source();
                            // Requesting Long.MAX_VALUE buffers the whole body, and reading a
                            // clone of the buffer logs it without consuming it, so the Gson
                            // converter can still parse the response.
                            source.request(Long.MAX_VALUE);
                            Buffer buffer = source.buffer();

                            // 读取副本，不消耗响应体
                            Charset charset = Charset.forName("UTF-8");
                            String bodyString = buffer.clone().readString(charset);
                            MyUtils.showMyLog(bodyString);
                        }

                    } catch (Exception e) {
                        MyUtils.showMyLog(""+e);
                        // Rethrown after logging so Retrofit still delivers the failure to the
                        // subscriber's onError.
                        throw e;
                    }
                    MyUtils.showMyLog(response.header("message")+";businessStatus:"+response.header("businessStatus"));
                    if(response.header("message")!=null)
                    {
                        // The message header is URL-decoded before storage; when it is absent,
                        // message keeps whatever the previous response set.
                        message = URLDecoder.decode(response.header("message"));
                    }
                    if(response.header("businessStatus")!=null)
                    {
                        businessStatus=Integer.parseInt(response.header("businessStatus"));
                    }
                    else {
                        // A reply without businessStatus is recorded as 0, which falls outside 200
                        // to 299, so MyBaseSubscriber reports it through onError even when the
                        // HTTP call itself succeeded.
                        businessStatus=0;
                    }
                    MyUtils.showMyLog("message:"+message+";businessStatus:"+businessStatus);
                    return  response;

                }
            };
    }

    private static DmApiService dmApiService;

    public DmApiService getDmApiService() {

        if (dmApiService == null) {
            // Retrofit.create builds the interface proxy once; later calls return the same
            // instance.
            dmApiService = getRetrofit().create(DmApiService.class);
        }
        return dmApiService;
    }
}
