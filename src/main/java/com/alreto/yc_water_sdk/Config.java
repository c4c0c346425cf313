/*
 * Holds SDK-wide settings as static members: server base URLs taken from system properties with
 * fallbacks, activity request codes, the recharge status labels the history adapters display, and
 * mutable flags for timeouts, logging, dialogs, toasts and student payments. PATH reads
 * YcWater.YcContext during class initialization. That happens on first use of a member that is not
 * a compile-time constant, so the context must exist by then.
 */
package com.alreto.yc_water_sdk;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.alreto.yc_water_sdk.ycapi.YcWater;

public class Config {
  public final static String URL = System.getProperty("yc.server", "http://203.0.113.20:8090/");
  /**
   * Resolved once at class load from the shared context's OBB directory.
   */
  public final static String PATH = YcWater.YcContext.getObbDir().getAbsolutePath();//".../0/Android/obb"
  public final static int CODE_GALLERY_REQUEST = 1;
  public final static int CODE_CROP_REQUEST = 2;
  public final static int CODE_CAMERA_REQUEST = 3;
  public final static String STATUS_WAIT = "待支付";
  public final static String STATUS_SUCCESS = "充值成功";
  public final static String STATUS_FAIL = "充值失败";
  public final static String STATUS_CANCEL = "订单取消";
  public static IWXAPI api;//微信apiEntity
  public static String WX_APPID = "";//微信appid TODO：需要到微信开放平台请求给予+服务端设置
  public static long TIMEOUT = 10L;//网络连接超时时间
  public static boolean RetrofitLOG = true;//打印网络请求日志
  public static boolean ShowDialog = true;//是否显示SDK集成的LoadingDialog
  public static boolean ShowToast = true;//是否显示SDK集成的Toast
  public static boolean isStudent = false;//是否有权限选择学生缴费--默认没有
  /**
   * The app.server base ends with a slash, so the page path is appended directly.
   */
  public static final String BILL_URL=System.getProperty("app.server", "http://203.0.113.10:8666/") + "water/app/billQuery.html";
  public static final String Agreement = System.getProperty("app.server", "http://203.0.113.10:8666/") + "water/app/userAgreement.html";//支付协议
}
