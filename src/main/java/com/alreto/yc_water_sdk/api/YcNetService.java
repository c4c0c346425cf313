/*
 * Builds one shared Retrofit client for the water service API and hands out a cached YcApiService
 * proxy. Every request passes through an interceptor that adds headers taken from the static
 * fields below. On the way back it copies the message and businessStatus response headers into
 * static fields, which MyBaseSubscriber reads later. Because that state is static and shared, the
 * last response to finish decides what any subscriber sees. The OkHttp client, the Retrofit
 * instance and the proxy are each created on first use and then reused.
 */
package com.alreto.yc_water_sdk.api;

import com.alreto.yc_water_sdk.Config;
import com.alreto.yc_water_sdk.utils.MyUtils;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 访问网络的api类..
 */
public class YcNetService {

    private static Retrofit sRetrofit = null;
    private static final Object mRetrofitLock = new Object();
    private static volatile OkHttpClient sOkHttpClient;

    private static YcApiService ycApiService;
    private static YcNetService instance;

    public static String system = "2";//android系统标识
    public static String device_type;  //设备类型
    public static String device_code;//设备码
    public static String trade_time;//交易时间戳

    public static String platform_token = "";
    public static String system_token = "";

    public static String message = "";
    public static Integer businessStatus;

    public static YcNetService getInstance() {
        // Refreshed on each getInstance call rather than per request, so the trade-time header
        // carries the time of the latest getInstance call before the request was sent.
        trade_time = MyUtils.getNowTime();//刷新时间戳
        if (instance == null) {
            synchronized (YcNetService.class) {
                if (instance == null) {
                    instance = new YcNetService();
                }
            }
        }
        return instance;
    }

    /**
     * 设置了超时时间
     */
    public Retrofit getRetrofit() {
        if (sRetrofit == null) {
            synchronized (mRetrofitLock) {
                if (sRetrofit == null) {
                    // Built only once. The base URL comes from the yc.server system property, with
                    // a built-in fallback, so setting that property after the first call has no
                    // effect.
                    sRetrofit = new Retrofit.Builder().client(getOkHttpClient())
                            .baseUrl(System.getProperty("yc.server", "http://203.0.113.10:8090/"))
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
                }
            }
        }
        return sRetrofit;
    }

    private OkHttpClient getOkHttpClient() {
        if (sOkHttpClient == null) {
            synchronized (YcNetService.class) {
                if (sOkHttpClient == null) {
                    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                    // The level is read from Config.RetrofitLOG only once, when the client is
                    // built. BODY logs full request and response bodies.
                    loggingInterceptor.setLevel(Config.RetrofitLOG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
                    sOkHttpClient = new OkHttpClient.Builder()
                            .addInterceptor(getLoggingInterceptor())
                            .addInterceptor(loggingInterceptor)
                            .connectTimeout(Config.TIMEOUT, TimeUnit.SECONDS)
                            .readTimeout(Config.TIMEOUT, TimeUnit.SECONDS)
                            .writeTimeout(Config.TIMEOUT, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return sOkHttpClient;
    }

    //创建拦截器 添加请求头并读取响应头中的message和businessStatus
    private Interceptor getLoggingInterceptor() {
            return new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request original = chain.request();
                    //自定义Header
                    Request request = original.newBuilder()
                            .addHeader("Content-Type", "application/json")
                            .addHeader("system", system)
                            .addHeader("device-type", device_type)  //设备类型
                            .addHeader("device-code", device_code)//设备码
                            .addHeader("trade-time", trade_time)//交易时间戳
                            .addHeader("platform-token", platform_token)
                            .addHeader("system-token", system_token)
                            .build();
                    Response response;
                    try {
                        response = chain.proceed(request);
                    } catch (Exception e) {
                        MyUtils.showMyLog("" + e);
                        throw e;
                    }
                    MyUtils.showMyLog(response.header("message") + ";businessStatus:" + response.header("businessStatus"));
                    // message keeps its previous value when a response has no message header.
                    // businessStatus instead falls back to 0, which MyBaseSubscriber treats as a
                    // failure.
                    if (response.header("message") != null) {
                        message = URLDecoder.decode(response.header("message"));
                    }
                    if (response.header("businessStatus") != null) {
                        // For example, the header businessStatus: 200 stores 200. A non-numeric
                        // value makes parseInt throw NumberFormatException out of intercept.
                        businessStatus = Integer.parseInt(response.header("businessStatus"));
                    } else {
                        businessStatus = 0;
                    }
                    MyUtils.showMyLog("message:" + message + ";businessStatus:" + businessStatus);
                    return response;
                }
            };
    }

    public YcApiService getYcApiService() {
        // The proxy is created from the shared Retrofit on the first call and then cached in a
        // static field.
        if (ycApiService == null) {
            ycApiService = getRetrofit().create(YcApiService.class);
        }
        return ycApiService;
    }

}
