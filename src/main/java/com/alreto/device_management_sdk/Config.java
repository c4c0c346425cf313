/*
 * Holds process-wide SDK settings: server addresses read from JVM system properties with fixed
 * fallbacks, flags for logging and error display, a timeout, payment status labels and request
 * codes. The non-final static fields are shared by every class that reads them.
 */
package com.alreto.device_management_sdk;

public class Config {
    /**
     * Built once when the class initializes, so app.server must be set before Config is first
     * used; the fallback base ends in a slash, so the path appends directly.
     */
    public static final String BILL_URL = System.getProperty("app.server", "http://203.0.113.1:8666/") + "water/app/billQuery.html";//交易记录
    public static final String Agreement = System.getProperty("app.server", "http://203.0.113.1:8666/") + "water/app/userAgreement.html";//用户服务协议
    public static boolean RetrofitLOG = true;//是否打印网络日志
    public static boolean ShowDialog = true;//是否显示errorDialog
    public static boolean ShowToast = true;//是否显示errorToast
    public static long TIMEOUT = 10;//网络接口连接超时时间
    public static boolean isStudent = false;
    /**
     * Read from dm.server at class initialization, just like the app.server addresses.
     */
    public static final String URL = System.getProperty("dm.server", "http://203.0.113.2:8090/");//网络接口地址
    public static String WX_APPID = "";

    public static final String STATUS_SUCCESS = "充值成功";
    public static final String STATUS_FAIL = "充值失败";
    public static final String STATUS_CANCEL = "订单取消";
    public static final String STATUS_WAIT = "待支付";
    /**
     * The three request codes are distinct (1 to 3), so an activity result can be told apart by
     * its code.
     */
    public static final int CODE_GALLERY_REQUEST = 1;//1-选择照片
    public static final int CODE_CROP_REQUEST = 2;//2-裁剪图片
    public static final int CODE_CAMERA_REQUEST = 3;//3 -拍照
}
